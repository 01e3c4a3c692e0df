/*
 * Sticker editor. It shows the photo from Global.tmpbitmap as a background and places chosen
 * stickers on a PhotoSorterView overlay. The bar buttons fill a scrolling strip with thumbnails
 * from one Global category array. Tapping a thumbnail decodes that drawable and adds it to the
 * overlay, and undo removes one image from it. Done snapshots the relImg view into
 * Global.Stickerdone_bmp and opens ThirdAct. Nearly every user action, plus returning to the
 * screen, also calls loadAds, which reuses one interstitial and one request.
 */
package com.brarelia.call.face.changer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brarelia.call.face.changer.adnetwork.HelpTODevelopersActivity;
import com.brarelia.call.face.changer.adnetwork.networkstatus;

import touch.code.PhotoSorterView;

@SuppressLint("NewApi")
public class StickerActivity extends Activity implements View.OnClickListener {

	/**
	 * Five category buttons and four action buttons; all share this activity as their click
	 * listener.
	 */
	ImageView btn_cap, btn_crown, btn_goggle, btn_mouth, btn_mustache,
			btn_cancel, btn_done, btn_undo, btn_heldev;
	RelativeLayout relImg, relText;
	PhotoSorterView photoSorter;
	/**
	 * Holds the view whose drawing cache was enabled for the snapshot. It stays null until done is
	 * pressed, and onRestart checks it before turning the cache off.
	 */
	View child_rel;

	InterstitialAd interstitialAds;
	/**
	 * One request built in onCreate and reused by every loadAds call.
	 */
	AdRequest adRequest1;

	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stickers);

		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interstitial);
		adRequest1 = new AdRequest.Builder().build();

		// Thumbnails are decoded as RGB_565, two bytes per pixel instead of four, and cached in
		// memory and on disk. This lets repeated category taps reload quickly.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		btn_cap = findViewById(R.id.btn_cap);
		btn_crown = findViewById(R.id.btn_crown);
		btn_goggle = findViewById(R.id.btn_goggle);
		btn_mouth = findViewById(R.id.btn_mouth);
		btn_mustache = findViewById(R.id.btn_mustache);

		btn_cancel = findViewById(R.id.btn_cancel);
		btn_undo = findViewById(R.id.btn_undo);
		btn_done = findViewById(R.id.btn_done);
		btn_heldev = findViewById(R.id.btn_heldev);

		relImg = findViewById(R.id.relImg);
		relText = findViewById(R.id.relAddText);

		// Fails if Global.tmpbitmap was not set by the previous screen.
		BitmapDrawable bitmap = new BitmapDrawable(getResources(),
				Global.tmpbitmap);
		relImg.setBackgroundDrawable(bitmap);

		// The overlay is created in code and replaces whatever relAddText held, so stickers draw
		// above the relImg background.
		photoSorter = new PhotoSorterView(this, null);
		relText.removeAllViews();
		relText.addView(photoSorter);

		btn_cap.setOnClickListener(this);
		btn_crown.setOnClickListener(this);
		btn_goggle.setOnClickListener(this);
		btn_mouth.setOnClickListener(this);
		btn_mustache.setOnClickListener(this);

		btn_cancel.setOnClickListener(this);
		btn_undo.setOnClickListener(this);
		btn_done.setOnClickListener(this);
		btn_heldev.setOnClickListener(this);

		// Shrinks the help button to 70% about its own centre, since both pivots are 0.5 relative
		// to the view itself.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		btn_heldev.startAnimation(anim);

		anim.setDuration(500);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
	}

	@Override
	public void onClick(View v) {

		// Dispatches on view id. Each category branch swaps the strip contents and then calls
		// loadAds.
		if (v.getId() == R.id.btn_cap) {
			AddStickers(Global.caps);
			loadAds();
		} else if (v.getId() == R.id.btn_crown) {
			AddStickers(Global.crown);
			loadAds();
		} else if (v.getId() == R.id.btn_goggle) {
			AddStickers(Global.goggle);
			loadAds();
		} else if (v.getId() == R.id.btn_mouth) {
			AddStickers(Global.mouth);
			loadAds();
		} else if (v.getId() == R.id.btn_mustache) {
			AddStickers(Global.mustache);
			loadAds();
		}

		else if (v.getId() == R.id.btn_cancel) {
			finish();
			loadAds();
		} else if (v.getId() == R.id.btn_done) {

				// Enables the drawing cache on relImg and takes its rendered bitmap, which
				// includes the photo background and the views drawn inside it. Global carries the
				// bitmap to ThirdAct.
				child_rel = findViewById(R.id.relImg);
				child_rel.setDrawingCacheEnabled(true);
				Global.Stickerdone_bmp = child_rel.getDrawingCache();
				
				Intent i=new Intent(StickerActivity.this,ThirdAct.class);
				startActivity(i);
				
				loadAds();
		} else if (v.getId() == R.id.btn_undo) {
			// Undo works on the overlay, not on the strip.
			photoSorter.removeImage();
			loadAds();
		} else if (v.getId() == R.id.btn_heldev) {
			// Opens the help screen only when the connectivity check passes; otherwise it shows a
			// toast.
			if (networkstatus.getInstance(getApplicationContext())
					.isOnline(getApplicationContext())) {
				Intent i = new Intent(StickerActivity.this,
						HelpTODevelopersActivity.class);
				startActivity(i);
				loadAds();
			} else {
				Toast.makeText(this,
						"Please check your internet connections..!!",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@SuppressLint("NewApi")
	private void AddStickers(final int stickers[]) {
		// Rebuilds the strip in adlayout from scratch for the given array, so only one category is
		// listed at a time. An empty array leaves the strip empty.
		final LinearLayout lin = findViewById(R.id.adlayout);
		lin.removeAllViews();

		for (int i = 0; i < stickers.length; i++) {
			
				final ImageView imageView = new ImageView(this);
				imageView.setPadding(8, 8, 8, 8);
				Display display = getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				// Thumbnails are square with sides of one eighth of the display height. For
				// example, a display 1920 px tall gives 240 by 240 px.
				int height = size.y;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						height / 8, height / 8);

				imageView.setLayoutParams(params);
				// Stores the resource id on the view so the click handler can read it back.
				imageView.setTag(stickers[i]);
				

				ImageLoader.getInstance().displayImage("drawable://" + stickers[i],
						imageView, options, new SimpleImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {

							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {

							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {

							}

						}, new ImageLoadingProgressListener() {

							@Override
							public void onProgressUpdate(String imageUri,
									View view, int current, int total) {

							}

						});
				
				lin.addView(imageView);
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Decodes the full-size drawable at tap time instead of reusing the
						// thumbnail. Each tap adds a new copy to the overlay.
						int stickerId = (Integer) imageView.getTag();
						Bitmap icon = BitmapFactory.decodeResource(
								getResources(), stickerId);

						BitmapDrawable bitmap = new BitmapDrawable(
								getResources(), icon);

						photoSorter.addImage(getApplicationContext(),
								bitmap);
					}
				});
			
		}
	}

	/**
	 * Does not call super, so back never closes the screen directly; the dialog's confirm button
	 * decides.
	 */
	@Override
	public void onBackPressed() {
		loadAds();
		Without_Saving_Dialog();
	}

	// Dialog Before Exit
	private void Without_Saving_Dialog()
	{
		final Dialog dialog = new Dialog(this);

		dialog.setContentView(R.layout.without_save_dialog);

		dialog.setTitle("Save Alert..!!");
		TextView txt = dialog.findViewById(R.id.text);
		txt.setText("Are you sure want to Back Without Saving ?");

		ImageView img = dialog.findViewById(R.id.image);
		img.setImageResource(R.drawable.appicon);

		Button btncancel = dialog.findViewById(R.id.btncancel);
		btncancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				loadAds();
			}
		});

		// Confirming finishes the activity and discards the stickers.
		Button btndone = dialog.findViewById(R.id.btndone);
		btndone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
				loadAds();
			}
		});
		dialog.show();
	}

	/**
	 * On return from ThirdAct or the help screen, turns the snapshot cache off again if it was
	 * enabled.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (child_rel != null) {
			child_rel.setDrawingCacheEnabled(false);
		}

		loadAds();
	}

	/**
	 * Starts a new request on every call and shows the ad only if a previous load has already
	 * completed. Because loading is asynchronous, the first call usually shows nothing.
	 */
	public void loadAds() {
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}

	}
}

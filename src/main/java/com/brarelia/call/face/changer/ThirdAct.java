/*
 * Shows the bitmap left in Global.Stickerdone_bmp as the background of an image layout, lets the
 * user stack movable text bitmaps over it, and saves or shares the composed layout as a captured
 * bitmap. onCreate builds the ad objects, sets the background and puts a PhotoSorterView into the
 * text layout; BtnClick must come after it because every branch uses those fields. Text takes the
 * path text dialog, font button, addTextView, photoSorter, with txtColor shared between the colour
 * picker and the renderer. Save goes through the drawing cache of relImg into SaveImage, share
 * hands the cache to Share_Activity through Global.share_bmp, and most actions end in loadAds.
 */
package com.brarelia.call.face.changer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brarelia.call.face.changer.adnetwork.networkstatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import touch.code.PhotoSorterView;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * A screen whose buttons all route through BtnClick by view id; back presses are intercepted to
 * ask before leaving.
 */
public class ThirdAct extends Activity {
	/**
	 * Holds the image layout last captured by save or share so onRestart can switch its drawing
	 * cache off afterwards.
	 */
	View child_rel1;
	/**
	 * Points at the view's drawing-cache bitmap, which stays valid only while caching is enabled
	 * on that view.
	 */
	Bitmap capture_bmp;
	/**
	 * A fresh random UUID per save; SaveImage names the JPEG from this field.
	 */
	String fileName;
	RelativeLayout relBorder, relText, relImg;
	PhotoSorterView photoSorter;

	/**
	 * Set by the colour picker and read only when addTextView renders, so text already added keeps
	 * the colour it was drawn with.
	 */
	int txtColor = Color.BLACK;

	PopupWindow popupWindow;
	/**
	 * Created once in onCreate and reused, with adRequest1, by every loadAds call.
	 */
	InterstitialAd interstitialAds;
	AdRequest adRequest1;
	ImageView edit_text;

	/**
	 * Parallel to t_fonts: the button font_id[i] renders with t_fonts[i], so both arrays hold 22
	 * entries and a new font needs an entry in each plus its own listener.
	 */
	int[] font_id = { R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
			R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13,
			R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19,
			R.id.t20, R.id.t21, R.id.t22 };

	/**
	 * Asset paths passed to Typeface.createFromAsset; a name missing from assets makes that call
	 * throw when its button is tapped.
	 */
	String[] t_fonts = { "mn1.otf", "mn2.ttf", "mn3.ttf", "mn4.ttf",
			"mn5.otf", "mn6.otf", "mn7.otf", "mn8.ttf", "mn9.otf", "mn10.ttf",
			"mn11.ttf", "mn12.ttf", "mn13.ttf", "mn14.otf", "mn15.ttf",
			"mn16.otf", "mn17.ttf", "mn18.ttf", "mn19.ttf", "mn20.ttf",
			"mn21.fon", "mn22.otf" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third);

		// Only configured here; no ad is requested until loadAds runs.
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interstitial);
		adRequest1 = new AdRequest.Builder().build();

		// The banner is added only when online, and any exception here is swallowed so an ad
		// failure cannot stop the screen from opening.
		try {
			if (networkstatus.getInstance(getApplicationContext()).isOnline(
					getApplicationContext()) == true) {
				AdView mAdView = new AdView(getApplicationContext());
				mAdView.setAdUnitId(Global.banner1);
				mAdView.setAdSize(AdSize.BANNER);
				RelativeLayout mainLayout1 = findViewById(R.id.mainLayout1);
				RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				mainLayout1.addView(mAdView, adParams);
				mAdView.loadAd(new AdRequest.Builder().build());
			}
		} catch (Exception e) {
		}

		relBorder = findViewById(R.id.relBorder);
		relText = findViewById(R.id.relAddText);
		relImg = findViewById(R.id.relImg);

		// The composed photo from the earlier screen becomes the background of relImg, the layout
		// that save and share capture.
		BitmapDrawable bgr = new BitmapDrawable(getResources(),
				Global.Stickerdone_bmp);
		relImg.setBackgroundDrawable(bgr);
		// Built in code with no attribute set and put in place of whatever relText held, so it is
		// the only child that receives the text bitmaps.
		photoSorter = new PhotoSorterView(this, null);
		relText.removeAllViews();
		relText.addView(photoSorter);

	}

	@SuppressLint("CutPasteId")
	public void BtnClick(View v) {

		// Ids other than the four handled below fall through and do nothing.
		int ids = v.getId();

		if (ids == R.id.save) {

			child_rel1 = findViewById(R.id.relImg);
			// Enabling the cache and then calling getDrawingCache renders the layout into a
			// bitmap; it is disabled after saving so the next capture renders again.
			child_rel1.setDrawingCacheEnabled(true);
			capture_bmp = child_rel1.getDrawingCache();

			fileName = UUID.randomUUID().toString();
			// 50 becomes the JPEG quality passed to Bitmap.compress.
			SaveImage(fileName, 50, capture_bmp);

			child_rel1.setDrawingCacheEnabled(false);
			loadAds();

		} else if (ids == R.id.share) {

			child_rel1 = findViewById(R.id.relImg);
			// The cache is left enabled because Global.share_bmp refers to the cached bitmap
			// itself, and disabling it destroys that bitmap while Share_Activity may still need
			// it; onRestart turns it off on return.
			child_rel1.setDrawingCacheEnabled(true);

			Global.share_bmp = child_rel1.getDrawingCache();
			Intent in = new Intent(this, Share_Activity.class);
			startActivity(in);

			loadAds();

		} else if (ids == R.id.addText) {

			// A dialog with a text field, a colour swatch and 22 font buttons; picking a font both
			// checks the text and renders it, so there is no separate confirm step.
			Dialog dialog = new Dialog(this);

			dialog.setContentView(R.layout.text_dialogue);
			dialog.setCancelable(true);

			dialog.setTitle("Edit Your Name");

			final EditText text = dialog.findViewById(R.id.edt);
			// This local swatch, not the field of the same name, is what the picker recolours to
			// show the chosen colour.
			final ImageView edit_text = dialog.findViewById(R.id.imgColor);

			dialog.findViewById(R.id.imgColor).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The picker always opens at black, not at the current txtColor.
							AmbilWarnaDialog dialog = new AmbilWarnaDialog(
									ThirdAct.this, Color.BLACK,
									new OnAmbilWarnaListener() {

										@Override
										public void onOk(
												AmbilWarnaDialog dialog,
												int color) {
											txtColor = color;
											edit_text
													.setBackgroundColor(txtColor);
										}

										@Override
										public void onCancel(
												AmbilWarnaDialog dialog) {
										}
									});
							dialog.show();
						}
					});

			// Only an exactly empty string is rejected; text of spaces passes and yields a blank
			// but non-zero-width bitmap. The check also keeps addTextView from creating a
			// zero-width bitmap.
			dialog.findViewById(font_id[0]).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (text.getText().toString().equals(""))
								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();
							else {
								addTextView(text.getText().toString(), 0);
								dialog.cancel();
							}
						}
					});
			dialog.findViewById(font_id[1]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							// Some font buttons, this one included, call loadAds before the check,
							// so the ad path runs even when only the toast appears.
							loadAds();
							if (text.getText().toString().equals(""))
								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 1);
								dialog.cancel();
							}

						}
					});

			dialog.findViewById(font_id[2]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 2);
								dialog.cancel();
							}

						}
					});
			dialog.findViewById(font_id[3]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadAds();

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 3);
								dialog.cancel();
							}

						}

					});

			dialog.findViewById(font_id[4]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 4);
								dialog.cancel();
							}

						}
					});

			dialog.findViewById(font_id[5]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadAds();
							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 5);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[6]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 6);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[7]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadAds();
							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 7);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[8]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 8);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[9]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadAds();
							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 9);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[10]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 10);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[11]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadAds();

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 11);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[12]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 12);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[13]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadAds();

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 13);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[14]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 14);
								dialog.cancel();
							}
						}
					});

			dialog.findViewById(font_id[15]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 15);
								dialog.cancel();
							}

						}
					});
			dialog.findViewById(font_id[16]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();

							else {
								addTextView(text.getText().toString(), 16);
								dialog.cancel();
							}

						}
					});
			dialog.findViewById(font_id[17]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();
							else {
								addTextView(text.getText().toString(), 17);
								dialog.cancel();
							}
						}
					});
			dialog.findViewById(font_id[18]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadAds();
							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();
							else {
								addTextView(text.getText().toString(), 18);
								dialog.cancel();
							}
						}
					});
			dialog.findViewById(font_id[19]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();
							else {
								addTextView(text.getText().toString(), 19);
								dialog.cancel();
							}
						}
					});
			dialog.findViewById(font_id[20]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();
							else {
								addTextView(text.getText().toString(), 20);
								dialog.cancel();
							}
						}
					});
			dialog.findViewById(font_id[21]).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							loadAds();
							if (text.getText().toString().equals(""))

								Toast.makeText(ThirdAct.this, "Add Text", Toast.LENGTH_SHORT)
										.show();
							else {
								addTextView(text.getText().toString(), 21);
								dialog.cancel();
							}
						}
					});
			// Listeners are attached before show, and each new dialog gets fresh listeners bound
			// to its own EditText.
			dialog.show();
			loadAds();

		} else if (ids == R.id.removeText) {
			// Clears every overlaid text bitmap; the background photo in relImg is untouched.
			photoSorter.removeAllImages();
			loadAds();

		}
	}

	/**
	 * Inserts the bitmap into the MediaStore image collection with the title "Title" and no
	 * description, returning null when the insert yields no path.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		return path == null ? null : Uri.parse(path);
	}

	private void SaveImage(String name, int quality, Bitmap bmp) {
		// Target folder: the external storage root, then DCIM, then the app_name string.
		String SCREENSHOTS_LOCATIONS = Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/";
		RelativeLayout rel_create_image = findViewById(R.id.relImg);
		rel_create_image.setDrawingCacheEnabled(true);
		// The bitmap compressed below is the one read here from relImg's drawing cache, reassigned
		// into capture_bmp.
		capture_bmp = rel_create_image.getDrawingCache();

		try {
			File dir = new File(SCREENSHOTS_LOCATIONS);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			// The scan intent is built now and broadcast only after the file is closed, so the
			// gallery indexes a complete JPEG.
			Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(SCREENSHOTS_LOCATIONS, fileName + ".jpg");
			Uri contentUri = Uri.fromFile(f);
			i.setData(contentUri);
			// The name is a new UUID, so the file starts empty and append mode writes from the
			// beginning.
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f, true);
			// Compresses into memory first, then writes all bytes in one call.
			capture_bmp.compress(CompressFormat.JPEG, quality, bytes);
			fo.write(bytes.toByteArray());
			fo.close();
			sendBroadcast(i);
			Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_SHORT).show();

			// CLEAR_TOP with SINGLE_TOP removes the activities above an existing
			// FolderPhotoActivity in the task, this one included, and sends the intent to that
			// instance instead of creating a new one.
			startActivity(new Intent(ThirdAct.this, FolderPhotoActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP));

		} catch (FileNotFoundException e1) {
			// Either failure only logs and shows a toast; the screen stays open so the user can
			// retry.
			e1.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
		} catch (IOException e2) {
			e2.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Renders text as a bitmap at 200 px with font t_fonts[pos] and the current txtColor, then
	 * adds it to photoSorter as a drawable.
	 */
	private void addTextView(String text, int pos) {

		Typeface face = Typeface.createFromAsset(getAssets(), t_fonts[pos]);

		Paint paint = new Paint();
		paint.setTextSize(200);
		paint.setTypeface(face);
		paint.setColor(txtColor);
		paint.setTextAlign(Align.LEFT);
		paint.setAntiAlias(true);

		// ascent is negative, so negating it gives the distance from the top to the baseline; for
		// example ascent -185.6 gives (int)186.1 = 186.
		float baseline = (int) (-paint.ascent() + 0.5f); // round

		int width = (int) (paint.measureText(text) + 0.5f); // round
		// Descent plus 50 px of padding below; with baseline 186 and descent 48.8 the height is
		// (int)234.8 + 50 = 284, and width is measureText rounded the same way.
		int height = (int) (baseline + paint.descent()) + 50;
		// ARGB_8888 starts fully transparent, so only the glyphs cover the photo when the bitmap
		// is placed over it.
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(text, 0, baseline, paint);

		BitmapDrawable drawable = new BitmapDrawable(getResources(), image);
		photoSorter.addImage(getApplicationContext(), drawable);

	}

	/**
	 * Asks before leaving without saving: cancel just closes the dialog, done closes it and
	 * finishes the activity.
	 */
	private void Without_Saving_Dialog() {

		final Dialog d = new Dialog(ThirdAct.this);

		d.setContentView(R.layout.without_save_dialog);
		d.setTitle("Save Alert..!!");

		TextView txt_text = d.findViewById(R.id.text);
		txt_text.setText("Are you sure want to Back Without Saving ?");

		ImageView img_image = d.findViewById(R.id.image);
		img_image.setImageResource(R.drawable.appicon);

		Button btncancel = d.findViewById(R.id.btncancel);
		btncancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				d.dismiss();
				loadAds();
			}
		});

		Button btndone = d.findViewById(R.id.btndone);
		btndone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				d.dismiss();
				// The activity is finished before loadAds, so an already loaded interstitial can
				// still appear as the screen closes.
				ThirdAct.this.finish();
				loadAds();
			}
		});
		d.show();
	}

	/**
	 * super is not called, so back never leaves directly; the only exit this way is the dialog's
	 * done button.
	 */
	@Override
	public void onBackPressed() {
		Without_Saving_Dialog();
		loadAds();
	}

	/**
	 * Requests a new ad and shows one only if an earlier request has already finished loading;
	 * loading is asynchronous, so an early call usually only starts the load and a later call
	 * shows the result.
	 */
	public void loadAds() {
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}

	/**
	 * On return from another activity, switches off the drawing cache that a share left enabled on
	 * relImg, then offers an interstitial.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (child_rel1 != null) {
			child_rel1.setDrawingCacheEnabled(false);
		}
		loadAds();
	}

}

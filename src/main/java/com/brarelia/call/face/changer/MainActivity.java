/*
 * Serves as the start screen: it initialises the shared image loader and lets the user pick a
 * gallery photo. It decodes the picked photo into Global.tmpbitmap and only then opens
 * StickerActivity.
 */
package com.brarelia.call.face.changer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {

	/**
	 * onActivityResult checks this request code, so it handles only results from this pick.
	 */
	static final int PICK_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The loader is initialised here, before later screens such as FolderPhotoActivity display
		// images through the same singleton.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(getApplicationContext()));

		findViewById(R.id.btn_pick).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, PICK_PHOTO);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick comes back with RESULT_CANCELED and often null data, returns here, and
		// leaves the screen open.
		if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			// decodeStream returns null for data it cannot decode, and that null is stored just
			// the same.
			Global.tmpbitmap = BitmapFactory.decodeStream(in);
			in.close();
			// The start comes after the bitmap is stored, so the next screen finds it set; an
			// IOException from opening the stream skips both.
			startActivity(new Intent(MainActivity.this, StickerActivity.class));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Provides test helpers that drive the app's screens under Robolectric. stickers() feeds
 * MainActivity a 100 × 100 red PNG as the picked photo and returns the StickerActivity it starts,
 * and third() carries on through the done button. follow checks that the next recorded start names
 * the expected class, then builds and sets up that activity from its Intent. draw and shows render
 * a laid-out view to a bitmap so tests can check pixels.
 */
package com.brarelia.call.face.changer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Walks the app's screens as a user does: picks a red photo, then follows each screen that opens. */
public class Flow {

	/**
	 * The click records the Intent instead of opening a gallery; the returned Intent is handed to
	 * receiveResult so the result matches this request.
	 */
	static Intent pick(MainActivity main) {
		main.findViewById(R.id.btn_pick).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		return pick;
	}

	static StickerActivity stickers() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless and ignores the quality value, so every decoded pixel stays exactly
		// Color.RED for equality checks.
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/1");
		// openInputStream on this URI returns the registered bytes, so MainActivity decodes the
		// red image.
		shadowOf(main.getContentResolver()).registerInputStream(uri,
				new ByteArrayInputStream(png.toByteArray()));
		shadowOf(main).receiveResult(pick(main), Activity.RESULT_OK, new Intent().setData(uri));
		return follow(main, StickerActivity.class);
	}

	static ThirdAct third() {
		StickerActivity stickers = stickers();
		stickers.findViewById(R.id.btn_done).performClick();
		return follow(stickers, ThirdAct.class);
	}

	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// This takes the next recorded start off the queue, so each started activity can be
		// followed once, and a later call sees only newer starts.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// setup() runs create, start and resume with the started Intent.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	public static Bitmap draw(View view) {
		// The view must already be laid out, since createBitmap throws on a width or height of 0.
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}

	/**
	 * Needs one pixel that matches the colour exactly in ARGB; blended edge pixels do not count.
	 */
	static boolean shows(View view, int color) {
		Bitmap shot = draw(view);
		int[] pixels = new int[shot.getWidth() * shot.getHeight()];
		shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
		for (int pixel : pixels) {
			if (pixel == color) {
				return true;
			}
		}
		return false;
	}
}

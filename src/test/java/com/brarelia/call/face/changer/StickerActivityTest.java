/*
 * Drives StickerActivity from the red photo that Flow supplies, under native graphics so pixel
 * reads are real. A category button fills the strip with one view per Global.mustache entry,
 * tapping an entry puts it on the photo, and undo takes it off. Done opens ThirdAct with the photo
 * in Global.Stickerdone_bmp. The help button starts the help screen while a network is active and
 * toasts otherwise. Back opens a dialog, where cancel keeps the screen and done finishes it.
 */
package com.brarelia.call.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.brarelia.call.face.changer.adnetwork.HelpTODevelopersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerActivityTest {

	@Test
	public void categoryFillsStripAndStickerGoesOnPhotoUntilUndo() {
		StickerActivity stickers = Flow.stickers();
		stickers.findViewById(R.id.btn_mustache).performClick();
		LinearLayout strip = stickers.findViewById(R.id.adlayout);
		assertEquals(Global.mustache.length, strip.getChildCount());
		// The child at index 15 carries the 16th mustache's resource id as its tag.
		assertEquals(R.drawable.moustaches_16, strip.getChildAt(15).getTag());

		View photo = stickers.findViewById(R.id.relImg);
		// The sticker's pixel at (32,32) is expected at the photo's centre after the tap.
		int x = photo.getWidth() / 2, y = photo.getHeight() / 2;
		assertEquals(Color.RED, Flow.draw(photo).getPixel(x, y));
		strip.getChildAt(0).performClick();
		assertEquals(BitmapFactory.decodeResource(stickers.getResources(), R.drawable.moustaches_1)
				.getPixel(32, 32), Flow.draw(photo).getPixel(x, y));
		// Undo removes the last sticker, so the centre turns red again.
		stickers.findViewById(R.id.btn_undo).performClick();
		assertEquals(Color.RED, Flow.draw(photo).getPixel(x, y));
	}

	@Test
	public void doneOpensThirdActWithThePhoto() {
		// The static field is cleared so the check sees this run's bitmap.
		Global.Stickerdone_bmp = null;
		Flow.third();
		// A pixel near the corner is still red, so the handed-on bitmap is the photo.
		assertEquals(Color.RED, Global.Stickerdone_bmp.getPixel(10, 10));
	}

	@Test
	public void helpOpensWhenOnlineAndToastsWhenOffline() {
		StickerActivity stickers = Flow.stickers();
		stickers.findViewById(R.id.btn_heldev).performClick();
		// With the default network state, the first click starts the help screen.
		Flow.follow(stickers, HelpTODevelopersActivity.class);

		ConnectivityManager cm = (ConnectivityManager) stickers
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, networkstatus.isOnline returns false.
		shadowOf(cm).setActiveNetworkInfo(null);
		stickers.findViewById(R.id.btn_heldev).performClick();
		// follow already took the first start, so null means the second click started nothing.
		assertNull(shadowOf(stickers).getNextStartedActivity());
		assertEquals("Please check your internet connections..!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksAndOnlyDoneLeaves() {
		StickerActivity stickers = Flow.stickers();
		stickers.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Each back press shows a new dialog, so the latest one is fetched each time.
		dialog.findViewById(R.id.btncancel).performClick();
		assertFalse(stickers.isFinishing());

		stickers.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btndone).performClick();
		assertTrue(stickers.isFinishing());
	}
}

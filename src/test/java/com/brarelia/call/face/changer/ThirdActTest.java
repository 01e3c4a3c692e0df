/*
 * Drives ThirdAct, reached through Flow.third(), through adding text, saving and sharing. The text
 * test picks blue in the colour dialog, then for each font button writes "Hi". It checks that blue
 * appears on the photo and that remove text clears it. The save test expects one readable file
 * under DCIM/Call Face Changer and that FolderPhotoActivity's adapter lists it. The share test
 * checks the chooser and its send Intent, then makes the media-store write throw and expects a
 * toast and no chooser.
 */
package com.brarelia.call.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdActTest {

	@Test
	public void eachFontAddsTextInThePickedColourAndRemoveClears() {
		ThirdAct third = Flow.third();
		View photo = third.findViewById(R.id.relImg);
		third.findViewById(R.id.addText).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// With no text typed, a font button only toasts "Add Text" and leaves the dialog open.
		dialog.findViewById(R.id.t1).performClick();
		assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		View swatch = dialog.findViewById(R.id.imgColor);
		swatch.performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) ((ViewGroup) shadowOf(picker).getView()).getChildAt(2)).setProgress(255);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending tasks before the swatch colour is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.BLUE, ((ColorDrawable) swatch.getBackground()).getColor());

		// Font button t(i+1) is assumed to exist for each font_id entry.
		for (int i = 0; i < third.font_id.length; i++) {
			// The first pass reuses the dialog already open; later passes open a new one, since
			// choosing a font closed it.
			if (i > 0) {
				third.findViewById(R.id.addText).performClick();
				dialog = ShadowDialog.getLatestDialog();
			}
			((EditText) dialog.findViewById(R.id.edt)).setText("Hi");
			// The id is looked up by name at run time, e.g. i = 2 gives R.id.t3.
			dialog.findViewById(third.getResources().getIdentifier("t" + (i + 1), "id",
					third.getPackageName())).performClick();
			assertFalse("font " + (i + 1), dialog.isShowing());
			assertTrue("font " + (i + 1), Flow.shows(photo, Color.BLUE));
			// Clearing the text lets the next font start from a photo with no blue.
			third.findViewById(R.id.removeText).performClick();
			assertFalse(Flow.shows(photo, Color.BLUE));
		}
	}

	@Test
	public void saveWritesToDcimAndShowsTheFolder() {
		ThirdAct third = Flow.third();
		third.findViewById(R.id.save).performClick();
		// This is the folder FolderPhotoActivity lists, which the adapter check below relies on.
		File[] saved = new File(Environment.getExternalStorageDirectory(),
				"DCIM/Call Face Changer").listFiles();
		assertEquals(1, saved.length);
		// A non-null decode shows the file is a readable image.
		assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

		FolderPhotoActivity folder = Flow.follow(third, FolderPhotoActivity.class);
		assertEquals(saved[0], ((GridView) folder.findViewById(R.id.gridPhotos)).getAdapter().getItem(0));
	}

	@Test
	public void shareSendsTheImageThroughAChooser() {
		ThirdAct third = Flow.third();
		third.findViewById(R.id.share).performClick();
		Share_Activity share = Flow.follow(third, Share_Activity.class);
		share.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send Intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Writing to this URI now throws, which the test expects to make the second insertImage
		// return null.
		shadowOf(share.getContentResolver()).registerOutputStreamSupplier(
				Uri.parse("content://media/external/images/media/2"), () -> {
					throw new SecurityException("Permission Denial");
				});
		share.findViewById(R.id.btnShare).performClick();
		assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
		// The first chooser was already taken, so null means no second one started.
		assertNull(shadowOf(share).getNextStartedActivity());
	}
}

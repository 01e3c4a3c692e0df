/*
 * Checks both outcomes of the photo pick: a returned image reaches Global.tmpbitmap on the way to
 * the sticker screen, and a cancelled pick starts nothing and leaves the main screen open.
 */
package com.brarelia.call.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void pickedPhotoOpensStickersWithIt() {
		// The static field may still hold a bitmap from an earlier test, so it is cleared first.
		Global.tmpbitmap = null;
		Flow.stickers();
		// (50,50) is the centre of the 100 × 100 red photo.
		assertEquals(Color.RED, Global.tmpbitmap.getPixel(50, 50));
	}

	@Test
	public void cancelledPickStays() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Null data, as from a cancelled picker, hits the early return.
		shadowOf(main).receiveResult(Flow.pick(main), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
	}
}

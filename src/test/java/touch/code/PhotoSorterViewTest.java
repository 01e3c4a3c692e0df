/*
 * Exercises PhotoSorterView's gestures on a 400 × 400 layer with one 100 × 100 blue sticker,
 * reading pixels after a drag, a two-finger spread and a drag that starts off the sticker.
 */
package touch.code;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.brarelia.call.face.changer.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSorterViewTest {

	/**
	 * Builds a MotionEvent with one pointer per x,y pair, with ids 0, 1 and so on; e.g. four
	 * numbers give two pointers.
	 */
	private static MotionEvent touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void dragMovesAndPinchScalesTheStickerUnderTheFinger() {
		PhotoSorterView layer = new PhotoSorterView(RuntimeEnvironment.getApplication(), null);
		layer.layout(0, 0, 400, 400);
		// Removing from an empty layer does nothing and does not throw.
		layer.removeImage();
		Bitmap blue = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		layer.addImage(layer.getContext(), new BitmapDrawable(layer.getResources(), blue));
		// After layout, addImage centres the sticker at (200,200).
		assertEquals(Color.BLUE, Flow.draw(layer).getPixel(200, 200));

		layer.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
		layer.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 290, 240));
		layer.onTouchEvent(touch(MotionEvent.ACTION_UP, 290, 240));
		// A drag of (90,40) moves the centre to (290,240), so the sticker spans x 240–340 and y
		// 190–290; (200,200) is now transparent and (330,280) is blue.
		assertEquals(0, Flow.draw(layer).getPixel(200, 200));
		assertEquals(Color.BLUE, Flow.draw(layer).getPixel(330, 280));

		// This down event hits the moved sticker. The second finger sets the stored distance to 40
		// at angle 0, and (380,240) is still past the right edge at 340.
		layer.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 270, 240));
		layer.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 270, 240, 310, 240));
		assertEquals(0, Flow.draw(layer).getPixel(380, 240));
		// The distance grows from 40 to 80, so the scale doubles about centre 290, and the sticker
		// spans x 190–390, covering 380.
		layer.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 240, 330, 240));
		assertEquals(Color.BLUE, Flow.draw(layer).getPixel(380, 240));

		// A down event at (20,20) misses, so touched is null and the move changes nothing;
		// removeImage then takes the only sticker.
		layer.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 20, 20));
		layer.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 290, 240));
		layer.removeImage();
		assertEquals(0, Flow.draw(layer).getPixel(290, 240));
	}
}

/*
 * Keeps a list of stickers, each with a centre, scale and angle in view pixels. It draws them in
 * list order, so later ones lie on top, and turns touch gestures into changes to the sticker under
 * the first finger. Each onTouchEvent stores the pointer count, the first finger's position, and
 * the distance and angle between two fingers. The next move applies the change against those
 * stored values, so every move depends on the event before it.
 */
package touch.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/** The sticker layer: each sticker is dragged with one finger, pinched to scale and turn with two. */
public class PhotoSorterView extends View {

	static class Sticker {
		Drawable drawable;
		float centerX, centerY, scale = 1, angle;

		/**
		 * Undoes the turn and scale about the centre, then tests the point against the unscaled
		 * drawable box; e.g. a 100 × 100 sticker at (200,200) with scale 2 maps (290,200) to
		 * (45,0), which is inside since 45 ≤ 50.
		 */
		boolean contains(float x, float y) {
			Matrix inverse = new Matrix();
			inverse.postRotate(-angle);
			inverse.postScale(1 / scale, 1 / scale);
			float[] point = { x - centerX, y - centerY };
			inverse.mapPoints(point);
			return Math.abs(point[0]) <= drawable.getIntrinsicWidth() / 2f
					&& Math.abs(point[1]) <= drawable.getIntrinsicHeight() / 2f;
		}
	}

	/**
	 * Index 0 is drawn first (at the bottom), and removeImage drops the last one added.
	 */
	private final ArrayList<Sticker> stickers = new ArrayList<Sticker>();
	/**
	 * Holds the sticker hit by the gesture's first finger, or null when the gesture began on empty
	 * space; while it is null, moves change nothing.
	 */
	private Sticker touched;
	/**
	 * Holds the previous event's pointer count, or 0 after a finger lifts, so the next move's
	 * count differs and it only refreshes the stored values.
	 */
	private int lastCount;
	private float lastX, lastY, lastDistance, lastAngle;

	public PhotoSorterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addImage(Context context, Drawable drawable) {
		Sticker sticker = new Sticker();
		sticker.drawable = drawable;
		// The centre is taken from the current size; before layout, width and height are 0, so the
		// sticker lands at the top-left corner.
		sticker.centerX = getWidth() / 2f;
		sticker.centerY = getHeight() / 2f;
		stickers.add(sticker);
		invalidate();
	}

	public void removeImage() {
		if (!stickers.isEmpty()) {
			stickers.remove(stickers.size() - 1);
			invalidate();
		}
	}

	public void removeAllImages() {
		stickers.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Sticker sticker : stickers) {
			// Integer halving drops a pixel from odd sizes, e.g. a width of 101 gives bounds 100
			// wide.
			int halfWidth = sticker.drawable.getIntrinsicWidth() / 2;
			int halfHeight = sticker.drawable.getIntrinsicHeight() / 2;
			// save and restore keep one sticker's translate, rotate and scale from carrying over
			// to the next.
			canvas.save();
			canvas.translate(sticker.centerX, sticker.centerY);
			canvas.rotate(sticker.angle);
			canvas.scale(sticker.scale, sticker.scale);
			sticker.drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
			sticker.drawable.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touched = null;
			// The search runs from the top sticker down and stops at the first hit, so where
			// stickers overlap, the one drawn on top is taken.
			for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
				if (stickers.get(i).contains(event.getX(), event.getY())) {
					touched = stickers.get(i);
				}
			}
		} else if (action == MotionEvent.ACTION_MOVE && touched != null
				&& event.getPointerCount() == lastCount) {
			// One finger moves the centre by the change since the last event. Two or more fingers
			// scale by the ratio of the finger distances and turn by the change in angle; e.g. a
			// distance going from 40 to 80 doubles the scale. Only pointers 0 and 1 count.
			if (lastCount == 1) {
				touched.centerX += event.getX() - lastX;
				touched.centerY += event.getY() - lastY;
			} else {
				touched.scale *= distance(event) / lastDistance;
				touched.angle += angle(event) - lastAngle;
			}
			invalidate();
		} else if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			touched = null;
		}
		// a finger going up changes the count, so the next move only takes new bearings
		lastCount = action == MotionEvent.ACTION_POINTER_UP ? 0 : event.getPointerCount();
		// These are pointer 0's coordinates.
		lastX = event.getX();
		lastY = event.getY();
		// Distance and angle are measured only with two or more fingers; with one, they keep old
		// values, which the count check keeps from being used.
		if (event.getPointerCount() > 1) {
			lastDistance = distance(event);
			lastAngle = angle(event);
		}
		// Returning true from the down event keeps later move and up events coming, even when no
		// sticker was hit.
		return true;
	}

	/**
	 * Needs at least two pointers, since it reads indexes 0 and 1.
	 */
	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1),
				event.getY(0) - event.getY(1));
	}

	/**
	 * Screen y grows downward, so a positive change turns clockwise, as canvas.rotate does. A jump
	 * across ±180 adds a whole turn, which draws the same.
	 */
	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
				event.getX(1) - event.getX(0)));
	}
}

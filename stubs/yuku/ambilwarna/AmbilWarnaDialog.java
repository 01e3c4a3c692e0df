// Stand-in for the AmbilWarna colour-picker library, which no registry here serves: a small
// working picker written from ThirdAct's call, with red, green and blue bars.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onOk(AmbilWarnaDialog dialog, int color);

		void onCancel(AmbilWarnaDialog dialog);
	}

	final AlertDialog dialog;

	/**
	 * Picks with three 0–255 bars for red, green and blue, in that child order, where the
	 * AmbilWarna library shows a hue bar and a saturation-value square instead.
	 */
	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		LinearLayout bars = new LinearLayout(context);
		bars.setOrientation(LinearLayout.VERTICAL);
		final SeekBar[] rgb = new SeekBar[3];
		int[] start = { Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < 3; i++) {
			rgb[i] = new SeekBar(context);
			rgb[i].setMax(255);
			rgb[i].setProgress(start[i]);
			bars.addView(rgb[i]);
		}
		dialog = new AlertDialog.Builder(context).setView(bars)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, Color.rgb(rgb[0].getProgress(),
								rgb[1].getProgress(), rgb[2].getProgress()));
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				}).create();
	}

	public void show() {
		dialog.show();
	}
}

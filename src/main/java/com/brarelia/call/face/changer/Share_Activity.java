/*
 * Shows Global.share_bmp and, when share is tapped, inserts it into the media store and offers the
 * new content URI to other apps through a chooser.
 */
package com.brarelia.call.face.changer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class Share_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);

		((ImageView) findViewById(R.id.imgShare)).setImageBitmap(Global.share_bmp);

		findViewById(R.id.btnShare).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// insertImage returns the new content URI as a string, or null when the
						// insert fails; the null case ends with the toast and starts no chooser.
						String path = MediaStore.Images.Media.insertImage(
								getContentResolver(), Global.share_bmp,
								"Title", null);
						if (path == null) {
							Toast.makeText(getApplicationContext(),
									"Image not shared", Toast.LENGTH_SHORT).show();
							return;
						}
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("image/*");
						// The stream extra carries the media-store URI, so the receiving app reads
						// the image through the content resolver, not through a file path.
						share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
						startActivity(Intent.createChooser(share, "Share Image"));
					}
				});
	}
}

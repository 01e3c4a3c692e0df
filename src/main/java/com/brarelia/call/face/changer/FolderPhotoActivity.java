/*
 * Lists the files in the app-named folder under DCIM on external storage and shows each one as a
 * square, centre-cropped thumbnail in a grid. The file array is read once in onCreate, and the
 * adapter reads it by position, so files saved later appear only when the screen is created again.
 * Thumbnails load through the ImageLoader singleton, which relies on the init call in
 * MainActivity.
 */
package com.brarelia.call.face.changer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class FolderPhotoActivity extends Activity {

	File[] photos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folder_photo);

		File dir = new File(Environment.getExternalStorageDirectory()
				.toString() + "/DCIM/" + getString(R.string.app_name) + "/");
		// listFiles returns null when the folder does not exist or cannot be read; the empty array
		// keeps getCount at zero instead of throwing.
		photos = dir.listFiles();
		if (photos == null) {
			photos = new File[0];
		}

		((GridView) findViewById(R.id.gridPhotos)).setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return photos.length;
			}

			@Override
			public Object getItem(int position) {
				return photos[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imageView = (ImageView) convertView;
				if (imageView == null) {
					imageView = new ImageView(FolderPhotoActivity.this);
					// Each cell is a square a third of the grid's width, e.g. a 300 px grid gives
					// 100 × 100 cells; only new views get this size, and recycled ones keep
					// theirs.
					imageView.setLayoutParams(new AbsListView.LayoutParams(
							parent.getWidth() / 3, parent.getWidth() / 3));
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				ImageLoader.getInstance().displayImage(
						"file://" + photos[position].getAbsolutePath(), imageView);
				return imageView;
			}
		});
	}
}

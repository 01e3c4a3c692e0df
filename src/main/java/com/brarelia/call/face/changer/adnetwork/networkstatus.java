/*
 * Reports whether the device has a connected active network, through one lazily created instance.
 */
package com.brarelia.call.face.changer.adnetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class networkstatus {
	private static networkstatus instance;

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static networkstatus getInstance(Context context) {
		if (instance == null) {
			instance = new networkstatus();
		}
		return instance;
	}

	public boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network counts as offline.
		return info != null && info.isConnected();
	}
}

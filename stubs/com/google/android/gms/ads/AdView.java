// Stand-in for Google Mobile Ads' banner view: an empty View, since no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Nothing is requested here, so the view stays empty.
	 */
	public void loadAd(AdRequest request) {
	}
}

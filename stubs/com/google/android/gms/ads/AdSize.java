// Stand-in for Google Mobile Ads' AdSize: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Unlike the real BANNER of 320x50 dp, this one has no size.
	 */
	public static final AdSize BANNER = new AdSize();
}

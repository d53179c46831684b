// Stands in for AdListener of Google Mobile Ads (play-services-ads), which cannot be had here:
// told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * Only onAdLoaded here; the library's AdListener also has callbacks such as onAdFailedToLoad
	 * and onAdClosed.
	 */
	public void onAdLoaded() {
	}
}

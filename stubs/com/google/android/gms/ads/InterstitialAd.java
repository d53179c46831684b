// Stands in for InterstitialAd of Google Mobile Ads (play-services-ads), which cannot be had here:
// it shows nothing. As the library does, loadAd refuses a missing ad unit id and loads later, on the
// main Looper, then tells the AdListener; show() counts the showing of a loaded ad.
// The counters are for tests to read.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	public static int loads;
	public static int shows;

	private boolean loaded;
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adUnitId == null) {
			throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
		}
		loads++;
		// Always loads; the library can fail a load and report it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			shows++;
		}
	}
}

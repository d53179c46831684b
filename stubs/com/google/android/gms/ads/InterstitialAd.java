// Stands in for InterstitialAd of Google Mobile Ads (play-services-ads), which cannot be had here:
// it shows nothing; loadAd marks it loaded at once, show() counts the showing of a loaded ad.
// The counters are for tests to read.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public static int loads;
	public static int shows;

	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		loads++;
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

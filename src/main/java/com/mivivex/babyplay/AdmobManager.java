package com.mivivex.babyplay;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Publicidad de Admob: banner e intersticiales, solo mientras los anuncios esten activos
 * (hasta que se compra "no_ads").
 */
public class AdmobManager {

	// Bloques de anuncios de Admob (los de prueba que publica Admob)
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
	private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * Set by init and null until init runs. Each init replaces the previous instance, so
	 * adsEnabled goes back to true.
	 */
	private static AdmobManager instance;

	/**
	 * Starts true. Once false, loadInterstitialAd loads nothing and showIntersticialAd shows
	 * nothing.
	 */
	private boolean adsEnabled = true;
	private InterstitialAd interstitial;

	public static void init(Activity activity) {
		instance = new AdmobManager();
	}

	public static AdmobManager getInstance() {
		return instance;
	}

	public boolean isAdsEnabled() {
		return adsEnabled;
	}

	public void setAdsEnabled(boolean adsEnabled) {
		this.adsEnabled = adsEnabled;
	}

	public static AdView createAdViewBanner(Activity activity) {
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);
		return adView;
	}

	public static AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}

	// Carga un intersticial (al cargar cada juego); con mostrarYa se muestra en cuanto esta cargado.
	public void loadInterstitialAd(Activity activity, boolean mostrarYa) {
		if (adsEnabled) {
			// Each call replaces the previous interstitial, so a loaded ad that was never shown is
			// dropped.
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
			if (mostrarYa) {
				// Without mostrarYa no listener is set, and the ad waits for showIntersticialAd.
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						showIntersticialAd();
					}
				});
			}
			interstitial.loadAd(createAdRequest());
		}
	}

	// Muestra el intersticial cargado (al volver al menu).
	public void showIntersticialAd() {
		// Before the first load the ad is null, and while its request is pending it is not loaded;
		// either way nothing is shown.
		if (adsEnabled && interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}

package com.mivivex.babyplay;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Publicidad de Admob: banner e intersticiales, solo mientras los anuncios esten activos
 * (hasta que se compra "no_ads").
 */
public class AdmobManager {

	private static AdmobManager instance;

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
		return new AdView(activity);
	}

	public static AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}

	// Carga un intersticial (al cargar cada juego); con mostrarYa se muestra en cuanto esta cargado.
	public void loadInterstitialAd(Activity activity, boolean mostrarYa) {
		if (adsEnabled) {
			interstitial = new InterstitialAd(activity);
			interstitial.loadAd(createAdRequest());
			if (mostrarYa) {
				showIntersticialAd();
			}
		}
	}

	// Muestra el intersticial cargado (al volver al menu).
	public void showIntersticialAd() {
		if (adsEnabled && interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}

/*
 * Checks, under Robolectric, where the banner sits and when interstitials load or show as the
 * player moves between the menu and the games, with phone and tablet layouts. It also checks that
 * owning no_ads removes both. Loads and shows are counted through the static counters on
 * InterstitialAd, compared with the value read after start().
 */
package com.mivivex.babyplay;

import static com.mivivex.babyplay.MainMenuTest.bannerShown;
import static com.mivivex.babyplay.MainMenuTest.rule;
import static org.junit.Assert.*;

import android.widget.RelativeLayout;

import com.android.vending.billing.IabHelper;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest extends GameTestBase {

	/**
	 * Asserts the banner is visible and that its RelativeLayout params carry both rules, one
	 * vertical and one horizontal.
	 */
	private void banner(int vertical, int horizontal) {
		assertTrue(bannerShown(activity));
		assertTrue(rule(activity.adView, vertical));
		assertTrue(rule(activity.adView, horizontal));
	}

	/**
	 * Two presses, because in a game the first one only shows a toast; the frames let the scene
	 * change run.
	 */
	private void backToMenu() {
		activity.onBackPressed();
		activity.onBackPressed();
		frames(0.1);
	}

	// Tableta: arriba a la derecha en un juego, abajo al centro al volver, arriba al centro en figuras
	@Test
	@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
	public void bannerAndInterstitialPerScene() {
		start();
		// Read after start() so loads made at launch don't count; each game entered must add
		// exactly one.
		int loads = InterstitialAd.loads;
		clickMenu(0);
		assertEquals("balloons", scene().getSceneId());
		banner(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
		assertEquals(loads + 1, InterstitialAd.loads);
		backToMenu();
		banner(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
		clickMenu(4);
		banner(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL);
		assertEquals(loads + 2, InterstitialAd.loads);
	}

	// Teléfono: sin banner en el juego, vuelve con el menú
	@Test
	public void bannerHiddenInPhoneGame() {
		start();
		clickMenu(1);
		assertEquals("space", scene().getSceneId());
		assertFalse(bannerShown(activity));
		backToMenu();
		banner(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
	}

	// Con mostrarYa el intersticial se muestra en cuanto termina de cargar
	@Test
	public void interstitialShownOnceLoaded() {
		start();
		int shows = InterstitialAd.shows;
		// With mostrarYa true, onAdLoaded calls showIntersticialAd, so one show is expected once
		// the looper runs.
		AdmobManager.getInstance().loadInterstitialAd(activity, true);
		frames(0.1);
		assertEquals(shows + 1, InterstitialAd.shows);
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
	public void noAdsOwnedNoBannerNorInterstitial() {
		// Set before start() so the inventory check at launch already finds the purchase and turns
		// ads off.
		IabHelper.setOwned("no_ads");
		start();
		int loads = InterstitialAd.loads;
		clickMenu(2);
		assertEquals("animals", scene().getSceneId());
		assertFalse(bannerShown(activity));
		assertEquals(loads, InterstitialAd.loads);
	}
}

/*
 * Checks the start screen and the menu buttons. On a phone it expects ten items: the six game
 * buttons centred at x 240 going down, the small buttons in a row at fixed x, and the banner at
 * the bottom centre. On a tablet the game buttons form two columns inside the 1024x600 camera,
 * clear of the small buttons. The tests also cover buying no_ads, owning it at launch, and the
 * intents started by the share dialog's buttons. rule and bannerShown are static so
 * AdmobManagerTest can reuse them.
 */
package com.mivivex.babyplay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.vending.billing.IabHelper;
import com.mivivex.moreapps.MarketUtils;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends GameTestBase {

	/**
	 * getRule returns 0 for a verb that is not set, so any other value means the rule is on.
	 */
	static boolean rule(View v, int verb) {
		return ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRule(verb) != 0;
	}

	static boolean bannerShown(GameActivity a) {
		// A null adView counts as a banner not shown.
		return a.adView != null && a.adView.getVisibility() == View.VISIBLE;
	}

	@Test
	public void phoneStartScreen() {
		start();
		assertEquals("menu", scene().getSceneId());
		assertEquals(10, menu().getMenuItemCount());
		// Expected x of the small buttons, ids 6 to 9: for example, id 8 maps to xs[2] = 330.
		float[] xs = {82, 150, 330, 398};
		for (int id = 0; id < 10; id++) {
			IMenuItem it = menuItem(id);
			assertTrue(it.isVisible());
			assertEquals(id < 6 ? 240 : xs[id - 6], it.getX(), 0);
			if (id > 0 && id < 6) {
				// Camera y grows upward, so each later game button must sit lower on screen.
				assertTrue(it.getY() < menuItem(id - 1).getY());
			}
		}
		assertTrue(bannerShown(activity));
		assertTrue(rule(activity.adView, RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertTrue(rule(activity.adView, RelativeLayout.CENTER_HORIZONTAL));
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
	public void tabletStartScreen() {
		start();
		assertEquals(1024, GameActivity.CAMERA_WIDTH);
		assertEquals(10, menu().getMenuItemCount());
		// dos columnas de juegos, todo dentro de la cámara, sin solaparse con los botones pequeños
		assertNotEquals(menuItem(0).getX(), menuItem(1).getX(), 1);
		for (int id = 0; id < 10; id++) {
			IMenuItem a = menuItem(id);
			// The check treats getX and getY as the item's centre, so half the width and height
			// give its edges.
			float w = a.getWidth() / 2, h = a.getHeight() / 2;
			assertTrue(a.getX() - w >= 0 && a.getX() + w <= 1024 && a.getY() - h >= 0 && a.getY() + h <= 600);
			if (id < 6) {
				// id % 2 picks the column: even ids line up with item 0, odd ids with item 1.
				assertEquals(menuItem(id % 2).getX(), a.getX(), 0);
			}
			for (int s = 6; id < 6 && s < 10; s++) {
				IMenuItem b = menuItem(s);
				// Two centred boxes overlap when both centre gaps are below the sums of their half
				// sizes; for example, half widths 50 and 30 overlap if the centres are under 80
				// apart in x.
				assertFalse(Math.abs(a.getX() - b.getX()) < w + b.getWidth() / 2
						&& Math.abs(a.getY() - b.getY()) < h + b.getHeight() / 2);
			}
		}
	}

	// Compra sin pagar (el sustituto contesta que no), y luego una compra que sí se deja pasar
	@Test
	public void noAdsPurchase() {
		start();
		clickMenu(7);
		// The first purchase is refused, so ads stay on and the no_ads button stays visible.
		assertEquals(activity.getString(R.string.iap_error_buyit), ShadowToast.getTextOfLatestToast());
		assertTrue(AdmobManager.getInstance().isAdsEnabled());
		assertTrue(bannerShown(activity));
		assertTrue(menuItem(7).isVisible());
		// The next purchase then goes through: ads turn off, the banner hides and the no_ads
		// button disappears.
		IabHelper.letNextPurchaseSucceed();
		clickMenu(7);
		assertFalse(AdmobManager.getInstance().isAdsEnabled());
		assertFalse(bannerShown(activity));
		assertFalse(menuItem(7).isVisible());
	}

	@Test
	public void noAdsOwnedAtStart() {
		IabHelper.setOwned("no_ads");
		start();
		assertFalse(bannerShown(activity));
		IMenuItem it = menuItem(7);
		// The no_ads item may not be created at all, or it may be hidden.
		assertTrue(it == null || !it.isVisible());
		// otra consulta del inventario no esconde el botón de compartir
		activity.getBillingManager().init();
		frames(0.1);
		assertTrue(menuItem(8).isVisible());
	}

	@Test
	public void shareDialogButtons() {
		start();
		clickMenu(8);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof SocialDialog && d.isShowing());
		String web = MarketUtils.getUrlWebLink();
		// Each row holds a button id and the URL it must open; null marks share, which sends a
		// text intent carrying the web link instead.
		Object[][] casos = {{R.id.compartirBtn, null}, {R.id.puntuarBtn, web},
				{R.id.facebookBtn, "https://www.facebook.com/examplestudio/"},
				{R.id.googleBtn, "https://plus.google.com/+Examplestudio"},
				{R.id.twitterBtn, "https://twitter.com/ExampleStudio/"}, {R.id.webBtn, "http://www.examplestudio.example"}};
		for (Object[] c : casos) {
			d.findViewById((Integer) c[0]).performClick();
			// getNextStartedActivity consumes the intent, so each pass of the loop sees the one
			// its own click started.
			Intent i = shadowOf(activity).getNextStartedActivity();
			if (c[1] == null) {
				assertEquals(Intent.ACTION_SEND, i.getAction());
				assertEquals("text/plain", i.getType());
				assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains(web));
			} else {
				assertEquals(Intent.ACTION_VIEW, i.getAction());
				assertEquals(c[1], i.getDataString());
			}
		}
	}
}

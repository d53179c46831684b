/*
 * Drives the back key in a game and in the menu. In a game, a first press shows a toast, and a
 * second within three seconds shows the interstitial and returns to the menu. After a longer pause
 * the count starts over. In the menu a second press exits, which is trapped here, and once the
 * rate countdown reaches zero, back shows the rate alert.
 */
package com.mivivex.babyplay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;
import com.mivivex.moreapps.RateAlertDialog;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest extends GameTestBase {

	/**
	 * Sends both down and up like a real key press, then lets the engine run for 0.1 s.
	 */
	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.1);
	}

	@Test
	public void backInGameTwiceWithinThreeSecondsGoesToMenu() {
		start();
		clickMenu(2);
		BaseScene juego = scene();
		int shows = InterstitialAd.shows;
		back();
		assertEquals(activity.getString(R.string.back_again_menu), ShadowToast.getTextOfLatestToast());
		assertSame(juego, scene());
		back();
		assertEquals(shows + 1, InterstitialAd.shows);
		assertSame(SceneManager.getInstance().getMenuScene(), scene());
		// Pasados 3 s, la primera pulsación vuelve a contar como primera
		clickMenu(2);
		juego = scene();
		back();
		// 3.1 s is just past the three-second window, so the next press counts as a first one
		// again and the game stays.
		frames(3.1);
		back();
		assertSame(juego, scene());
		// Three toasts: the first press of the first round and both presses of the second, since
		// the wait made the later one a first press again.
		assertEquals(3, ShadowToast.shownToastCount());
	}

	@Test
	public void backInMenuExitsOrShowsRateAlert() {
		start();
		back();
		assertEquals(activity.getString(R.string.back_again), ShadowToast.getTextOfLatestToast());
		// Segunda pulsación: salir (System.exit atrapado)
		SecurityManager sm = System.getSecurityManager();
		// Throwing from checkExit turns System.exit into a SecurityException instead of ending the
		// test JVM; the empty checkPermission lets the old manager be set back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			assertThrows(SecurityException.class, this::back);
		} finally {
			// Restored in finally so the later tests run without the exit trap.
			System.setSecurityManager(sm);
			// salir() vació el menú del singleton: otro menú para las pruebas siguientes
			SceneManager.getInstance().createMainMenuScene();
		}
		// La cuenta atrás llega a 0: ahora se muestra la alerta de valorar
		assertEquals(0, RateAlertDialog.getShowRateCountdown(activity));
		back();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(activity.getString(R.string.alert_valorar_titulo), shadowOf(d).getTitle().toString());
	}
}

/*
 * Tests the rate dialog countdown and the privacy dialog on a plain Activity. The countdown is
 * read and set through RateAlertDialog. Counting down hides the dialog until the count reaches 0.
 * "No" sets it to 4, while "yes" sets it to -1 and opens the store link, after which the dialog
 * never shows again. The privacy dialog keeps showing until its positive button is pressed, and
 * its neutral button opens the partners policy page. pulsados records the yes/no callbacks in
 * order.
 */
package com.mivivex.moreapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateAndPrivacyDialogTest {

	/**
	 * Filled by the callbacks with "si" or "no", in the order the buttons were pressed.
	 */
	private final List<String> pulsados = new ArrayList<>();
	private final RateAlertDialog.CloseRateAction accion = new RateAlertDialog.CloseRateAction() {
		public void onClickYes() {
			pulsados.add("si");
		}

		public void onClickNo() {
			pulsados.add("no");
		}
	};
	private Activity activity;

	@Before
	public void setUp() {
		// A bare Activity is enough; the dialogs only need a context and a window.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void pulsar(int boton) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
		// Idles the main looper so work posted by the click runs before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void valorarCuentaAtrasSiYNo() {
		// Picks the Google market, which decides the store link checked below.
		MarketUtils.initApplication(activity, MarketUtils.MARKET_GOOGLE);
		// cuenta 1: no sale y baja a 0
		assertFalse(RateAlertDialog.showRateAlertDrecreasing(activity, accion));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// a 0 sale; "no" la devuelve a 4
		assertTrue(RateAlertDialog.showRateAlertDrecreasing(activity, accion));
		pulsar(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(4, RateAlertDialog.getShowRateCountdown(activity));
		// showRateAlert does not count down, so at 4 it returns false.
		assertFalse(RateAlertDialog.showRateAlert(activity, accion));
		// "si": nunca más y a la tienda
		RateAlertDialog.setShowRateCountdown(activity, 0);
		assertTrue(RateAlertDialog.showRateAlert(activity, accion));
		pulsar(AlertDialog.BUTTON_POSITIVE);
		// -1 marks "never again"; the decreasing call at the end stays false for it.
		assertEquals(-1, RateAlertDialog.getShowRateCountdown(activity));
		assertEquals(MarketUtils.getUrlWebLink(), shadowOf(activity).getNextStartedActivity().getDataString());
		// Both callbacks ran, in press order.
		assertEquals(List.of("no", "si"), pulsados);
		assertFalse(RateAlertDialog.showRateAlertDrecreasing(activity, accion));
	}

	@Test
	public void privacidadHastaEntendido() {
		assertTrue(PrivacyDialog.show(activity));
		assertEquals(activity.getString(R.string.alert_privacidad_titulo),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		pulsar(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("http://www.google.com/intl/en/policies/privacy/partners/",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// The neutral button does not settle it; the dialog still shows.
		assertTrue(PrivacyDialog.show(activity));
		pulsar(AlertDialog.BUTTON_POSITIVE);
		// Only the positive button stops it from showing again.
		assertFalse(PrivacyDialog.show(activity));
	}
}

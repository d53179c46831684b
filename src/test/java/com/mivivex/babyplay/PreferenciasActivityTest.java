/*
 * Checks that changes made in the preferences screen act at once on the running game activity.
 * Changing the language sets the locale, the summary and the icon, and shows or hides one menu
 * item. The music checkbox starts and stops the background MediaPlayer, and the fullscreen
 * checkbox toggles the sticky immersive flag. The create listener is set before start() and before
 * any preference change, so the player is caught whenever it is made. A second test shows that
 * with a permanent menu key there is no fullscreen option.
 */
package com.mivivex.babyplay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewConfiguration;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PreferenciasActivityTest extends GameTestBase {

	/**
	 * Holds the last MediaPlayer made while the create listener is set; it stays null until one is
	 * made.
	 */
	private final MediaPlayer[] mp = new MediaPlayer[1];

	private boolean inmersivo() {
		// Masks out every other system UI flag, so immersive means only that the IMMERSIVE_STICKY
		// bit is set on the decor view.
		return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0;
	}

	@Test
	public void preferencesTakeEffect() {
		// Registers the raw resource URI of musica_fondo with the shadow player, with a 1000 ms
		// duration and no preparation delay, so the shadow can play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.mivivex.babyplay/" + R.raw.musica_fondo),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> mp[0] = player);
		// A navigation bar is what brings in the fullscreen preference; the second test keeps
		// Robolectric's default and finds none.
		ShadowViewConfiguration.setHasPermanentMenuKey(false); // con barra de navegación
		start();
		clickMenu(6);
		// Menu entry 6 must have started PreferenciasActivity, and the same intent is then used to
		// build it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreferenciasActivity.class.getName(), intent.getComponent().getClassName());
		PreferenciasActivity prefs = Robolectric.buildActivity(PreferenciasActivity.class, intent).setup().get();

		ListPreference idioma = (ListPreference) prefs.findPreference("idioma");
		assertEquals("English", idioma.getSummary());
		assertEquals(R.drawable.lang_en, shadowOf(idioma.getIcon()).getCreatedFromResId());
		idioma.setValue("es");
		// The locale is read from the game activity, not the preferences one, so the change has
		// reached the running game.
		assertEquals("es", activity.getResources().getConfiguration().locale.getLanguage());
		assertEquals("Español", idioma.getSummary());
		// Chinese hides menu item 5 and French brings it back, so visibility follows each language
		// change and does not stay hidden.
		idioma.setValue("zh");
		assertFalse(menuItem(5).isVisible());
		idioma.setValue("fr");
		assertTrue(menuItem(5).isVisible());

		CheckBoxPreference musica = (CheckBoxPreference) prefs.findPreference("musica");
		musica.setChecked(true);
		// mp[0] must hold a player by now; checking the box has to start playback.
		assertTrue(mp[0].isPlaying());
		musica.setChecked(false);
		assertFalse(mp[0].isPlaying());

		// With a navigation bar, fullscreen is on before the preference is touched.
		assertTrue(inmersivo());
		CheckBoxPreference full = (CheckBoxPreference) prefs.findPreference("fullscreen");
		full.setChecked(false);
		assertFalse(inmersivo());
		full.setChecked(true);
		assertTrue(inmersivo());
	}

	// Con tecla de menú (el valor por defecto de Robolectric) no hay barra de navegación
	@Test
	public void noFullscreenWithoutNavigationBar() {
		// Built without the menu intent and without clearing the menu key.
		PreferenciasActivity prefs = Robolectric.buildActivity(PreferenciasActivity.class).setup().get();
		assertNull(prefs.findPreference("fullscreen"));
		assertNotNull(prefs.findPreference("musica"));
	}
}

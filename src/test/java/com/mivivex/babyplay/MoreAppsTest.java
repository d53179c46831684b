/*
 * Checks the more-apps list and the news dialog against a catalogue written to a temporary JSON
 * file, located through the appad.catalogo system property. The catalogue holds this app, an old
 * and a new app for the same market and language, one app for another market and one for another
 * language. That mix makes filtering and ordering visible. The news tests set the last connection
 * time in shared preferences to choose whether the dialog should appear.
 */
package com.mivivex.babyplay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivex.appad.AppInfo;
import com.mivivex.moreapps.MoreAppsActivity;
import com.mivivex.moreapps.MoreAppsUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest extends GameTestBase {

	/**
	 * One day in milliseconds.
	 */
	private static final long DIA = 86400000L;
	/**
	 * Taken once per test, so publish dates and connection times are all relative to the same
	 * instant.
	 */
	private final long ahora = System.currentTimeMillis();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void catalogo() throws Exception {
		// las tareas en segundo plano corren al ejecutarlas; su onPostExecute con el looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File f = tmp.newFile("apps.json");
		// Ages: this app, amazon and es are 0, vieja is three days and nueva is one minute.
		Files.writeString(f.toPath(), "[" + String.join(",", app("com.mivivex.babyplay", "GOOGLE_PLAY", "en", 0),
				app("vieja", "GOOGLE_PLAY", "en", 3 * DIA), app("nueva", "GOOGLE_PLAY", "en", 60000),
				app("amazon", "AMAZON", "en", 0), app("es", "GOOGLE_PLAY", "es", 0)) + "]");
		// Cleared in limpiar so later tests don't read this catalogue.
		System.setProperty("appad.catalogo", f.toURI().toString());
	}

	@After
	public void limpiar() {
		System.clearProperty("appad.catalogo");
	}

	private String app(String id, String market, String lang, long edad) {
		// %1$s reuses the id for the market and the description; publishDate is ahora minus the
		// age, so a larger age means an older app.
		return String.format("{id:'%s',market:'market://details?id=%1$s',description:'Desc %1$s',"
				+ "publishMarket:'%s',language:'%s',publishDate:%d}", id, market, lang, ahora - edad);
	}

	private void ultimaConexion(long t) {
		// Writes the last connection time that the news check reads; commit stores it before
		// returning.
		RuntimeEnvironment.getApplication().getSharedPreferences("appad_novedades", 0).edit()
				.putLong("lastConection", t).commit();
	}

	@Test
	public void masAppsListaYAbreSuTienda() {
		start();
		clickMenu(9);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
		// The menu opens the more-apps activity in full screen.
		assertTrue(intent.getBooleanExtra("FULL_SCREEN", false));
		MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
		ProgressDialog carga = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(more.getString(R.string.cargando_apps), shadowOf(carga).getMessage().toString());
		// Already dismissed, because the catalogue loaded during setup.
		assertFalse(carga.isShowing());
		// las otras apps de ese market e idioma, de la más nueva a la más vieja
		ListView lista = more.findViewById(R.id.adsListView);
		// Only nueva and vieja are left: this app, the other market and the other language are
		// filtered out, and the newest comes first.
		assertEquals(2, lista.getCount());
		assertEquals("nueva", ((AppInfo) lista.getItemAtPosition(0)).getId());
		assertEquals("vieja", ((AppInfo) lista.getItemAtPosition(1)).getId());
		// Position 1 is vieja; the click must open its market page and log the Promocion event
		// with origin Moreapps.
		lista.performItemClick(null, 1, 1);
		Intent tienda = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		assertEquals("market://details?id=vieja", tienda.getDataString());
		assertTrue(ShadowLog.getLogsForTag("Analitycs").stream()
				.anyMatch(l -> l.msg.equals("event Promocion Moreapps vieja")));
	}

	@Test
	public void masAppsSinCatalogoErrorDeConexion() {
		// Without the property the fetch fails, so the error toast shows and the list gets no
		// adapter.
		System.clearProperty("appad.catalogo");
		MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
		assertEquals(more.getString(R.string.error_conexion), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) more.findViewById(R.id.adsListView)).getCount());
	}

	// Salir mientras carga el catálogo cierra el diálogo de carga
	@Test
	public void masAppsSalirMientrasCarga() {
		List<Runnable> tareas = new ArrayList<>();
		// Tasks are queued instead of run, so the loading dialog is still showing when the
		// activity is destroyed.
		ShadowPausedAsyncTask.overrideExecutor(tareas::add);
		ActivityController<MoreAppsActivity> more = Robolectric.buildActivity(MoreAppsActivity.class).setup();
		ProgressDialog carga = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(carga.isShowing());
		more.pause().stop().destroy();
		assertFalse(carga.isShowing());
		// Running the queued task afterwards lets onPostExecute reach the destroyed activity, and
		// the test checks that nothing throws.
		tareas.get(0).run();
		frames(0.1);
	}

	@Test
	public void novedadTrasMasDeUnDia() {
		// Two days since the last connection, so the news dialog shows the newest app.
		ultimaConexion(ahora - 2 * DIA);
		start();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Desc nueva", ((TextView) d.findViewById(R.id.texto)).getText().toString());
		assertEquals(activity.getString(R.string.cerrar), d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		frames(0.1);
		assertFalse(d.isShowing());
		assertEquals("market://details?id=nueva", shadowOf(activity).getNextStartedActivity().getDataString());
		// The stored last connection has moved to ahora or later.
		assertTrue(MoreAppsUtils.getUltimaConexion(activity) >= ahora);
	}

	@Test
	public void novedadesNoEnLaPrimeraVezNiAntesDeUnDiaNiSinRed() {
		start();
		// The first start records a connection time and shows no news.
		assertTrue(MoreAppsUtils.getUltimaConexion(activity) > 0);
		// Half a day ago is under one day, so no dialog appears.
		ultimaConexion(ahora - DIA / 2);
		MoreAppsUtils.showNovedades(activity);
		frames(0.1);
		ultimaConexion(ahora - 2 * DIA);
		// Two days ago but with no active network, so there is still no dialog.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		MoreAppsUtils.showNovedades(activity);
		frames(0.1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}

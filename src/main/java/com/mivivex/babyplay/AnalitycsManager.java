package com.mivivex.babyplay;

import android.content.Context;
import android.util.Log;

/**
 * Estadisticas de uso. Aqui no se puede tener ningun servicio de analitica,
 * asi que cada evento y cada pantalla se escriben en el log de Android (etiqueta "Analitycs").
 */
public class AnalitycsManager {

	private static final String TAG = "Analitycs";
	private static final AnalitycsManager INSTANCE = new AnalitycsManager();

	public static AnalitycsManager getIntance() {
		return INSTANCE;
	}

	public void init(Context ctx) {
		Log.i(TAG, "init " + ctx.getPackageName());
	}

	public void sendOpenAppEvent() {
		sendEvent("App", "Open");
	}

	public void sendEvent(String category, String action) {
		Log.i(TAG, "event " + category + " " + action);
	}

	public void sendEvent(String category, String action, String label) {
		Log.i(TAG, "event " + category + " " + action + " " + label);
	}

	public void sendView(String screen) {
		Log.i(TAG, "view " + screen);
	}
}

package com.mivivex.babyplay;

import com.mivivex.appad.AppInfo;
import com.mivivex.moreapps.AppAdClickListener;

/**
 * Envia a las estadisticas el evento "Promocion" de la app seleccionada, con su origen
 * (Novedades, Moreapps).
 */
public class AppAdStatsClickListener implements AppAdClickListener {

	private final String origin;

	public AppAdStatsClickListener(GameActivity activity, String origin) {
		this.origin = origin;
	}

	@Override
	public void onClickAd(AppInfo app) {
		AnalitycsManager.getIntance().sendEvent("Promocion", origin, app.getId());
	}
}

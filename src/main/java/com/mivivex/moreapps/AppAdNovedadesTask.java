/*
 * Fetches, on a background thread, the announcements published since a given timestamp for this
 * app's package, language and market, then shows the first one in a dialog on the UI thread.
 * MoreAppsUtils.saveUltimaConexion is called only after AppAd.getNovedades returns without
 * throwing. An empty list or any exception makes doInBackground return null, so onPostExecute
 * shows nothing. The listener given to the constructor is passed on to the dialog.
 */
package com.mivivex.moreapps;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.mivivex.appad.AppAd;
import com.mivivex.appad.AppInfo;

import java.util.List;

/**
 * Tarea para recuperar las novedades.
 */
public class AppAdNovedadesTask extends AsyncTask<Object, Void, AppInfo> {

    private Context ctx;
    private AppAdClickListener listener;

    public AppAdNovedadesTask(Context ctx) {
        this(ctx, null);
    }

    public AppAdNovedadesTask(Context ctx, AppAdClickListener listener) {
        this.ctx = ctx;
        this.listener = listener;
    }

    @Override
    protected AppInfo doInBackground(Object... lastPublish) {
        try {
            // execute must get a Long as its first argument; otherwise the cast throws, the
            // exception is only logged, and no dialog appears.
            Long timestamp = (Long) lastPublish[0];
            String publishMarket = MarketUtils.getCurrentMarket();
            String language = ctx.getResources().getString(R.string.language);
            String app = ctx.getApplicationContext().getPackageName();
            List<AppInfo> novedades = AppAd.getNovedades(app, timestamp, language, publishMarket);

            // actualizamos la ultima conexion
            MoreAppsUtils.saveUltimaConexion(ctx);

            if (!novedades.isEmpty()) {
                return novedades.get(0);
            }

        } catch (Exception e) {
            Log.w("AppAd", "Error recuperando las novedades: " + e.getLocalizedMessage());
        }

        return null;
    }

    @Override
    protected void onPostExecute(AppInfo novedad) {
        if (novedad != null) {
            AppAdNovedadDialog dialog = new AppAdNovedadDialog(ctx, MoreAppsUtils.dialogTheme, novedad);
            dialog.setListener(listener);
            dialog.create().show();
        }
    }

}

package com.mivivex.moreapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;

import com.mivivex.appad.AppAd;
import com.mivivex.appad.AppInfo;

/**
 * Indica los distintos markets.
 */
public class MarketUtils {

    /**
     * Index of the market this build publishes to. It must be one of the MARKET_* values, because
     * it is used both as a key of avaibleMarkets and as an index into the alert_valorar_texto
     * string array in RateAlertDialog. The default 0 is MARKET_GOOGLE.
     */
    public static int PUBLISH_MARKET = 0;
    public final static int MARKET_GOOGLE = 0;
    public final static int MARKET_AMAZON = 1;
    public final static int MARKET_OPERA = 2;
    /**
     * Maps each MARKET_* value to the name that getCurrentMarket() sends to AppAd.getApp().
     */
    public static SparseArray<String> avaibleMarkets = new SparseArray<String>();
    static {
        avaibleMarkets.put(MARKET_GOOGLE, "GOOGLE_PLAY");
        avaibleMarkets.put(MARKET_AMAZON, "AMAZON");
        avaibleMarkets.put(MARKET_OPERA, "OPERA");
    }

    /**
     * Direcciones de acceso al market para el publicador actual.
     */
    public static final String MARKET_PUBLISHER_URL = "market://search?q=pub:Pamp%C3%ADn%20Developers";
    public static final String MARKET_PUBLISHER_WEB_LINK = "https://play.google.com/store/search?q=pub:Pamp%C3%ADn%20Developers";

    /**
     * Direccion de acceso a Google Market.
     */
    private static final String MARKET_URL = "market://details?id=";
    private static final String MARKET_WEB_LINK = "https://play.google.com/store/apps/details?id=";

    // info de la aplicacion acutal
    private static String packageName;
    private static AppInfo appInfo;

    // constantes
    private static final String PREFERENCE_FILE = "appad_info";
    private static final String PREF_APP_PACKAGE = "AppPackage";
    private static final String PREF_APP_MARKET = "AppMarket";
    private static final String PREF_APP_URL = "AppUrl";

    /**
     * Inicializa la informacion de la aplicacion
     *
     * @param ctx         contexto de la aplicacion
     * @param market      indica el market para el cual se hara la validación de la aplicación.
     * @param closeIfFail indica si la aplicación debe cerrar en caso que la comprobacion online
     *                    de la aplicación falle.
     */
    public static void initApplication(Context ctx, int market, boolean closeIfFail) {
        packageName = ctx.getApplicationContext().getPackageName();
        // Both packageName and PUBLISH_MARKET must be set before loadMarketPreferences(), because
        // its Google branch reads them.
        PUBLISH_MARKET = market;
        loadMarketPreferences(ctx);

        // si no se tiene la info de la aplicación, comprobamos online.
        if (appInfo == null && Utils.isNetworkAvaible(ctx)) {
            new CheckApplicationTask(ctx).execute(closeIfFail);
        }
    }

    /**
     * Inicializa la informacion de la aplicacion
     *
     * @param ctx    contexto de la aplicacion
     * @param market mercado sobre el que se realiza la comprobacion.
     */
    public static void initApplication(Context ctx, int market) {
        initApplication(ctx, market, false);
    }

    /**
     * @return devuelve el market actual para la AppAd.
     */
    public static String getCurrentMarket() {
        // SparseArray.get returns null for a market value that has no entry.
        return avaibleMarkets.get(PUBLISH_MARKET);
    }

    /**
     * @return devuelve la url del market para la app actual.
     */
    public static String getUrlMarket() {
        String url;
        // If appInfo is still null, this builds a Google Play URL whatever PUBLISH_MARKET is.
        if (appInfo == null) {
            Log.w("moreapps", "No se ha invocado previamente a checkApplication()");
            url = MARKET_URL + packageName;
        } else {
            url = appInfo.getMarket();
        }
        return url;
    }

    /**
     * @return devuelve la url para valorar la aplicacion actual.
     */
    public static String getUrlWebLink() {
        String url;
        if (appInfo == null) {
            Log.w("moreapps", "No se ha invocado previamente a checkApplication()");
            url = MARKET_WEB_LINK + packageName;
        } else {
            url = appInfo.getUrl();
        }
        return url;
    }

    /**
     * @param ctx contexto de la aplicación
     */
    private static void loadMarketPreferences(Context ctx) {
        // appInfo is static and is only loaded once. A later call with a different market keeps
        // the first value.
        if (appInfo == null) {
            SharedPreferences preferencias = ctx.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
            // Only the package key decides whether stored info exists. The market and URL read
            // below may be null if they were never saved.
            if (preferencias.contains(PREF_APP_PACKAGE)) {
                appInfo = new AppInfo();
                appInfo.setId(preferencias.getString(PREF_APP_PACKAGE, null));
                appInfo.setMarket(preferencias.getString(PREF_APP_MARKET, null));
                appInfo.setUrl(preferencias.getString(PREF_APP_URL, null));
            } else if (PUBLISH_MARKET == MARKET_GOOGLE) {
                // si estamos en playstore se abre el link directamente
                appInfo = new AppInfo();
                appInfo.setId(packageName);
                appInfo.setMarket(MARKET_URL + packageName);
                appInfo.setUrl(MARKET_WEB_LINK + packageName);
            }
        }
    }

    /**
     * Tarea asincrona para comprobar si la aplicación es ok en otros marketes.
     */
    static class CheckApplicationTask extends AsyncTask<Boolean, Void, AppInfo> {

        private Context ctx;
        private boolean closeApp;

        public CheckApplicationTask(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        protected AppInfo doInBackground(Boolean... mustClose) {
            try {
                // The single parameter is the closeIfFail flag passed to execute().
                closeApp = mustClose[0];
                String app = ctx.getApplicationContext().getPackageName();
                // Runs off the main thread. Any exception is logged and turns into a null result.
                return AppAd.getApp(app, MarketUtils.getCurrentMarket());
            } catch (Exception e) {
                Log.w("moreapps", "Error checkeando la app desde moreapps", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(AppInfo app) {
            // si la aplicación es invalida se cierra
            if (app == null && closeApp) {
                Log.e("moreapps", "Aplicacion invalida");
                System.exit(0);
            }

            // se guarda la aplicación en las preferencias
            if (app != null) {
                // Saving the result lets the next launch find it in loadMarketPreferences(), so
                // the online check is skipped.
                appInfo = app;
                SharedPreferences preferencias = ctx.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putString(PREF_APP_PACKAGE, appInfo.getId());
                editor.putString(PREF_APP_MARKET, appInfo.getMarket());
                editor.putString(PREF_APP_URL, appInfo.getUrl());
                editor.commit();
            }
        }

    }

}

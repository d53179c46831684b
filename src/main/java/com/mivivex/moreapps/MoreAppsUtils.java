package com.mivivex.moreapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

/**
 * Útilidades relacionadas con las novedades de una aplicación.
 */
public class MoreAppsUtils {

    /**
     * Estilo del dialog.
     */
    public static int dialogTheme = -1;

    /**
     * Constantes.
     */
    private static final String PREFERENCE_FILE = "appad_novedades";
    /**
     * Milliseconds from System.currentTimeMillis(). An absent value reads as 0, which means never
     * saved.
     */
    private static final String PREF_LAST_CONECTION = "lastConection";

    /**
     * Invoca a {@code showNovedades(ctx, null)}.
     */
    public static void showNovedades(Context ctx) {
        showNovedades(ctx, null);
    }

    /**
     * Muestra las novedades tras recuperarlas mediante una tarea asíncrona.
     *
     * @param ctx      contexto de la aplicación.
     * @param listener evento para la seleccion de la app de las novedades.
     */
    public static void showNovedades(Context ctx, AppAdClickListener listener) {
        // si no tiene red...paso de mostar cualquiera cosa
        if (Utils.isNetworkAvaible(ctx)) {
            // solo se muestra si hace mas de 1 dia, si no hace nada
            long ultimaConexion = getUltimaConexion(ctx);

            // si es la primera vez se guarda el timestamp pero no se muestran las novedades
            if (ultimaConexion > 0) {
                // si hace mas de 1 dia se muestran las novedades
                long hoy = System.currentTimeMillis();
                // The gap must be strictly more than one day. For example, a value saved at 10:00
                // allows the news from 10:00 the next day plus one millisecond. This method does
                // not update the stored value here, and the task receives the previous timestamp.
                if ((hoy - ultimaConexion) > DateUtils.DAY_IN_MILLIS) {
                    AppAdNovedadesTask novedades = new AppAdNovedadesTask(ctx, listener);
                    novedades.execute(ultimaConexion);
                }
            } else {
                // The first call only records the time, so news appear at the earliest one day
                // after first use.
                saveUltimaConexion(ctx);
            }
        }
    }

    /**
     * @param ctx contexto de la aplicación
     * @return el timestamp de la última conexión.
     */
    public static long getUltimaConexion(Context ctx) {
        SharedPreferences preferencias = ctx.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        return preferencias.getLong(PREF_LAST_CONECTION, 0);
    }

    /**
     * Guarda el acceso (actual) a las novedades.
     *
     * @param ctx contexto de la aplicación
     */
    public static void saveUltimaConexion(Context ctx) {
        SharedPreferences preferencias = ctx.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencias.edit();
        editor.putLong(PREF_LAST_CONECTION, System.currentTimeMillis());
        editor.commit();
    }

}

package com.mivivex.moreapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ContextThemeWrapper;

/**
 * Alerta para el valorar la aplicacion si el atributo estatico {@code PREF_SHOW_RATE_COUNTDOWN} es
 * 0. El valor de {@code PREF_SHOW_RATE_COUNTDOWN} se modifica:
 * <ol>
 * <li>a {@code PREF_SHOW_RATE_COUNTDOWN_INITVAL} al hacer click sobre "No"</li>
 * <li>en cada visualizacoin y momento!=0.</li>
 * </ol>
 * <p/>
 * Si el contador {@code show.rate}!=-1 y pasa su valor a 0, el boton "Me gusta" modifica el contador
 * {@code show.rate} a -1 y redirige a la aplicación a la pagina de la aplicación para que el usuario la
 * puntue favorablemente.
 */
public class RateAlertDialog {

    private static final String PREFERENCE_FILE = "rate_alert";
    /**
     * Meaning of the stored counter: negative means disabled, 0 means show the alert now, and a
     * positive value is the number of calls left. With nothing stored it reads as 1, so the first
     * call lowers it to 0 and the second call shows the alert.
     */
    private static final String PREF_SHOW_RATE_COUNTDOWN = "show.rate";
    private static final long PREF_SHOW_RATE_COUNTDOWN_DISABLED_VAL = -1L;
    /**
     * After "No", the alert comes back on the fifth call. Four calls that show nothing lower the
     * counter from 4 to 0.
     */
    private static final long PREF_SHOW_RATE_COUNTDOWN_INITVAL = 4L;

    /**
     * Si procede muestra la alerta para la puntuación de la aplicación. Usa un contador que se
     * decrece para cada uso hasta que pasa a 0 sin ser editada. En caso de decidir NO editarla, el
     * mensaje seguira saliendo pero el contador se reinicia.
     * <p/>
     * Una vez editada el contador se recarga a -1, deshabilitando completamente el uso de la
     * alerta. En caso contrario se mostrara infinidades de veces :(
     * <p/>
     * <p/>
     * Una vez seleccionado uno de los dos botones se cierra la aplicación.
     *
     * @param ctx actividad desde la que se muestra el alert.
     * @return {@code true} si se ha mostrado el mensaje de aviso
     */
    public static boolean showRateAlertDrecreasing(Activity ctx) {
        return showRateAlertDrecreasing(ctx, new ExitCloseRateAction(ctx));
    }

    /**
     * Si procede muestra la alerta para la puntuación de la aplicación. Usa un contador que se
     * decrece para cada uso hasta que pasa a 0 sin ser editada. En caso de decidir NO editarla, el
     * mensaje seguira saliendo pero el contador se reinicia.
     * <p/>
     * Una vez editada el contador se recarga a -1, deshabilitando completamente el uso de la
     * alerta. En caso contrario se mostrara infinidades de veces :(
     * <p/>
     * <p/>
     * Una vez seleccionado uno de los dos botones se invoca a {@code closeRateAction}.
     *
     * @param ctx contexto de la aplicacion
     * @return {@code true} si se ha mostrado el mensaje de aviso
     */
    public static boolean showRateAlertDrecreasing(Activity ctx, CloseRateAction closeRateAction) {
        boolean showed = false;
        // Without network the alert is not shown and the counter is left unchanged.
        if (Utils.isNetworkAvaible(ctx)) {
            showed = showRateAlert(ctx, closeRateAction);
            // The counter is lowered only on calls that did not show the alert. Once disabled it
            // keeps falling past -1 (-2, -3 and so on), which still counts as disabled because the
            // check is timer > -1.
            if (!showed) {
                decreaseShowRateCountdown(ctx.getApplicationContext());
            }
        }
        return showed;
    }

    /**
     * Muestra la alerta con el mensaje para valorar la aplicación.
     *
     * @param ctx contexto de la aplicación
     * @return {@code true} si se ha mostrado el mensaje.
     */
    public static boolean showRateAlert(final Activity ctx, final CloseRateAction closeRateAction) {
        boolean mostrado = false;
        final long  timer = getShowRateCountdown(ctx);
        if (timer > PREF_SHOW_RATE_COUNTDOWN_DISABLED_VAL) {
            // The alert is shown only at exactly 0.
            if (timer == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ctx, MoreAppsUtils.dialogTheme));
                builder.setTitle(R.string.alert_valorar_titulo);
                // PUBLISH_MARKET indexes the message array, so the array needs one entry for each
                // market index.
                builder.setMessage(ctx.getResources().getStringArray(R.array.alert_valorar_texto)[MarketUtils.PUBLISH_MARKET]);

                builder.setPositiveButton(R.string.alert_valorar_si, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The counter is disabled before the market page opens, so the choice is
                        // saved even if closeRateAction ends the process.
                        setShowRateCountdown(ctx, PREF_SHOW_RATE_COUNTDOWN_DISABLED_VAL);
                        dialog.dismiss();
                        openValorarActivity(ctx);
                        closeRateAction.onClickYes();
                    }
                });

                builder.setNegativeButton(R.string.alert_valorar_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setShowRateCountdown(ctx, PREF_SHOW_RATE_COUNTDOWN_INITVAL);
                        dialog.dismiss();
                        closeRateAction.onClickNo();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
                // show() returns at once, so true means the alert was displayed, not that the user
                // answered it.
                mostrado = true;
            }
        }

        return mostrado;
    }

    /**
     * Abre en el market actual la pagina de la aplicación.
     */
    public static void openValorarActivity(Context ctx) {
        openUrlActivity(ctx, MarketUtils.getUrlWebLink());
    }

    /**
     * Abre en el market actual una nueva pantalla de la url indicada.
     */
    public static void openUrlActivity(Context ctx, String url) {
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * @return el valor del contador para mostar la ayuda
     */
    public static long getShowRateCountdown(Context ctx) {
        SharedPreferences preferencias = ctx.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        // The default of 1 makes a first install wait one call before showing the alert.
        return preferencias.getLong(PREF_SHOW_RATE_COUNTDOWN, 1L);
    }

    /**
     * Actualiza el valor del contador.
     */
    public static void setShowRateCountdown(Context ctx, long newCountdownValue) {
        SharedPreferences preferencias = ctx.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencias.edit();
        editor.putLong(PREF_SHOW_RATE_COUNTDOWN, newCountdownValue);
        editor.commit();
    }

    /**
     * Decrementa el contador de uso. Puede pasar a ser 0.
     */
    public static void decreaseShowRateCountdown(Context ctx) {
        long countdown = getShowRateCountdown(ctx);
        // Pre-decrement, so the stored value is one less than the value read. For example, 1
        // becomes 0.
        setShowRateCountdown(ctx, --countdown);
    }

    /**
     * Accion para cuando se cierra el dialog.
     */
    public interface CloseRateAction {
        public void onClickYes();

        public void onClickNo();
    }

    /**
     * Accion por defecto sale de la aplicacion.
     */
    public static class ExitCloseRateAction implements CloseRateAction {

        private Activity ctx;

        public ExitCloseRateAction(Activity ctx) {
            this.ctx = ctx;
        }

        @Override
        public void onClickYes() {
            exit();
        }

        @Override
        public void onClickNo() {
            exit();
        }

        protected void exit() {
            ctx.finish();
            // finish() runs first, then the process is ended. Nothing after this call runs.
            System.exit(0);
        }

    }

}

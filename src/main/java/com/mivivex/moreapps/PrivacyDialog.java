package com.mivivex.moreapps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ContextThemeWrapper;

/**
 * Diálogo la muestra informativa de nuestra política de privacidad (en función
 * de los sdks que utilizemos).
 */
public class PrivacyDialog {

    private static final String PREFERENCE_FILE = "privacy_file";
    private static final String PREF_SHOWED = "showedPrivacy";
    private static final String MAS_INFO_LINK = "http://www.google.com/intl/en/policies/privacy/partners/";

    /**
     * Muestra el cartel de informacion de privacidad si es necesario. <b>Debe mostrarse solo la
     * primera vez, no hace falta volver a mostrarlo</b>. El texto esta definido en los recursos de
     * la aplicación.
     *
     * @param ctx contexto de la aplicación
     * @return devuelve {@code true} si se ha mostrado el dialog.
     */
    public static boolean show(Context ctx) {
        boolean firstShow = false;
        SharedPreferences preferencias = ctx.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        if (!preferencias.getBoolean(PREF_SHOWED, false)) {
            new PrivacyPolicyDialog(ctx, MoreAppsUtils.dialogTheme).create().show();
            firstShow = true;
        }
        return firstShow;
    }

    /**
     * Builder del dialog de la política de privacidad.
     */
    static class PrivacyPolicyDialog extends AlertDialog.Builder {
        public PrivacyPolicyDialog(final Context ctx, int theme) {
            super(new ContextThemeWrapper(ctx, theme));

            // titulos y textos coherentes.
            super.setTitle(R.string.alert_privacidad_titulo);
            super.setMessage(R.string.alert_privacidad_texto);

            super.setPositiveButton(R.string.alert_privacidad_entendido, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // ya no se vuelve a mostrar nunca mas
                    SharedPreferences preferencias = ctx.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferencias.edit();
                    editor.putBoolean(PREF_SHOWED, true);
                    editor.commit();
                }

            });

            super.setNeutralButton(R.string.alert_privacidad_masinfo, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(MAS_INFO_LINK));
                    ctx.startActivity(i);
                    dialog.cancel();
                }

            });
        }
    }

}

package com.mivivex.moreapps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Utilidades generales: pantalla completa, red e imágenes.
 */
public class Utils {

    /**
     * Activa (modo inmersivo) o desactiva la pantalla completa. Solo desde KitKat.
     *
     * @param activity   actividad a modificar.
     * @param fullScreen {@code true} para pantalla completa, {@code false} para el modo normal.
     */
    public static void updateFullScreenMode(Activity activity, boolean fullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = View.SYSTEM_UI_FLAG_VISIBLE;
            if (fullScreen) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * @return {@code true} si el dispositivo tiene barra de navegación (sin teclas de menú ni atrás).
     */
    public static boolean hasNavigationBar(Context ctx) {
        return !ViewConfiguration.get(ctx).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    /**
     * @return {@code true} si hay una conexión de red activa.
     */
    public static boolean isNetworkAvaible(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * @param url dirección de la imagen.
     * @return la imagen descargada.
     */
    public static Bitmap loadImageFormNetwork(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

}

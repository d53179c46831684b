/*
 * Shows the publisher's other apps in a list. onCreate sets the layout and the full-screen mode
 * from the FULL_SCREEN extra, then wires taps on the list to open the app's market page and notify
 * the shared listener. It shows a progress dialog while an AsyncTask fetches the catalogue off the
 * main thread. onPostExecute dismisses that dialog and then fills the list with an AdAdapter, or
 * shows a connection error toast if the fetch failed. The listener is static, so one set before
 * the activity starts applies to every instance that opens later.
 */
package com.mivivex.moreapps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.mivivex.appad.AppAd;
import com.mivivex.appad.AppInfo;

import java.util.List;

/**
 * Actividad con el listado de las demás aplicaciones del publicador. Al pulsar una se abre su
 * página en el market. Se inicia con el extra {@code FULL_SCREEN}.
 */
public class MoreAppsActivity extends Activity {

    /**
     * Static so it can be set before the activity is launched; while it is null, a tap only opens
     * the market page.
     */
    private static AppAdClickListener listener;

    private ProgressDialog progress;

    /**
     * @param listener evento para la seleccion de una app del listado.
     */
    public static void setListener(AppAdClickListener listener) {
        // Replaces any earlier listener for every later tap in any instance.
        MoreAppsActivity.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.more_apps);
        setContentView(R.layout.moreapps);
        // Without the extra the mode falls back to false, the normal non-immersive view.
        Utils.updateFullScreenMode(this, getIntent().getBooleanExtra("FULL_SCREEN", false));

        final ListView listView = (ListView) findViewById(R.id.adsListView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come from the AdAdapter set in onPostExecute, so each position holds an
                // AppInfo.
                AppInfo app = (AppInfo) parent.getItemAtPosition(position);
                RateAlertDialog.openUrlActivity(MoreAppsActivity.this, app.getMarket());
                if (listener != null) {
                    listener.onClickAd(app);
                }
            }

        });

        // carga del catalogo en segundo plano
        progress = ProgressDialog.show(this, null, getString(R.string.cargando_apps));
        new AsyncTask<Void, Void, List<AppInfo>>() {

            @Override
            protected List<AppInfo> doInBackground(Void... params) {
                // Any exception becomes null so onPostExecute can tell a failed fetch from a
                // result.
                try {
                    return AppAd.getNovedades(getPackageName(), 0L, getString(R.string.language),
                            MarketUtils.getCurrentMarket());
                } catch (Exception e) {
                    Log.w("AppAd", "Error recuperando las apps: " + e.getLocalizedMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<AppInfo> apps) {
                // Dismissed first, in both branches, so the dialog never stays up after loading
                // ends.
                progress.dismiss();
                // On null the list gets no adapter, so it stays empty behind the error toast.
                if (apps == null) {
                    Toast.makeText(MoreAppsActivity.this, R.string.error_conexion, Toast.LENGTH_LONG).show();
                } else {
                    listView.setAdapter(new AdAdapter(MoreAppsActivity.this, apps));
                }
            }

        }.execute();
    }

    @Override
    protected void onDestroy() {
        // el dialogo de carga no sobrevive a la actividad
        progress.dismiss();
        super.onDestroy();
    }

}

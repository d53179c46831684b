package com.mivivex.moreapps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivex.appad.AppInfo;

/**
 * Builder del dialog de una novedad: banner y descripción de la app, con botones para
 * descargarla (abre su página en el market) o cerrar.
 */
public class AppAdNovedadDialog extends AlertDialog.Builder {

    private AppAdClickListener listener;

    public AppAdNovedadDialog(final Context ctx, int theme, final AppInfo app) {
        super(new ContextThemeWrapper(ctx, theme));

        // novedad_root contiene la imagen y el texto, en ese orden
        View view = LayoutInflater.from(getContext()).inflate(R.layout.novedad_dialog, null);
        LinearLayout root = (LinearLayout) view.findViewById(R.id.novedad_root);
        new LoadImageTask((ImageView) root.getChildAt(0)).execute(app);
        ((TextView) root.getChildAt(1)).setText(app.getDescription());
        super.setView(view);

        super.setPositiveButton(R.string.descargar, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                RateAlertDialog.openUrlActivity(ctx, app.getMarket());
                if (listener != null) {
                    listener.onClickAd(app);
                }
            }

        });

        super.setNegativeButton(R.string.cerrar, null);
    }

    /**
     * @param listener evento para cuando se descarga la app.
     */
    public void setListener(AppAdClickListener listener) {
        this.listener = listener;
    }

}

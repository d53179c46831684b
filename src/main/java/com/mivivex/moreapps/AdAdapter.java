package com.mivivex.moreapps;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivex.appad.AppInfo;

import java.util.List;

/**
 * Adaptador para la visualización de accesos a Google Play mediante listas.
 */
public class AdAdapter extends ArrayAdapter<AppInfo> {

    private Context ctx;
    private List<AppInfo> ads;
    private int ancho;

    public AdAdapter(Activity ctx, List<AppInfo> ads) {
        super(ctx, R.layout.ad_adapter, ads);
        this.ctx = ctx;
        this.ads = ads;

        // metricas de pantalla
        DisplayMetrics metrica = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(metrica);
        ancho = metrica.widthPixels;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.ad_adapter, parent, false);

        AppInfo app = ads.get(position);

        // cargamos el banner de la aplicacion, desde la cache si ya se ha descargado
        ImageView imageView = (ImageView) rowView.findViewById(R.id.banner);
        if (LoadImageTask.cacheBanners.containsKey(app.getId())) {
            imageView.setImageBitmap(LoadImageTask.cacheBanners.get(app.getId()));
        } else {
            new LoadImageTask(imageView).execute(app);
        }

        // si el ancho de la pantalla es suficiente se muestra tambien la descripcion
        if (ancho > 400) {
            TextView descView = (TextView) rowView.findViewById(R.id.description);
            descView.setText(app.getDescription());
        } else {
            LinearLayout linearLayout = (LinearLayout) rowView;
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        return rowView;
    }

}

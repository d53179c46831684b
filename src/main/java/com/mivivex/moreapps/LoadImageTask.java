/*
 * Downloads an ad's banner off the UI thread and, on success, stores it in the static cacheBanners
 * map keyed by ad id and sets it on the ImageView given at construction.
 */
package com.mivivex.moreapps;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.mivivex.appad.AppInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Tarea para la recuperación de los banners de forma asincrona.
 */
public class LoadImageTask extends AsyncTask<AppInfo, Void, Bitmap> {

    public static Map<String, Bitmap> cacheBanners = new HashMap<String, Bitmap>();

    private ImageView imageView;
    /**
     * Set in doInBackground so that onPostExecute can key the cache by this ad's id.
     */
    private AppInfo ad;

    public LoadImageTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(AppInfo... ads) {
        Bitmap image = null;
        try {
            ad = ads[0];
            image = Utils.loadImageFormNetwork(ads[0].getBanner());
        } catch (IOException e) {}
        return image;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            cacheBanners.put(ad.getId(), result);
            imageView.setImageBitmap(result);
        }
    }

}

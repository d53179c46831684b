/*
 * Stands in for the maker's AppAd client library (com.mivivex.appad), which cannot be had.
 * Instead of the maker's ad server it reads a JSON catalogue (an array of apps with the fields
 * id, market, url, banner, description, publishMarket, language, publishDate in ms) from the URL
 * in the system property "appad.catalogo", and filters it here. Without the property, or with a
 * catalogue that cannot be read, the calls throw IOException.
 */
package com.mivivex.appad;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AppAd {

    public static final String CATALOGO = "appad.catalogo";

    /**
     * @return las apps distintas de {@code app} de ese market e idioma publicadas despues de
     * {@code timestamp}, de la mas nueva a la mas antigua.
     */
    public static List<AppInfo> getNovedades(String app, long timestamp, String language, String market)
            throws IOException {
        List<AppInfo> novedades = new ArrayList<AppInfo>();
        for (AppInfo info : leerCatalogo()) {
            if (!info.id.equals(app) && market.equals(info.publishMarket)
                    && language.equals(info.language) && info.publishDate > timestamp) {
                novedades.add(info);
            }
        }
        novedades.sort((a, b) -> Long.compare(b.publishDate, a.publishDate));
        return novedades;
    }

    /**
     * @return la entrada de {@code app} para ese market, o {@code null}.
     */
    public static AppInfo getApp(String app, String market) throws IOException {
        for (AppInfo info : leerCatalogo()) {
            if (info.id.equals(app) && market.equals(info.publishMarket)) {
                return info;
            }
        }
        return null;
    }

    private static List<AppInfo> leerCatalogo() throws IOException {
        String url = System.getProperty(CATALOGO);
        if (url == null) {
            throw new IOException("Falta la propiedad " + CATALOGO);
        }
        try (InputStream in = new URL(url).openStream()) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<AppInfo> apps = new ArrayList<AppInfo>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                AppInfo info = new AppInfo();
                info.id = json.getString("id");
                info.market = json.optString("market");
                info.url = json.optString("url");
                info.banner = json.optString("banner");
                info.description = json.optString("description");
                info.publishMarket = json.optString("publishMarket");
                info.language = json.optString("language");
                info.publishDate = json.optLong("publishDate");
                apps.add(info);
            }
            return apps;
        } catch (JSONException e) {
            throw new IOException("Catalogo no valido", e);
        }
    }

}

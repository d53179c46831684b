/*
 * Stands in for the maker's AppAd client library (com.mivivex.appad), which cannot be had:
 * a plain bean for one app of the catalogue that AppAd reads (see AppAd).
 */
package com.mivivex.appad;

public class AppInfo {

    String id;
    String market;
    String url;
    String banner;
    String description;
    String publishMarket;
    String language;
    long publishDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBanner() {
        return banner;
    }

    public String getDescription() {
        return description;
    }

}

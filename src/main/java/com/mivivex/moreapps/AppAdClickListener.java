package com.mivivex.moreapps;

import com.mivivex.appad.AppInfo;

/**
 * Listener para cuando se hace click en alguna app.
 */
public interface AppAdClickListener {

    /**
     * Invocado cuando se hace click sobre la app {@code app}.
     *
     * @param app app seleccionada.
     */
    public void onClickAd(AppInfo app);

}

/*
 * Keeps the set of in-app items the user owns and tells the registered listeners when it changes.
 * init starts the helper's setup, and a successful setup goes straight on to the inventory query;
 * the owned SKUs it returns, and each successful purchase from buyItem, are added to ownedItems
 * before notifyListeners runs. Any failure only shows a toast. handleActivityResult has to be fed
 * the activity's results so the helper can finish the purchase that buyItem started.
 */
package com.mivivex.babyplay;

import android.content.Intent;

import com.android.vending.billing.IabHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Compras dentro de la app (In-app Billing v3 de Google Play, a traves de IabHelper).
 */
public class BillingManager implements IabHelper.OnIabSetupFinishedListener,
		IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabPurchaseFinishedListener {

	public interface BillingListener {
		void onInventoryRefresh();
	}

	// Codigo de la peticion de compra (onActivityResult)
	private static final int RC_REQUEST = 10001;

	private final GameActivity activity;
	private final IabHelper iabHelper = new IabHelper();
	private final List<BillingListener> listeners = new ArrayList<>();
	/**
	 * Items are only ever added, by the inventory query and by successful purchases, never
	 * removed; a repeated query just merges into the set.
	 */
	private final Set<String> ownedItems = new HashSet<>();

	public BillingManager(GameActivity activity) {
		this.activity = activity;
	}

	public void addBillingListener(BillingListener listener) {
		listeners.add(listener);
	}

	// Conecta y consulta lo comprado
	public void init() {
		iabHelper.startSetup(this);
	}

	@Override
	public void onIabSetupFinished(boolean success) {
		if (success) {
			iabHelper.queryInventoryAsync(this);
		} else {
			activity.toastOnUiThread(R.string.iap_error_setup);
		}
	}

	@Override
	public void onQueryInventoryFinished(boolean success, Set<String> ownedSkus) {
		if (success) {
			ownedItems.addAll(ownedSkus);
			notifyListeners();
		} else {
			activity.toastOnUiThread(R.string.iap_error_query);
		}
	}

	public void buyItem(String sku) {
		// RC_REQUEST is the request code that handleActivityResult later hands back to the helper
		// to match this purchase.
		iabHelper.launchPurchaseFlow(activity, sku, RC_REQUEST, this);
	}

	@Override
	public void onIabPurchaseFinished(boolean success, String sku) {
		if (success) {
			ownedItems.add(sku);
			activity.toastOnUiThread(R.string.iap_ok_noads);
			notifyListeners();
		} else {
			activity.toastOnUiThread(R.string.iap_error_buyit);
			activity.setPantallaBloqueada(false);
		}
	}

	public boolean checkItemOwned(String sku) {
		return ownedItems.contains(sku);
	}

	/**
	 * Returns whatever the helper answers; true means the result belonged to the billing flow and
	 * was consumed there.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return iabHelper.handleActivityResult(requestCode, resultCode, data);
	}

	public void destroy() {
		iabHelper.dispose();
	}

	private void notifyListeners() {
		// Listeners are always called on the UI thread, whatever thread delivered the helper's
		// callback.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (BillingListener listener : listeners) {
					listener.onInventoryRefresh();
				}
			}
		});
	}
}

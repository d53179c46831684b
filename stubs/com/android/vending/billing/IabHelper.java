// Stands in for IabHelper, the helper of Google Play In-app Billing v3, whose billing service cannot
// be had here and is not rebuilt. It answers unpaid: setup and the inventory query succeed, nothing
// is owned and every purchase fails. Only a test's own call (setOwned, letNextPurchaseSucceed, reset)
// can mark an item owned or let one purchase succeed; no code of the app calls them.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(boolean success);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(boolean success, Set<String> ownedSkus);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(boolean success, String sku);
	}

	private static final Set<String> owned = new HashSet<>();
	private static boolean nextPurchaseSucceeds;

	private int requestCode = -1;

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(true);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(true, new HashSet<>(owned));
	}

	// Answers at once instead of through the store's activity result.
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		this.requestCode = requestCode;
		boolean success = nextPurchaseSucceeds;
		nextPurchaseSucceeds = false;
		if (success) {
			owned.add(sku);
		}
		listener.onIabPurchaseFinished(success, sku);
	}

	// True only for the purchase request; it was already answered, so nothing is left to do.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return requestCode == this.requestCode;
	}

	public void dispose() {
	}

	// For tests only.
	public static void setOwned(String sku) {
		owned.add(sku);
	}

	// For tests only: the next purchase succeeds.
	public static void letNextPurchaseSucceed() {
		nextPurchaseSucceeds = true;
	}

	// For tests only: nothing owned, purchases fail.
	public static void reset() {
		owned.clear();
		nextPurchaseSucceeds = false;
	}
}

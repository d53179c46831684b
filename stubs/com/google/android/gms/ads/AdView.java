// Stands in for AdView of Google Mobile Ads (play-services-ads), which cannot be had here:
// a blank view of its banner size that shows nothing. As the library does, loadAd refuses a
// missing ad size or ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density));
	}

	/**
	 * Only checks; the library would request an ad here.
	 */
	public void loadAd(AdRequest request) {
		if (adSize == null || adUnitId == null) {
			throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		}
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}

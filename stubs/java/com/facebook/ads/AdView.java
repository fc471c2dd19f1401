/*
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): a plain placeholder
 * with the members the app calls, written from its callers only.
 * AdView: a banner; shows a plain box of its size with the word "Ad".
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {

	private final String placementId;
	private final AdSize adSize;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		this.adSize = adSize;
		TextView label = new TextView(context);
		label.setText("Ad");
		label.setTextColor(Color.BLACK);
		label.setGravity(Gravity.CENTER);
		label.setBackgroundColor(0xFFFFE082);
		int height = (int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public AdLoadConfig.Builder<AdListener> buildLoadAdConfig() {
		return new AdLoadConfig.Builder<AdListener>();
	}

	public void loadAd(AdLoadConfig<AdListener> config) {
		AdLoadConfig.report(this, placementId, config.listener, null);
	}

	@Override
	public void destroy() {
	}
}

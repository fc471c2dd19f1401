/*
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): a plain placeholder
 * with the members the app calls, written from its callers only.
 * InterstitialAd: loads like a banner; show() opens a plain full-screen dialog with the word "Ad",
 * and closing it reports onInterstitialDismissed.
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd implements Ad {

	private final Context context;
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;
	private Dialog dialog;

	public InterstitialAd(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public AdLoadConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
		return new AdLoadConfig.Builder<InterstitialAdListener>();
	}

	public void loadAd(AdLoadConfig<InterstitialAdListener> config) {
		listener = config.listener;
		AdLoadConfig.report(this, placementId, listener, new Runnable() {
			@Override
			public void run() {
				loaded = true;
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean show() {
		if (!loaded || dialog != null) {
			return false;
		}
		TextView label = new TextView(context);
		label.setText("Ad");
		label.setTextSize(48);
		label.setTextColor(Color.BLACK);
		label.setGravity(Gravity.CENTER);
		label.setBackgroundColor(0xFFFFE082);
		dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(label);
		label.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (listener != null) {
					listener.onInterstitialDismissed(InterstitialAd.this);
				}
			}
		});
		dialog.show();
		if (listener != null) {
			listener.onInterstitialDisplayed(this);
		}
		return true;
	}

	@Override
	public void destroy() {
		loaded = false;
		listener = null;
	}
}

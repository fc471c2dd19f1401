/*
 * Shows a Facebook banner inside an animated panel. bindView adds an AdView to the panel's ad
 * header and starts a load, and the panel is only reported as bound once onAdLoaded fires for that
 * same AdView. A load error destroys the banner and dismisses the panel, and onRemove destroys the
 * banner found in the activity's ad header.
 */
package com.ixlerel.dev17714.app1034512;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public final class FacebookBannerHelper extends AnimatedPanel implements AdListener {

	private String adId = null;
	private AdView adView = null;
	private Activity activity = null;
	private View container = null;

	public FacebookBannerHelper(String adID) {
		adId = adID;
	}

	@Override
	protected final boolean bindView(Activity activity, View view) {
		boolean adViewBound = false;
		// Nothing is requested unless the app's installer package name equals the one fixed string
		// checked here; any other or null installer returns false.
		String installerPackageName = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
		if (installerPackageName != null && installerPackageName.equals("com.android.vending")) {
			try {
				this.activity = activity;
				container = view;
				if (container != null) {
					LinearLayout linearLayout = (LinearLayout) container.findViewById(R.id.adHeader);
					if (linearLayout != null) {
						// Get correct AdSize.
						AdSize adSize = AdSize.BANNER_HEIGHT_50;
						if (activity != null) {
							LinearLayout linLayout = AdsPrefs.getAdLayout(activity);
							if (linLayout != null) {
								int height = AdsPrefs.getAdLayoutHeight(linLayout);
								// A layout height of 0 or less keeps the 50 banner; for example 50
								// gives the 50 banner and 60 gives the 90 one.
								if (height > 0) {
									if (height <= 50) {
										adSize = AdSize.BANNER_HEIGHT_50;
									} else {
										adSize = AdSize.BANNER_HEIGHT_90;
									}
								}
							}
						}

						adView = new AdView(activity, adId, adSize);
						if (adView != null) {
							adView.setId(R.id.adView);
							linearLayout.addView(adView);
							// This object is the listener, so load results arrive in onAdLoaded
							// and onError below.
							adView.loadAd(adView.buildLoadAdConfig().withAdListener(this).build());
							adViewBound = true;
						}
					}
				}
			} catch (Throwable th) {
				// Any failure while building or attaching the banner reports it as not bound
				// instead of throwing.
				adViewBound = false;
			}
		}

		return adViewBound;
	}

	@Override
	protected final boolean shouldShow() {
		return true;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.facebook_audience_network_layout;
	}

	@Override
	protected final void onRemove(Activity activity) {
		if (activity != null) {
			// Find the banner added to the ad header, the last match wins.
			AdView adView = null;
			LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.adHeader);
			if (linearLayout != null) {
				int childCount = linearLayout.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View child = linearLayout.getChildAt(i);
					if (child instanceof AdView) {
						adView = (AdView) child;
					}
				}
			}
			if (adView != null) {
				adView.removeAllViews();
				adView.destroy();
			}
			// The stored activity is cleared only when the removed activity is the one the banner
			// was bound to.
			if (activity == this.activity) {
				this.activity = null;
			}
		}
	}

	@Override
	public final void onError(Ad ad, AdError error) {
		// Ad error callback.
		if (ad == adView) {
			if (adView != null) {
				adView.destroy();
				adView = null;
			}

			notifyDismissed();
		}
	}

	@Override
	public final void onAdClicked(Ad ad) {
	}

	@Override
	public final void onLoggingImpression(Ad ad) {
	}

	@Override
	public final void onAdLoaded(Ad ad) {
		// Results for an older AdView, or before a container was set, are ignored.
		if (ad == adView && container != null) {
			notifyViewBound(activity, container);
		}
	}
}

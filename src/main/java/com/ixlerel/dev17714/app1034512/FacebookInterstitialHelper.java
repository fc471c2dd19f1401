/*
 * Wraps a Facebook interstitial for the base interstitial flow. initializeInterstitial creates the
 * ad and requests a load, isReadyToShowInterstitial and showInterstitial check it, and the
 * listener reports failure or closing back to the base class. A loaded ad stays valid for 45
 * minutes, tracked as an expiry time in its own SharedPreferences file. That time is set when a
 * load is requested and reset to -1 whenever the ad is dropped.
 */
package com.ixlerel.dev17714.app1034512;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialHelper extends InterstitialHelperBase {

	private String adId = null;
	InterstitialAd interstitialAd;
	/**
	 * Set only by onAdLoaded for the current ad, and cleared by destroyInterstitial.
	 */
	boolean loaded;

	private final String prefsName = "com.ixlerel.dev17714.app1034512.fan_interstitial";
	private final String expirationKey = "fanInterstitialAdExpiration";
	/**
	 * 45 * 60 * 1000 = 2,700,000 ms, measured from the load request, not from when loading
	 * finished.
	 */
	private final long expirationMillis = 45 * 60 * 1000;

	public FacebookInterstitialHelper(String adID) {
		adId = adID;
		new StringBuilder("FacebookInterstitialHelper - adID ").append(adId);
	}

	@Override
	protected final boolean isEnabled() {
		return AdNetworkConfig.getInstance().isNetworkEnabled("facebook");
	}

	@Override
	protected final CloseBehavior getCloseBehavior() {
		return CloseBehavior.RUN_ON_CLOSED;
	}

	@Override
	protected final boolean isReadyToShowInterstitial(Context context) {
		boolean readyToShow = false;
		String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		if (installerPackageName != null && installerPackageName.equals("com.android.vending")) {
			new StringBuilder("isReadyToShowInterstitial - mLoaded is : ").append(loaded);
			new StringBuilder("isReadyToShowInterstitial - context is : ").append(context);

			if (interstitialAd != null) {
				// Both the local flag and the SDK must report the ad as loaded; otherwise the ad
				// and its expiry are discarded and false is returned.
				if (!loaded || !interstitialAd.isAdLoaded()) {
					destroyInterstitial();
					resetExpiration(context);
				} else if (isAdExpired(context)) {
					destroyInterstitial();
					resetExpiration(context);
				} else {
					readyToShow = true;
				}
			}
		}

		return readyToShow;
	}

	@Override
	protected final boolean initializeInterstitial(Activity activity) {
		new StringBuilder("initializeInterstitial - activity is : ").append(activity);
		boolean success = false;
		if (activity != null) {
			if (isEnabled()) {
				// Any earlier ad is destroyed first, so only one InterstitialAd is held at a time.
				destroyInterstitial();
				resetExpiration(activity.getApplicationContext());
				interstitialAd = new InterstitialAd(activity, adId);
				if (interstitialAd != null) {
					InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

						@Override
						public void onInterstitialDisplayed(Ad ad) {
						}

						@Override
						public void onAdLoaded(Ad ad) {
							// Interstitial ad is loaded and ready to be displayed.
							if (interstitialAd != null) {
								// Callbacks from an ad that has since been replaced do not mark
								// the current one as loaded.
								if (ad == interstitialAd) {
									loaded = true;
									if (!"".equals(adId)) {
									}
								}
							}
						}

						@Override
						public void onError(Ad ad, AdError error) {
							// Ad failed to load.
							new StringBuilder("Facebook onError - Ad failed to load. Code: ").append(error.getErrorCode()).append(" - ").append(error.getErrorMessage());
							if (!"".equals(adId)) {
							}
							// The ad is released before the base class is told the load failed.
							destroyInterstitial();
							onInterstitialFailed();
						}

						@Override
						public void onAdClicked(Ad ad) {
							if (!"".equals(adId)) {
							}
						}

						@Override
						public void onLoggingImpression(Ad ad) {
							if (!"".equals(adId)) {
							}
						}

						@Override
						public void onInterstitialDismissed(Ad ad) {
							if (!"".equals(adId)) {
							}

							// The ad is destroyed and activeInterstitial cleared before
							// onInterstitialClosed runs, so a new load starts from an empty state.
							destroyInterstitial();
							activeInterstitial = null;

							onInterstitialClosed();
						}
					};

					interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
					SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(prefsName, 0);
					SharedPreferences.Editor edit = prefs.edit();
					// For example, a request at time T expires at T + 2,700,000 ms.
					edit.putLong(expirationKey, System.currentTimeMillis() + expirationMillis);
					edit.apply();
				}
				if (interstitialAd != null) {
					success = true;
				}
			}
		}

		return success;
	}

	@Override
	protected final boolean showInterstitial(Activity activity) {
		new StringBuilder("showInterstitial - activity is : ").append(activity);
		if (isEnabled()) {
			// An expired ad is discarded and false returned; a missing or not yet loaded ad also
			// returns false, but is not discarded.
			if (!isAdExpired(activity.getApplicationContext())) {
				if (interstitialAd != null) {
					if (interstitialAd.isAdLoaded()) {
						new StringBuilder("showInterstitial - mInterstitial is : ").append(interstitialAd);
						return interstitialAd.show();
					}
				}
			} else {
				destroyInterstitial();
				resetExpiration(activity.getApplicationContext());
			}
		}

		return false;
	}

	@Override
	protected final void destroyInterstitial() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
			interstitialAd = null;
		}
		// loaded is cleared even when no ad exists, keeping it false whenever interstitialAd is
		// null.
		loaded = false;
	}

	@Override
	protected final void onActivityDestroyed(Activity activity) {
		new StringBuilder("onActivityDestroyed - activty: ").append(activity);
		destroyInterstitial();
	}

	/**
	 * -1 means no expiry is pending; these static helpers repeat the file and key strings held in
	 * prefsName and expirationKey, so both must change together.
	 */
	private static void resetExpiration(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("com.ixlerel.dev17714.app1034512.fan_interstitial", 0);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong("fanInterstitialAdExpiration", -1);
		edit.apply();
	}

	private static boolean isAdExpired(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("com.ixlerel.dev17714.app1034512.fan_interstitial", 0);
		long expirationTime = prefs.getLong("fanInterstitialAdExpiration", -1);
		long now = System.currentTimeMillis();
		// A stored -1 never counts as expired, and the check is strict: at exactly the expiry time
		// the ad is still valid.
		return expirationTime > -1 && now > expirationTime;
	}

	@Override
	public final String getNetworkName() {
		// Matches the network key checked in isEnabled.
		return "facebook";
	}
}

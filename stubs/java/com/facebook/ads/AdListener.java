/*
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): a plain placeholder
 * with the members the app calls, written from its callers only.
 * AdListener: load results of an ad.
 */
package com.facebook.ads;

public interface AdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);
}

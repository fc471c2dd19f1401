/*
 * Gates the delayed ad load for an activity: the load starts only when AdsPrefs allows it, after
 * the stored country flag is read.
 */
package com.ixlerel.dev17714.app1034512;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AdConsentHelper {

	public static void initAds(AndromoActivity activity) {
		isEuCountry(activity);

		if (AdsPrefs.isAdLoadAllowed()) {
			activity.onDelayedAdLoad();
		}
	}

	private static boolean isEuCountry(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Reads false when the flag was never saved.
		return prefs.getBoolean("eu_country", false);
	}
}

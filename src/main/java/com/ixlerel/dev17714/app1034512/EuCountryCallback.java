package com.ixlerel.dev17714.app1034512;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Turns a received country code into the EU flag, stores it, then starts ad setup.
 */
final class EuCountryCallback implements CountryCodeCallback.Listener {

	final AndromoActivity activity;

	EuCountryCallback(AndromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountryCodeReceived(String str) {
		// Null, wrong-length or unlisted codes all count as outside the EU.
		boolean z = false;
		if (str != null && str.length() == 2) {
			// Locale.US keeps upper-casing independent of the device locale, e.g. "de" becomes
			// "DE".
			str = str.toUpperCase(Locale.US);
			if ("BE".equals(str) || "BG".equals(str) || "CZ".equals(str) || "DK".equals(str) || "DE".equals(str) || "EE".equals(str) || "IE".equals(str) || "GR".equals(str) || "ES".equals(str) || "FR".equals(str) || "HR".equals(str) || "IT".equals(str) || "CY".equals(str) || "LV".equals(str) || "LT".equals(str) || "LU".equals(str) || "HU".equals(str) || "MT".equals(str) || "NL".equals(str) || "AT".equals(str) || "PL".equals(str) || "PT".equals(str) || "RO".equals(str) || "SI".equals(str) || "SK".equals(str) || "FI".equals(str) || "SE".equals(str) || "UK".equals(str) || "GB".equals(str) || "EU".equals(str)) {
				z = true;
			}
		}

		// Save flag in shared preferences.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		prefs.edit().putBoolean("eu_country", z).apply();

		// The same flag goes to preferences, the application and AdsPrefs; AdsPrefs also receives
		// its inverse.
		AndromoApplication.setEuCountry(z);
		AdsPrefs.setEuCountry(z);
		AdsPrefs.setOutsideEu(!z);

		// Called last, after every flag has been stored.
		AdConsentHelper.initAds(activity);
	}
}

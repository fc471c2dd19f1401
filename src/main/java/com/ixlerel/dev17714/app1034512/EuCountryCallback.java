/*
 * Turns a received country code into a stored flag and then starts ad setup. The code is checked
 * against a fixed list, and the result is saved under the eu_country preference and pushed to
 * AndromoApplication and AdsPrefs. Only then is AdConsentHelper.initAds called.
 */
package com.ixlerel.dev17714.app1034512;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

final class EuCountryCallback implements CountryCodeCallback.Listener {

	final AndromoActivity activity;

	EuCountryCallback(AndromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountryCodeReceived(String countryCode) {
		boolean isEuCountry = false;
		// A null code, or one that is not exactly two characters long, leaves the flag false.
		if (countryCode != null && countryCode.length() == 2) {
			// Upper-casing with Locale.US keeps the comparison independent of the device language;
			// for example "de" becomes "DE" and matches.
			countryCode = countryCode.toUpperCase(Locale.US);
			if ("BE".equals(countryCode) || "BG".equals(countryCode) || "CZ".equals(countryCode) || "DK".equals(countryCode) || "DE".equals(countryCode) || "EE".equals(countryCode) || "IE".equals(countryCode) || "GR".equals(countryCode) || "ES".equals(countryCode) || "FR".equals(countryCode) || "HR".equals(countryCode) || "IT".equals(countryCode) || "CY".equals(countryCode) || "LV".equals(countryCode) || "LT".equals(countryCode) || "LU".equals(countryCode) || "HU".equals(countryCode) || "MT".equals(countryCode) || "NL".equals(countryCode) || "AT".equals(countryCode) || "PL".equals(countryCode) || "PT".equals(countryCode) || "RO".equals(countryCode) || "SI".equals(countryCode) || "SK".equals(countryCode) || "FI".equals(countryCode) || "SE".equals(countryCode) || "UK".equals(countryCode) || "GB".equals(countryCode) || "EU".equals(countryCode)) {
				isEuCountry = true;
			}
		}

		// Save flag in shared preferences.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// apply() updates the in-memory preferences at once, so the read inside initAds already
		// sees the new value.
		prefs.edit().putBoolean("eu_country", isEuCountry).apply();

		AndromoApplication.setEuCountry(isEuCountry);
		AdsPrefs.setEuCountry(isEuCountry);
		AdsPrefs.setOutsideEu(!isEuCountry);

		AdConsentHelper.initAds(activity);
	}
}

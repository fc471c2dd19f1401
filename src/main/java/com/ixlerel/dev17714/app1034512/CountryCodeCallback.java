package com.ixlerel.dev17714.app1034512;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the device's country code (the network's, else the SIM's, else null) and hands it to a
 * listener.
 */
final class CountryCodeCallback {

	interface Listener {
		void onCountryCodeReceived(String countryCode);
	}

	static void start(Context context, Listener listener) {
		listener.onCountryCodeReceived(getCountryCode(context));
	}

	private static String getCountryCode(Context context) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephony == null) {
			return null;
		}
		String code = telephony.getNetworkCountryIso();
		if (code == null || code.isEmpty()) {
			code = telephony.getSimCountryIso();
		}
		return code == null || code.isEmpty() ? null : code;
	}
}

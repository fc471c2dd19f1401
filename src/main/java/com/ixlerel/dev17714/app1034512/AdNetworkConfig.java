/*
 * Lazily builds one shared instance from the enabled_ad_networks string array, read through the
 * application's context on the first getInstance call. isNetworkEnabled then looks for an exact,
 * case-sensitive match of a name in that list.
 */
package com.ixlerel.dev17714.app1034512;

import java.util.Arrays;
import java.util.List;

/**
 * The ad networks the app may use: the string-array enabled_ad_networks.
 */
public final class AdNetworkConfig {

	private static AdNetworkConfig instance;

	private final List<String> enabledNetworks;

	private AdNetworkConfig(List<String> enabledNetworks) {
		this.enabledNetworks = enabledNetworks;
	}

	public static synchronized AdNetworkConfig getInstance() {
		if (instance == null) {
			instance = new AdNetworkConfig(Arrays.asList(AndromoApplication.getContext().getResources().getStringArray(R.array.enabled_ad_networks)));
		}
		return instance;
	}

	public boolean isNetworkEnabled(String name) {
		return enabledNetworks.contains(name);
	}
}

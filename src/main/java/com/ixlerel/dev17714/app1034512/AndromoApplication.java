package com.ixlerel.dev17714.app1034512;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's application class: keeps the EU flag and hands its context to the ad settings.
 */
public class AndromoApplication extends Application {

	private static boolean euCountry;
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static void setEuCountry(boolean euCountry) {
		AndromoApplication.euCountry = euCountry;
	}

	static Context getContext() {
		return context;
	}
}

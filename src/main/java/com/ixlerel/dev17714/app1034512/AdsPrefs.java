package com.ixlerel.dev17714.app1034512;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The EU check's result as the ads read it, and the layout that holds them.
 */
public final class AdsPrefs {

	private static boolean euCountry;
	private static boolean outsideEu;

	public static void setEuCountry(boolean euCountry) {
		AdsPrefs.euCountry = euCountry;
	}

	public static void setOutsideEu(boolean outsideEu) {
		AdsPrefs.outsideEu = outsideEu;
	}

	/** False until the EU check has found the device outside the EU. */
	public static boolean isAdLoadAllowed() {
		return outsideEu;
	}

	public static LinearLayout getAdLayout(Activity activity) {
		return (LinearLayout) activity.findViewById(R.id.ad_layout);
	}

	/** The layout's fixed height in dp; 0 or less (match or wrap) when it is not fixed. */
	public static int getAdLayoutHeight(LinearLayout layout) {
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		if (params == null) {
			return 0;
		}
		if (params.height <= 0) {
			return params.height;
		}
		return Math.round(params.height / layout.getResources().getDisplayMetrics().density);
	}
}

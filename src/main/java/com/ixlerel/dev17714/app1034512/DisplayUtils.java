/*
 * Converts dp to pixels by the screen density, rounded: 60 dp at density 2.0 is 120 px.
 */
package com.ixlerel.dev17714.app1034512;

import android.content.Context;

public final class DisplayUtils {

	public static int dpToPx(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}

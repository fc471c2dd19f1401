package com.ixlerel.dev17714.app1034512;

import android.app.Activity;
import android.provider.Settings;

public final class PanelUtils {

	public enum Direction {
		UP, DOWN
	}

	public static final class Animations {

		/** False when the system's animator duration scale is 0 (animations off). */
		public static boolean isAnimationAllowed(Activity activity) {
			return Settings.Global.getFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
		}
	}
}

/*
 * Template for the app's screens. onCreate lets the subclass set its content, then shows or hides
 * the action bar and the Up arrow from the subclass's answers. On API 21 and up it also tints the
 * status bar from colorPrimaryDark, then starts the country check with an EuCountryCallback. Ads
 * come later: onDelayedAdLoad creates the banner, with this activity as its PanelListener, and
 * then the interstitial. The listener callbacks show or hide the ad layout, and onDestroy releases
 * each helper only if it was created.
 */
package com.ixlerel.dev17714.app1034512;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * Base of the app's screens: content, action bar with title and Up, options menu, the EU check and
 * the ads that follow it.
 */
public abstract class AndromoActivity extends AppCompatActivity implements PanelListener {

	private static final String TAG = "AndromoActivity";

	/**
	 * Tells whether the activity's theme name holds a key, case ignored.
	 */
	public static class ThemeChecker {
		/**
		 * Reads the theme from this activity's manifest entry. A missing component or an unnamed
		 * theme resource gives false instead of an exception. Locale.US keeps lowercasing stable;
		 * under a Turkish locale, for example, "I" would become a dotless i and the match could
		 * fail.
		 */
		public boolean check(Activity activity, String key) {
			try {
				ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
				String name = activity.getResources().getResourceEntryName(info.getThemeResource());
				return name.toLowerCase(Locale.US).contains(key.toLowerCase(Locale.US));
			} catch (PackageManager.NameNotFoundException | android.content.res.Resources.NotFoundException e) {
				return false;
			}
		}
	}

	private FacebookBannerHelper bannerHelper;
	/**
	 * Package-private so NavigationActions can show the interstitial before Up. It is null until
	 * onDelayedAdLoad runs, and while it is null Up navigates at once.
	 */
	InterstitialHelperBase interstitialHelper;

	protected abstract void setContentView();
	protected abstract boolean isToolbarEnabled();
	protected abstract boolean isParentReachable();
	protected abstract boolean isDetailActivity();
	protected abstract boolean getHandleCustomWindowColor();
	protected abstract String getActivityTitleForAnalytics();
	protected abstract String getActivityTypeForAnalytics();
	public abstract String[] getParentClassNamesArray();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first so the layout exists before the action bar and the country check below, and
		// before subclasses look up views after super.onCreate.
		setContentView();

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			if (isToolbarEnabled()) {
				actionBar.show();
				actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
			} else {
				actionBar.hide();
			}
		}
		if (getHandleCustomWindowColor() && Build.VERSION.SDK_INT >= 21) {
			TypedArray a = obtainStyledAttributes(new int[]{R.attr.colorPrimaryDark});
			// getColor(0, 0) falls back to 0, which is transparent, when the theme has no
			// colorPrimaryDark. recycle hands the TypedArray back for reuse.
			getWindow().setStatusBarColor(a.getColor(0, 0));
			a.recycle();
		}

		// CountryCodeCallback.start calls its listener synchronously, so the EU decision is made
		// before onCreate returns.
		CountryCodeCallback.start(this, new EuCountryCallback(this));
	}

	protected void setToolbarTitle(int titleResId) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(titleResId);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "screen view: " + getActivityTypeForAnalytics() + " - " + getActivityTitleForAnalytics());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return NavMenuHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	/** Called by AdConsentHelper once ads may load: the banner, then the interstitial. */
	void onDelayedAdLoad() {
		bannerHelper = new FacebookBannerHelper(getString(R.string.facebook_banner_placement_id));
		bannerHelper.listener = this;
		bannerHelper.show(this, AdsPrefs.getAdLayout(this), PanelUtils.Direction.DOWN);

		interstitialHelper = new FacebookInterstitialHelper(getString(R.string.facebook_interstitial_placement_id));
		interstitialHelper.initializeInterstitial(this);
	}

	/** The banner loaded into its panel. */
	@Override
	public void onViewBound(Activity activity, View panelView) {
		setAdLayoutVisibility(View.VISIBLE);
	}

	/** The banner failed, so its panel is dismissed. */
	@Override
	public void onDismiss() {
		setAdLayoutVisibility(View.GONE);
	}

	private void setAdLayoutVisibility(int visibility) {
		LinearLayout adLayout = AdsPrefs.getAdLayout(this);
		if (adLayout != null) {
			adLayout.setVisibility(visibility);
		}
	}

	@Override
	protected void onDestroy() {
		if (bannerHelper != null) {
			bannerHelper.onRemove(this);
		}
		if (interstitialHelper != null) {
			interstitialHelper.onActivityDestroyed(this);
		}
		super.onDestroy();
	}
}

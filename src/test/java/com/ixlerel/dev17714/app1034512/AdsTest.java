/*
 * Robolectric tests of the ad flow on one feed screen. Each test opens the screen with a chosen
 * network country, which decides the EU check. It then inspects the ad layout, the interstitial
 * helper or the stored eu_country preference. A TestSupport.FeedServer class rule stays up for the
 * whole class. Several tests build their own FacebookBannerHelper or FacebookInterstitialHelper to
 * check banner sizing, a failing banner, the slide-out timer and the not-ready path of showBefore.
 */
package com.ixlerel.dev17714.app1034512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@ClassRule
	public static final TestSupport.FeedServer server = new TestSupport.FeedServer();

	/** A Play-installed app on a device in the given country, showing one feed screen. */
	private static Youtube_1606156462_12b82331cb open(String country) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Marks the app as installed by the Play Store (com.android.vending) before the screen
		// opens.
		app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
		// The network country is the first source CountryCodeCallback reads, so it decides the EU
		// outcome: "us" and "de" below select the two branches.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(country);
		Youtube_1606156462_12b82331cb screen = Robolectric.setupActivity(Youtube_1606156462_12b82331cb.class);
		TestSupport.waitUntil(() -> true);
		return screen;
	}

	@Test
	public void outsideEuGetsBannerAndLoadedInterstitial() throws Exception {
		Youtube_1606156462_12b82331cb screen = open("us");
		LinearLayout adLayout = AdsPrefs.getAdLayout(screen);
		assertEquals(View.VISIBLE, adLayout.getVisibility());
		AdView banner = (AdView) adLayout.findViewById(R.id.adView);
		// With the layout at its inflated height, the banner gets BANNER_HEIGHT_50. Compare the 60
		// dp layout in bannerSizeFollowsTheAdLayoutHeight, which gets BANNER_HEIGHT_90.
		assertEquals(AdSize.BANNER_HEIGHT_50, banner.getAdSize());
		assertTrue(((FacebookInterstitialHelper) screen.interstitialHelper).isReadyToShowInterstitial(screen));
		// The default passed here is true, so the assertion passes only if the EU check stored
		// false under this key.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("eu_country", true));
	}

	@Test
	public void euDeviceGetsNoAds() throws Exception {
		Youtube_1606156462_12b82331cb screen = open("de");
		LinearLayout adLayout = AdsPrefs.getAdLayout(screen);
		assertEquals(View.GONE, adLayout.getVisibility());
		assertEquals(0, adLayout.getChildCount());
		// A null helper shows that onDelayedAdLoad did not run, so navigateUp would run its action
		// at once.
		assertNull(screen.interstitialHelper);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("eu_country", false));
	}

	@Test
	public void upShowsReadyInterstitialAndNavigatesWhenItCloses() throws Exception {
		Youtube_1606156462_12b82331cb screen = open("us");
		// Selects the Up item. The call must report true even though navigation is held back while
		// the ad shows.
		assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// Nothing has started and the screen is not finishing yet, because showBefore keeps the Up
		// action pending until the interstitial closes.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());

		ad.dismiss();
		TestSupport.waitUntil(() -> true);
		// Once the ad is dismissed, the pending action starts Activity000, the first parent class,
		// and finishes the screen.
		Intent up = shadowOf(screen).getNextStartedActivity();
		assertEquals(Activity000.class.getName(), up.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void notReadyOrExpiredInterstitialLetsTheActionRunAtOnce() throws Exception {
		Youtube_1606156462_12b82331cb screen = open("de");
		FacebookInterstitialHelper helper = new FacebookInterstitialHelper("interstitial");
		helper.initializeInterstitial(screen);
		// Right after the first initialize the ad has not loaded, so it is not ready.
		assertFalse(helper.isReadyToShowInterstitial(screen));

		helper.initializeInterstitial(screen);
		TestSupport.waitUntil(() -> true);
		// Writes an expiration one millisecond in the past, so the loaded ad counts as expired
		// when showBefore asks whether it is ready.
		screen.getApplicationContext().getSharedPreferences("com.ixlerel.dev17714.app1034512.fan_interstitial", 0)
				.edit().putLong("fanInterstitialAdExpiration", System.currentTimeMillis() - 1).apply();
		final boolean[] ran = {false};
		helper.showBefore(screen, () -> ran[0] = true);
		assertTrue(ran[0]);
		// The action ran at once instead of waiting for a close, and the expired ad was dropped.
		assertNull(helper.interstitialAd);
	}

	@Test
	public void bannerSizeFollowsTheAdLayoutHeight() throws Exception {
		Youtube_1606156462_12b82331cb screen = open("de");
		LinearLayout adLayout = AdsPrefs.getAdLayout(screen);
		// The height is set in pixels for 60 dp. getAdLayoutHeight converts it back to 60 dp, and
		// that height gets the 90-high banner.
		adLayout.getLayoutParams().height = DisplayUtils.dpToPx(screen, 60);
		new FacebookBannerHelper("banner").show(screen, adLayout, PanelUtils.Direction.DOWN);
		assertEquals(AdSize.BANNER_HEIGHT_90, ((AdView) adLayout.findViewById(R.id.adView)).getAdSize());
	}

	@Test
	public void failedBannerHidesTheAdLayout() throws Exception {
		Youtube_1606156462_12b82331cb screen = open("de");
		LinearLayout adLayout = AdsPrefs.getAdLayout(screen);
		adLayout.setVisibility(View.VISIBLE);
		// This banner is expected to fail. With the screen as its listener, onDismiss then sets
		// the layout GONE.
		FacebookBannerHelper banner = new FacebookBannerHelper("");
		banner.listener = screen;
		banner.show(screen, adLayout, PanelUtils.Direction.DOWN);
		TestSupport.waitUntil(() -> true);
		assertEquals(View.GONE, adLayout.getVisibility());
	}

	@Test
	public void panelSlidesOutAfter20sOnlyWhenAnimationsAreAllowed() throws Exception {
		Youtube_1606156462_12b82331cb screen = open("de");
		LinearLayout adLayout = AdsPrefs.getAdLayout(screen);
		new FacebookBannerHelper("banner").show(screen, adLayout, PanelUtils.Direction.DOWN);
		View panel = adLayout.getChildAt(0);
		// After 19 seconds the panel is still shown. Two more seconds pass the 20-second mark, and
		// the slide-out ends with the panel GONE.
		ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, panel.getVisibility());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.GONE, panel.getVisibility());

		// A scale of 0 makes PanelUtils.Animations.isAnimationAllowed return false. The second
		// panel then gets no animation and stays visible past 20 seconds.
		Settings.Global.putFloat(screen.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
		new FacebookBannerHelper("banner").show(screen, adLayout, PanelUtils.Direction.DOWN);
		// Index 1, because the first panel stays a child of the layout after it went GONE.
		View still = adLayout.getChildAt(1);
		ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, still.getVisibility());
		assertNull(still.getAnimation());
	}
}

package com.ixlerel.dev17714.app1034512;

import android.app.Activity;
import android.content.Context;

/**
 * One ad network's interstitial, and showing it before an action.
 */
public abstract class InterstitialHelperBase {

	/** When the action that an interstitial was shown before runs. */
	enum CloseBehavior {
		RUN_ON_CLOSED
	}

	/** The interstitial that is showing now, if any. */
	static InterstitialHelperBase activeInterstitial;

	private Runnable pendingAction;

	protected abstract boolean isEnabled();
	protected abstract CloseBehavior getCloseBehavior();
	protected abstract boolean isReadyToShowInterstitial(Context context);
	protected abstract boolean initializeInterstitial(Activity activity);
	protected abstract boolean showInterstitial(Activity activity);
	protected abstract void destroyInterstitial();
	protected abstract void onActivityDestroyed(Activity activity);
	public abstract String getNetworkName();

	/**
	 * Shows the interstitial when it is ready; the action then waits until it is closed. Otherwise
	 * the action runs at once.
	 */
	public final void showBefore(Activity activity, Runnable action) {
		if (isReadyToShowInterstitial(activity) && showInterstitial(activity)
				&& getCloseBehavior() == CloseBehavior.RUN_ON_CLOSED) {
			activeInterstitial = this;
			pendingAction = action;
			return;
		}
		action.run();
	}

	protected final void onInterstitialClosed() {
		runPendingAction();
	}

	protected final void onInterstitialFailed() {
		activeInterstitial = null;
		runPendingAction();
	}

	private void runPendingAction() {
		Runnable action = pendingAction;
		pendingAction = null;
		if (action != null) {
			action.run();
		}
	}
}

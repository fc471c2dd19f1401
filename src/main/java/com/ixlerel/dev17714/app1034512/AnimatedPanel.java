/*
 * Inflates a layout chosen by a subclass, adds it to a given root view and, when animation is
 * allowed, schedules a timed slide for it. show calls shouldShow, then getLayoutResId's layout is
 * inflated, then bindView fills it. A PanelListener, when set, is told of dismissal and binding
 * only when subclasses call notifyDismissed or notifyViewBound.
 */
package com.ixlerel.dev17714.app1034512;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedPanel {

	protected abstract boolean shouldShow();
	protected abstract int getLayoutResId();
	protected void onAttach(Activity activity) {
		/* no-op */
	}
	protected void onDetach(Activity activity) {
		/* no-op */
	}
	protected void onRemove(Activity activity) {
		/* no-op */
	}
	protected abstract boolean bindView(Activity activity, View panelView);

	protected final void notifyDismissed() {
		if (listener != null) {
			listener.onDismiss();
		}
	}

	protected final void notifyViewBound(Activity activity, View panelView) {
		if (listener != null) {
			listener.onViewBound(activity, panelView);
		}
	}

	boolean visible = false;
	boolean animating = false;

	PanelListener listener;

	/**
	 * Returns false and adds nothing when activity or root is null, shouldShow is false, or
	 * inflation yields no view. Otherwise the view is added and true is returned, whatever the
	 * direction.
	 */
	public boolean show(Activity activity, ViewGroup root,
						PanelUtils.Direction direction) {

		if (activity == null || root == null) {
			return false;
		}

		LayoutInflater inflater = activity.getLayoutInflater();
		int layoutId = getLayoutResId();

		View view = null;

		boolean shouldShow = shouldShow();
		if (shouldShow && inflater != null) {

			// Inflated with a null parent, so layout params on the XML root are not applied before
			// addView.
			view = inflater.inflate(layoutId, null);
			if (view != null) {

				bindView(activity, view);

			}
		}

		if (view != null) {
			root.addView(view);
		} else {
			return false;
		}

		// UP moves the view by its own height upward (toY -1) and DOWN moves it downward (toY 1),
		// each over 500 ms. The animation and view go to a HidePanelRunnable posted 20000 ms
		// later. Another direction, or disallowed animation, schedules nothing.
		switch (direction) {
			case UP:
				if (PanelUtils.Animations.isAnimationAllowed(activity)) {
					// new Handler() binds to the calling thread's Looper, so show must run on a
					// thread that has one, such as the main thread.
					Handler handler = new Handler();

					TranslateAnimation ta = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF, 0f,
							TranslateAnimation.RELATIVE_TO_SELF, 0f,
							TranslateAnimation.RELATIVE_TO_SELF, 0f,
							TranslateAnimation.RELATIVE_TO_SELF, -1f);
					ta.setDuration(500);
					ta.setInterpolator(new AccelerateInterpolator(1f));
					ta.setAnimationListener(new PanelAnimationListener(view));

					handler.postDelayed(new HidePanelRunnable(view, ta), 20000);
				}
			break;
			case DOWN:
				if (PanelUtils.Animations.isAnimationAllowed(activity)) {
					Handler handler = new Handler();

					TranslateAnimation ta = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF, 0f,
							TranslateAnimation.RELATIVE_TO_SELF, 0f,
							TranslateAnimation.RELATIVE_TO_SELF, 0f,
							TranslateAnimation.RELATIVE_TO_SELF, 1f);
					ta.setDuration(500);
					ta.setInterpolator(new AccelerateInterpolator(1f));
					ta.setAnimationListener(new PanelAnimationListener(view));

					handler.postDelayed(new HidePanelRunnable(view, ta), 20000);
				}
			break;
			default:
		}

		return true;
	}
}

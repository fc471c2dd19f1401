/*
 * Wraps a view and its slide-out animation so that starting the animation can be scheduled as a
 * Runnable. Hiding the view when the animation ends is left to the animation's listener, such as
 * PanelAnimationListener.
 */
package com.ixlerel.dev17714.app1034512;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts a panel's slide-out animation on its view.
 */
final class HidePanelRunnable implements Runnable {

	private final View view;
	private final Animation animation;

	HidePanelRunnable(View view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	@Override
	public void run() {
		view.startAnimation(animation);
	}
}

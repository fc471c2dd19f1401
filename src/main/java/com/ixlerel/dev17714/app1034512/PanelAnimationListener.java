/*
 * Reacts only to the end of the animation. At that point it sets the view GONE, so the view stops
 * taking space in its layout once it has slid out. Start and repeat do nothing.
 */
package com.ixlerel.dev17714.app1034512;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a panel's view when its slide-out ends.
 */
final class PanelAnimationListener implements Animation.AnimationListener {

	private final View view;

	PanelAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

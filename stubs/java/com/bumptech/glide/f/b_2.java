/*
 * Stand-in for the image-loading library the app was written against (its classes carry shortened
 * names). No served package holds these names; this small replacement is written from the app's
 * callers (ColorFilterImageTarget, ClearingTarget, AspectRatioAdapter) only.
 * b_2: a running request that can be cleared.
 */
package com.bumptech.glide.f;

public class b_2 {

	private volatile boolean cleared;

	public void clear() {
		cleared = true;
	}

	public boolean isCleared() {
		return cleared;
	}
}

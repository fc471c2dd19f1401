/*
 * Stand-in for the image-loading library the app was written against (its classes carry shortened
 * names). No served package holds these names; this small replacement is written from the app's
 * callers (ColorFilterImageTarget, ClearingTarget, AspectRatioAdapter) only.
 * f.b.g: the callback a target reports its size to.
 */
package com.bumptech.glide.f.b;

public interface g {
	void a(int width, int height);
}

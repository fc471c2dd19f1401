/*
 * Stand-in for the image-loading library the app was written against (its classes carry shortened
 * names). No served package holds these names; this small replacement is written from the app's
 * callers (ColorFilterImageTarget, ClearingTarget, AspectRatioAdapter) only.
 * load.resource.a.b: an animatable drawable; a() tells whether it is animated, a(int) sets its
 * loop count.
 */
package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class b extends Drawable implements Animatable {

	public abstract boolean a();

	public abstract void a(int loopCount);
}

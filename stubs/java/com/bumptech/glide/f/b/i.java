/*
 * Stand-in for the image-loading library the app was written against (its classes carry shortened
 * names). No served package holds these names; this small replacement is written from the app's
 * callers (ColorFilterImageTarget, ClearingTarget, AspectRatioAdapter) only.
 * f.b.i: a target a load delivers to.
 */
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.b_2;

public interface i<Z> {
	/** Lifecycle: started. */
	void b();

	/** Lifecycle: stopped. */
	void c();

	/** Lifecycle: destroyed. */
	void e_();

	/** Load started, with its placeholder. */
	void a(Drawable placeholder);

	/** Load failed. */
	void a(Exception e, Drawable errorDrawable);

	/** Resource ready. */
	void a(Z resource, com.bumptech.glide.f.a.c<? super Z> transition);

	/** Load cleared. */
	void b(Drawable placeholder);

	/** Asks the target its size. */
	void a(g cb);

	void a(b_2 request);

	b_2 e();
}

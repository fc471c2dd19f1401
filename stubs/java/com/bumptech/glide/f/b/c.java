/*
 * Stand-in for the image-loading library the app was written against (its classes carry shortened
 * names). No served package holds these names; this small replacement is written from the app's
 * callers (ColorFilterImageTarget, ClearingTarget, AspectRatioAdapter) only.
 * f.b.c: the target that shows drawables in an ImageView.
 */
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.f.b_2;

public abstract class c<Z> implements i<Z> {

	protected final View a_5;
	private b_2 request;

	public c(ImageView view) {
		a_5 = view;
	}

	/** Shows a ready resource. */
	protected abstract void a(Z resource);

	/** Shows a placeholder, error or cleared drawable. */
	public abstract void c(Drawable drawable);

	@Override
	public void a(Z resource, com.bumptech.glide.f.a.c<? super Z> transition) {
		a(resource);
	}

	@Override
	public void a(Drawable placeholder) {
		c(placeholder);
	}

	@Override
	public void a(Exception e, Drawable errorDrawable) {
		c(errorDrawable);
	}

	@Override
	public void b(Drawable placeholder) {
		c(placeholder);
	}

	@Override
	public void a(g cb) {
		cb.a(a_5.getWidth(), a_5.getHeight());
	}

	@Override
	public void a(b_2 request) {
		this.request = request;
	}

	@Override
	public b_2 e() {
		return request;
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}

	@Override
	public void e_() {
	}
}

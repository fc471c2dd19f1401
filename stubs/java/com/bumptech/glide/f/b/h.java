/*
 * Stand-in for the image-loading library the app was written against (its classes carry shortened
 * names). No served package holds these names; this small replacement is written from the app's
 * callers (ColorFilterImageTarget, ClearingTarget, AspectRatioAdapter) only.
 * f.b.h: shows another drawable squared to the given side.
 */
package com.bumptech.glide.f.b;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import com.bumptech.glide.load.resource.a.b;

public class h extends b {

	private final b wrapped;
	private final int side;

	public h(b wrapped, int side) {
		this.wrapped = wrapped;
		this.side = side;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		wrapped.setBounds(bounds);
	}

	@Override
	public void draw(Canvas canvas) {
		wrapped.draw(canvas);
	}

	@Override
	public int getIntrinsicWidth() {
		return side;
	}

	@Override
	public int getIntrinsicHeight() {
		return side;
	}

	@Override
	public boolean a() {
		return wrapped.a();
	}

	@Override
	public void a(int loopCount) {
		wrapped.a(loopCount);
	}

	@Override
	public void setAlpha(int alpha) {
		wrapped.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		wrapped.setColorFilter(colorFilter);
	}

	@Override
	public ColorFilter getColorFilter() {
		return wrapped.getColorFilter();
	}

	@Override
	public int getOpacity() {
		return wrapped.getOpacity();
	}

	@Override
	public void start() {
		wrapped.start();
	}

	@Override
	public void stop() {
		wrapped.stop();
	}

	@Override
	public boolean isRunning() {
		return wrapped.isRunning();
	}
}

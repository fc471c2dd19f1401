package com.ixlerel.dev17714.app1034512;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.b_2;

/**
 * Glide target whose callbacks are all empty except request storage and the size callback. The
 * request is held in the given RequestTracker.
 */
public final class ClearingTarget<Z> implements com.bumptech.glide.f.b.i<Z> {

    private RequestTracker request;

    @Override
    public final void e_() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void b(Drawable errorDrawable) {
    }

    @Override
    public final void a(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void a(Z resource, com.bumptech.glide.f.a.c<? super Z> transition) {
    }

    @Override
    public final void c() {
    }

    public ClearingTarget(RequestTracker request) {
        this.request = request;
    }

    @Override
    public final void a(b_2 request) {
        // Request storage goes through the tracker, so the constructor argument must not be null.
        this.request.setRequest(request);
    }

    @Override
    public final b_2 e() {
        return request.getRequest();
    }

    @Override
    public final void a(Drawable placeholder) {
    }

    @Override
    public final void a(com.bumptech.glide.f.b.g cb) {
        // Reports Integer.MIN_VALUE for both dimensions, then always throws, so callers must not
        // reach this.
        cb.a(Integer.MIN_VALUE, Integer.MIN_VALUE);
        throw new IllegalArgumentException("May need to properly implement getSize() in ClearingTarget. (Didn't expect this to get called!)");
    }

}

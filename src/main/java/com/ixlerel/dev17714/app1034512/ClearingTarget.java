/*
 * Glide Target that ignores every load and lifecycle callback and keeps its request in a
 * RequestTracker instead of in itself, so the request is set and read through the tracker alone.
 */
package com.ixlerel.dev17714.app1034512;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

public final class ClearingTarget<Z> implements Target<Z> {

    private RequestTracker tracker;

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Z resource, GlideAnimation<? super Z> transition) {
    }

    @Override
    public final void onStop() {
    }

    /**
     * The tracker reference is kept and used by setRequest and getRequest; targets built with the
     * same tracker share one request slot.
     */
    public ClearingTarget(RequestTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void setRequest(Request request) {
        tracker.setRequest(request);
    }

    @Override
    public final Request getRequest() {
        return tracker.getRequest();
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Reports SIZE_ORIGINAL for both dimensions, then always throws, so callers must not
        // reach this.
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
        throw new IllegalArgumentException("May need to properly implement getSize() in ClearingTarget. (Didn't expect this to get called!)");
    }

}

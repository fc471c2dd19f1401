/*
 * Glide ImageView target that tints every drawable it shows with a ColorMatrix filter,
 * placeholders and loaded images alike. onResourceReady squares near-square still images, applies
 * the filter and hands the drawable to the base class. It then keeps the drawable, so onStart and
 * onStop can start and stop its animation and setColorMatrix can retint and redisplay it. The
 * untyped overrides cast to GlideDrawable, so any other resource type fails with a
 * ClassCastException.
 */
package com.ixlerel.dev17714.app1034512;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

public class ColorFilterImageTarget
        extends ImageViewTarget {

    @Override
    public final void setResource(Object resource) {
        showResource((GlideDrawable) resource);
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        onResourceReady((GlideDrawable) resource, transition);
    }

    /**
     * Null until the first load, so until then onStart and onStop do nothing and setColorMatrix
     * only stores the matrix.
     */
    private GlideDrawable resource;
    /**
     * Never changed here. It is passed to resource.setLoopCount every time a resource is set.
     */
    private int loopCount = GlideDrawable.LOOP_FOREVER;

    private ColorMatrix colorMatrix;

    public ColorFilterImageTarget(ImageView view, ColorMatrix colorMatrix) {
        super(view);

        this.colorMatrix = colorMatrix;
    }

    /**
     * A null matrix is stored, but the current drawable keeps whatever filter it already has.
     */
    public final void setColorMatrix(ColorMatrix matrix) {
        this.colorMatrix = matrix;
        if (resource != null
                && colorMatrix != null) {
            ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            // mutate gives the drawable its own state, so the filter does not spread to other
            // drawables sharing the same loaded image.
            resource.mutate();
            resource.setColorFilter(colorFilter);
            resource.setLoopCount(loopCount);
            showResource(resource);
        }
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }

    public void onResourceReady(GlideDrawable resource,
            GlideAnimation<? super GlideDrawable> transition) {
        if (!resource.isAnimated()) {
            // Both ratios must lie within 0.05 of 1. A 200x205 view (0.976) and a 100x100 image
            // (1.0) pass, and the image is wrapped to the view's width. A zero height gives
            // Infinity or NaN, which fails the test and skips wrapping.
            final float viewAspectRatio = (float) this.view.getWidth() / (float) this.view.getHeight();
            final float drawableAspectRatio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
            if (Math.abs(viewAspectRatio - 1.0f) <= 0.05f && Math.abs(drawableAspectRatio - 1.0f) <= 0.05f) {
                resource = new SquaringDrawable(resource, this.view.getWidth());
            }
        }
        if (resource != null
                && colorMatrix != null) {
            ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(colorFilter);
        }
        super.onResourceReady(resource, transition);
        // Stored after super handles it, so setColorMatrix, onStart and onStop act on the drawable
        // that was shown.
        this.resource = resource;
        resource.setLoopCount(loopCount);
        resource.start();
    }

    private void showResource(GlideDrawable resource) {
        ((ImageView) this.view).setImageDrawable(resource);
    }

    @Override
    public final void setDrawable(Drawable placeholder) {
        if (placeholder != null
                && colorMatrix != null) {
            ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            placeholder.mutate();
            placeholder.setColorFilter(colorFilter);
        }
        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onStart() {
        if (resource != null) {
            resource.start();
        }
    }

    @Override
    public final void onStop() {
        if (resource != null) {
            resource.stop();
        }
    }
}

package com.ixlerel.dev17714.app1034512;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * ImageView target that applies an optional ColorMatrix to each drawable it shows. It keeps the
 * last resource so it can be started, stopped and re-filtered.
 */
public class ColorFilterImageTarget
        extends com.bumptech.glide.f.b.c {

    @Override
    public final void a(Object resource) {
        showResource((com.bumptech.glide.load.resource.a.b) resource);
    }

    @Override
    public void a(Object resource, com.bumptech.glide.f.a.c transition) {
        a((com.bumptech.glide.load.resource.a.b) resource, transition);
    }

    private com.bumptech.glide.load.resource.a.b resource;
    /**
     * Never changed here. It is passed to resource.a every time a resource is set.
     */
    private int loopCount = -1;

    private ColorMatrix colorMatrix;

    public ColorFilterImageTarget(ImageView view, ColorMatrix colorMatrix) {
        super(view);

        this.colorMatrix = colorMatrix;
    }

    public final void setColorMatrix(ColorMatrix matrix) {
        this.colorMatrix = matrix;
        // With a resource loaded, a new matrix re-filters and re-shows it at once. A null matrix
        // is only stored, and the drawable keeps its old filter.
        if (resource != null
                && colorMatrix != null) {
            ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            // mutate() first, so the filter doesn't spread to other drawables sharing the same
            // constant state.
            resource.mutate();
            resource.setColorFilter(colorFilter);
            resource.a(loopCount);
            showResource(resource);
        }
    }

    @Override
    public final void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public void b(Drawable placeholder) {
        super.b(placeholder);
    }

    public void a(com.bumptech.glide.load.resource.a.b resource,
            com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.a.b> transition) {
        if (!resource.a()) {
            // A zero height gives Infinity or NaN, so the square check fails and nothing is
            // wrapped.
            final float viewAspectRatio = (float) this.a_5.getWidth() / (float) this.a_5.getHeight();
            final float drawableAspectRatio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
            // Both ratios must be within 0.05 of 1. For example, a 100x104 view gives 0.96 and
            // passes.
            if (Math.abs(viewAspectRatio - 1.0f) <= 0.05f && Math.abs(drawableAspectRatio - 1.0f) <= 0.05f) {
                resource = new com.bumptech.glide.f.b.h(resource, this.a_5.getWidth());
            }
        }
        if (resource != null
                && colorMatrix != null) {
            ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(colorFilter);
        }
        super.a(resource, transition);
        // Stored after super handles it, so setColorMatrix, b and c act on the drawable that was
        // shown.
        this.resource = resource;
        resource.a(loopCount);
        resource.start();
    }

    private void showResource(com.bumptech.glide.load.resource.a.b resource) {
        ((ImageView) this.a_5).setImageDrawable(resource);
    }

    @Override
    public final void c(Drawable placeholder) {
        // The placeholder gets the same filter as loaded resources.
        if (placeholder != null
                && colorMatrix != null) {
            ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            placeholder.mutate();
            placeholder.setColorFilter(colorFilter);
        }
        ((ImageView) this.a_5).setImageDrawable(placeholder);
    }

    @Override
    public final void b() {
        // Does nothing until a resource has arrived.
        if (resource != null) {
            resource.start();
        }
    }

    @Override
    public final void c() {
        if (resource != null) {
            resource.stop();
        }
    }
}

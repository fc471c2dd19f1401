/*
 * Stand-in for the image-loading library the app was written against (its classes carry shortened
 * names). No served package holds these names; this small replacement is written from the app's
 * callers (ColorFilterImageTarget, ClearingTarget, AspectRatioAdapter) only.
 * f.a.c: the transition a ready resource comes with (this loader hands none).
 */
package com.bumptech.glide.f.a;

public interface c<R> {
}

/*
 * Stand-in for the image-loading library the app was written against (its classes carry shortened
 * names). No served package holds these names; this small replacement is written from the app's
 * callers (ColorFilterImageTarget, ClearingTarget, AspectRatioAdapter) only.
 * Glide: the loader. load fetches a URL off the main thread, decodes it and delivers it to the
 * target on the main thread; clear stops the request a target holds.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.f.b.i;
import com.bumptech.glide.f.b_2;
import com.bumptech.glide.load.resource.a.b;
import com.bumptech.glide.load.resource.a.BitmapResource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private Glide() {
	}

	/** Starts loading url into target: load started now, then resource ready or load failed. */
	public static b_2 load(final String url, final i<b> target) {
		clear(target);
		final b_2 request = new b_2();
		target.a(request);
		target.a((android.graphics.drawable.Drawable) null);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				Exception error = null;
				try {
					bitmap = fetch(url);
				} catch (IOException e) {
					error = e;
				}
				final Bitmap result = bitmap;
				final Exception failure = error != null ? error : new IOException("Could not decode " + url);
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (request.isCleared()) {
							return;
						}
						if (result != null) {
							target.a(new BitmapResource(result), null);
						} else {
							target.a(failure, null);
						}
					}
				});
			}
		});
		return request;
	}

	/** Clears the request the target holds, so nothing more reaches it; never asks its size. */
	public static void clear(i<?> target) {
		b_2 request = target.e();
		if (request != null) {
			request.clear();
			target.a((b_2) null);
			target.b(null);
		}
	}

	private static Bitmap fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}

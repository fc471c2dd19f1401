/*
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): a plain placeholder
 * with the members the app calls, written from its callers only.
 * AdLoadConfig: what loadAd is given, made by the builder an ad hands out.
 */
package com.facebook.ads;

public final class AdLoadConfig<L extends AdListener> {

	final L listener;

	AdLoadConfig(L listener) {
		this.listener = listener;
	}

	public static final class Builder<L extends AdListener> {

		private L listener;

		public Builder<L> withAdListener(L listener) {
			this.listener = listener;
			return this;
		}

		public AdLoadConfig<L> build() {
			return new AdLoadConfig<L>(listener);
		}
	}

	/** Reports the load on the main thread: loaded, or an error when the placement id is empty. */
	static void report(final Ad ad, String placementId, final AdListener listener, final Runnable onLoaded) {
		final boolean ok = placementId != null && placementId.length() > 0;
		new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (ok) {
					if (onLoaded != null) {
						onLoaded.run();
					}
					if (listener != null) {
						listener.onAdLoaded(ad);
					}
				} else if (listener != null) {
					listener.onError(ad, new AdError(1002, "No placement id"));
				}
			}
		});
	}
}

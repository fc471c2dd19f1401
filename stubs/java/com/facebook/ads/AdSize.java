/*
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): a plain placeholder
 * with the members the app calls, written from its callers only.
 * AdSize: a banner's height in dp.
 */
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50(50), BANNER_HEIGHT_90(90);

	private final int height;

	AdSize(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}
}

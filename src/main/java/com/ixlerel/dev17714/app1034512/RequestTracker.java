package com.ixlerel.dev17714.app1034512;

import com.bumptech.glide.f.b_2;

/**
 * Holds the image request of one list item, so it can be cleared when the item is rebound or
 * recycled.
 */
public final class RequestTracker {

	private b_2 request;

	public void setRequest(b_2 request) {
		this.request = request;
	}

	public b_2 getRequest() {
		return request;
	}
}

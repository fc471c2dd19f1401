package com.ixlerel.dev17714.app1034512;

import com.bumptech.glide.request.Request;

/**
 * Holds the image request of one list item, so it can be cleared when the item is rebound or
 * recycled.
 */
public final class RequestTracker {

	private Request request;

	public void setRequest(Request request) {
		this.request = request;
	}

	public Request getRequest() {
		return request;
	}
}

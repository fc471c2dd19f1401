/*
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): a plain placeholder
 * with the members the app calls, written from its callers only.
 * Ad: what the callbacks name.
 */
package com.facebook.ads;

public interface Ad {
	void destroy();
}

/*
 * Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): a plain placeholder
 * with the members the app calls, written from its callers only.
 * AdError: why a load failed.
 */
package com.facebook.ads;

public class AdError {

	private final int errorCode;
	private final String errorMessage;

	public AdError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}

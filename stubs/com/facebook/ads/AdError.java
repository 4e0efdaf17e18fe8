// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** The readable name of {@link b}. */
public class AdError extends b {
	public AdError(String message) {
		super(message);
	}
}

// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** The readable form of {@link g}. */
public interface InterstitialAdListener extends g, AdListener {
	void d(Ad ad);

	void e(Ad ad);

	default void d(a ad) {
		d((Ad) ad);
	}

	default void e(a ad) {
		e((Ad) ad);
	}
}

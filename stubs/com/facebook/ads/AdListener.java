// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** The readable form of {@link c}: its calls are passed on to the readable methods. */
public interface AdListener extends c {
	void a(Ad ad);

	void onError(Ad ad, AdError error);

	void b(Ad ad);

	void c(Ad ad);

	default void a(a ad) {
		a((Ad) ad);
	}

	default void a(a ad, b error) {
		onError((Ad) ad, (AdError) error);
	}

	default void b(a ad) {
		b((Ad) ad);
	}

	default void c(a ad) {
		c((Ad) ad);
	}
}

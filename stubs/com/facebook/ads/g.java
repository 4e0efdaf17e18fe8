// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** Interstitial listener: {@link c} plus d(ad) displayed and e(ad) dismissed. */
public interface g extends c {
	void d(a ad);

	void e(a ad);
}

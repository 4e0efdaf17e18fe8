// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** An ad: loadAd() loads it. */
public interface Ad {
	void loadAd();
}

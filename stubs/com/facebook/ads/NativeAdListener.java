// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** Native ad listener: {@link AdListener} plus media downloaded. */
public interface NativeAdListener extends AdListener {
	void onMediaDownloaded(Ad ad);
}

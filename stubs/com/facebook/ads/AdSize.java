// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** Banner sizes. */
public enum AdSize {
	BANNER_HEIGHT_50
}

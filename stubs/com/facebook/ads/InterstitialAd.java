// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import android.content.Context;

/** The readable name of {@link e}. */
public class InterstitialAd extends e {
	public InterstitialAd(Context context, String placementId) {
		super(context, placementId);
	}

	public void setAdListener(InterstitialAdListener listener) {
		a(listener);
	}
}

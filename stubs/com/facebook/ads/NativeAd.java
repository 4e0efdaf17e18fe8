// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** Native ad: the getters give placeholder texts; registerViewForInteraction registers the ad's views. */
public class NativeAd implements Ad {
	private NativeAdListener listener;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(NativeAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
	}

	public String getAdvertiserName() {
		return "Sample ad";
	}

	public String getAdSocialContext() {
		return "Liked by friends";
	}

	public String getAdBodyText() {
		return "An ad stands here.";
	}

	public String getAdCallToAction() {
		return "Learn more";
	}

	public String getSponsoredTranslation() {
		return "Sponsored";
	}

	/** A click on any of the clickable views is reported to the listener as an ad click. */
	public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
		for (View view : clickableViews) {
			view.setOnClickListener(v -> listener.onAdClicked(this));
		}
	}
}

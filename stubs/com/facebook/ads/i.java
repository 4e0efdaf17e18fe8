// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Native ad: a(j) sets the listener, i() loads, l/o/m/n/p give the title, social context, body,
 * call to action and sponsored label; a(view, media, icon, clickables) registers the ad's views.
 */
public class i implements Ad {
	private j listener;

	public i(Context context, String placementId) {
	}

	public void a(j listener) {
		this.listener = listener;
	}

	public void i() {
		new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
	}

	public String l() {
		return "Sample ad";
	}

	public String o() {
		return "Liked by friends";
	}

	public String m() {
		return "An ad stands here.";
	}

	public String n() {
		return "Learn more";
	}

	public String p() {
		return "Sponsored";
	}

	/** A click on any of the clickable views is reported to the listener as an ad click. */
	public void a(View adView, MediaView media, AdIconView icon, List<View> clickableViews) {
		for (View view : clickableViews) {
			view.setOnClickListener(v -> listener.b(this));
		}
	}
}

// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial ad: a() loads, a(g) sets the listener, b() shows. */
public class e implements Ad {
	private g listener;

	public e(Context context, String placementId) {
	}

	public void a(g listener) {
		this.listener = listener;
	}

	/** Reports the load as done on the main looper, so a listener set right after this call hears it. */
	public void a() {
		new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
	}

	public void b() {
	}
}

// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Banner view: a() loads; it shows a plain grey bar marked "Ad". */
public class AdView extends TextView implements Ad {
	private c listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.DKGRAY);
		setBackgroundColor(Color.LTGRAY);
		setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
	}

	/** Takes a {@link c} or an {@link AdListener}. */
	public void setAdListener(c listener) {
		this.listener = listener;
	}

	public void a() {
		new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
	}
}

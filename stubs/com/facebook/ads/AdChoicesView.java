// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The ad-choices mark shown beside a native ad: an icon-sized grey square as its placeholder. */
public class AdChoicesView extends View {
	public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = Math.round(24 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(size, size);
	}
}

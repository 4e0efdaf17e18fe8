// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The ad-choices mark shown beside a native ad. */
public class AdChoicesView extends View {
	public AdChoicesView(Context context, i nativeAd, boolean expandable) {
		super(context);
	}
}

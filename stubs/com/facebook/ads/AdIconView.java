// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Holds a native ad's icon; it stays empty. */
public class AdIconView extends View {
	public AdIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

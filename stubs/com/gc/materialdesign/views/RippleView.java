// Stand-in for the material design library's RippleView: a layout that reports clicks to its
// listener, with no ripple drawn.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {
	public interface a {
		void a(RippleView rippleView);
	}

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** A click on this layout calls the listener's a. */
	public void setOnRippleCompleteListener(a listener) {
		setOnClickListener(v -> listener.a(this));
	}
}

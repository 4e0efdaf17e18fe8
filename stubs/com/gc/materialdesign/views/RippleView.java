// Stand-in for the material design library's RippleView: a layout that reports clicks to its
// listener, with no ripple drawn.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {
	public interface OnRippleCompleteListener {
		void onComplete(RippleView rippleView);
	}

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** A click on this layout completes the ripple. */
	public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
		setOnClickListener(v -> listener.onComplete(this));
	}
}

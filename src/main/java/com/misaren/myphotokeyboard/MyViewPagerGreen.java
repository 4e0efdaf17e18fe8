/*
 * Both touch entry points of ViewPager check one flag, blockSwipe, before passing the event on; it
 * starts false, so touch paging works until setBlockSwipe(true) is called.
 */
package com.misaren.myphotokeyboard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose paging by touch can be switched off; setCurrentItem still moves it. */
public class MyViewPagerGreen extends ViewPager {
	private boolean blockSwipe;

	public MyViewPagerGreen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBlockSwipe(boolean blockSwipe) {
		this.blockSwipe = blockSwipe;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When blocked, false is returned before ViewPager sees the event, so it neither takes
		// touches from its children nor starts a drag.
		return !blockSwipe && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !blockSwipe && super.onTouchEvent(event);
	}
}

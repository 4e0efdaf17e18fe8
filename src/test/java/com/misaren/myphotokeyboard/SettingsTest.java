/*
 * Tests the settings screen, which has five tab views above a MyViewPagerGreen. Clicking a tab
 * changes the page and the selection, but a finger swipe does not change the page. A native ad is
 * laid out below the pager, and the back button starts the home screen only when backflg was set.
 */
package com.misaren.myphotokeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.pelbebex.myphotokeyboard.mykeyboard.Keyboard.Themes.StartHomeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Builds the activity with the given backflg and idles the main looper, so work posted during
	 * setup has run before views are checked.
	 */
	KeyboardSettingActivityGreen open(boolean backflg) {
		KeyboardSettingActivityGreen a = Robolectric.buildActivity(KeyboardSettingActivityGreen.class,
				new Intent().putExtra("backflg", backflg)).setup().get();
		shadowOf(getMainLooper()).idle();
		return a;
	}

	/**
	 * Each page's view is a TextView holding its title. The first fragment whose user-visible hint
	 * is set is the page on screen; null means no fragment has that hint set.
	 */
	static String shownPage(KeyboardSettingActivityGreen a) {
		for (Fragment f : a.getSupportFragmentManager().getFragments())
			if (f.getUserVisibleHint()) return ((TextView) f.getView()).getText().toString();
		return null;
	}

	/**
	 * Fakes a right-to-left drag, with events 20 ms apart: DOWN at width minus 10, a MOVE to the
	 * middle, a MOVE to x 10, then UP. The loop runs four times over three x values, and at i = 3
	 * the index is clamped to 2, so UP reuses x 10.
	 */
	static void swipe(ViewGroup pager) {
		long t = SystemClock.uptimeMillis();
		int y = pager.getHeight() / 2;
		float[] xs = {pager.getWidth() - 10, pager.getWidth() / 2f, 10};
		for (int i = 0; i <= xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + 20 * i, action, xs[Math.min(i, xs.length - 1)], y, 0);
			pager.dispatchTouchEvent(e);
			e.recycle();
		}
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void tabsSelectPagesSwipeIsBlockedAndNativeAdIsShown() {
		KeyboardSettingActivityGreen a = open(false);
		ViewGroup tabs = a.findViewById(R.id.tabHost);
		String[] titles = {"General", "Display", "Font", "Sound", "Swipe"};
		assertEquals(5, tabs.getChildCount());
		for (int i = 0; i < 5; i++)
			assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
		assertEquals("General", shownPage(a));
		assertTrue(tabs.getChildAt(0).isSelected());

		tabs.getChildAt(3).performClick();
		shadowOf(getMainLooper()).idle();
		MyViewPagerGreen pager = a.findViewById(R.id.pager);
		assertEquals(3, pager.getCurrentItem());
		assertEquals("Sound", shownPage(a));
		assertTrue(tabs.getChildAt(3).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());

		swipe(pager);
		// The pager stays on page 3, so swiping cannot change the page; only the tabs do.
		assertEquals(3, pager.getCurrentItem());
		assertEquals("Sound", shownPage(a));

		ViewGroup ad = a.findViewById(R.id.native_ad_container);
		assertEquals(1, ad.getChildCount());
		assertNotEquals("", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
		ViewGroup header = a.findViewById(R.id.ll_header);
		assertTrue(header.getChildAt(header.getChildCount() - 1) instanceof AdChoicesView);
		int window = a.getWindow().getDecorView().getHeight();
		assertTrue(pager.getHeight() > 0);
		// Vertical order is tabs, then pager, then ad, with the ad ending inside the window.
		assertTrue(pager.getTop() >= tabs.getBottom() && ad.getTop() >= pager.getBottom());
		assertTrue(ad.getBottom() <= window);
	}

	@Test
	public void backStartsHomeInNewTaskOnlyWithBackflg() {
		KeyboardSettingActivityGreen a = open(true);
		a.findViewById(R.id.btnBack).performClick();
		assertTrue(a.isFinishing());
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(StartHomeActivityGreen.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		a = open(false);
		a.findViewById(R.id.btnBack).performClick();
		assertTrue(a.isFinishing());
		// Without backflg, the back button finishes the activity and starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}

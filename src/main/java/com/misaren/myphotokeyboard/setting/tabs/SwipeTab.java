/*
 * Supplies the Swipe tab's content as the centred text view built by GeneralTab.page; it holds no
 * state and has no controls.
 */
package com.misaren.myphotokeyboard.setting.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The Swipe settings page. */
public class SwipeTab extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return GeneralTab.page(inflater, "Swipe");
	}
}

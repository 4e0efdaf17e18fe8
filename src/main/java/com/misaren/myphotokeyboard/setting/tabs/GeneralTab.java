package com.misaren.myphotokeyboard.setting.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The General settings page; page() also makes the other tabs' pages. */
public class GeneralTab extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return page(inflater, "General");
	}

	/** A plain page showing the tab's name. */
	static View page(LayoutInflater inflater, String name) {
		TextView view = new TextView(inflater.getContext());
		view.setText(name);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		view.setGravity(Gravity.CENTER);
		return view;
	}
}

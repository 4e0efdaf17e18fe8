// Stand-in for the material tabs library's tab bar: a row of text tabs; the selected one is
// marked (selected state, white text on dark teal).
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabItem;

public class MaterialTabHost extends LinearLayout {
	private final List<TabItem> tabs = new ArrayList<>();
	private int selected = -1;

	public MaterialTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/** Makes a new tab; addTab adds it. */
	public TabItem newTab() {
		return new TabItem(getContext());
	}

	/** Adds the tab at the end; tapping it tells its listener. */
	public void addTab(TabItem tab) {
		tab.setPosition(tabs.size());
		tabs.add(tab);
		tab.getView().setOnClickListener(v -> onTabTapped(tab));
		addView(tab.getView(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		markTabs();
	}

	/** Marks the tab at this position as the selected one, without telling listeners. */
	public void setSelectedNavigationItem(int position) {
		selected = position;
		markTabs();
	}

	private void onTabTapped(TabItem tab) {
		if (tab.getPosition() == selected) {
			tab.getTabListener().onTabReselected(tab);
			return;
		}
		if (selected >= 0) {
			TabItem previous = tabs.get(selected);
			previous.getTabListener().onTabUnselected(previous);
		}
		setSelectedNavigationItem(tab.getPosition());
		tab.getTabListener().onTabSelected(tab);
	}

	private void markTabs() {
		for (TabItem tab : tabs) {
			TextView view = tab.getView();
			boolean isSelected = tab.getPosition() == selected;
			view.setSelected(isSelected);
			view.setBackgroundColor(isSelected ? 0xFF00695C : 0xFFE0E0E0);
			view.setTextColor(isSelected ? Color.WHITE : 0xFF424242);
		}
	}
}

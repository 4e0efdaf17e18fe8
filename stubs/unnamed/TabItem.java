// Stand-in for the material tabs library's tab: a text view in a MaterialTabHost.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Keeps a centered TextView as the tab, plus a listener and position that only their setters
 * change.
 */
public class TabItem {
	private final TextView view;
	private TabListener listener;
	private int position;

	public TabItem(Context context) {
		view = new TextView(context);
		view.setGravity(Gravity.CENTER);
	}

	public TabItem setText(CharSequence text) {
		view.setText(text);
		return this;
	}

	public TabItem setTabListener(TabListener listener) {
		this.listener = listener;
		return this;
	}

	public TabListener getTabListener() {
		return listener;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public TextView getView() {
		return view;
	}
}

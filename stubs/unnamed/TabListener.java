// Stand-in for the material tabs library's tab listener (used with MaterialTabHost).
package unnamed;

public interface TabListener {
	void onTabSelected(TabItem tab);

	void onTabReselected(TabItem tab);

	void onTabUnselected(TabItem tab);
}

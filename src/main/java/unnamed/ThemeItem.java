package unnamed;

/** One image of a theme; for a built-in theme, path is its file:///android_asset/ address. */
public class ThemeItem {
	public String path;
}

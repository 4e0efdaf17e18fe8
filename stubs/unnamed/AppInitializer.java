// Stand-in for the Facebook SDK start that comes before the app events logger: it keeps the
// application context only.
package unnamed;

import android.content.Context;

public class AppInitializer {
	static Context applicationContext;

	public static void init(Context context) {
		applicationContext = context;
	}
}

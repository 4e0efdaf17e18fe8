package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Shows the image files of a downloaded theme folder. */
public class ThemeImageLoader {

	public ThemeImageLoader(Context context, String folder) {
	}

	/** Shows the image file at path in view; a missing or unreadable file leaves the view empty. */
	public void loadImage(String path, ImageView view) {
		view.setImageBitmap(BitmapFactory.decodeFile(path));
	}
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The keyboard's settings, held in static fields and saved in the preferences file prefsName.
 * Built-in theme i is the asset folder named i followed by its name, e.g. "0clouds"; its first
 * image is the keyboard background. keyboard_image.png and keyboard_image_land.png in the files
 * folder are the portrait and landscape backgrounds.
 */
public class ThemeSettings {
	public static String prefsName = "MyPhotoKeyboardPrefs";
	public static ArrayList<String> dictionaryWords = new ArrayList<String>();
	public static String dictionaryName = "English";
	public static boolean isDictionaryLoaded;
	public static boolean isHoneycombOrLater;
	public static boolean emojiSupport;
	public static String filesDirPath;
	public static String folderPath;
	public static int screenWidth, screenHeight;
	public static int portraitKeyboardHeight = -1;
	public static int landscapeKeyboardHeight = -1;
	public static boolean isPhotoSet, isLandscapePhotoSet;
	public static boolean isPortraitBgColorChange, isLandscapeBgColorChange;
	public static boolean isColorCodeChange, isStaticTheme, onlineThemeSelected, ignoreSelectedAll;
	public static int currentThemePosition;
	public static int bgColor;
	public static int keyTextColor, textColorCode;
	public static int keyTransparency = 255, topBgTransparency = 255;
	/** The photo reminder comes a day after a photo is saved, at notificationHour. */
	public static long notificationDelay = 24 * 60 * 60 * 1000L;
	public static int notificationHour = 10, notificationMinute, notificationMinuteOverride;

	public static void loadSettings(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		folderPath = prefs.getString("sdpath", folderPath);
		emojiSupport = prefs.getBoolean("emojisupport", emojiSupport);
		currentThemePosition = prefs.getInt("theme_no", currentThemePosition);
		isStaticTheme = prefs.getBoolean("staticTheme", isStaticTheme);
		textColorCode = prefs.getInt("textColorCode", textColorCode);
		keyTextColor = textColorCode;
		isPhotoSet = prefs.getBoolean("isPhotoSet", isPhotoSet);
		isLandscapePhotoSet = prefs.getBoolean("isLandScapePhotoSet", isLandscapePhotoSet);
		isPortraitBgColorChange = prefs.getBoolean("ispotraitbgcolorchange", isPortraitBgColorChange);
		isLandscapeBgColorChange = prefs.getBoolean("islandscapebgcolorchange", isLandscapeBgColorChange);
		isColorCodeChange = prefs.getBoolean("isColorCodeChange", isColorCodeChange);
		onlineThemeSelected = prefs.getBoolean("onlineThemeSelected", onlineThemeSelected);
		keyTransparency = prefs.getInt("KeyTrans", keyTransparency);
		topBgTransparency = prefs.getInt("transparentTopbg", topBgTransparency);
	}

	public static void applyTheme(Context context, int theme) {
		applyPortraitTheme(context, theme);
		applyLandscapeTheme(context, theme);
	}

	public static void applyPortraitTheme(Context context, int theme) {
		createKeyboardImage(context, theme);
	}

	public static void applyLandscapeTheme(Context context, int theme) {
		writeThemeImage(context, theme, "keyboard_image_land.png");
	}

	public static void createKeyboardImage(Context context, int theme) {
		writeThemeImage(context, theme, "keyboard_image.png");
	}

	public static void resetThemeBackground(Context context) {
		resetPortraitBackground(context);
		resetLandscapeBackground(context);
	}

	public static void resetPortraitBackground(Context context) {
		isPortraitBgColorChange = false;
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
				.putBoolean("ispotraitbgcolorchange", false).commit();
	}

	public static void resetLandscapeBackground(Context context) {
		isLandscapeBgColorChange = false;
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
				.putBoolean("islandscapebgcolorchange", false).commit();
	}

	/** The asset folders of the built-in themes, each named by its index and name (e.g. "0clouds"). */
	public static ArrayList<String> builtInThemeFolders(Context context) {
		ArrayList<String> folders = new ArrayList<String>();
		try {
			for (String name : context.getAssets().list("")) {
				// Robolectric lists the files inside the folders too ("0clouds/clouds 1.png").
				name = name.replaceFirst("/.*", "");
				if (name.matches("\\d+\\D.*") && !folders.contains(name))
					folders.add(name);
			}
		} catch (IOException e) {
		}
		return folders;
	}

	/** Copies the first image of built-in theme i to the named file in the files folder. */
	private static void writeThemeImage(Context context, int theme, String fileName) {
		try {
			for (String folder : builtInThemeFolders(context)) {
				if (folder.matches(theme + "\\D.*")) {
					String[] images = context.getAssets().list(folder);
					InputStream in = context.getAssets().open(folder + "/" + images[0]);
					OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName));
					byte[] buf = new byte[1024];
					int read;
					while ((read = in.read(buf)) != -1) {
						out.write(buf, 0, read);
					}
					out.close();
					in.close();
					return;
				}
			}
		} catch (IOException e) {
		}
	}
}

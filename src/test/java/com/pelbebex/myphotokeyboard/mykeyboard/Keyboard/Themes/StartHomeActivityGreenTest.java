/*
 * Tests StartHomeActivityGreen. On first start it saves default preferences, copies English.txt
 * into the files directory, and loads its words plus the words of contact names into
 * ThemeSettings.dictionaryWords. It also writes the default keyboard image and shows a banner ad.
 * Its tiles and popup menu start other screens. It finishes when the setup screen it starts for a
 * result comes back cancelled.
 */
package com.pelbebex.myphotokeyboard.mykeyboard.Keyboard.Themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misaren.myphotokeyboard.ChooseKeypadImageActivityGreen;
import com.misaren.myphotokeyboard.DictionaryLoadActivityGreen;
import com.misaren.myphotokeyboard.FontLoadActivityGreen;
import com.misaren.myphotokeyboard.KeyboardSettingActivityGreen;
import com.misaren.myphotokeyboard.LangLoadActivityGreen;
import com.misaren.myphotokeyboard.online.ListThemeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import unnamed.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class StartHomeActivityGreenTest {
	/** The phone's contacts: one name of three words and one of one word. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * Ignores projection, selection and sort order, and returns the same two rows under
		 * DISPLAY_NAME for any URI.
		 */
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts.DISPLAY_NAME});
			cursor.addRow(new Object[] {"Ann Marie Lee"});
			cursor.addRow(new Object[] {"Bob"});
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Clears the static dictionary state so loading starts fresh, sets a default input method, and
	 * registers Contacts so that contact queries reach it.
	 */
	@Before
	public void setUp() {
		ThemeSettings.dictionaryWords.clear();
		ThemeSettings.isDictionaryLoaded = false;
		ThemeSettings.filesDirPath = null;
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
	}

	/**
	 * Checks the condition up to 200 times, idling the main looper and sleeping 50 ms between
	 * checks (about 10 seconds), then idles once more. It never fails by itself; the assertions
	 * after it do.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Empties the queue of activities started during setup, so later getNextStartedActivity calls
	 * see only those started by clicks.
	 */
	private StartHomeActivityGreen startHome() {
		StartHomeActivityGreen home = Robolectric.buildActivity(StartHomeActivityGreen.class).setup().get();
		ShadowActivity shadow = shadowOf(home);
		while (shadow.getNextStartedActivity() != null) {
		}
		return home;
	}

	@Test
	public void startSavesDefaultsOnceAndLoadsTheWords() throws Exception {
		StartHomeActivityGreen home = startHome();
		final File english = new File(home.getFilesDir(), "dictionaries/English.txt");
		final File keyboardImage = new File(home.getFilesDir(), "keyboard_image.png");
		// The first start is done once the words are loaded, English.txt has content and the
		// keyboard image exists.
		waitFor(() -> ThemeSettings.isDictionaryLoaded && english.length() > 0 && keyboardImage.exists());
		SharedPreferences prefs = home.getSharedPreferences(ThemeSettings.prefsName, 0);
		assertFalse(prefs.getBoolean("isFirst", true));
		assertEquals("0clouds/clouds 1.png", prefs.getString("selectedTheme", null));
		assertEquals(ThemeSettings.folderPath, prefs.getString("sdpath", null));
		assertTrue(new File(ThemeSettings.folderPath).isDirectory());
		assertTrue(keyboardImage.exists());
		// Contact names are split on spaces: "Ann Marie Lee" gives three words and "Bob" gives
		// one.
		assertTrue(ThemeSettings.dictionaryWords.containsAll(Files.readAllLines(english.toPath())));
		for (String name : new String[] {"Ann", "Marie", "Lee", "Bob"}) {
			assertTrue(name, ThemeSettings.dictionaryWords.contains(name));
		}
		assertNotEquals(Typeface.DEFAULT, ((TextView) home.findViewById(R.id.textHeader)).getTypeface());
		assertEquals(1, ((LinearLayout) home.findViewById(R.id.native_banner_ad_container)).getChildCount());

		// Defaults are saved only while isFirst is unset, so a second start leaves theme_no at 2.
		prefs.edit().putInt("theme_no", 2).commit();
		startHome();
		assertEquals(2, prefs.getInt("theme_no", -1));
	}

	@Test
	public void failedEnglishCopyShowsToast() throws Exception {
		// A plain file named dictionaries takes the folder's place, so the English copy fails and
		// a toast reports it.
		new File(RuntimeEnvironment.getApplication().getFilesDir(), "dictionaries").createNewFile();
		startHome();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Failed to copy english dictionary", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homeStaysWhenScreensReturnAndClosesWhenSetupIsLeft() {
		StartHomeActivityGreen home = Robolectric.buildActivity(StartHomeActivityGreen.class).setup().get();
		ShadowActivity shadow = shadowOf(home);
		Intent setup = shadow.getNextStartedActivityForResult().intent;
		shadow.receiveResult(setup, Activity.RESULT_OK, null);
		home.findViewById(R.id.ThemeLay).performClick();
		// A cancelled result from the theme list leaves home open; only a cancelled setup result
		// closes it.
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertFalse(home.isFinishing());
		shadow.receiveResult(setup, Activity.RESULT_CANCELED, null);
		assertTrue(home.isFinishing());
	}

	@Test
	public void tilesOpenTheirScreens() {
		StartHomeActivityGreen home = startHome();
		ShadowActivity shadow = shadowOf(home);
		int[] tiles = {R.id.ThemeLay, R.id.ImageLay, R.id.LangLay, R.id.FontLay, R.id.DictionaryLay, R.id.SettingLay};
		Class<?>[] screens = {ListThemeActivityGreen.class, ChooseKeypadImageActivityGreen.class, LangLoadActivityGreen.class,
				FontLoadActivityGreen.class, DictionaryLoadActivityGreen.class, KeyboardSettingActivityGreen.class};
		// The theme and image tiles start for a result with codes 6 and 7. -1 is what a plain
		// startActivity records.
		int[] requestCodes = {6, 7, -1, -1, -1, -1};
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
			assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
			assertEquals(requestCodes[i], started.requestCode);
		}
	}

	@Test
	public void menuPopupSharesRatesAndShowsTheDeveloper() {
		StartHomeActivityGreen home = startHome();
		home.findViewById(R.id.btnkeyboardSetting).performClick();
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		String store = "play.google.com/store/apps/details?id=" + home.getPackageName();

		menu.performItemClick(null, 0, 0);
		// Item 0 starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the store link;
		// item 1 opens that link over http, and item 2 opens the developer page.
		Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(store));
		menu.performItemClick(null, 1, 1);
		assertEquals("http://" + store, shadowOf(home).getNextStartedActivity().getDataString());
		menu.performItemClick(null, 2, 2);
		assertEquals("https://play.google.com/store/apps/developer?id=" + home.getString(R.string.developer_id),
				shadowOf(home).getNextStartedActivity().getDataString());
	}
}

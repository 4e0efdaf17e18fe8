/*
 * Robolectric tests of the dictionary, language and font list screens and of the home screen's
 * dictionary load. setUp resets the static dictionary state in ThemeSettings and writes two word
 * files into files/dictionaries. Each test opens a screen, clicks a row found through the list's
 * adapter, and then polls until a background load has replaced ThemeSettings.dictionaryWords.
 */
package com.misaren.myphotokeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbebex.myphotokeyboard.mykeyboard.Keyboard.Themes.StartHomeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

import unnamed.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class DictionaryScreensTest {
	private File dir;

	@Before
	public void setUp() throws Exception {
		// Static fields outlive a single test, so each one is reset here; otherwise words left by
		// an earlier test could satisfy awaitWords at once.
		ThemeSettings.dictionaryWords.clear();
		ThemeSettings.dictionaryName = "English";
		ThemeSettings.isDictionaryLoaded = false;
		ThemeSettings.isHoneycombOrLater = false;
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		// filesDirPath names the same application files folder that the word files are written
		// under.
		ThemeSettings.filesDirPath = files.getAbsolutePath();
		dir = new File(files, "dictionaries");
		dir.mkdirs();
		// Each file holds two words, each ending in a newline, so reading by line yields exactly
		// two entries and no trailing empty one.
		write("English.txt", "the\nof\n");
		write("Pirate.txt", "ahoy\nmatey\n");
	}

	private void write(String name, String text) throws Exception {
		FileWriter writer = new FileWriter(new File(dir, name));
		writer.write(text);
		writer.close();
	}

	private ListView list(Class<? extends Activity> screen) {
		// setup() runs create, start and resume, so the list is filled before the test reads it.
		return (ListView) Robolectric.buildActivity(screen).setup().get().findViewById(R.id.itemList);
	}

	/** Clicks the row showing text and returns the row's view. */
	private TextView click(ListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			// Asks the adapter for a fresh row view, which works whether or not the ListView has
			// laid out any children; the item id passed to the click is just the position.
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			if (row.getText().toString().equals(text)) {
				list.performItemClick(row, i, i);
				return row;
			}
		}
		// A missing row fails the test with its text instead of silently clicking nothing.
		throw new AssertionError(text + " not listed");
	}

	/** Waits for the background load and its main-thread swap. */
	private void awaitWords(String... words) throws Exception {
		List<String> expected = Arrays.asList(words);
		// Polls for up to five seconds; each pass runs the main looper's queued tasks and then
		// sleeps 10 ms to give the background thread time.
		long deadline = System.currentTimeMillis() + 5000;
		while (!ThemeSettings.dictionaryWords.equals(expected) && System.currentTimeMillis() < deadline) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(10);
		}
		// After a timeout, this comparison fails and shows both lists.
		assertEquals(expected, ThemeSettings.dictionaryWords);
	}

	@Test
	public void dictionaryScreenLoadsChosenFile() throws Exception {
		// Choosing a file row loads that file's words and keeps the row text, extension included,
		// as the dictionary name.
		click(list(DictionaryLoadActivityGreen.class), "Pirate.txt");
		awaitWords("ahoy", "matey");
		assertEquals("Pirate.txt", ThemeSettings.dictionaryName);
	}

	@Test
	public void languageScreenLoadsEnglish() throws Exception {
		// The language screen shows English(US) but loads the words of English.txt, as the
		// expected words show.
		click(list(LangLoadActivityGreen.class), "English(US)");
		awaitWords("the", "of");
		assertEquals("English(US)", ThemeSettings.dictionaryName);
	}

	@Test
	public void fontScreenShowsOwnFacesAndKeepsChoice() {
		ListView list = list(FontLoadActivityGreen.class);
		// A freshly inflated row gives the default typeface; each clicked row must differ from it
		// and from the other clicked row.
		Typeface plain = ((TextView) LayoutInflater.from(list.getContext())
				.inflate(R.layout.list_row_green, list, false)).getTypeface();
		Typeface book = click(list, "book.otf").getTypeface();
		Typeface heavy = click(list, "heavy.otf").getTypeface();
		assertNotEquals(plain, book);
		assertNotEquals(plain, heavy);
		assertNotEquals(book, heavy);
		// Only the last choice is expected in the fontName preference, so the second click
		// replaced the first.
		assertEquals("heavy.otf", RuntimeEnvironment.getApplication()
				.getSharedPreferences(ThemeSettings.prefsName, 0).getString("fontName", null));
	}

	@Test
	public void homeLoadsChosenDictionaryWhenListEmpty() throws Exception {
		// filesDirPath set means an earlier home in this process, which also set the loaded flag
		// and isHoneycombOrLater.
		ThemeSettings.isDictionaryLoaded = true;
		ThemeSettings.isHoneycombOrLater = true;
		// The loaded flag is true, but setUp emptied the word list, so the home screen must still
		// load the chosen Pirate.txt.
		ThemeSettings.dictionaryName = "Pirate.txt";
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
		// Only create runs here, so the load must start from it.
		Robolectric.buildActivity(StartHomeActivityGreen.class).create();
		awaitWords("ahoy", "matey");
	}
}

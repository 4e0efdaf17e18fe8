/*
 * Tests the theme screens. ListThemeActivityGreen lists built-in themes on tab 0 and folders under
 * ThemeSettings.folderPath on tab 1; a click opens ApplySingleThemeActivityGreen or
 * ApplyDownloadedSingleThemeActivityGreen with extras naming the theme. Applying a theme saves the
 * choice in shared preferences and writes the theme image to the files directory. When a photo is
 * set, it asks whether to drop it. The downloaded variant also broadcasts KEYBOARD_THEME_CHANGED
 * with a text colour read from colorcode.png.
 */
package com.misaren.myphotokeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misaren.myphotokeyboard.online.ListThemeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by each choose call, so tests can switch tabs or read the list afterwards.
	 */
	ListThemeActivityGreen list;

	@Before
	public void themesFolder() {
		ThemeSettings.folderPath = app.getFilesDir() + "/themes/";
		// This folder has a thumbnail directory but no theme0/colorcode.png. The list test still
		// expects only one downloaded entry, the complete blue sky folder.
		new File(ThemeSettings.folderPath, "no colorcode/themethumb").mkdirs();
	}

	@After
	public void reset() {
		ThemeSettings.isPhotoSet = ThemeSettings.isLandscapePhotoSet = false;
		ThemeSettings.isPortraitBgColorChange = ThemeSettings.isLandscapeBgColorChange = false;
		ThemeSettings.folderPath = null;
	}

	/** Opens the list on the tab, clicks item i and returns the intent it started. */
	Intent choose(int tab, int i) {
		list = Robolectric.buildActivity(ListThemeActivityGreen.class,
				new Intent(app, ListThemeActivityGreen.class).putExtra("TabPosition", tab)).setup().get();
		ListView themes = list.findViewById(R.id.theme_list);
		// A null view, with position and id both set to i, is enough to reach the list's click
		// listener.
		themes.performItemClick(null, i, i);
		return shadowOf(list).getNextStartedActivity();
	}

	/**
	 * Saves one 100 by 40 bitmap as both thumb.png and colorcode.png. The bitmap is filled with
	 * 0xFF102030 except for a single 0xFFABCDEF pixel at (50, 20), its centre. The
	 * downloaded-apply test expects exactly that colour as the text colour.
	 */
	File blueSky() throws Exception {
		File dir = new File(ThemeSettings.folderPath, "blue sky");
		new File(dir, "themethumb").mkdirs();
		new File(dir, "theme0").mkdirs();
		Bitmap b = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFF102030);
		b.setPixel(50, 20, 0xFFABCDEF);
		for (String f : new String[] {"themethumb/thumb.png", "theme0/colorcode.png"}) {
			try (FileOutputStream out = new FileOutputStream(new File(dir, f))) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		return dir;
	}

	@Test
	public void listOpensBuiltInAndDownloadedThemes() throws Exception {
		File dir = blueSky();
		Intent open = choose(0, 2);
		ListView themes = list.findViewById(R.id.theme_list);
		// Tab 0 lists four built-in themes, first "clouds"; position 2 opens folder "2forest" with
		// staticTheme false.
		assertEquals(4, themes.getCount());
		assertEquals("clouds", themes.getItemAtPosition(0));
		assertEquals(ApplySingleThemeActivityGreen.class.getName(), open.getComponent().getClassName());
		assertEquals("2forest", open.getStringExtra("folderName"));
		assertEquals(2, open.getIntExtra("folderPosition", -1));
		assertFalse(open.getBooleanExtra("staticTheme", true));

		list.findViewById(R.id.tab_downloaded).performClick();
		assertEquals(1, themes.getCount());
		themes.performItemClick(null, 0, 0);
		open = shadowOf(list).getNextStartedActivity();
		assertEquals(ApplyDownloadedSingleThemeActivityGreen.class.getName(), open.getComponent().getClassName());
		// packName is a path inside the chosen theme folder, so its parent is the blue sky
		// directory.
		assertEquals(dir, new File(open.getStringExtra("packName")).getParentFile());
		assertFalse(open.getBooleanExtra("frmDownload", true));
	}

	/**
	 * Opens the built-in theme at the given position, presses apply and advances the looper two
	 * seconds, so the delayed apply work and any dialog run.
	 */
	ApplySingleThemeActivityGreen applyBuiltIn(int theme) {
		ApplySingleThemeActivityGreen a = Robolectric.buildActivity(ApplySingleThemeActivityGreen.class,
				choose(0, theme)).setup().get();
		a.findViewById(R.id.ApplyTheme).performClick();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		return a;
	}

	byte[] read(String file) throws Exception {
		return Files.readAllBytes(new File(app.getFilesDir(), file).toPath());
	}

	byte[] asset(String path) throws Exception {
		return app.getAssets().open(path).readAllBytes();
	}

	@Test
	public void applyBuiltInThemeSavesAndWritesItsImage() throws Exception {
		ApplySingleThemeActivityGreen a = Robolectric.buildActivity(ApplySingleThemeActivityGreen.class,
				choose(0, 2)).setup().get();
		a.findViewById(R.id.ApplyTheme).performClick();
		// The progress dialog appears at once; saving happens only as the looper advances.
		assertEquals("Applying theme...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		SharedPreferences p = app.getSharedPreferences(ThemeSettings.prefsName, 0);
		// The selection is stored as folder/file, and theme_no and tmpPos both take the list
		// position, 2.
		assertEquals("2forest/forest 1.png", p.getString("selectedTheme", null));
		assertEquals(2, p.getInt("theme_no", -1));
		assertEquals(2, p.getInt("tmpPos", -1));
		assertArrayEquals(asset("2forest/forest 1.png"), read("keyboard_image.png"));
		assertTrue(a.isFinishing());

		a = Robolectric.buildActivity(ApplySingleThemeActivityGreen.class, choose(0, 2)).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.iv_checkbox).getVisibility());
		assertFalse(a.findViewById(R.id.ApplyTheme).isEnabled());
	}

	@Test
	public void portraitPhotoIsDroppedOnYesAndKeptOnNo() throws Exception {
		ThemeSettings.isPhotoSet = true;
		// Known bytes show whether the portrait image gets overwritten.
		Files.write(new File(app.getFilesDir(), "keyboard_image.png").toPath(), "photo".getBytes());
		applyBuiltIn(3);
		// No keeps the portrait photo and its flag, yet the landscape image is still replaced by
		// the theme's image.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(ThemeSettings.isPhotoSet);
		assertEquals("photo", new String(read("keyboard_image.png")));
		assertArrayEquals(asset("3sunset/sunset 1.png"), read("keyboard_image_land.png"));

		applyBuiltIn(1);
		// Yes clears isPhotoSet and overwrites keyboard_image.png with the theme image.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(ThemeSettings.isPhotoSet);
		assertArrayEquals(asset("1night/night 1.png"), read("keyboard_image.png"));
	}

	@Test
	public void downloadedThemeBroadcastsItsTextColourAndReturnsToTab1() throws Exception {
		blueSky();
		ApplyDownloadedSingleThemeActivityGreen a = Robolectric.buildActivity(ApplyDownloadedSingleThemeActivityGreen.class,
				choose(1, 0).putExtra("frmDownload", true)).setup().get();
		// The title is built from the folder name "blue sky", capitalised per word and followed by
		// " Theme".
		assertEquals("Blue Sky Theme", ((TextView) a.findViewById(R.id.keyboardstyletext)).getText().toString());
		a.findViewById(R.id.ApplyTheme).performClick();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("KEYBOARD_THEME_CHANGED", sent.getAction());
		assertEquals(0xFFABCDEF, sent.getIntExtra("textColorCode", 0));
		Intent back = shadowOf(a).getNextStartedActivity();
		assertEquals(ListThemeActivityGreen.class.getName(), back.getComponent().getClassName());
		assertEquals(1, back.getIntExtra("TabPosition", 0));
		assertTrue(a.isFinishing());
	}

	@Test
	public void downloadedNoDropsOnlyTheColourOfTheSideWithoutPhoto() throws Exception {
		blueSky();
		// Only landscape has a photo, and both sides have a background colour change flagged.
		ThemeSettings.isLandscapePhotoSet = true;
		ThemeSettings.isPortraitBgColorChange = ThemeSettings.isLandscapeBgColorChange = true;
		ApplyDownloadedSingleThemeActivityGreen a = Robolectric.buildActivity(ApplyDownloadedSingleThemeActivityGreen.class,
				choose(1, 0)).setup().get();
		a.findViewById(R.id.ApplyTheme).performClick();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		SharedPreferences p = app.getSharedPreferences(ThemeSettings.prefsName, 0);
		// No clears the portrait colour change both in memory and under "ispotraitbgcolorchange";
		// the default of true makes a missing key fail. Landscape keeps its flag and its photo,
		// and one broadcast is sent.
		assertFalse(ThemeSettings.isPortraitBgColorChange || p.getBoolean("ispotraitbgcolorchange", true));
		assertTrue(ThemeSettings.isLandscapeBgColorChange && ThemeSettings.isLandscapePhotoSet);
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
		assertTrue(a.isFinishing());
	}
}

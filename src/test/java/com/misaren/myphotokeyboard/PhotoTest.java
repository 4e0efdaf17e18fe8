/*
 * Tests the photo flow under Robolectric. The chooser starts a content picker, copies the picked
 * file into the static ChooseKeypadImageActivityGreen.imageFile and then starts
 * ImageCropActivityGreen. The crop screen's save writes a scaled PNG to the files directory and
 * sets a preference flag; for portrait it also schedules a daily alarm aimed at
 * ShowPhotoNotification, whose notification reopens the chooser. The activities share static
 * ThemeSettings fields, so these are reset after each test.
 */
package com.misaren.myphotokeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.pelbebex.myphotokeyboard.mykeyboard.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
	Application app = RuntimeEnvironment.getApplication();

	@After
	public void reset() {
		// These fields are static and the crop code sets them, so they are put back after every
		// test.
		ThemeSettings.isHoneycombOrLater = ThemeSettings.isPhotoSet = ThemeSettings.isLandscapePhotoSet = false;
		ThemeSettings.portraitKeyboardHeight = ThemeSettings.landscapeKeyboardHeight = -1;
	}

	/**
	 * Writes a 1200 by 900 bitmap as PNG under the given name; it serves as the picked picture in
	 * both flows.
	 */
	File picture(String name) throws Exception {
		File f = new File(app.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	@Test
	public void choosePortraitPicksCropsAndReturnsOk() throws Exception {
		ChooseKeypadImageActivityGreen a = Robolectric.buildActivity(ChooseKeypadImageActivityGreen.class,
				new Intent().putExtra("NotificationFlg", false)).setup().get();
		ShadowActivity s = shadowOf(a);
		a.findViewById(R.id.portraitBtn).performClick();
		// Popping the started request lets receiveResult route the picker's answer back to that
		// same request.
		Intent pick = s.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File picked = picture("gallery.png");
		s.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// Equal lengths show that the chooser copied the picked file's bytes into imageFile before
		// cropping.
		assertEquals(picked.length(), ChooseKeypadImageActivityGreen.imageFile.length());
		Intent crop = s.getNextStartedActivityForResult().intent;
		assertEquals(ImageCropActivityGreen.class.getName(), crop.getComponent().getClassName());
		// flg carries the orientation to the crop screen: false here for portrait, and save passes
		// true for landscape.
		assertFalse(crop.getBooleanExtra("flg", true));
		s.receiveResult(crop, Activity.RESULT_OK, null);
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, s.getResultCode());
	}

	/**
	 * Plants a fresh picture as imageFile, opens the crop screen with flg set to the orientation,
	 * presses save, waits for it to finish and decodes the output file named by out.
	 */
	Bitmap save(boolean landscape, String out) throws Exception {
		ThemeSettings.isHoneycombOrLater = true;
		File picked = ChooseKeypadImageActivityGreen.imageFile = picture("picked");
		ImageCropActivityGreen a = Robolectric.buildActivity(ImageCropActivityGreen.class,
				new Intent().putExtra("flg", landscape)).setup().get();
		a.findViewById(R.id.save_btn).performClick();
		// The activity does not finish within the click, so the loop idles the main looper every
		// 20 ms for at most 200 rounds, about 4 seconds. If it never finishes, the result-code
		// check fails.
		for (int i = 0; i < 200 && !a.isFinishing(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// Saving consumes its input: imageFile must be gone once the save succeeds.
		assertFalse(picked.exists());
		return BitmapFactory.decodeFile(new File(app.getFilesDir(), out).getPath());
	}

	@Test
	public void savePortraitCropWritesKeyboardImageAndSetsDailyAlarm() throws Exception {
		Bitmap b = save(false, "keyboard_image.png");
		assertEquals(ThemeSettings.screenWidth, b.getWidth());
		assertEquals(ThemeSettings.portraitKeyboardHeight, b.getHeight());
		assertTrue(app.getSharedPreferences(ThemeSettings.prefsName, 0).getBoolean("isPhotoSet", false));
		// The portrait save schedules a repeating alarm with a one-day interval whose pending
		// intent targets ShowPhotoNotification.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		assertEquals(ShowPhotoNotification.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void saveLandscapeCropWritesLandscapeImage() throws Exception {
		Bitmap b = save(true, "keyboard_image_land.png");
		// Landscape output takes screenHeight as its width and landscapeKeyboardHeight as its
		// height; the portrait flag stays unset.
		assertEquals(ThemeSettings.screenHeight, b.getWidth());
		assertEquals(ThemeSettings.landscapeKeyboardHeight, b.getHeight());
		SharedPreferences prefs = app.getSharedPreferences(ThemeSettings.prefsName, 0);
		assertTrue(prefs.getBoolean("isLandScapePhotoSet", false));
		assertFalse(prefs.getBoolean("isPhotoSet", false));
	}

	@Test
	public void reminderOpensChooserFromNotification() {
		ShowPhotoNotification service = Robolectric.buildService(ShowPhotoNotification.class).create().startCommand(0, 1).get();
		Intent open = shadowOf(shadowOf(app.getSystemService(NotificationManager.class))
				.getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(ChooseKeypadImageActivityGreen.class.getName(), open.getComponent().getClassName());
		assertTrue(open.getBooleanExtra("NotificationFlg", false));
		// The service stops itself once the notification has been posted.
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}

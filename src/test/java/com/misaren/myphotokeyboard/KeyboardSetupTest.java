/*
 * Robolectric tests of the keyboard setup flow: whether home asks for the setup screen, what the
 * setup screen's two buttons start, and how InputMethodChangedReceiver reopens home once the
 * keyboard is enabled. setKeyboard sets the enabled input method list through the shadow
 * InputMethodManager and the default input method through secure settings. PickerShadow records
 * the picker call. The last test checks the manifest entry of the input method service and that
 * SimpleGreenIME has one text colour per numbered asset folder.
 */
package com.misaren.myphotokeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.pelbebex.myphotokeyboard.mykeyboard.Keyboard.Themes.StartHomeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import unnamed.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardSetupTest.PickerShadow.class)
public class KeyboardSetupTest {
	/** Records the picker call, which Robolectric's own shadow does not track. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * Set by showInputMethodPicker and never reset in this class.
		 */
		static boolean shown;

		@Implementation
		protected void showInputMethodPicker() {
			shown = true;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();

	private ResolveInfo imeService() {
		// Fails unless the manifest declares exactly one service for the input method interface,
		// then returns that service.
		List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
				new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		return found.get(0);
	}

	private void setKeyboard(boolean enabled, String defaultIme) throws Exception {
		// Enabled means the list holds only this app's input method, built from its manifest
		// entry; disabled means an empty list.
		List<InputMethodInfo> list = enabled
				? Collections.singletonList(new InputMethodInfo(app, imeService()))
				: new ArrayList<InputMethodInfo>();
		shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(list);
		// The default input method is a flattened component name, package and class.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
	}

	private ShadowActivity startHome() {
		// Clears the static word list and loaded flag, so home starts from the same dictionary
		// state every time.
		ThemeSettings.dictionaryWords.clear();
		ThemeSettings.isDictionaryLoaded = false;
		return shadowOf(Robolectric.buildActivity(StartHomeActivityGreen.class).setup().get());
	}

	@Test
	public void setupScreenLeadsToSettingsAndPickerAndReceiverReopensHome() throws Exception {
		// The keyboard is not enabled and another keyboard is the default, so home must ask for
		// the setup screen with startActivityForResult.
		setKeyboard(false, "com.example.other/.OtherIME");
		ShadowActivity.IntentForResult setup = startHome().getNextStartedActivityForResult();
		assertEquals(SetKeypadKeyBoardActivityGreen.class.getName(), setup.intent.getComponent().getClassName());

		ActivityController<SetKeypadKeyBoardActivityGreen> c =
				Robolectric.buildActivity(SetKeypadKeyBoardActivityGreen.class, setup.intent).setup();
		c.get().findViewById(R.id.btnEnableKeyboard).performClick();
		// The enable button must open the system input method settings.
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(c.get()).getNextStartedActivity().getAction());
		c.get().findViewById(R.id.btnChooseKeyboard).performClick();
		assertTrue(PickerShadow.shown);
		// Showing the picker must leave the setup screen open.
		assertFalse(c.get().isFinishing());
		c.destroy(); // stops the screen's timer; the task is run by hand below

		// The receiver task runs with a settings process running and with the setup screen on top
		// of the only listed task.
		ActivityManager.RunningAppProcessInfo settings =
				new ActivityManager.RunningAppProcessInfo("com.android.settings", 1, null);
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(settings));
		ActivityManager.RunningTaskInfo own = new ActivityManager.RunningTaskInfo(); // a phone lists only the app's own task
		own.topActivity = new ComponentName(app, SetKeypadKeyBoardActivityGreen.class);
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(own));
		InputMethodChangedReceiver task = new InputMethodChangedReceiver(app, false);
		// Drops intents started earlier, so the next checks see only what task.run starts.
		shadowOf(app).clearNextStartedActivities();
		task.run();
		// While the keyboard is still not enabled, a run starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
		setKeyboard(true, "com.example.other/.OtherIME");
		// Once the keyboard is enabled, a run starts home in a new, cleared task.
		task.run();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(StartHomeActivityGreen.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
		// cancelled: a Timer refuses it, so it never fires again
		assertThrows(IllegalStateException.class, () -> new Timer().schedule(task, 0, 500));
	}

	@Test
	public void enabledDefaultKeyboardNeedsNoSetup() throws Exception {
		// This app's input method is both enabled and default, so home requests no setup, and the
		// setup screen finishes at once with RESULT_OK.
		setKeyboard(true, new ComponentName(app, SimpleGreenIME.class).flattenToString());
		assertNull(startHome().getNextStartedActivityForResult());
		SetKeypadKeyBoardActivityGreen setup =
				Robolectric.buildActivity(SetKeypadKeyBoardActivityGreen.class).setup().get();
		assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
		assertTrue(setup.isFinishing());
	}

	@Test
	public void imeIsListedWithOneTextColourPerBuiltInTheme() throws Exception {
		ResolveInfo ri = imeService();
		assertEquals(SimpleGreenIME.class.getName(), ri.serviceInfo.name);
		// The system binds only input method services that require this permission.
		assertEquals("android.permission.BIND_INPUT_METHOD", ri.serviceInfo.permission);
		assertEquals(SimpleGreenIME.class.getName(), new InputMethodInfo(app, ri).getServiceName());

		int themes = 0;
		// Counts the asset entries whose names begin with a digit, which are the built-in theme
		// folders.
		for (String name : app.getAssets().list("")) {
			if (name.matches("\\d.*")) themes++;
		}
		// Four theme folders are expected, and textColors must have exactly one entry per folder.
		assertEquals(4, themes);
		assertEquals(themes, SimpleGreenIME.textColors.length);
	}
}

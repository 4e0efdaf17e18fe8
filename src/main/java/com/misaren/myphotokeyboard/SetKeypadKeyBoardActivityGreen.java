/*
 * Offers two buttons: one opens the system input-method settings and starts
 * InputMethodChangedReceiver on a Timer every 500 ms, the other opens the system input-method
 * picker. Whenever the screen resumes or regains window focus, finishIfKeyboardReady checks that
 * this package is among the enabled input methods and that SimpleGreenIME is the default, and when
 * both hold it sets RESULT_OK and finishes. The timer is kept in a field so a later click or
 * onDestroy can cancel it.
 */
package com.misaren.myphotokeyboard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelbebex.myphotokeyboard.mykeyboard.R;

import java.util.Timer;

/**
 * Keyboard setup: leads to the system's input-method settings (watched by
 * InputMethodChangedReceiver on a Timer) and to the input-method picker. Once SimpleGreenIME is
 * enabled and the default it returns RESULT_OK; back returns without it.
 */
public class SetKeypadKeyBoardActivityGreen extends AppCompatActivity {
	Timer timer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_keypad_keyboard_green);
		findViewById(R.id.btnEnableKeyboard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
				// Cancelling the old timer before replacing it keeps repeated clicks from leaving
				// several polling threads running.
				if (timer != null) {
					timer.cancel();
				}
				timer = new Timer();
				timer.schedule(new InputMethodChangedReceiver(getApplicationContext(), false), 0, 500);
			}
		});
		findViewById(R.id.btnChooseKeyboard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
			}
		});
	}

	private void finishIfKeyboardReady() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The enabled test is a substring match on the list's text form, so any enabled entry
		// whose text contains the package name counts.
		boolean enabled = imm.getEnabledInputMethodList().toString().contains(getPackageName());
		String defId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
		boolean isDefault = defId != null
				&& new ComponentName(this, SimpleGreenIME.class).equals(ComponentName.unflattenFromString(defId));
		if (enabled && isDefault) {
			setResult(RESULT_OK);
			finish();
		}
	}

	protected void onResume() {
		super.onResume();
		finishIfKeyboardReady();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			finishIfKeyboardReady();
		}
	}

	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}

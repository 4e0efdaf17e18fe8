/*
 * A timer task that waits for the user to enable this app's keyboard in the system settings and
 * then opens StartHomeActivityGreen. Each run finds the foreground app. When that app is the
 * settings app and the keyboard is enabled, the task starts the home screen in a fresh task and
 * cancels itself, so later runs do not start it again.
 */
package com.misaren.myphotokeyboard;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.pelbebex.myphotokeyboard.mykeyboard.Keyboard.Themes.StartHomeActivityGreen;

import java.util.List;
import java.util.TimerTask;

public class InputMethodChangedReceiver extends TimerTask {

	Context context;
	ActivityManager activityManager;

	public InputMethodChangedReceiver(Context context,boolean flg) {	
		this.context = context;
		activityManager = (ActivityManager) this.context
				.getSystemService(Context.ACTIVITY_SERVICE);
	}

	/**
	 * Looks for the package name as a substring of the enabled input-method list's text form. Any
	 * enabled entry whose text contains the package counts as a match.
	 */
	private boolean isKeyboardEnabled(Context context){ 
		InputMethodManager imm = (InputMethodManager) context.getSystemService (Context.INPUT_METHOD_SERVICE);
		String enabledKeyboards = imm.getEnabledInputMethodList().toString();
		if(enabledKeyboards.contains(context.getPackageName())){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void run() {		
		// This default is kept if every lookup below fails, and then the enabled check alone
		// decides whether the home screen opens.
		String currentApp = "com.android.settings";
		try {
			List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
					.getRunningTasks(1);
			if (!taskInfo.isEmpty()) {
				// The result is unused.
				taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName());
			}

			// Above API 20, the first running process is taken as the foreground app. Earlier
			// versions read the top activity of the most recent task.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {

				List<ActivityManager.RunningAppProcessInfo> processes = activityManager
						.getRunningAppProcesses();

				currentApp = processes.get(0).processName;

			} else {
				List<ActivityManager.RunningTaskInfo> tasks = activityManager
						.getRunningTasks(1);
				currentApp = tasks.get(0).topActivity.getPackageName();
			}

		} catch (Exception e) {
			try {
				List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
						.getRunningTasks(1);
				currentApp = taskInfo.get(0).topActivity.getPackageName();
			} catch (Exception pp) {

			}
		}

		if (currentApp.equals("com.android.settings")) {
			if (isKeyboardEnabled(context)) {					
				Intent intent = new Intent(context,
						StartHomeActivityGreen.class);
				// NEW_TASK is needed because context may not be an activity. CLEAR_TASK empties
				// the target task, so the home screen starts alone in it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				cancel();
			}
		}
	}

}

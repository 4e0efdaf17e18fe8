/*
 * Lets the user crop a picked photo to a fixed aspect ratio and saves it, scaled to the keyboard
 * size, as the portrait or landscape keyboard background. onCreate decodes the source from
 * ChooseKeypadImageActivityGreen.imageFile, fills in the default keyboard heights in ThemeSettings
 * when they are still -1, and picks the orientation from the "flg" extra. Pressing save hands the
 * cropped bitmap to SaveCroppedImageTask, which writes the PNG off the main thread. Back on the
 * main thread it deletes the source file, stages the photo flags and the schedule time in the
 * shared editor, saves them and finishes with RESULT_OK.
 */
package com.misaren.myphotokeyboard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.pelbebex.myphotokeyboard.mykeyboard.R;
import com.edmodo.cropper.CropImageView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import unnamed.ThemeSettings;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ImageCropActivityGreen extends Activity implements View.OnClickListener {
	CropImageView cropImageView;
	/**
	 * Chosen from the "flg" extra in onCreate. It selects the aspect ratio, the target size, the
	 * output file and which set of flags SaveCroppedImageTask writes.
	 */
	boolean isPortrait = true;
	/**
	 * Editor on the ThemeSettings.prefsName preferences, created in onCreate. Both
	 * scheduleNotification and onPostExecute write to it, and only onPostExecute saves it.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Replaces any earlier alarm for ShowPhotoNotification with a daily RTC_WAKEUP alarm. The
	 * PendingIntent uses request code 0 and FLAG_CANCEL_CURRENT, and the alarm is cancelled first,
	 * so repeated saves leave one schedule rather than several.
	 */
	private void scheduleNotification() {
		Intent i = new Intent(getApplicationContext(),ShowPhotoNotification.class);
		PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
		// The start is now plus ThemeSettings.notificationDelay, then its hour and minute are
		// overwritten below. The delay therefore decides the day, and the settings decide the
		// clock time.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis()
				+ ThemeSettings.notificationDelay);
		// Only staged here; it reaches storage when onPostExecute applies or commits the editor.
		editor.putLong("CurrentMiliSeconds", System.currentTimeMillis());
				calendar.set(Calendar.HOUR_OF_DAY, ThemeSettings.notificationHour);
				calendar.set(Calendar.MINUTE,  ThemeSettings.notificationMinute);
				calendar.set(Calendar.MINUTE,  ThemeSettings.notificationMinuteOverride);
				
				// The interval is 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pendingIntent);
	}
	private InterstitialAd interstitialAd;
	/**
	 * Builds a fresh interstitial with the fbintertital2 id on every onResume, replacing the
	 * previous object. Its listener only logs load errors.
	 */
	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, getString(R.string.fbintertital2));
		interstitialAd.loadAd();

        interstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onAdLoaded(Ad ad) {
				
			}
      		
      		@Override
      		public void onError(Ad ad, AdError error) {
      			Log.d("aa",error.getErrorMessage());
      		}

			@Override
			public void onAdClicked(Ad ad) {
				
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				
			}
      	});
    }	
	
    /**
     * Uses whatever object loadInterstitialAd last created. onResume creates one before the save
     * button can be pressed.
     */
    public void showInterstitialAd() {
		interstitialAd.show();
	}	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_btn:
			// The crop is read here on the main thread and passed into the task, which never
			// touches the view itself.
			SaveCroppedImageTask task = new SaveCroppedImageTask(
					cropImageView.getCroppedImage());
			// Honeycomb and later run the task on the shared thread pool. Older platforms use the
			// default execute() and also show the interstitial right after starting the task.
			if (ThemeSettings.isHoneycombOrLater) {				
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				task.execute();
				showInterstitialAd();
			}
			
			break;

		default:
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_image_crop_green);
		editor=getSharedPreferences(ThemeSettings.prefsName, MODE_PRIVATE).edit();
		
		// realMetrics comes from the default display and seeds the default keyboard heights.
		// screenWidth and screenHeight come from the resources' metrics and are the sizes used
		// when scaling.
		Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();

        display.getMetrics(realMetrics);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ThemeSettings.screenWidth = metrics.widthPixels;
        ThemeSettings.screenHeight = metrics.heightPixels;
        
        // The defaults are a third of the display height for portrait and half of its width for
        // landscape. For example, on a 1080x1920 display these are 640 and 540 px. A value of -1
        // in ThemeSettings means not yet set, so a height chosen earlier is kept.
        int portraitHeight = realMetrics.heightPixels / 3;
		int landscapeHeight = realMetrics.widthPixels / 2;
		if (ThemeSettings.portraitKeyboardHeight == -1) {
			ThemeSettings.portraitKeyboardHeight = portraitHeight;

		}
		if (ThemeSettings.landscapeKeyboardHeight == -1) {

			ThemeSettings.landscapeKeyboardHeight = landscapeHeight;
		}
		// Decoded at full size from the file picked on the previous screen. That file is deleted
		// once the save finishes.
		Bitmap bitmap = BitmapFactory
				.decodeFile(ChooseKeypadImageActivityGreen.imageFile.getAbsolutePath());
		
		findViewById(R.id.BackButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		
		
		// The launching intent must carry extras, or getExtras() returns null. A missing "flg"
		// reads as false, which means portrait.
		if(getIntent().getExtras().getBoolean("flg"))
		{
			isPortrait=false;
		}
		else
		{
			isPortrait=true;
		}
		cropImageView = findViewById(R.id.imageView1);
		// The ratio is 10:7 for the portrait keyboard and 10:4 for landscape, so the crop roughly
		// matches the keyboard's shape before it is stretched to the exact size.
		cropImageView.setFixedAspectRatio(true);
		if (isPortrait) {
			cropImageView.setAspectRatio(10, 7);	
		}
		else
		{
			cropImageView.setAspectRatio(10, 4);
		}
		
		cropImageView.setImageBitmap(bitmap);
		findViewById(R.id.save_btn).setOnClickListener(this);
	}
	
	@Override
	protected void onDestroy() {
		// Requests a collection so the large decoded bitmap can be released sooner; the platform
		// may ignore the request.
		System.gc();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadInterstitialAd();
	}

	/**
	 * Holds the cropped bitmap for one save. onPreExecute blocks the screen with a dialog,
	 * doInBackground scales and writes the PNG, and onPostExecute persists the flags and closes
	 * the screen.
	 */
	class SaveCroppedImageTask extends AsyncTask<Void, Void, Void> {

		Bitmap bitmap;
		ProgressDialog progressDialog;

		public SaveCroppedImageTask(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Read again because the screen may have rotated since onCreate, which swaps width and
			// height.
			DisplayMetrics metrics = getResources().getDisplayMetrics();
	        ThemeSettings.screenWidth = metrics.widthPixels;
	        ThemeSettings.screenHeight = metrics.heightPixels;
			// Both paths are fixed under the app's private files directory, so each save
			// overwrites the previous image of that orientation.
			File portraitFile = new File(getFilesDir().getAbsolutePath()
					+ "/keyboard_image.png");
			File landscapeFile = new File(getFilesDir().getAbsolutePath()
					+ "/keyboard_image_land.png");
			// An IOException is swallowed, and onPostExecute still runs and marks the photo as
			// set.
			try {
				FileOutputStream out;
				if (isPortrait) {

					
					// If scaling throws, the unscaled crop is written instead. Portrait output is
					// screenWidth wide and portraitKeyboardHeight tall.
					try {
						bitmap = Bitmap.createScaledBitmap(bitmap,
								 ThemeSettings.screenWidth, ThemeSettings.portraitKeyboardHeight, false);	
					} catch (Exception e) {
					}
					
					
					out = new FileOutputStream(portraitFile);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100,
							out);
				} else {
					// Landscape output takes screenHeight as its width. For example, metrics read
					// in portrait as 1080x1920 give an image 1920 px wide with
					// landscapeKeyboardHeight rows.
					try {
						bitmap = Bitmap.createScaledBitmap(bitmap,
								 ThemeSettings.screenHeight, ThemeSettings.landscapeKeyboardHeight, false);
					} catch (Exception e) {
					}
					
					out = new FileOutputStream(landscapeFile);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100,
							out);

				}
				out.close();
				// Drops Picasso's cached copy of the file just written, so later loads of that
				// file show the new image.
				Picasso.with(getApplicationContext()).invalidate(isPortrait ? portraitFile : landscapeFile);
			} catch (IOException e) {
			}
			
			return null;
		}

		@Override
		protected void onPreExecute() {
			// Not cancelable, so the screen cannot be left while the file is being written. It is
			// dismissed in onPostExecute.
			progressDialog = new ProgressDialog(ImageCropActivityGreen.this);
			progressDialog.setMessage("Saving...");
			progressDialog.setCancelable(false);
			progressDialog.show();
			super.onPreExecute();
		}

		protected void onPostExecute(Void result) {

			

			// Removes the source image chosen on the previous screen, which is no longer needed
			// once the crop is saved.
			if (ChooseKeypadImageActivityGreen.imageFile.exists()) {
				ChooseKeypadImageActivityGreen.imageFile.delete();
			}
			
			// Marks this orientation as using a photo and clears its background-colour flag, in
			// both the static ThemeSettings fields and the preferences.
			if (isPortrait) {
				ThemeSettings.isPhotoSet = true;
				editor.putBoolean("isPhotoSet", ThemeSettings.isPhotoSet);

				ThemeSettings.isPortraitBgColorChange = false;

				editor.putBoolean(
				"ispotraitbgcolorchange",
				ThemeSettings.isPortraitBgColorChange);
			} else {
				ThemeSettings.isLandscapePhotoSet = true;
				editor.putBoolean("isLandScapePhotoSet",
						ThemeSettings.isLandscapePhotoSet);

				ThemeSettings.isLandscapeBgColorChange = false;

				editor.putBoolean(
						"islandscapebgcolorchange",
						ThemeSettings.isLandscapeBgColorChange);
			}
			// The alarm is set first, so the time it stages is saved with the flags.
			scheduleNotification();

			// apply() saves in the background; older platforms get a blocking commit().
			if (ThemeSettings.isHoneycombOrLater) {
				editor.apply();
			} else {
				editor.commit();
			}

			

			// Dismissed before finish() so the dialog's window is not left attached to a finishing
			// activity.
			progressDialog.dismiss();

			// RESULT_OK tells the launching screen that the image was saved.
			setResult(Activity.RESULT_OK);
			finish();

			super.onPostExecute(result);
		}

	}
}

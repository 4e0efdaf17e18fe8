/*
 * Shows one downloaded keyboard theme, taken from a folder on disk, and applies it when the user
 * taps Apply. onCreate takes the theme folder from the launching intent and lists its themethumb
 * images. It previews the first image and marks it as current if it matches the saved
 * "selectedTheme". A tap on Apply saves the theme's preferences and shows a progress dialog and an
 * interstitial ad. After a delay applyTheme broadcasts KEYBOARD_THEME_CHANGED, settles the stored
 * photo and background-colour flags in ThemeSettings, then leaves the screen. onBackPressed may
 * first reopen the online theme list.
 */
package com.misaren.myphotokeyboard;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelbebex.myphotokeyboard.mykeyboard.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.misaren.myphotokeyboard.online.ListThemeActivityGreen;

import java.io.File;
import java.util.ArrayList;

import unnamed.ThemeSettings;
import unnamed.ThemeImageLoader;

public class ApplyDownloadedSingleThemeActivityGreen extends AppCompatActivity implements View.OnClickListener{
	SharedPreferences.Editor editor;
	SharedPreferences preferences;
	ImageView themeImage;
	ProgressDialog progressDialog;
	TextView titleText;
	ImageView checkBox;
	ThemeImageLoader themeLoader;
	/**
	 * Set to true and then straight back to false in onClick, so it is false after every tap.
	 */
	boolean selectionPending;
	boolean selectedAll;
	private InterstitialAd interstitialAd;
	ImageButton applyThemeButton;
	String folderPath;
	/**
	 * Points at the newest created screen; onDestroy clears it only if it still refers to that
	 * same screen.
	 */
	public static ApplyDownloadedSingleThemeActivityGreen instance;
	/**
	 * Created while the activity is constructed on the main thread, so the delayed runnables
	 * posted in onClick run on the UI thread.
	 */
	Handler handler = new Handler();
	/**
	 * The order matters because the popup's click handler switches on list position: 0 shares the
	 * app, 1 opens the store page.
	 */
	String[] menuItems = {"Tell Your Friend", "Rate Us"};
	Bitmap keyboardImage = null;
	boolean fromDownload = false;

	String[] themeThumbs; 

	/**
	 * Holds absolute file paths rather than bare names; entry 0 is the value stored and compared
	 * as "selectedTheme".
	 */
	ArrayList<String> themeNames = new ArrayList<String>();

	String keyboardImagePath = null;
	/**
	 * Returns a seven-slot array of absolute paths for the files in folderPath/folderName, in
	 * listFiles order; slots without a file stay null. A missing folder, or an exception while
	 * listing, is logged and yields seven nulls.
	 */
	private String[] listThemeFiles(String folderName) {

		String[] list=new String[7];
		try
		{
			File folder = new File(folderPath+"/"+folderName);
			if (folder.exists() && folder.isDirectory())
			{
				File[] images = folder.listFiles();
				int i = 0;
				for (File image:images) 
				{
					list[i] = image.getAbsolutePath().toString();
					i++;
				}
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return list;
	}

	private void showProgressDialog()
	{
		progressDialog=new ProgressDialog(ApplyDownloadedSingleThemeActivityGreen.this);

		progressDialog.setMessage("Applying theme...");
		progressDialog.setCancelable(false);

		progressDialog.show();

	}
	/**
	 * Ignores any exception from the dismissal, so a late call from the delayed runnable cannot
	 * crash the app.
	 */
	private void dismissProgressDialog()
	{
		try 
		{
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
		} 
		catch (Exception e) {

		}
	}

	/**
	 * Adds a 50dp banner to native_banner_ad_container before loading it; the listener only logs
	 * load errors under the "banner" tag.
	 */
	public void loadBannerAd(){
		AdView adView = new AdView(ApplyDownloadedSingleThemeActivityGreen.this, getString(R.string.fb_banner),AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.native_banner_ad_container);
		adContainer.addView(adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.d("banner", "" + adError.getErrorMessage());
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		adView.loadAd();
	}

	@SuppressLint("NewApi")
	public void showPopupMenu(final Context context,final ImageButton keyboardSettings) {
		LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);  
		View popupView = layoutInflater.inflate(R.layout.popupdialog, null);  
		ListView listView = popupView.findViewById(R.id.listView1);
		final ArrayAdapter<String>  adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.menu_list_items_green, R.id.textdata, menuItems);
		listView.setAdapter(adapter);

		final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);  
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);

		popupWindow.showAtLocation(keyboardSettings,Gravity.RIGHT | Gravity.TOP, 0, (int) getResources().getDimension(R.dimen.checkbox_popup_y));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				switch (position) {

					case 0:
						try {
							Intent shareIntent = new Intent(Intent.ACTION_SEND);
							shareIntent.setType("text/plain");
							shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.edmodo.cropper.R.string.app_name));
							String shareMessage= "\nLet me recommend you this application\n\n";
							// The share text carries a store link built from this app's package
							// name.
							shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + context.getPackageName()+" \n\n";
							shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
							startActivity(Intent.createChooser(shareIntent, "Choose one"));
						} catch(Exception e) {
						}
						break;

					case 1:
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
						}
						break;

					default:
						return;
				}
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Builds a fresh interstitial on every onResume and replaces the previous reference, so
	 * showInterstitialAd uses the most recently requested ad.
	 */
	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, getString(R.string.fbintertital1));
		interstitialAd.loadAd();
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {

			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.d("aa",adError.getErrorMessage());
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

	public void showInterstitialAd() {
		interstitialAd.show();
	}

	public void applyTheme()
	{
		// The broadcast names folderPath as package, folder and selected package, with theme
		// number 0.
		final Intent keyboardIntent=new Intent("KEYBOARD_THEME_CHANGED");
		keyboardIntent.putExtra("isOnline", true);
		keyboardIntent.putExtra("isSelectAll", false);
		keyboardIntent.putExtra("onlineSelectedPackageName",folderPath);
		keyboardIntent.putExtra("packName", folderPath);
		keyboardIntent.putExtra("folderName", folderPath);


		keyboardIntent.putExtra("onlineSelectedThemeNo",0);

		// White is the fallback text colour. If colorcode.png is missing, decodeFile returns null,
		// the getPixel call throws, and the exception is swallowed. Otherwise the centre pixel is
		// used; on a 40x20 image that is (20, 10).
		int color = Color.WHITE;

		try {
			Bitmap myBitmap = BitmapFactory.decodeFile(folderPath + "/theme0/colorcode.png");
			color = myBitmap.getPixel(myBitmap.getWidth() / 2, myBitmap.getHeight() / 2);
		} catch(Exception e) {

		}

		keyboardIntent.putExtra("textColorCode", color);

		// The dialog appears only if the user has a portrait or landscape photo, or a custom
		// background colour, in either orientation.
		if (ThemeSettings.isPhotoSet || ThemeSettings.isLandscapePhotoSet || ThemeSettings.isPortraitBgColorChange || ThemeSettings.isLandscapeBgColorChange){
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setCancelable(false);

			// Yes drops every user photo and background-colour flag and marks photochange true. No
			// keeps the photos, marks photochange false and resets each background that has no
			// photo. In both cases the prefs are saved before the broadcast and the screen closes.
			alert.setMessage(R.string.Alert_string)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							ThemeSettings.isPhotoSet=false;
							ThemeSettings.isLandscapePhotoSet=false;


							editor.putBoolean("isPhotoSet", false);
							editor.putBoolean("isLandScapePhotoSet", false);
							editor.putBoolean("photochange", true);
							ThemeSettings.isPortraitBgColorChange = false;
							editor.putBoolean("ispotraitbgcolorchange", false);
							ThemeSettings.isLandscapeBgColorChange = false;
							editor.putBoolean("islandscapebgcolorchange", false);
							// apply() saves asynchronously and commit() saves synchronously;
							// either way the writes are queued before sendBroadcast.
							if(ThemeSettings.isHoneycombOrLater)
								editor.apply();
							else
								editor.commit();
							sendBroadcast(keyboardIntent);
							onBackPressed();
						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							editor.putBoolean("photochange", false);
							if (!ThemeSettings.isPhotoSet && !ThemeSettings.isLandscapePhotoSet) {
								ThemeSettings.resetThemeBackground(getApplicationContext());
							}
							if (!ThemeSettings.isLandscapePhotoSet) {
								ThemeSettings.resetLandscapeBackground(getApplicationContext());
							}
							if (!ThemeSettings.isPhotoSet) {
								ThemeSettings.resetPortraitBackground(getApplicationContext());
							}
							if(ThemeSettings.isHoneycombOrLater)
								editor.apply();
							else
								editor.commit();
							sendBroadcast(keyboardIntent);
							onBackPressed();
						}
					}).show();
		} else {
			// This branch runs only when none of the four flags is set, so the writes store false
			// for each flag and photochange true.
			ThemeSettings.isPortraitBgColorChange = false;
			editor.putBoolean("ispotraitbgcolorchange", false);
			ThemeSettings.isLandscapeBgColorChange = false;
			editor.putBoolean("islandscapebgcolorchange", false);

			if (!ThemeSettings.isPhotoSet && !ThemeSettings.isLandscapePhotoSet) {
				ThemeSettings.isPhotoSet=false;
				ThemeSettings.isLandscapePhotoSet=false;
				editor.putBoolean("isPhotoSet", false);
				editor.putBoolean("isLandScapePhotoSet", false);
			}else if(ThemeSettings.isLandscapePhotoSet){
				ThemeSettings.isPhotoSet = false;
				editor.putBoolean("isPhotoSet", false);
			}else{
				ThemeSettings.isLandscapePhotoSet=false;
				editor.putBoolean("isLandScapePhotoSet", false);

			}
			editor.putBoolean("photochange", true);
			if(ThemeSettings.isHoneycombOrLater)
				editor.apply();
			else
				editor.commit();
			sendBroadcast(keyboardIntent);
			onBackPressed();
		}


		// Runs as soon as the dialog is shown, not after a button is pressed, because show() does
		// not block.
		ThemeSettings.bgColor=0;
	}
	@Override
	public void onBackPressed() {
		// When opened from a download, the list screen is brought back with tab 1 selected.
		// CLEAR_TOP removes screens above an existing instance of it.
		if(fromDownload) {
			Intent intent =new Intent(getApplicationContext(),ListThemeActivityGreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("TabPosition",1);
			startActivity(intent);
		}

		finish();
	}	
	@Override
	public void onClick(View v) 
	{
		// The checkbox is shown and the button disabled at once, before the delayed apply, so a
		// second tap cannot start another apply.
		checkBox.setVisibility(View.VISIBLE);
		applyThemeButton.setEnabled(false);
		selectedAll = false;
		selectionPending = true;
		selectionPending = false;
		editor.putBoolean("isColorCodeChange", false);
		editor.putBoolean("isSelectedAll", false);
		editor.putBoolean("staticTheme", false);
		editor.putString("packName", folderPath+"");
		editor.putString("folderName", folderPath+"");
		// Key and top-bar transparency are reset to 255, fully opaque, both in prefs and in
		// ThemeSettings.
		editor.putInt("KeyTrans", 255);
		ThemeSettings.keyTransparency = 255;
		editor.putInt("transparentTopbg", 255);
		ThemeSettings.topBgTransparency = 255;

		// The first thumbnail path marks this theme as selected; onCreate compares it on the next
		// visit to show the checkbox.
		editor.putString("selectedTheme", themeNames.get(0));
		if(ThemeSettings.isHoneycombOrLater)
			editor.apply();
		else
			editor.commit();
		showProgressDialog();

		// The theme is applied after 2 s and the dialog is dismissed after 3 s. applyTheme ends in
		// finish(), so the dismissal may run on a finished activity. dismissProgressDialog
		// swallows any error from that. Both are dropped if the screen is destroyed first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				applyTheme();
			}
		}, 2000);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissProgressDialog();
			}
		}, 3000);

		// interstitialAd is created in onResume, so it is already assigned by the time a button
		// can be tapped.
		showInterstitialAd();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_apply_single_theme_green);
		loadBannerAd();
		TextView styleText = findViewById(R.id.keyboardstyletext);
		styleText.setTypeface(Typeface.createFromAsset(getAssets(),"book.otf"));
		// The intent must carry "packName"; without it the call throws and the screen fails to
		// open.
		folderPath = getIntent().getStringExtra("packName").toString();
		try {
			fromDownload = getIntent().getBooleanExtra("frmDownload", false);
		} catch(Exception e) {

		}
		// Drops the last path segment, so a path like a/b/c becomes a/b. The result is the theme
		// folder used by every other method.
		folderPath = folderPath.substring(0,folderPath.lastIndexOf("/"));
		findViewById(R.id.BackButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		final ImageButton keyboardSettings = findViewById(R.id.btnkeyboardSetting);
		keyboardSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopupMenu(getApplicationContext(),keyboardSettings);
			}
		});
		instance = this;
		themeLoader = new ThemeImageLoader(instance,folderPath);
		preferences = getSharedPreferences(ThemeSettings.prefsName, MODE_PRIVATE);
		editor = preferences.edit();
		selectedAll = preferences.getBoolean("isSelectedAll", false);
		String folderName = preferences.getString("folderName", "0clouds");
		// selectedAll stays true only if it was saved as true, the saved folder matches this one,
		// and ThemeSettings.ignoreSelectedAll is off.
		if(selectedAll && folderPath.equals(folderName) && !ThemeSettings.ignoreSelectedAll)
		{
			selectedAll = true;
		}
		else
		{
			selectedAll = false;	
		}
		// themeNames has seven entries, some possibly null, so get(0) below never goes out of
		// range.
		themeThumbs = listThemeFiles("themethumb");
		for (String themePath : themeThumbs) {
			themeNames.add(themePath);
		}
		String currentlyUsedTheme = preferences.getString("selectedTheme", "");
		// Decodes the saved keyboard image at full ARGB_8888 quality when the file exists;
		// otherwise keyboardImage stays null.
		File file = new File(getFilesDir().getAbsolutePath()+"/keyboard_image.png");
		if(file.exists())
		{
			keyboardImagePath  = getFilesDir().getAbsolutePath()+"/keyboard_image.png";
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			keyboardImage = BitmapFactory.decodeFile(keyboardImagePath,options);
		}
		checkBox = findViewById(R.id.iv_checkbox);
		themeImage = findViewById(R.id.ivTheme);
		applyThemeButton = findViewById(R.id.ApplyTheme);
		titleText = findViewById(R.id.keyboardstyletext);
		// Builds a readable title from the folder name, capitalising the first letter of the first and last word
		String title = "0"+folderPath.substring(folderPath.lastIndexOf("/") + 1, folderPath.length());
		try {
			if(title.contains(" ")) {
				titleText.setText(title.toUpperCase().subSequence(1, 2) + "" + title.substring(2, title.lastIndexOf(" ")) + " " + title.substring(title.lastIndexOf(" ") + 1, title.lastIndexOf(" ") + 2).toUpperCase() + title.substring(title.lastIndexOf(" ") + 2, title.length()) + " Theme");
			} else {
				titleText.setText(title.toUpperCase().subSequence(1, 2) + "" + title.substring(2, title.length()) + " Theme");
			}
		} catch(Exception e) {
			titleText.setText("Keyboard Theme");
		}

		applyThemeButton.setOnClickListener(this);
		// When this theme is already in use, the button is both disabled and made unclickable, and
		// the checkbox shows it as active.
		if(currentlyUsedTheme.equals(themeNames.get(0)))
		{
			checkBox.setVisibility(View.VISIBLE);
			applyThemeButton.setEnabled(false);
			applyThemeButton.setClickable(false);
		}
		else
		{
			checkBox.setVisibility(View.GONE);
		}
		themeLoader.loadImage(themeNames.get(0), themeImage);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the interstitial each time the screen returns to the foreground, so it can be
		// shown again after a previous display.
		loadInterstitialAd();
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback and message on this handler, not only the
		// two posted by onClick.
		handler.removeCallbacksAndMessages(null);
		if (instance == this)
			instance = null;
		super.onDestroy();
	}
}

/*
 * Runs the keyboard app's home screen. On creation it picks storage folders and seeds first-run
 * preferences. It also starts background work that copies and reads the bundled English word list
 * into the shared ThemeSettings.dictionaryWords list. When this package's input method is not both
 * enabled and the default, it sends the user to the setup screen. Tiles open the theme, image,
 * language, font, dictionary and settings screens, some also showing a full-screen ad created in
 * onResume. Much state lives in static ThemeSettings fields that other screens and tasks read, so
 * the order of assignments in onCreate matters.
 */
package com.pelbebex.myphotokeyboard.mykeyboard.Keyboard.Themes;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.provider.UserDictionary;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.gc.materialdesign.views.RippleView;
import com.misaren.myphotokeyboard.ChooseKeypadImageActivityGreen;
import com.misaren.myphotokeyboard.DictionaryLoadActivityGreen;
import com.misaren.myphotokeyboard.FontLoadActivityGreen;
import com.misaren.myphotokeyboard.KeyboardSettingActivityGreen;
import com.misaren.myphotokeyboard.LangLoadActivityGreen;
import com.misaren.myphotokeyboard.SetKeypadKeyBoardActivityGreen;
import com.misaren.myphotokeyboard.SimpleGreenIME;
import com.misaren.myphotokeyboard.online.ListThemeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.ThemeSettings;
import unnamed.DictionaryLoadTask;

public class StartHomeActivityGreen extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Set to this instance in onCreate; static, so it can be read without an instance and holds
	 * the most recently created home screen.
	 */
	public static Activity activity;
	/**
	 * Points to temp_photo.jpeg in the external storage root when storage is mounted, otherwise in
	 * internal files; assigned in onCreate.
	 */
	public static File tempPhotoFile;
	/**
	 * Results of isKeyboardEnabled and isDefaultKeyboard taken in onCreate; if either is false the
	 * setup screen is started.
	 */
	boolean keyboardEnabled,defaultKeyboardSet;
	/**
	 * Request code for the setup screen, distinct from 6 (themes) and 7 (image chooser);
	 * onActivityResult finishes this screen when that request returns without RESULT_OK.
	 */
	private int requestCode=123;
	RippleView themeLayout,imageLayout,langLayout,fontLayout,dictionaryLayout,settingLayout;
	ImageButton keyboardSettingButton;
	private File dictionaryFile;
	/**
	 * Internal-storage keyboard_image.png; onCreate assigns it before LoadEnglishDictionaryTask
	 * starts, and that task reads it.
	 */
	File keyboardImageFile;
	/**
	 * Order matters: the clicked item's position, 0 to 3, selects the action in showSharePopup.
	 */
	String[] shareOptions = {"Tell Your Friend", "Rate Us", "More by Developer","Privacy Policy"};
	SharedPreferences preferences;
	/**
	 * Shared editor: saveEmojiSupport and onCreate queue values on it, and they reach storage only
	 * when onCreate calls apply or commit.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Configures the shared ImageLoader singleton with thread priority 3 and one cached size per
	 * image in memory. Disk cache file names come from an MD5 hash of the image URI.
	 * Last-in-first-out order means the newest requested image loads first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build());
	}
	/**
	 * This copies in 1 KB chunks. read returns -1 only at end of stream, and each write covers
	 * exactly the bytes read, so the last short chunk is copied as is. A failure while opening and
	 * a failure while copying show the same toast, on the main thread, since this runs in a
	 * background task.
	 */
	private void copyAssetToFile(String filename, File destination) {
		Runnable failureToast = new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(),
						"Failed to copy english dictionary", Toast.LENGTH_SHORT)
						.show();
			}
		};
		try {
			InputStream is = getAssets().open(filename);
			OutputStream os = new FileOutputStream(destination);
			try {
				byte[] buf = new byte[1024];
				int read;
				while ((read = is.read(buf)) != -1) {
					os.write(buf, 0, read);
				}
			} catch (IOException e) {
				runOnUiThread(failureToast);
			} finally {
				// Reached after a copy failure too, so both streams are closed whether or not the
				// loop finished.
				is.close();
				os.close();
			}
		} catch (IOException e) {
			runOnUiThread(failureToast);
		}
	}
	/**
	 * Queues emojisupport on the shared editor without saving it. onCreate's first-run block calls
	 * this just before its apply or commit, which writes the value. API 19 (KitKat) and above
	 * gives true; anything lower, or any exception, gives false.
	 */
	private void saveEmojiSupport() {
		new TextView(getApplicationContext());
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

				ThemeSettings.emojiSupport = true;
			} else {
				ThemeSettings.emojiSupport = false;
			}
		} catch (Exception e) {
			ThemeSettings.emojiSupport = false;
		}
		editor.putBoolean("emojisupport", ThemeSettings.emojiSupport);
	}
	/**
	 * Matches by substring: the whole enabled-method list is turned into one string and searched
	 * for this package name. Any enabled entry whose text contains the package name counts.
	 */
	private boolean isKeyboardEnabled() {
		InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		List<InputMethodInfo> list = imm.getEnabledInputMethodList();
		boolean isOurs = list.toString().contains(getApplicationContext().getPackageName());
		if (isOurs) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Reads the system default input method as a flattened component name (package/class) and
	 * parses it back. It is then compared to this package's SimpleGreenIME component; any other
	 * default gives false.
	 */
	private boolean isDefaultKeyboard() {
		String defId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
		ComponentName defKbd = ComponentName.unflattenFromString(defId);
		if (new ComponentName(getApplicationContext(), SimpleGreenIME.class).equals(defKbd)) {
			return  true;
		} else {
			return false;
		}
	}
	/**
	 * Trims the chosen dictionary name to a base file name before looking in the dictionaries
	 * folder. A name with '(' is cut at the first '(', so "Hindi(IN)" becomes "Hindi". Otherwise a
	 * name with '.' is cut at the first '.', so "French.txt" becomes "French". The file then
	 * looked for is dictionaries/Hindi.txt or dictionaries/French.txt.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void loadDictionary() {
		try {
			String dictionaryName = ThemeSettings.dictionaryName;
			if (dictionaryName.contains("(")) {
				dictionaryName = dictionaryName.substring(0, dictionaryName.indexOf("(", 0));
			} else if (dictionaryName.lastIndexOf(".") >= 0) {
				dictionaryName = dictionaryName.substring(0, dictionaryName.indexOf(".", 0));
			}
			File dictFile = new File(ThemeSettings.filesDirPath + "/dictionaries/" + dictionaryName + ".txt");
			// Nothing is loaded when the file is absent, and the caller gets no signal.
			if (!dictFile.exists()) {
				return;
			}
			// On Honeycomb and later, a plain execute runs tasks one at a time on one background
			// thread. The thread pool lets this load run alongside the other startup tasks.
			if (ThemeSettings.isHoneycombOrLater) {
				new DictionaryLoadTask(getApplicationContext()).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, dictFile);
			} else {
				new DictionaryLoadTask(getApplicationContext()).execute(dictFile);
			}
		} catch (NumberFormatException e) {

		}
	}
	/**
	 * Logs one custom app event each time the home screen is created.
	 */
	public void logFriendRequestSent() {
		AppEventsLogger logger = AppEventsLogger.newLogger(this);
		logger.logEvent("sentFriendRequest");
	}
	/**
	 * Shows the four shareOptions in a focusable popup at the top right, lowered by the
	 * checkbox_popup_y dimension. Item 0 sends a plain-text share through a chooser, items 1 and 2
	 * open store pages by intent, and other positions fall to the empty default.
	 */
	@SuppressLint("NewApi")
	public void showSharePopup(final Context context, ImageButton view) {
		// initialize a pop up window type

		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popupdialog, null);
		ListView menuList = popupView.findViewById(R.id.listView1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.menu_list_items_green, R.id.textdata, shareOptions);
		menuList.setAdapter(adapter);
		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// PopupWindow needs a background drawable so that outside touches and the back key dismiss
		// it on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, (int) getResources().getDimension(R.dimen.checkbox_popup_y));
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				switch (position) {
				case 0:
					try {
						Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
						// The message carries this app's store listing, built from the package
						// name of the context passed in.
						String shareMessage = "\nLet me recommend you this application\n\n";
						shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n";
						shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
						// A failure to start the chooser is ignored, and the popup is still
						// dismissed below.
						startActivity(Intent.createChooser(shareIntent,"Choose one"));
					} catch (Exception exs) {
					}
					popupWindow.dismiss();
					break;

				case 1:
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +context.getPackageName())));
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +context.getPackageName())));
					}
					popupWindow.dismiss();
					break;
				case 2:

					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.developer_id))));
					break;
				default:
					break;
				}
			}
		});

	}
	/**
	 * Created fresh in each onResume, so tile listeners always show the instances from the latest
	 * resume; before the first onResume both are null.
	 */
	private InterstitialAd interstitialAd1,interstitialAd2;
	/**
	 * Adds a 50dp-high banner view into native_banner_ad_container and starts loading it; load
	 * errors are only logged.
	 */
	public void loadBannerAd(){
		AdView adView = new AdView(StartHomeActivityGreen.this,  getString(R.string.fb_banner1),  AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.native_banner_ad_container);
		adContainer.addView(adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onError(Ad ad, AdError adError) {

				Log.d("banner",""+adError.getErrorMessage());

			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		adView.loadAd();
	}
	/**
	 * Replaces interstitialAd1 with a new ad for the fbintertital1 unit and starts loading it; of
	 * its callbacks, only errors do anything, and they are logged.
	 */
	public void loadInterstitialAd1(){
		interstitialAd1 = new InterstitialAd(this, getString(R.string.fbintertital1));
		interstitialAd1.loadAd();
		interstitialAd1.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {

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

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.d("aa",adError.getErrorMessage());
			}
		});
	}
	/**
	 * Called right after the theme or dictionary screen is started; depends on onResume having
	 * created interstitialAd1.
	 */
	public void showInterstitialAd1(){
		interstitialAd1.show();
	}
	/**
	 * Same as loadInterstitialAd1 but for the fbintertital2 unit, used by the language and
	 * settings tiles.
	 */
	public void loadInterstitialAd2(){
		interstitialAd2 = new InterstitialAd(this, getString(R.string.fbintertital2));
		interstitialAd2.loadAd();
		interstitialAd2.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {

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

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.d("aa",adError.getErrorMessage());
			}
		});
	}
	public void showInterstitialAd2(){
		interstitialAd2.show();
	}
	/**
	 * Adds contact display names and user-dictionary words to ThemeSettings.dictionaryWords,
	 * splitting on single spaces and skipping words already present; "Ann Lee" adds "Ann" and
	 * "Lee". Each source has its own try block, so a failed contacts query still lets the user
	 * dictionary load. A contacts failure is logged; the other is silent.
	 */
	public void loadContactsAndUserWords() {
		try {
			ContentResolver cr = getContentResolver();
			Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					String contactName = cur.getString(cur
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					if (contactName.contains(" ")) {
						String[] tmpName = contactName.split(" ");
						// contains scans the list linearly, so each new word costs time in
						// proportion to the words already gathered.
						for (int i = 0; i < tmpName.length; i++) {
							if (!ThemeSettings.dictionaryWords.contains(tmpName[i]))
								ThemeSettings.dictionaryWords.add(tmpName[i]);

						}
					} else {
						if (!ThemeSettings.dictionaryWords.contains(contactName))
							ThemeSettings.dictionaryWords.add(contactName);

					}

				}

			} else {
				Log.d("main", "cursor getcount 0");

			}
			cur.close();
		} catch (Exception e) {
			Log.d("main", "getmobiledata exception " + e);

		}

		try {
			Cursor cursor = getContentResolver().query(
					UserDictionary.Words.CONTENT_URI, null, null, null, null);
			while (cursor.moveToNext()) {
				String word = cursor.getString(cursor
						.getColumnIndex(UserDictionary.Words.WORD));

				if (word.contains(" ")) {
					String[] tmpName = word.split(" ");
					for (int i = 0; i < tmpName.length; i++) {
						if (!ThemeSettings.dictionaryWords.contains(tmpName[i]))

							ThemeSettings.dictionaryWords.add(tmpName[i]);
					}
				} else {
					if (!ThemeSettings.dictionaryWords.contains(word))
						ThemeSettings.dictionaryWords.add(word);
				}

			}
			cursor.close();

		} catch (Exception e) {

		}
	}
	/**
	 * Copies english.txt from assets into dictionaries/English.txt if that file is missing, then
	 * rebuilds dictionaryWords. The list is cleared, contact and user words are added first, and
	 * every line of the asset is appended in order without a duplicate check. An IOException stops
	 * the work quietly, possibly after the list was cleared.
	 */
	public void loadEnglishDictionary() {
		try {
			InputStream dictionaryData = getAssets().open("english.txt");
			File englishFile = new File(ThemeSettings.filesDirPath+"/dictionaries/English.txt");

			// Creates the dictionaries folder so the FileOutputStream below can open the file.
			if (!englishFile.getParentFile().exists()) {
				englishFile.getParentFile().mkdirs();
			}
			if (!englishFile.exists()) {
				FileOutputStream fos = new FileOutputStream(englishFile);
				byte[] buf = new byte[1024];
				int len;
				while ((len = dictionaryData.read(buf)) != -1) {
					fos.write(buf, 0, len);
				}
				fos.flush();
				fos.close();
			}
			dictionaryData.close();
			// The first stream was consumed by the copy or left unused, so a fresh one is opened
			// to read words.
			InputStream wordStream = getAssets().open("english.txt");
			// Set before the words are read, so code checking this flag can see true while the
			// list is still filling.
			ThemeSettings.isDictionaryLoaded = true;
			ThemeSettings.dictionaryWords.clear();

			loadContactsAndUserWords();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					wordStream));
			String word;
			while ((word = reader.readLine()) != null) {

				ThemeSettings.dictionaryWords.add(word);

			}
			reader.close();
			wordStream.close();
		} catch (IOException ioex) {

		}
	}

	/**
	 * Only the setup request (this.requestCode, 123) returning without RESULT_OK closes this
	 * screen. Request 123 with RESULT_CANCELED finishes it. Request 7 with RESULT_OK passes the
	 * outer test but fails the inner one and does nothing; results for 6, and for 7 either way,
	 * also leave the screen open.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK || requestCode == 7) {
			// The parameter hides the field, so this.requestCode is needed to compare against 123.
			if (requestCode == this.requestCode
					&& resultCode != RESULT_OK) {

				finish();

			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	public void onBackPressed() {
		super.onBackPressed();

	}
	/**
	 * Within this class, only keyboardSettingButton is given this listener. The other branches
	 * open the same screens as the ripple listeners in onCreate, without the ads.
	 */
	public void onClick(View v) {
	if (v.getId() == R.id.FontLay) {
		Intent intent = new Intent(getApplicationContext(), FontLoadActivityGreen.class);
		intent.putExtra("fontflg", false);
		startActivity(intent);

	}else if (v.getId() == R.id.DictionaryLay) {
		startActivity(new Intent(getApplicationContext(), DictionaryLoadActivityGreen.class));

	}else if (v.getId() == R.id.LangLay) {
			startActivity(new Intent(this, LangLoadActivityGreen.class));

		}else if (v.getId() == R.id.ImageLay) {
			Intent intent = new Intent(getApplicationContext(), ChooseKeypadImageActivityGreen.class);
			intent.putExtra("NotificationFlg", false);
			// Request code 7; its result never closes this screen.
			startActivityForResult(intent, 7);


		}else if (v.getId() == R.id.ThemeLay) {
			startActivityForResult(new Intent(getApplicationContext(), ListThemeActivityGreen.class), 6);

		}else if (v.getId() == R.id.SettingLay) {
			Intent intent = new Intent(this, KeyboardSettingActivityGreen.class);
			intent.putExtra("backflg", false);
			startActivity(intent);

		} else if (v.getId() == R.id.btnkeyboardSetting) {
			showSharePopup(getApplicationContext(), keyboardSettingButton);
		}
	}
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Background startup task: makes sure the keyboard image exists, then rebuilds the word list
	 * through loadEnglishDictionary off the main thread. The returned tag only travels to
	 * onPostExecute, which sets isDictionaryLoaded on the main thread.
	 */
	class LoadEnglishDictionaryTask extends AsyncTask<String, String, String> {
		private String loadTag = "load";

		private LoadEnglishDictionaryTask() {
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... param) {
			// keyboardImageFile must be assigned before the task starts, which onCreate does.
			if (!keyboardImageFile.exists()) {
				ThemeSettings.createKeyboardImage(getApplicationContext(), 0);
			}
				loadEnglishDictionary();
			return loadTag;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			onProgressReport(progress);
		}

		@Override
		protected void onPostExecute(String result) {
			onLoadFinished(result);
		}

		void onProgressReport(String... progress) {
		}

		void onLoadFinished(String result) {
			// loadEnglishDictionary normally sets this flag already. Setting it here also covers
			// the case where that method returned early on an IOException.
			ThemeSettings.isDictionaryLoaded = true;
		}
	}
	/**
	 * Order matters throughout: folder paths are settled before the first-run sdpath write, and
	 * filesDirPath and keyboardImageFile are set before the dictionary tasks start. The tile
	 * listeners set here call show on interstitials that onResume creates.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_home_layout);
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		loadBannerAd();
		AppInitializer.init(getApplicationContext());
		AppEventsLogger.activateApp(this);
		logFriendRequestSent();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Runs on every creation of this screen.
		initImageLoader(getApplicationContext());
        ((TextView) findViewById(R.id.textHeader)).setTypeface(Typeface.createFromAsset(getAssets(), "heavy.otf"));
        // This earlier load runs only while the shared list is empty. It reads isHoneycombOrLater
        // and filesDirPath before the lines below assign them, so it sees whatever those static
        // fields already hold.
        if (ThemeSettings.dictionaryWords.size() < 1) {
			loadDictionary();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ThemeSettings.isHoneycombOrLater = true;
		}

		// With storage mounted, the app folder goes under getExternalFilesDir. That call can
		// return null, and the resulting exception falls back to internal files.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpeg");
			try {
				ThemeSettings.folderPath = getExternalFilesDir(null).getAbsolutePath().toString() + "/.MyPhotoKeyboardFolder/";
			} catch (Exception e) {
				ThemeSettings.folderPath = getFilesDir().getAbsolutePath().toString() + "/.MyPhotoKeyboardFolder/";
			}
		} else {
			this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpeg");
			ThemeSettings.folderPath = getFilesDir().getAbsolutePath().toString() + "/.MyPhotoKeyboardFolder/";
		}
		File folder;
		// Opened after folderPath is chosen, and the write below comes after the mkdirs fallback,
		// so sdpath records the folder actually used.
		preferences = getSharedPreferences(ThemeSettings.prefsName, MODE_PRIVATE);
		editor = preferences.edit();
		try {
			folder = new File(ThemeSettings.folderPath);
			if (!folder.exists())
				folder.mkdirs();
		} catch (Exception e) {
			ThemeSettings.folderPath = getFilesDir().getAbsolutePath().toString() + "/.MyPhotoKeyboardFolder/";
			folder = new File(ThemeSettings.folderPath);
			if (!folder.exists())
				folder.mkdirs();
		}
		 // On a first launch isFirst is still true here. It is set false only in the first-run
		 // block at the end of this method, so both first-run blocks run on the same launch.
		 if (preferences.getBoolean("isFirst", true)) {
			editor.putString("sdpath", ThemeSettings.folderPath);

		}
		activity = StartHomeActivityGreen.this;
		// apply writes to disk in the background while commit writes synchronously; either way
		// this saves sdpath. isHoneycombOrLater was set just above.
		if (ThemeSettings.isHoneycombOrLater) {
			editor.apply();
		} else {
			editor.commit();
		}
		ThemeSettings.loadSettings(this);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Pixel size of the default display in the current orientation, shared through
		// ThemeSettings.
		ThemeSettings.screenWidth = displaymetrics.widthPixels;
		ThemeSettings.screenHeight = displaymetrics.heightPixels;

		ThemeSettings.filesDirPath = getFilesDir().getAbsolutePath();
		keyboardImageFile = new File(ThemeSettings.filesDirPath+"/keyboard_image.png");
			File dictFolder = new File(ThemeSettings.filesDirPath+"/dictionaries");

			if (!dictFolder.exists()) {
				dictFolder.mkdirs();
			}

			// If English.txt is missing, a separate task copies it from assets;
			// LoadEnglishDictionaryTask below also copies it when it finds the file missing.
			final File englishFile = new File(dictFolder.getAbsolutePath()+"/English.txt");

			if (!englishFile.exists()) {
				if (ThemeSettings.isHoneycombOrLater) {
					new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							copyAssetToFile("english.txt", englishFile);
							return null;
						}
					}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else
					new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							copyAssetToFile("english.txt", englishFile);
							return null;
						}
					}.execute();
			}


		// Started only while the flag is false; loadEnglishDictionary and the task's onPostExecute
		// set it true.
		if (!ThemeSettings.isDictionaryLoaded) {
			LoadEnglishDictionaryTask loadEnglishDictionaryTask = new LoadEnglishDictionaryTask();
			if (ThemeSettings.isHoneycombOrLater) {
				loadEnglishDictionaryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "load");
			} else {
				loadEnglishDictionaryTask.execute("load");
			}
		}


		keyboardEnabled=isKeyboardEnabled();
		defaultKeyboardSet=isDefaultKeyboard();
		// Opens the setup screen when either check fails; coming back from it without RESULT_OK
		// finishes this screen.
		if (keyboardEnabled != true || defaultKeyboardSet !=true) {
		Intent setupIntent= new Intent(getApplicationContext(),SetKeypadKeyBoardActivityGreen.class);
			startActivityForResult(setupIntent,requestCode);
		}

		keyboardSettingButton=findViewById(R.id.btnkeyboardSetting);
		keyboardSettingButton.setOnClickListener(this);

		themeLayout = findViewById(R.id.ThemeLay);
		imageLayout = findViewById(R.id.ImageLay);
		langLayout=findViewById(R.id.LangLay);
		fontLayout=findViewById(R.id.FontLay);
		dictionaryLayout=findViewById(R.id.DictionaryLay);
		settingLayout=findViewById(R.id.SettingLay);
		// Theme and image tiles start their screens for a result (6 and 7), so onActivityResult
		// sees them; neither result closes this screen.
		themeLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                startActivityForResult(new Intent(getApplicationContext(), ListThemeActivityGreen.class), 6);
                // interstitialAd1 here is the instance from the latest onResume.
                showInterstitialAd1();
            }
        });
		imageLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

			@Override
			public void onComplete(RippleView rippleView) {
				Intent intent = new Intent(getApplicationContext(), ChooseKeypadImageActivityGreen.class);
				intent.putExtra("NotificationFlg", false);
				startActivityForResult(intent, 7);
			}
		});
		langLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

			@Override
			public void onComplete(RippleView rippleView) {
				startActivity(new Intent(StartHomeActivityGreen.this, LangLoadActivityGreen.class));
				showInterstitialAd2();
			}
		});
		fontLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

			@Override
			public void onComplete(RippleView rippleView) {
				Intent intent = new Intent(getApplicationContext(), FontLoadActivityGreen.class);
				intent.putExtra("fontflg", false);
				startActivity(intent);
			}
		});
		dictionaryLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

			@Override
			public void onComplete(RippleView rippleView) {
				startActivity(new Intent(getApplicationContext(), DictionaryLoadActivityGreen.class));
				showInterstitialAd1();
			}
		});
		settingLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

			@Override
			public void onComplete(RippleView rippleView) {
				Intent intent = new Intent(StartHomeActivityGreen.this, KeyboardSettingActivityGreen.class);
				intent.putExtra("backflg", false);
				startActivity(intent);
				showInterstitialAd2();
			}
		});
		// First-run defaults: theme 0 from the 0clouds folder, black text, this package name, and
		// emojisupport. Setting isFirst false stops this block and the sdpath write from running
		// again.
		if (preferences.getBoolean("isFirst", true)) {
			editor.putInt("theme_no", 0);
			editor.putBoolean("isSelectedAll", false);
			editor.putBoolean("staticTheme",false);
			editor.putString("selectedTheme", "0clouds/clouds 1.png");
			editor.putString("folderName", "0clouds");
			editor.putInt("folderPosition", 0);
			editor.putString("packName", getPackageName());
			editor.putBoolean("isFirst", false);
			editor.putInt("textColorCode", Color.BLACK);
			editor.putInt("tmpPos", 0);
			saveEmojiSupport();
			// Repeats the earlier check, so the same apply or commit branch is chosen.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

				ThemeSettings.isHoneycombOrLater = true;
			}
			if (ThemeSettings.isHoneycombOrLater) {
				editor.apply();
			} else {
				editor.commit();
			}
		}


	}
	protected void onDestroy() {
		// Only a request to the runtime to collect garbage.
		System.gc();
		super.onDestroy();
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	/**
	 * New interstitials are created and loaded on every resume, including the first one after
	 * onCreate, replacing any from earlier resumes.
	 */
	protected void onResume() {
		super.onResume();
		loadInterstitialAd1();
		loadInterstitialAd2();
	}
	protected void onStop() {
		super.onStop();
	}
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}

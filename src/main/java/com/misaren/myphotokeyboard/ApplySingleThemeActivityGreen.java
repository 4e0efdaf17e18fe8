/*
 * Shows one keyboard theme, taken from the first image in an asset folder named by the launching
 * intent, and lets the user apply it. onCreate reads the folder, position and static flag from the
 * intent, lists the folder's assets, builds a title and marks the theme as current when the saved
 * selection matches it. Pressing apply runs onClick, which writes the choice through the shared
 * preferences editor, picks text colors, shows a progress dialog and an interstitial, and after a
 * delay calls applyThemeAndFinish. That method asks ThemeSettings to apply the theme and decides
 * whether custom photos or background colors survive. One editor is shared by all these steps, and
 * ThemeSettings static flags are changed alongside the stored keys.
 */
package com.misaren.myphotokeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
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
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ThemeSettings;
import unnamed.ThemeItem;

public class ApplySingleThemeActivityGreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds one ThemeItem per file in the chosen asset folder, in listing order; only the entry at
     * index 0 is shown, compared and saved.
     */
    ArrayList<ThemeItem> themeList = new ArrayList<ThemeItem>();
    /**
     * This holds the most recently created instance, until it is destroyed. It is used as the
     * dialog and image-loading context.
     */
    static Activity currentActivity;
    Handler handler = new Handler();

    /**
     * staticTheme comes from the intent extra of the same name and decides whether applying may
     * ask about keeping custom photos or colors.
     */
    boolean colorSelected, allSelected, staticTheme;
    private InterstitialAd interstitialAd;
    /**
     * Index handed to every ThemeSettings apply call and stored as "tmpPos"; onClick sets it from
     * themePosition.
     */
    int selectedIndex;
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    ImageButton applyButton;
    TextView titleText;
    ImageView checkboxImage, themeImage;
    String[] themeFiles, backgroundFiles;
    String folderName;
    /**
     * Position of the folder, read from the "folderPosition" intent extra (0 if absent) and saved
     * as "theme_no" and "folderPosition".
     */
    int themePosition;
    String keyboardImagePath = null;
    Bitmap keyboardImage = null;
    /**
     * The order matters: index 0 shares the app and index 1 opens its store page, matching the
     * switch in showOptionsPopup.
     */
    String[] popupOptions = {
            "Tell Your Friend",
            "Rate Us"
    };

    private String[] listAssetFiles(String path) throws IOException {
        return getAssets().list(path);
    }

    /**
     * Creates a fresh non-cancelable dialog on each call; the field keeps only the latest one,
     * which hideProgress and onStop dismiss.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Applying theme...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Any exception from dismissing is swallowed, so the delayed call can run without failing even
     * when the window is already going away.
     */
    private void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (final Exception e) {

        }
    }

    public void loadBannerAd() {

        // The view is added to its container before loadAd, so a loaded banner appears in place;
        // load errors are only logged under the "banner" tag.
        AdView adView = new AdView(ApplySingleThemeActivityGreen.this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.native_banner_ad_container);
        adContainer.addView(adView);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("banner", adError.getErrorMessage() + "");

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
    public void showOptionsPopup(final Context context, ImageButton button) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.popupdialog, null);

        ListView menuList = dialogView.findViewById(R.id.listView1);
        menuList.setAdapter(new ArrayAdapter<>(getApplicationContext(),
                R.layout.menu_list_items_green, R.id.textdata, popupOptions));
        final PopupWindow popupWindow = new PopupWindow(dialogView,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
        popupWindow.showAtLocation(button, Gravity.TOP | Gravity.RIGHT, 0, (int) getResources().getDimension(R.dimen.checkbox_popup_y));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The popup closes after either known item; any other position returns early and
                // leaves it open.
                switch (position) {
                    case 0:
                        try {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                    getResources().getString(com.edmodo.cropper.R.string.app_name));
                            sendIntent
                                    .putExtra(
                                            Intent.EXTRA_TEXT,
                                            "\nLet me recommend you this application\n\n"
                                                    + "https://play.google.com/store/apps/details?id="
                                                    + context.getPackageName()
                                                    + " \n\n");
                            // A chooser lets the user pick the sharing app; if starting it fails,
                            // the exception is dropped and the popup still closes.
                            startActivity(Intent.createChooser(sendIntent,
                                    "Choose one"));
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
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
     * Creates a new interstitial on every call, replacing the previous one; onResume calls this,
     * so showInterstitialAd depends on at least one resume having run first.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(ApplySingleThemeActivityGreen.this, getString(R.string.fbintertital1));


        interstitialAd.loadAd();

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("aa", adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {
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

    /**
     * Applies the chosen theme through ThemeSettings and closes the screen, either at once or
     * after a Yes/No dialog.
     */
    public void applyThemeAndFinish() {
        // Asks first only for non-static themes when a portrait or landscape photo, or a portrait
        // or landscape background color, has been set; static themes and themes with none of these
        // flags apply without asking.
        if (!staticTheme && (ThemeSettings.isPhotoSet || ThemeSettings.isLandscapePhotoSet
                || ThemeSettings.isPortraitBgColorChange || ThemeSettings.isLandscapeBgColorChange)) {
            // Built on currentActivity rather than the application context, because a dialog needs
            // an activity window.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog
                    .Builder(currentActivity);
            builder.setCancelable(false);

            builder.setMessage(R.string.Alert_string)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {

                                // On select of yes button
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Yes replaces everything: the full theme is applied and all
                                    // four photo and color flags are cleared, both in
                                    // ThemeSettings and in the stored keys.
                                    ThemeSettings.applyTheme(getApplicationContext(), selectedIndex);
                                    ThemeSettings.isPhotoSet = false;
                                    ThemeSettings.isLandscapePhotoSet = false;
                                    editor.putBoolean("isPhotoSet", false);
                                    editor.putBoolean("isLandScapePhotoSet", false);
                                    ThemeSettings.isPortraitBgColorChange = false;
                                    editor.putBoolean("ispotraitbgcolorchange", false);
                                    ThemeSettings.isLandscapeBgColorChange = false;
                                    editor.putBoolean("islandscapebgcolorchange", false);

                                    // isHoneycombOrLater picks an asynchronous apply over a blocking commit.
                                    // The same choice is repeated at every save point.
                                    if (ThemeSettings.isHoneycombOrLater)
                                        editor.apply();
                                    else
                                        editor.commit();

                                    finish();
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No keeps one orientation's custom photo. A landscape photo keeps it:
                            // the portrait flag is cleared and only the portrait theme is applied.
                            // Otherwise, with only a portrait photo set, the landscape side is
                            // cleared and themed instead.
                            if (ThemeSettings.isPhotoSet || ThemeSettings.isLandscapePhotoSet) {
                                if (ThemeSettings.isLandscapePhotoSet) {
                                    ThemeSettings.isPhotoSet = false;

                                    editor.putBoolean("isPhotoSet", false);
                                    ThemeSettings.applyPortraitTheme(getApplicationContext(), selectedIndex);
                                } else {
                                    ThemeSettings.isLandscapePhotoSet = false;

                                    editor.putBoolean("isLandScapePhotoSet", false);
                                    ThemeSettings.applyLandscapeTheme(getApplicationContext(), selectedIndex);
                                }

                            } else {
                                // With no photo set, only background color flags triggered the
                                // dialog; the full theme is applied, the photo flags are cleared,
                                // and the color flags are left as they are.
                                ThemeSettings.applyTheme(getApplicationContext(), selectedIndex);
                                ThemeSettings.isPhotoSet = false;
                                ThemeSettings.isLandscapePhotoSet = false;
                                editor.putBoolean("isPhotoSet", false);
                                editor.putBoolean("isLandScapePhotoSet", false);
                            }
                            if (ThemeSettings.isHoneycombOrLater)
                                editor.apply();
                            else
                                editor.commit();

                            finish();
                        }
                    }).show();
        } else

        {
            // Static themes never clear the background color flags here, and a set photo is kept
            // the same way as for No above: a landscape photo leads to applyPortraitTheme, a
            // portrait photo to applyLandscapeTheme.
            if (staticTheme) {
                if (ThemeSettings.isPhotoSet || ThemeSettings.isLandscapePhotoSet) {
                    if (ThemeSettings.isLandscapePhotoSet) {
                        ThemeSettings.applyPortraitTheme(getApplicationContext(), selectedIndex);

                    } else {
                        ThemeSettings.isLandscapePhotoSet = false;

                        ThemeSettings.applyLandscapeTheme(getApplicationContext(), selectedIndex);

                    }

                } else {

                    ThemeSettings.applyTheme(getApplicationContext(), selectedIndex);

                }
            } else {
                // Reached only with no photo or color flag set, so the stored color keys are reset
                // before the theme is applied.
                ThemeSettings.isPortraitBgColorChange = false;
                editor.putBoolean("ispotraitbgcolorchange", false);
                ThemeSettings.isLandscapeBgColorChange = false;
                editor.putBoolean("islandscapebgcolorchange", false);

                if (ThemeSettings.isPhotoSet || ThemeSettings.isLandscapePhotoSet) {

                    if (ThemeSettings.isLandscapePhotoSet) {
                        ThemeSettings.isPhotoSet = false;
                        editor.putBoolean("isPhotoSet", false);
                        ThemeSettings.applyPortraitTheme(getApplicationContext(), selectedIndex);

                    } else {
                        ThemeSettings.isLandscapePhotoSet = false;
                        editor.putBoolean("isLandScapePhotoSet", false);
                        ThemeSettings.applyLandscapeTheme(getApplicationContext(), selectedIndex);

                    }
                } else {
                    ThemeSettings.applyTheme(getApplicationContext(), selectedIndex);
                    ThemeSettings.isPhotoSet = false;
                    ThemeSettings.isLandscapePhotoSet = false;
                    editor.putBoolean("isPhotoSet", false);
                    editor.putBoolean("isLandScapePhotoSet", false);
                }
                if (ThemeSettings.isHoneycombOrLater)
                    editor.apply();
                else
                    editor.commit();
            }
            // In this path the screen finishes at once, before the trailing save below runs.
            finish();
        }

        // Runs right after the dialog is shown, before the user answers. Because the editor is
        // shared, this save also commits every key put earlier in onClick, while the dialog
        // buttons later save their own changes.
        editor.putInt("tmpPos", selectedIndex);
        ThemeSettings.currentThemePosition = themePosition;
        if (ThemeSettings.isHoneycombOrLater)
            editor.apply();
        else
            editor.commit();
    }

    @Override
    public void onClick(View v) {

        // Shows the selected mark at once and disables the button, so a second tap cannot queue
        // another apply.
        checkboxImage.setVisibility(View.VISIBLE);
        applyButton.setEnabled(false);
        allSelected = false;
        ThemeSettings.isColorCodeChange = false;
        editor.putBoolean("isColorCodeChange", false);
        colorSelected = true;
        colorSelected = false;
        ThemeSettings.isStaticTheme = staticTheme;
        editor.putInt("theme_no", themePosition);
        editor.putBoolean("isSelectedAll", false);
        editor.putBoolean("staticTheme", staticTheme);
        String themeName = themeList.get(0).path;
        themeName = themeName.replace("file:///android_asset/", "");
        editor.putString("selectedTheme", themeName);
        editor.putString("folderName", folderName);
        editor.putInt("folderPosition", themePosition);
        editor.putBoolean("onlineThemeSelected", false);
        // Transparency values run from 0 to 255; 255 resets keys and top background to fully
        // opaque for the new theme.
        editor.putInt("KeyTrans", 255);
        ThemeSettings.keyTransparency = 255;
        editor.putInt("transparentTopbg", 255);
        ThemeSettings.topBgTransparency = 255;
        editor.putString("packName", getPackageName());
        ThemeSettings.onlineThemeSelected = false;
        // Each case below assigns the value selectedIndex already holds, so for any position
        // selectedIndex ends equal to themePosition.
        selectedIndex = themePosition;
        switch (themePosition) {

            case 0:

                selectedIndex = 0;

                break;

            case 1:

                selectedIndex = 1;

                break;

            case 2:

                selectedIndex = 2;

                break;

            case 3:

                selectedIndex = 3;

                break;

        }
        // Text and hint colors change only when the color table exists and has an entry at
        // selectedIndex. For example, a table of 4 colors covers positions 0 to 3; otherwise the
        // previous colors stay.
        if (SimpleGreenIME.textColors != null)
            if (SimpleGreenIME.textColors.length > selectedIndex) {
                ThemeSettings.keyTextColor = SimpleGreenIME.textColors[selectedIndex];
                ThemeSettings.textColorCode = SimpleGreenIME.textColors[selectedIndex];
                editor.putInt("textColorCode", SimpleGreenIME.textColors[selectedIndex]);
                editor.putInt("hintColorCode", SimpleGreenIME.textColors[selectedIndex]);
            }
        showProgress();
        // The theme is applied after 2000 ms and the progress dialog closes at 3000 ms. This keeps
        // the dialog up across the apply and the finish(). The interstitial below is shown right
        // away, during that wait. Both are dropped if the screen is destroyed first.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                applyThemeAndFinish();

            }
        }, 2000);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                hideProgress();

            }
        }, 3000);
        showInterstitialAd();

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_apply_single_theme_green);

        loadBannerAd();
        currentActivity = ApplySingleThemeActivityGreen.this;

        // The title font is loaded from the bundled "book.otf" asset each time the screen is
        // created.
        Typeface bookTypeface = Typeface.createFromAsset(getAssets(), "book.otf");
        TextView styleText = findViewById(R.id.keyboardstyletext);
        styleText.setTypeface(bookTypeface);
        findViewById(R.id.BackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        final ImageButton btnkeyboardSetting = findViewById(R.id.btnkeyboardSetting);
        btnkeyboardSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showOptionsPopup(getApplicationContext(), btnkeyboardSetting);
            }
        });

        // Preferences are opened through ListThemeActivityGreen.instance, so that static field
        // must be set before this screen starts, or this line fails.
        prefs = ListThemeActivityGreen.instance.getSharedPreferences(ThemeSettings.prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        allSelected = prefs.getBoolean("isSelectedAll", false);
        String defaultTheme = prefs.getString("folderName", "0clouds");
        // The intent must carry "folderName"; a trailing ".png" is removed so the value names the
        // asset folder itself.
        folderName = getIntent().getStringExtra("folderName");
        folderName = folderName.replace(".png", "");
        staticTheme = getIntent().getBooleanExtra("staticTheme", false);

        // A stored "select all" state counts only for the folder it was saved with; opening any
        // other folder clears it for this screen.
        if (allSelected == true && !folderName.equals(defaultTheme))
            allSelected = false;
        themePosition = getIntent().getIntExtra("folderPosition", 0);
        try {
            // Both listings are read from the APK assets; on an IOException the trace is printed
            // and the arrays keep their earlier values.
            themeFiles = listAssetFiles(folderName);
            backgroundFiles = listAssetFiles("background");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A saved custom keyboard image, if present in internal storage, is decoded as full 32-bit
        // color into keyboardImage.
        File keyboardImageFile = new File(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        for (String s : themeFiles) {
            ThemeItem theme = new ThemeItem();
            theme.path = "file:///android_asset/" + folderName + "/" + s;
            themeList.add(theme);
        }
        // The stored path is relative to assets, so the same prefix used for themeList is added
        // back before comparing.
        String selectedThemePath = prefs.getString("selectedTheme", "0clouds/clouds 1.png");
        selectedThemePath = "file:///android_asset/" + selectedThemePath;
        if (keyboardImageFile.exists()) {
            keyboardImagePath = (getFilesDir().getAbsolutePath() + "/keyboard_image.png");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyboardImage = BitmapFactory.decodeFile(keyboardImagePath, options);
        }
        checkboxImage = findViewById(R.id.iv_checkbox);
        themeImage = findViewById(R.id.ivTheme);
        applyButton = findViewById(R.id.ApplyTheme);
        titleText = findViewById(R.id.keyboardstyletext);
        try {
            // Builds the title by dropping the folder name's first character and capitalizing the
            // next one, plus the first letter after the last space. For example, "1green leaf"
            // gives "Green Leaf Theme" and "0clouds" gives "Clouds Theme". A name too short for
            // these substrings throws, and "Keyboard Theme" is used.
            if (folderName.contains(" "))
                titleText.setText(folderName.toUpperCase().subSequence(1, 2) + folderName.substring(2, folderName.lastIndexOf(" ")) + " " + folderName.substring(folderName.lastIndexOf(" ") + 1, folderName.lastIndexOf(" ") + 2).toUpperCase() + folderName.substring(folderName.lastIndexOf(" ") + 2, folderName.length()) + " Theme");
            else
                titleText.setText(folderName.toUpperCase().subSequence(1, 2) + folderName.substring(2, folderName.length()) + " Theme");
        } catch (Exception e) {
            titleText.setText("Keyboard Theme");
        }
        applyButton.setOnClickListener(this);
        // When the saved selection is this folder's first image, the theme is already applied: the
        // mark is shown and the button stays disabled.
        if (selectedThemePath.equals(themeList.get(0).path)) {
            checkboxImage.setVisibility(View.VISIBLE);
            applyButton.setEnabled(false);
            applyButton.setClickable(false);
        } else {
            checkboxImage.setVisibility(View.GONE);
        }
        // Picasso loads the asset image asynchronously into the preview, using currentActivity as
        // its context.
        Picasso.with(currentActivity).load(themeList.get(0).path).into(themeImage);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps a fresh interstitial ready for the next apply.
        loadInterstitialAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed on stop so the dialog does not outlive the visible screen; the delayed
        // hideProgress may still run later, and it tolerates this.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // Cleared only if it still points here, so a newer instance that has already replaced it
        // keeps its reference.
        if (currentActivity == this)
            currentActivity = null;
        super.onDestroy();
    }
}

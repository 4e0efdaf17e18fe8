/*
 * Hosts the keyboard settings: a pager of five pages linked to a MaterialTabHost, a native ad, a
 * share-and-rate menu and two interstitials. onCreate stores the public static preferences and
 * editor for other classes, builds the adapter and tabs, and selects page 0. onResume reloads both
 * interstitials, and the adapter shows one of them when it builds the display page and the other
 * when it builds the sound page. Tab clicks move the pager through onTabSelected, and page changes
 * move the selected tab back, which keeps the two in step.
 */
package com.misaren.myphotokeyboard;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelbebex.myphotokeyboard.mykeyboard.Keyboard.Themes.StartHomeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.misaren.myphotokeyboard.setting.tabs.DisplayTab;
import com.misaren.myphotokeyboard.setting.tabs.FontTab;
import com.misaren.myphotokeyboard.setting.tabs.GeneralTab;
import com.misaren.myphotokeyboard.setting.tabs.SoundTab;
import com.misaren.myphotokeyboard.setting.tabs.SwipeTab;

import it.neokree.materialtabs.MaterialTabHost;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabItem;
import unnamed.TabListener;
import unnamed.ThemeSettings;

/**
 * Settings screen with five tabs in a pager, a native ad and two interstitials. instance,
 * preferences and editor are static and are overwritten by every onCreate; instance is cleared
 * when its screen is destroyed.
 */
public class KeyboardSettingActivityGreen extends AppCompatActivity implements TabListener {
	MyViewPagerGreen viewPager;
	TabsAdapter pagerAdapter;
	MaterialTabHost tabHost;
	public static KeyboardSettingActivityGreen instance;
	public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    
	/**
	 * Holds one title per page. The tab loop in onCreate indexes this array up to getCount() - 1,
	 * so it needs at least five entries.
	 */
	String[] tabTitles = { "General", "Display", "Font", "Sound", "Swipe" };
	ImageButton backButton, settingsButton;
	
	private LinearLayout nativeAdContainer;
    private View nativeAdView;
	private NativeAd nativeAd;
	
    /**
     * Requests one native ad. Only when it loads is the native_fbad layout inflated into
     * native_ad_container, filled with the ad's texts, and given an AdChoices view in ll_header. A
     * failed load only logs, leaving the container empty.
     */
    private void loadNativeAd() {

        nativeAd = new NativeAd(this, getString(R.string.native_fb));
        nativeAd.setAdListener(new NativeAdListener() {
      		
      		@Override
      		public void onAdLoaded(Ad ad) {
    			nativeAdContainer = findViewById(R.id.native_ad_container);
      			LayoutInflater inflater = LayoutInflater.from(KeyboardSettingActivityGreen.this);
    			nativeAdView = inflater.inflate(R.layout.native_fbad, nativeAdContainer, false);
    			nativeAdContainer.addView(nativeAdView);
    			MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
    			AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
    			TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
    			TextView sponsoredLabel = nativeAdView.findViewById(R.id.sponsored_label);
    			TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
    			TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
    			Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
    			nativeAdTitle.setText(nativeAd.getAdvertiserName());
    			nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
    			nativeAdBody.setText(nativeAd.getAdBodyText());

    			nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
    		
    			sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
    			
LinearLayout adChoicesContainer = findViewById(R.id.ll_header);

AdChoicesView adChoicesView = new AdChoicesView(KeyboardSettingActivityGreen.this, nativeAd, true);
adChoicesContainer.addView(adChoicesView);
List<View> clickableViews = new ArrayList<>();
   clickableViews.add(nativeAdTitle);
clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
nativeAd.registerViewForInteraction(
    nativeAdView,
    nativeAdMedia,
    nativeAdIcon,
    clickableViews);
      		}
      		
      		@Override
      		public void onError(Ad ad, AdError error) {
      			Log.d("dd",error.getErrorMessage());
      		}

			@Override
			public void onAdClicked(Ad ad) {
				
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				
			}

			@Override
			public void onMediaDownloaded(Ad ad) {
				
			}

			
    });
        // The listener is attached before loadAd(), so the loaded callback cannot be missed.
        nativeAd.loadAd();
    }
	
	/**
	 * Runs at the end of onCreate, once the layout exists. The header uses the book.otf asset
	 * font. Back goes through onBackPressed so that backFlag is honoured, and the settings button
	 * opens the popup menu below itself.
	 */
	private void setupButtons()
	{
		
		TextView tv = findViewById(R.id.textHeader);
		tv.setTypeface(Typeface.createFromAsset(getAssets(), "book.otf"));
		backButton = findViewById(R.id.btnBack);
		settingsButton =findViewById(R.id.btnkeyboardSetting);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				KeyboardSettingActivityGreen.this.onBackPressed();
			}
		});
		settingsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 showPopupMenu(getApplicationContext(), settingsButton);
			}
		});
	}
	
	private InterstitialAd interstitialAd;
	/**
	 * Creates a new interstitial with the fbintertital1 id on every onResume. The adapter shows it
	 * when it builds the display page.
	 */
	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, getString(R.string.fbintertital1));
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
	 * Positions here match the cases in showPopupMenu: 0 shares the app, 1 opens the rating page.
	 */
	String popupItems[] = new String[] {"Tell Your Friend","Rate Us"};	
	
	/**
	 * Shows a drop-down list under anchorView, offset by popup_x and popup_y. The window is
	 * focusable and has a background drawable, so a touch outside it dismisses it.
	 */
	@SuppressLint("NewApi")
	public  void  showPopupMenu(final Context context,ImageButton anchorView) {
		
		LayoutInflater layoutInflater 
        = (LayoutInflater)getApplicationContext()
            .getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popupdialog, null);
		ListView listView=popupView.findViewById(R.id.listView1);		
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.menu_list_items_green, R.id.textdata, popupItems);			
		listView.setAdapter(arrayAdapter);		
	final	PopupWindow popupWindow = new PopupWindow(
	               popupView, 
	               LayoutParams.WRAP_CONTENT, 
	               LayoutParams.WRAP_CONTENT,true);
		
	       popupWindow.setBackgroundDrawable(new BitmapDrawable());
	       popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
	       popupWindow.showAsDropDown(anchorView,(int)getResources().getDimension(R.dimen.popup_x),(int)getResources().getDimension(R.dimen.popup_y));
	       
	       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				switch (pos) {
				case 0:
					try {
						// Shares a plain-text recommendation with a store link built from this
						// package name. Any failure, such as no app to handle the chooser, is
						// ignored and the popup still closes.
						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");
						i.putExtra(Intent.EXTRA_SUBJECT, getResources()
								.getString(com.edmodo.cropper.R.string.app_name));

						String shareMessage = "\nLet me recommend you this application\n\n";
						shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="
								+ context.getPackageName() + " \n\n";
						i.putExtra(Intent.EXTRA_TEXT, shareMessage);
						KeyboardSettingActivityGreen.this.startActivity(Intent.createChooser(i,"Choose one"));
					} catch (Exception e) {
					}
					
					break;
					case 1:					
						try{
							
							// Tries the market: link first and falls back to the web page when no
							// activity handles it.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+context.getPackageName())));
							        }catch (ActivityNotFoundException anfe){
							            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+context.getPackageName())));
							        }
						
						
					break;
				// Any other position returns without dismissing the popup.
				default:
					return;
				}
				popupWindow.dismiss();
			}
		});
	}
	
	@Override
	public void onTabSelected(TabItem tabItem) {
		// Moves the pager to the clicked tab; the pager's page listener then selects the same tab
		// again, which leaves it unchanged.
		viewPager.setCurrentItem(tabItem.getPosition());
	}

	/**
	 * FragmentStatePagerAdapter builds pages on demand and can rebuild them later, so getItem may
	 * run more than once per page. Each rebuild can trigger the interstitial shown there again.
	 */
	class TabsAdapter extends FragmentStatePagerAdapter {

		public TabsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Must match the length of tabTitles and the cases in getItem.
			return 5;
		}

		@Override
		public Fragment getItem(int position) {

			switch (position) {
			case 0:
				return new GeneralTab();
			// The display and sound pages each show an interstitial inside getItem. The ad
			// therefore appears when the adapter builds the page, not when its tab is clicked.
			case 1:
				showInterstitialAd();
				return new DisplayTab();
			case 2:
				return new FontTab();
			case 3:
				showSecondInterstitialAd();
				return new SoundTab();
			case 4:
				return new SwipeTab();
			default:
				return null;
			}
		}
		@Override
		public CharSequence getPageTitle(int position) {
			// These titles are not used by the tabs, which take their text from tabTitles.
			return "Section " + position;
		}
	}
	/**
	 * Works like loadInterstitialAd but uses the fbintertital2 id. The sound page shows this ad.
	 */
	public void loadSecondInterstitialAd() {
		secondInterstitialAd = new InterstitialAd(this, getString(R.string.fbintertital2));
		secondInterstitialAd.loadAd();

        secondInterstitialAd.setAdListener(new InterstitialAdListener() {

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
	
    private InterstitialAd secondInterstitialAd;
    
    public void showSecondInterstitialAd() {
    	secondInterstitialAd.show();
	}
    public void showInterstitialAd() {
		interstitialAd.show();
	}
    
    /**
     * Set from the "backflg" extra. When true, leaving this screen also opens
     * StartHomeActivityGreen in a new task.
     */
    boolean backFlag=false;
	@Override
    public void onBackPressed() {
		// super runs first, so this screen is already finishing when the home screen is started.
		super.onBackPressed();
		if (backFlag) {
			Intent i=new Intent(getApplicationContext(),StartHomeActivityGreen.class);
	   	    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	   	    startActivity(i);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keyboard_setting_activity_green);

		// Requested right after setContentView because the ad's callback looks up views in this
		// layout.
		loadNativeAd();
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		KeyboardSettingActivityGreen.instance = KeyboardSettingActivityGreen.this;		
		// A missing extras bundle throws and is ignored, leaving backFlag false. A bundle without
		// "backflg" also reads as false.
		try {
			backFlag=getIntent().getExtras().getBoolean("backflg");	
			}
			catch (Exception e) {
			}
		// Assigned before the adapter is set, so the static editor exists before any page can be
		// built.
		preferences = getSharedPreferences(ThemeSettings.prefsName, MODE_PRIVATE);
		KeyboardSettingActivityGreen.editor = preferences.edit();

		tabHost = findViewById(R.id.tabHost);
		viewPager = findViewById(R.id.pager);
		viewPager.setBlockSwipe(true);
		pagerAdapter = new TabsAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						
						// when user do a swipe the selected tab change
						tabHost.setSelectedNavigationItem(position);
					}
				});

		// insert all tabs from pagerAdapter data
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			tabHost.addTab(tabHost
					.newTab()
					.setText(
							tabTitles[i])
					.setTabListener(this));
		}
		// Starts on the general page with its tab highlighted.
		viewPager.setCurrentItem(0);
		tabHost.setSelectedNavigationItem(0);
		setupButtons();
	}
	

	@Override
	public void onTabReselected(TabItem tabItem) {		
		
	}

	@Override
	public void onTabUnselected(TabItem tabItem) {
	}
	
	@Override
	protected void onDestroy() {
		// Clears the static reference only if it still points here. A newer screen that has
		// already set instance in its onCreate keeps it when this one is destroyed.
		if (instance == this)
			instance = null;
		System.gc();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Both interstitials are rebuilt on each resume, replacing the previous objects before the
		// pages can show them.
		loadInterstitialAd();
		  loadSecondInterstitialAd();
	}

	@Override
	public void onStart() {
		super.onStart();
		 
	}
	@Override
	public void onStop() {
		super.onStop();
		
	}
}

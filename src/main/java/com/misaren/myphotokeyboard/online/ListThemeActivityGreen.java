package com.misaren.myphotokeyboard.online;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.misaren.myphotokeyboard.ApplyDownloadedSingleThemeActivityGreen;
import com.misaren.myphotokeyboard.ApplySingleThemeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import unnamed.ThemeSettings;

/**
 * The theme list. Tab 0 lists the built-in themes, the asset folders named by index and name
 * (e.g. "0clouds"); tab 1 lists the downloaded themes, the folders under ThemeSettings.folderPath
 * holding themethumb/ and theme0/colorcode.png. The TabPosition extra chooses the open tab.
 */
public class ListThemeActivityGreen extends AppCompatActivity implements AdapterView.OnItemClickListener {
	/** The apply screens read the preferences through this instance. */
	public static ListThemeActivityGreen instance;
	Button builtInTab, downloadedTab;
	ListView themeList;
	int tabPosition;
	/** The asset folder names (tab 0) or theme folder paths (tab 1), in list order. */
	ArrayList<String> themeFolders = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_list_theme_green);
		builtInTab = findViewById(R.id.tab_builtin);
		downloadedTab = findViewById(R.id.tab_downloaded);
		themeList = findViewById(R.id.theme_list);
		builtInTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTab(0);
			}
		});
		downloadedTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTab(1);
			}
		});
		themeList.setOnItemClickListener(this);
		showTab(getIntent().getIntExtra("TabPosition", 0));
	}

	private static int index(String folderName) {
		return Integer.parseInt(folderName.replaceFirst("\\D.*", ""));
	}

	/** Lists the themes of the tab; the open tab's button is disabled. */
	void showTab(int tab) {
		tabPosition = tab;
		builtInTab.setEnabled(tab != 0);
		downloadedTab.setEnabled(tab != 1);
		themeFolders.clear();
		ArrayList<String> titles = new ArrayList<String>();
		if (tab == 0) {
			themeFolders.addAll(ThemeSettings.builtInThemeFolders(this));
			Collections.sort(themeFolders, new Comparator<String>() {
				@Override
				public int compare(String a, String b) {
					return index(a) - index(b);
				}
			});
			for (String name : themeFolders)
				titles.add(name.replaceFirst("\\d+", ""));
		} else {
			File[] folders = new File(ThemeSettings.folderPath).listFiles();
			Arrays.sort(folders);
			for (File folder : folders) {
				if (new File(folder, "themethumb").isDirectory() && new File(folder, "theme0/colorcode.png").isFile()) {
					themeFolders.add(folder.getAbsolutePath());
					titles.add(folder.getName());
				}
			}
		}
		themeList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String folder = themeFolders.get(position);
		Intent intent;
		if (tabPosition == 0) {
			intent = new Intent(this, ApplySingleThemeActivityGreen.class);
			intent.putExtra("folderName", folder);
			intent.putExtra("folderPosition", index(folder));
			intent.putExtra("staticTheme", false);
		} else {
			intent = new Intent(this, ApplyDownloadedSingleThemeActivityGreen.class);
			// A file inside the theme folder: the apply screen drops the last path segment.
			intent.putExtra("packName", folder + "/themethumb");
			intent.putExtra("frmDownload", false);
		}
		startActivity(intent);
	}
}

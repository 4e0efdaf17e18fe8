package com.misaren.myphotokeyboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.pelbebex.myphotokeyboard.mykeyboard.R;

import java.io.File;

/**
 * Lists the languages of the dictionaries in files/dictionaries by display name; choosing one
 * makes it the dictionary and loads its words. Home cuts the display name back to the file name.
 */
public class LangLoadActivityGreen extends AppCompatActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final File[] files = DictionaryLoadActivityGreen.listDictionaries(this);
		final String[] languages = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			languages[i] = displayName(files[i].getName());
		}
		DictionaryLoadActivityGreen.showList(this, "Language",
				new ArrayAdapter<String>(this, R.layout.list_row_green, R.id.itemText, languages),
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						DictionaryLoadActivityGreen.loadDictionary(getApplicationContext(), languages[position], files[position]);
					}
				});
	}

	/** "English.txt" shows as "English(US)"; other names show up to their first dot. */
	private static String displayName(String fileName) {
		String language = fileName.replaceFirst("\\..*", "");
		if (language.equals("English")) {
			return "English(US)";
		}
		return language;
	}
}

/*
 * Collects every .otf and .ttf file at the root of the app's assets, builds a Typeface from each,
 * and shows the names through DictionaryLoadActivityGreen.showList under the title "Font". The
 * fonts and typefaces lists are filled together, so index n of each and row n of the list all name
 * the same font. Choosing a row stores that asset file name under "fontName" in the preferences
 * named by ThemeSettings.prefsName.
 */
package com.misaren.myphotokeyboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelbebex.myphotokeyboard.mykeyboard.R;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.ThemeSettings;

/**
 * Lists the fonts shipped in assets, each row in its own typeface; the chosen font's file name is
 * saved as "fontName" in the app's preferences.
 */
public class FontLoadActivityGreen extends AppCompatActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ArrayList<String> fonts = new ArrayList<String>();
		final ArrayList<Typeface> typefaces = new ArrayList<Typeface>();
		// An IOException from listing the assets is swallowed, leaving only the fonts added before
		// it, possibly none, so the list can come up short or empty.
		try {
			for (String name : getAssets().list("")) {
				if (name.endsWith(".otf") || name.endsWith(".ttf")) {
					fonts.add(name);
					typefaces.add(Typeface.createFromAsset(getAssets(), name));
				}
			}
		} catch (IOException e) {
		}
		DictionaryLoadActivityGreen.showList(this, "Font",
				new ArrayAdapter<String>(this, R.layout.list_row_green, R.id.itemText, fonts) {
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						// The row may be a recycled convertView still holding another font's
						// typeface, so the typeface is set on every call, not only for new rows.
						TextView row = (TextView) super.getView(position, convertView, parent);
						row.setTypeface(typefaces.get(position));
						return row;
					}
				},
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						getSharedPreferences(ThemeSettings.prefsName, MODE_PRIVATE).edit()
								.putString("fontName", fonts.get(position)).apply();
					}
				});
	}
}

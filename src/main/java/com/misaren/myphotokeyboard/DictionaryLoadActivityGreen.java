package com.misaren.myphotokeyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbebex.myphotokeyboard.mykeyboard.R;

import java.io.File;
import java.util.Arrays;

import unnamed.DictionaryLoadTask;
import unnamed.ThemeSettings;

/**
 * Lists the files in files/dictionaries by file name; choosing one makes it the dictionary and
 * loads its words. The language and font screens use the list screen built here too.
 */
public class DictionaryLoadActivityGreen extends AppCompatActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final File[] files = listDictionaries(this);
		final String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			names[i] = files[i].getName();
		}
		showList(this, "Dictionary", new ArrayAdapter<String>(this, R.layout.list_row_green, R.id.itemText, names),
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						loadDictionary(getApplicationContext(), names[position], files[position]);
					}
				});
	}

	/** The files in files/dictionaries, which home creates, sorted by name. */
	static File[] listDictionaries(Context context) {
		File[] files = new File(context.getFilesDir(), "dictionaries").listFiles();
		Arrays.sort(files);
		return files;
	}

	/** Shows the list screen: a header with the title and a list whose rows go to listener. */
	static void showList(Activity activity, String title, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
		activity.setContentView(R.layout.activity_list_green);
		((TextView) activity.findViewById(R.id.listHeader)).setText(title);
		ListView list = activity.findViewById(R.id.itemList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(listener);
	}

	/** Makes name the chosen dictionary and loads the words of file. */
	static void loadDictionary(Context context, String name, File file) {
		ThemeSettings.dictionaryName = name;
		new DictionaryLoadTask(context).execute(file);
	}
}

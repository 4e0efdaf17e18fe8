package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads a dictionary file, one word a line, in the background; its words then take the place of
 * the words in ThemeSettings.dictionaryWords, and the loaded flag is set.
 */
public class DictionaryLoadTask extends AsyncTask<File, Void, ArrayList<String>> {

	public DictionaryLoadTask(Context context) {
	}

	@Override
	protected ArrayList<String> doInBackground(File... files) {
		ArrayList<String> words = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(files[0]));
			String word;
			while ((word = reader.readLine()) != null) {
				words.add(word);
			}
			reader.close();
		} catch (IOException e) {
		}
		return words;
	}

	/** The list is swapped on the main thread, where the keyboard reads it. */
	@Override
	protected void onPostExecute(ArrayList<String> words) {
		ThemeSettings.dictionaryWords.clear();
		ThemeSettings.dictionaryWords.addAll(words);
		ThemeSettings.isDictionaryLoaded = true;
	}
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorranix.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class acts as a wrapper for the application's shared preferences.
 * 
 */
public class PreferenceStore {

	private static SharedPreferences preferences;

	private static SharedPreferences.Editor editor;

	/**
	 * Initializes this preference store.
	 * 
	 * @param context used to access the application's preferences.
	 */
	public static synchronized void init(Context context) {
		// Runs only once, so later calls keep the first context's preferences.
		if (preferences == null && editor == null) {
			preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
			editor = preferences.edit();
		}
	}

	/**
	 * Saves under <em>key</em> the given strings joined by "_KA_".
	 */
	public static void putCompoundString(String key, String value, String secondValue) {
		// Example: ("k", "a", "b") stores "a_KA_b".
		editor.putString(key, value + "_KA_" + secondValue).commit();
	}

	/**
	 * Sets the current language index in the preferences.
	 * 
	 * @param index the language index to save
	 */
	public static boolean setLanguageIndex(int index) {
		// Saves synchronously and returns whether the write succeeded.
		return editor.putInt("language_index_sp", index).commit();
	}

	/**
	 * Returns the saved language index.
	 * 
	 * @return the language index of the language the user is currently using
	 */
	public static int getLanguageIndex() {
		return preferences.getInt("language_index_sp", 0);
	}

	/**
	 * Returns the value of the string referred to by <em>key</em>.
	 */
	public static String getString(String key) {
		return preferences.getString(key, "");
	}

	/**
	 * Returns a set containing all of the preference entries except the one holding the language index.
	 */
	public static Set getAllEntries() {
		// The entries are copied so that removing the language key leaves the stored preferences
		// unchanged.
		Map m = new HashMap(preferences.getAll());
		m.remove("language_index_sp");
		return m.entrySet();
	}

	/**
	 * Removes all entries except the language index from the application's preferences, if the
	 * remove_all_download_items_from_sp flag is set.
	 */
	public static void removeDownloadItems(Context context) {
		// The flag is read for every entry; when it is off, nothing is removed.
		for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) getAllEntries()) {
			// Every entry except the language index is removed, not only download items.
			if (context.getResources().getBoolean(R.bool.remove_all_download_items_from_sp)) {
				remove(entry.getKey());
			}
		}
	}

	/**
	 * Removes the preference entry referred to by <em>key</em> from the application's preferences.
	 * 
	 * @param key the key to remove from the preferences.
	 */
	public static void remove(String key) {
		editor.remove(key).commit();
	}
}

/*
 * Applies a language choice from LanguageDialogFragment: stores the index, switches the default
 * locale and the resource configuration, then restarts MainActivity with the saved level position.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;

import com.dorranix.activity.MainActivity;

import java.util.Locale;

class LanguageSelectListener implements DialogInterface.OnClickListener {

	final LanguageDialogFragment fragment;
	private final int currentLanguage;
	private final int levelPosition;
	
	LanguageSelectListener(LanguageDialogFragment fragment, int currentLanguage, int position) {
		this.fragment = fragment;
		this.currentLanguage = currentLanguage;
		this.levelPosition = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Choosing the row that is already active only closes the dialog, with no activity
		// restart.
		if(which == currentLanguage) {
			dialog.dismiss();
		} else {
			String language = "";
			switch (which) {
				case 0:// english
					language = "en";
					break;
				case 1:// arabic
					language = "ar";
					break;
				default:
					break;
			}
			// The index is saved before the locale changes, so the dialog checks the new row the
			// next time it opens.
			PreferenceStore.setLanguageIndex(which);
			Locale locale = new Locale(language);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			fragment.getResources().updateConfiguration(config, fragment.getResources().getDisplayMetrics());
			dialog.dismiss();
			Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
			String integer = Integer.class.getSimpleName();
			// Passed under the same Integer simple-name key that LanguageDialogFragment reads, so
			// the position survives the restart.
			intent.putExtra(integer, levelPosition);
			fragment.getActivity().startActivity(intent);
			// Closes the current activity, which still shows the old-language resources.
			fragment.getActivity().finish();
		}
	}
}

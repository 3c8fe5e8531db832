/*
 * Builds a single-choice language dialog whose checked row is the stored language index. It passes
 * the level position from the launching intent to LanguageSelectListener, so the restarted main
 * screen can return to that position.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

import com.dorranix.R;

public class LanguageDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        String integer = Integer.class.getSimpleName();
        int defaultValue = getResources().getInteger(R.integer.levels_position);
		// The extra key is the simple name of Integer; when the extra is absent, the
		// levels_position resource value is used.
		int position = intent.getIntExtra(integer, defaultValue);
		int languageIndex = PreferenceStore.getLanguageIndex();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.change_language_title_dialog)
                .setSingleChoiceItems(R.array.languages, languageIndex,
                        new LanguageSelectListener(this, languageIndex, position));
        return builder.create();
    }

}

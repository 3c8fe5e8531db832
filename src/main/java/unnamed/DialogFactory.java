package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class DialogFactory {
	
	/**
	 * Returns a dialog that holds a title and a message with OK button and the Cancel Functionality Enabled(default behavior).
	 */
	public static AlertDialog createAlertDialog(Context context, int title, int message) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNeutralButton(android.R.string.ok, null);
		return builder.create();
	}
	
	/**
	 * Same as the overload above, but the message is given as a string.
	 */
	public static AlertDialog createAlertDialog(Context context, int title,
			String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNeutralButton(android.R.string.ok, null);
		return builder.create();
	}
}

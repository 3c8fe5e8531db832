/*
 * Closes the error dialog that YoutubeMetadataTask shows; onClick dismisses it and does nothing
 * else.
 */
package unnamed;

import android.content.DialogInterface;

class ErrorDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final YoutubeMetadataTask task;
	
	ErrorDialogListener(YoutubeMetadataTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * OK-button handler for AudioDownloadTask's error alert; pressing it only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
	final AudioDownloadTask task;

	DismissOnClickListener(AudioDownloadTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

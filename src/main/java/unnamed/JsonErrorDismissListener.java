/*
 * OK-button handler for JsonLoadTask's connection-error alert; pressing it only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

class JsonErrorDismissListener implements DialogInterface.OnClickListener {
	final JsonLoadTask task;

	JsonErrorDismissListener(JsonLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

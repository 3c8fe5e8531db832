/*
 * Receives the binary body of one audio download for an AudioDownloadTask. It forwards byte
 * progress to the task. On success it writes the body to an app-private file named by the task's
 * fileName and records the resulting File in the task's downloadedFile field. Any failure leaves
 * that field null, and the task reads it after its synchronous request returns.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.BinaryHttpResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

class AudioDownloadHandler extends BinaryHttpResponseHandler {
	final AudioDownloadTask task;

	/**
	 * mimeTypes lists the content types the base binary handler accepts for the body.
	 */
	AudioDownloadHandler(AudioDownloadTask task, String[] mimeTypes) {
		super(mimeTypes);
		this.task = task;
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		task.postProgress(bytesWritten, totalSize);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// Asks for a storage directory sized to the body; a null directory means no usable
			// place, so nothing is written and the result is null.
			File savedFile = AppUtils.getStorageDir(task.activity,
					responseBody.length);

			if (savedFile == null) {
				task.downloadedFile = null;
			} else {
				task.downloadedFile = new File(savedFile, task.fileName);
				FileOutputStream fos = task.activity.openFileOutput(
						task.fileName, Context.MODE_PRIVATE);
				fos.write(responseBody);
				fos.flush();
				fos.close();
			}
		} catch (IOException e) {
			// A write error is reported like any other failed download, by clearing the result.
			e.printStackTrace();
			task.downloadedFile = null;
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] errorResponse, Throwable error) {
		Log.w(AudioDownloadTask.class.getSimpleName(), "status code: "
				+ statusCode);
		Log.w(AudioDownloadTask.class.getSimpleName(), "status message: "
				+ error.getLocalizedMessage());
		error.printStackTrace();
		// Every HTTP failure also ends as a null file, which the task shows as an error.
		task.downloadedFile = null;
	}

}

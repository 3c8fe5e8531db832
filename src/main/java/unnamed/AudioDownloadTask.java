/*
 * Downloads one audio file in the background and reports the download either through a blocking
 * progress dialog or through a status-bar notification, as chosen by DownloadMode. onPreExecute
 * builds the dialog or the notification. doInBackground runs a synchronous GET whose
 * AudioDownloadHandler fills downloadedFile and forwards byte counts through postProgress, which
 * onProgressUpdate turns into a percentage. onPostExecute shows the outcome, offers playback in
 * AudioPlaybackActivity on success and tells an optional DownloadListener. The UI fields are set
 * only in onPreExecute and only for the matching mode, so later steps rely on that call having run
 * first.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorranix.R;
import com.loopj.android.http.SyncHttpClient;
import com.dorranix.activity.AudioPlaybackActivity;

import java.io.File;

public class AudioDownloadTask extends AsyncTask<String, Integer, File> {
	/**
	 * Created in onPreExecute only in PROGRESS_DIALOG mode, and null otherwise.
	 */
	private ProgressDialog progressDialog;
	/**
	 * This field and notificationBuilder are set only in NOTIFICATION mode; updateProgress and
	 * handleResult use them directly, so they must match the mode.
	 */
	private NotificationManager notificationManager;
	private NotificationArgs notificationBuilder;
	/**
	 * Package-visible so the response handler can reach the activity for storage and the file name
	 * it saves under.
	 */
	final Activity activity;
	final String fileName;
	private final String title;
	private final boolean streamMode;
	/**
	 * Content types the response handler accepts as an audio body.
	 */
	private final String[] mimeTypes = { "audio/mpeg" };
	private final DownloadMode mode;
	/**
	 * Written by AudioDownloadHandler on the background thread during the blocking request and
	 * returned afterwards; null means the download failed.
	 */
	File downloadedFile;
	/**
	 * Derived from the file name's hash, so repeated downloads of one file post to the same
	 * notification and replace it; two names with equal hashes would share one.
	 */
	private final int notificationId;
	private DownloadListener listener;

	/**
	 * streamMode only changes the wording of the progress message.
	 */
	public AudioDownloadTask(Activity activity, String fileName, String title,
			boolean streamMode, DownloadMode mode) {
		super();
		this.activity = activity;
		this.fileName = fileName;
		this.title = title;
		this.streamMode = streamMode;
		this.mode = mode;
		notificationId = fileName.hashCode();

	}

	@Override
	protected File doInBackground(String... params) {
		return downloadInBackground(params);
	}

	/**
	 * params[0] is a path appended to the app_url resource. While the request runs, an entry keyed
	 * by the file name holds the title and url, and it is removed once the request returns,
	 * whether it succeeded or not.
	 */
	protected File downloadInBackground(String... params) {
		String url = params[0];

		PreferenceStore.putCompoundString(fileName, title, url);

		SyncHttpClient client = new SyncHttpClient();

		// SyncHttpClient blocks this background thread until the handler's callbacks have run, so
		// downloadedFile is final when it is returned below.
		client.get(activity.getString(R.string.app_url) + url,
				new AudioDownloadHandler(this, mimeTypes));

		PreferenceStore
				.remove(fileName);
		return downloadedFile;
	}

	// lets the response handler publish progress from outside the task
	void postProgress(Integer... values) {
		publishProgress(values);
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPostExecute(File file) {
		handleResult(file);
	}

	/**
	 * A null file stands for any storage, I/O or HTTP failure; each mode shows the failure or the
	 * success in its own UI and then calls the listener.
	 */
	protected void handleResult(File file) {
		super.onPostExecute(file);
		if (mode.equals(DownloadMode.PROGRESS_DIALOG)) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// Failure shows both a toast and a modal alert, and the listener hears onError after
			// the alert appears.
			if (file == null) {
				Toast.makeText(
						activity,
						title
								+ "-"
								+ activity
										.getString(R.string.download_error_message),
						Toast.LENGTH_LONG).show();

				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setTitle(activity.getString(R.string.error));
				alertDialog.setMessage(activity
						.getString(R.string.connection_error));
				alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
						activity.getString(android.R.string.ok),
						new DismissOnClickListener(this));
				alertDialog.show();

				if (listener != null) {
					listener.onError();
				}
			} else {
				if (listener != null) {
					listener.onSuccess();
				}

				// The player gets the file's absolute path under its own simple class name, the
				// title under String's name and false under Boolean's name.
				Intent intent = new Intent(activity,
						AudioPlaybackActivity.class);
				intent.putExtra(AudioPlaybackActivity.class.getSimpleName(),
						file.getAbsolutePath());
				intent.putExtra(String.class.getSimpleName(), title);
				intent.putExtra(Boolean.class.getSimpleName(), false);
				activity.startActivity(intent);
			}

		} else if (mode.equals(DownloadMode.NOTIFICATION)) {
			if (file == null) {
				Toast.makeText(
						activity,
						title
								+ "-"
								+ activity
										.getString(R.string.download_error_message),
						Toast.LENGTH_LONG).show();

				// The finished notification becomes dismissable and swaps the progress icon for
				// the alert icon.
				notificationBuilder.setAutoCancel(true);
				notificationBuilder.setContentText(activity
						.getString(R.string.connection_error));
				notificationBuilder.setSmallIcon(android.R.drawable.ic_dialog_alert);

				if (listener != null) {
					listener.onError();
				}
			} else {
				// On success the notification becomes dismissable, shows the play icon and opens
				// the player when tapped.
				notificationBuilder.setAutoCancel(true);
				notificationBuilder.setContentText(activity
						.getString(R.string.download_complete));
				notificationBuilder
						.setSmallIcon(R.drawable.ic_action_play_white);

				Intent intent = new Intent(activity,
						AudioPlaybackActivity.class);
				intent.putExtra(AudioPlaybackActivity.class.getSimpleName(),
						file.getAbsolutePath());
				intent.putExtra(String.class.getSimpleName(), title);
				intent.putExtra(Boolean.class.getSimpleName(), false);
				// The notification id as request code keeps one pending intent per file, so a later
				// download does not replace this intent's extras.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						activity, notificationId, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				notificationBuilder.setContentIntent(pendingIntent);

				if (listener != null) {
					listener.onSuccess();
				}
			}

			// Clears the progress values before the final notify re-posts under the same id,
			// replacing the in-progress notification.
			notificationBuilder.setProgress(0, 0, false);
			notificationManager.notify(notificationId,
					notificationBuilder.build());
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	/**
	 * values are bytesWritten and totalSize from the handler. For example, 512000 of 2048000 bytes
	 * gives 1.0*512000/2048000*100 = 25.0, cast to 25. The 1.0 forces floating-point division, so
	 * a totalSize of 0 gives NaN or infinity, and the cast turns these into 0 or
	 * Integer.MAX_VALUE; a negative totalSize gives a negative percentage.
	 */
	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
		int bytesWritten = values[0];
		int totalSize = values[1];
		double result = 1.0 * bytesWritten / totalSize * 100.0;
		int progress = (int) result;

		if (mode.equals(DownloadMode.PROGRESS_DIALOG)) {
			progressDialog.setProgress(progress);
		} else if (mode.equals(DownloadMode.NOTIFICATION)) {
			// Each update re-posts the whole notification with a maximum of 100 and the current
			// percentage.
			notificationBuilder.setProgress(100, progress, false);
			notificationManager.notify(notificationId,
					notificationBuilder.build());
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		Toast.makeText(
				activity,
				title
						+ " "
						+ activity
								.getString(R.string.downloading_progress_message),
				Toast.LENGTH_LONG).show();

		if (mode.equals(DownloadMode.PROGRESS_DIALOG)) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			if (streamMode) {
				progressDialog.setMessage(activity
						.getString(R.string.stream_progress_message)
						+ " " + title);
			} else {
				progressDialog.setMessage(activity
						.getString(R.string.download_progress_message)
						+ " " + title);
			}
			// Not cancelable, so the dialog stays until handleResult dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setProgress(0);
			progressDialog.setMax(100);
			progressDialog.show();
		} else if (mode.equals(DownloadMode.NOTIFICATION)) {
			notificationManager = (NotificationManager) activity
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationBuilder = new NotificationArgs(activity);
			notificationBuilder.setContentTitle(title + " "
					+ activity.getString(R.string.download));
			if (streamMode) {
				notificationBuilder.setContentText(activity
						.getString(R.string.stream_progress_message));
			} else {
				notificationBuilder.setContentText(activity
						.getString(R.string.download_progress_message));
			}
			// Kept on screen while downloading; handleResult turns auto-cancel on when the
			// download ends.
			notificationBuilder.setAutoCancel(false);
			notificationBuilder.setSmallIcon(R.drawable.ic_action_refresh);
			notificationManager.notify(notificationId,
					notificationBuilder.build());
		}
	}

}

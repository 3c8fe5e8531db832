/*
 * Fetches a JSON list in the background for an ActivityHandler and delivers it in one of three
 * ways. doInBackground runs a blocking GET on the app URL plus the handler's name.
 * JsonResponseHandler turns the array into a list through the handler's transform, stores it in
 * results and forwards progress. onPostExecute shows an error alert for an empty list, hands a
 * non-empty list to the ListContainer when one is given, and otherwise starts the handler's target
 * activity with the list and finishes the current one. A modal spinner appears only when there is
 * no pull-to-refresh list view.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorranix.R;
import com.loopj.android.http.SyncHttpClient;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class JsonLoadTask extends AsyncTask<String, Integer, List> {
	private ProgressDialog progressDialog;
	/**
	 * Starts as an empty list, so a request whose handler never sets it still reads as a failure.
	 */
	List results;
	final ActivityHandler source;
	private final Context context;
	private final ListContainer callback;
	/**
	 * Null when no callback is given; whether it is present decides between ending a
	 * pull-to-refresh and showing a spinner dialog.
	 */
	private final PullToRefreshListView listView;

	public JsonLoadTask(ActivityHandler source,
			ListContainer callback) {
		super();
		this.source = source;
		context = source.getContext();
		results = Collections.emptyList();
		this.callback = callback;
		listView = callback != null ? callback.getListView() : null;
	}

	@Override
	protected List doInBackground(String... params) {
		return fetchInBackground(params);
	}

	protected List fetchInBackground(String... params) {
		SyncHttpClient client = new SyncHttpClient();
		// The request blocks until the handler has run, so results is already set when it is
		// returned.
		client.get(context.getString(R.string.app_url) + source.getName(),
				new JsonResponseHandler(this));
		return results;
	}

	// lets the response handler publish progress from outside the task
	void postProgress(Integer... values) {
		publishProgress(values);
	}

	@Override
	protected void onPostExecute(List result) {
		handleResult(result);
	}

	protected void handleResult(List result) {
		super.onPostExecute(result);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		if (listView != null) {
			listView.onRefreshComplete();
		}

		// An empty list, whether from failure or an empty array, is shown as a connection error.
		if (result.isEmpty()) {

			AlertDialog alertDialog = new AlertDialog.Builder(context).create();
			alertDialog.setTitle(context.getString(R.string.error));
			alertDialog.setMessage(context
					.getString(R.string.connection_error));
			alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
					context.getString(android.R.string.ok),
					new JsonErrorDismissListener(this));
			alertDialog.show();
		} else if (callback != null) {
			callback.setData(results);
		} else {
			// Without a callback the list goes to a new activity, and nothing happens when the
			// handler supplies no class.
			Class<?> activityClass = source.getActivityClass();
			
			if (activityClass != null) {
				Intent intent = new Intent(context, activityClass);
				// The list goes under the target class's simple name and the position under
				// Integer's name; the cast requires the transformed list to be Serializable.
				intent.putExtra(activityClass.getSimpleName(), (Serializable) result);
				intent.putExtra(Integer.class.getSimpleName(),
						source.getPosition());
				// The current screen is then finished so the new activity replaces it, which
				// requires the context to be an Activity.
				context.startActivity(intent);
				((Activity) context).finish();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	/**
	 * Uses the same percentage as the audio task: 300 of 1200 bytes gives 25. In refresh mode
	 * there is no dialog, so the value is dropped.
	 */
	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
		int bytesWritten = values[0];
		int totalSize = values[1];
		double result = 1.0 * bytesWritten / totalSize * 100.0;
		int progress = (int) result;

		if (progressDialog != null) {
			progressDialog.setProgress(progress);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// With a list view, the pull-to-refresh indicator shows the load, so the modal spinner is
		// created only when there is no list view.
		if (listView == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(source.getTitle());
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
	}

}

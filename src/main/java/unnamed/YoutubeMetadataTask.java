/*
 * Turns a video page URL into stream URLs on a background thread, then opens the player with them
 * or shows an error dialog. onPreExecute shows a modal spinner. doInBackground extracts the video
 * id and runs a synchronous HTTP request whose handler fills streamUrls and errorMessage.
 * onPostExecute reads those fields back on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorranix.R;
import com.loopj.android.http.SyncHttpClient;
import com.dorranix.activity.VideoPlaybackActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches youtube metadata from the given url and parses the video urls. These video
 * urls could be consumed by the video player.
 */
public class YoutubeMetadataTask extends AsyncTask<String, Void, Map<String, String>> {
	
	private ProgressDialog progressDialog;
	
	final Context context;
	
	String errorMessage = "";
	
	Map<String, String> streamUrls = new HashMap<String, String>();
	
	private String videoTitle;

	public YoutubeMetadataTask(Context context) {
		this.context = context;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		String message = context.getString(R.string.youtube_metadata_loading_message);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}
	
	@Override
	protected Map<String, String> doInBackground(String... params) {
		// Expects at least two arguments, the URL and then the title; with fewer it throws
		// ArrayIndexOutOfBoundsException.
		String youtubeUrl = params[0];
		this.videoTitle = params[1];
		streamUrls.clear();
		// A url with no "v=" part has no video id: the error dialog reports that the video could not load.
		String[] parts = youtubeUrl.split("v=");
		if (parts.length < 2) {
			errorMessage = context.getString(R.string.loading_video_error);
			return streamUrls;
		}
		String video = parts[1];
		// The id is the text after the first v= up to the next &, so watch?v=abc12&t=5 gives
		// abc12.
		String videoId = video.split("&")[0];
		String metadataUrl = context.getString(R.string.youtube_metadata_url);
		SyncHttpClient client = new SyncHttpClient();
		// SyncHttpClient runs the handler on this thread before get returns, so streamUrls is
		// filled by the time it is returned.
		client.get(metadataUrl + videoId,  new MetadataResponseHandler(this));
		return streamUrls;
	}

	@Override
	protected void onPostExecute(Map<String, String> result) {
		super.onPostExecute(result);
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
		
		if(result != null && !result.isEmpty()) {
			Intent intent = new Intent(context, VideoPlaybackActivity.class);
			// The extras are keyed by the simple names of Serializable and String, and the
			// receiving activity must use the same keys to read them.
			intent.putExtra(Serializable.class.getSimpleName(), (Serializable) streamUrls);
			intent.putExtra(String.class.getSimpleName(), this.videoTitle);
			context.startActivity(intent);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			AlertDialog dialog = builder.create();
			dialog.setTitle(context.getString(R.string.error));
			if(errorMessage != null && !errorMessage.isEmpty()) {
				dialog.setMessage(errorMessage);
			} else {
				// Reached when the handler's failure path blanked the message.
				dialog.setMessage(context.getString(R.string.connection_error));
			}
			int icon = android.R.drawable.ic_dialog_alert;
			dialog.setIcon(icon);
			
			String ok = context.getString(android.R.string.ok);
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, ok, new ErrorDialogListener(this));
			dialog.show();
		}
	}
}

/*
 * Handles the JSON-array response for a JsonLoadTask. It forwards byte progress to the task. On
 * failure it logs and resets the task's results to an empty list, and on success it converts the
 * array into task.results through the task's ActivityHandler.
 */
package unnamed;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

class JsonResponseHandler extends JsonHttpResponseHandler {

	final JsonLoadTask task;

	JsonResponseHandler(JsonLoadTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		task.postProgress(bytesWritten, totalSize);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable error) {
		super.onFailure(statusCode, headers, responseString, error);

		Log.w(AudioDownloadTask.class.getSimpleName(), "status code: "
				+ statusCode);
		Log.w(AudioDownloadTask.class.getSimpleName(), "status message: "
				+ error.getLocalizedMessage());
		error.printStackTrace();
		// An empty list is how the task tells a failure apart from data.
		task.results = Collections.emptyList();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONArray jsonArray) {
		super.onSuccess(statusCode, headers, jsonArray);
		byte[] responseBody = null;
		try {
			// The serialised bytes serve only the emptiness check below, and UTF-8 falls back to
			// the platform default charset; the transform receives the JSONArray itself.
			responseBody = jsonArray.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.e(JsonLoadTask.class.getSimpleName(),
					"UTF-8 does not support");
			responseBody = jsonArray.toString().getBytes();
		}
		if (responseBody == null || responseBody.length == 0) {
			task.results = Collections.emptyList();
		} else
			task.results = (List) task.source.transform(jsonArray);
	}
}

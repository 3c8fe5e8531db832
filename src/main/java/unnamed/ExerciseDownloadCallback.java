/*
 * Receives the outcome of an exercise download. On success it hides the row's download button, on
 * error it shows the button again for a retry, and in both cases the list adapter redraws its
 * rows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

class ExerciseDownloadCallback implements DownloadListener {

	final ExerciseDownloadClickListener listener;
	private final ImageView view;

	ExerciseDownloadCallback(ExerciseDownloadClickListener listener, ImageView view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onSuccess() {
		this.view.setVisibility(View.GONE);
		this.listener.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError() {
		this.view.setVisibility(View.VISIBLE);
		this.listener.adapter.notifyDataSetChanged();
	}

}

/*
 * Handles a tap on an exercise row's download button. It hides the button, logs an analytics event
 * and starts a notification-mode AudioDownloadTask. When the task ends, an
 * ExerciseDownloadCallback either keeps the button hidden or shows it again, then refreshes this
 * listener's adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.dorranix.R;
import com.dorranix.activity.LessonsAndExercisesActivity;

/**
 * Hides the button, tracks the event and starts a notification download of the exercise audio.
 */
class ExerciseDownloadClickListener implements View.OnClickListener {

	/**
	 * This field is package-visible so that ExerciseDownloadCallback can reach the adapter and
	 * call notifyDataSetChanged after the download.
	 */
	final ExercisesAdapter adapter;
	private final ImageView view;
	private final Exercise exercise;
	private final String fileName;

	ExerciseDownloadClickListener(ExercisesAdapter adapter, ImageView view, Exercise exercise, String fileName) {
		this.adapter = adapter;
		this.view = view;
		this.exercise = exercise;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		// Hiding first blocks repeat taps while the download runs.
		this.view.setVisibility(View.GONE);
		AppUtils.trackEvent(
				LessonsAndExercisesActivity.class.getSimpleName(),
				this.adapter.fragment.getString(R.string.action_download) + " " + this.adapter.fragment.getString(R.string.prefix_exercises_file_name) + this.exercise.getName());
		// fileName is the same name that ExercisesAdapter checks with isDownloading and turns into
		// the downloaded path, so the task is given the name that the row later looks for.
		AudioDownloadTask task = new AudioDownloadTask(this.adapter.fragment.getActivity(), this.fileName, this.exercise.getName(), false, DownloadMode.NOTIFICATION);
		task.setListener(new ExerciseDownloadCallback(this, this.view));
		task.execute(this.exercise.getAudioFileUrl());
	}

}

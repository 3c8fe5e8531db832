package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.dorranix.R;
import com.dorranix.activity.LessonsAndExercisesActivity;

/**
 * Hides the button, tracks the event and starts a notification download of the exercise audio.
 */
class LessonDownloadClickListener implements View.OnClickListener {

	final LessonsAdapter adapter;
	private final ImageView view;
	private final Exercise lessonItem;
	private final String fileName;

	LessonDownloadClickListener(LessonsAdapter context, ImageView view, Exercise lessonItem, String fileName) {
		this.adapter = context;
		this.view = view;
		this.lessonItem = lessonItem;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		// Hiding first blocks repeat taps while the download runs.
		this.view.setVisibility(View.GONE);
		AppUtils.trackEvent(
				LessonsAndExercisesActivity.class.getSimpleName(),
				this.adapter.fragment.getString(R.string.action_download) + " " + this.adapter.fragment.getString(R.string.prefix_exercises_file_name) + this.lessonItem.getName());
		AudioDownloadTask task = new AudioDownloadTask(this.adapter.fragment.getActivity(), this.fileName, this.lessonItem.getName(), false, DownloadMode.NOTIFICATION);
		task.setListener(new LessonDownloadCallback(this, this.view));
		task.execute(this.lessonItem.getAudioFileUrl());
	}

}

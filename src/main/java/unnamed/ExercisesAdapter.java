/*
 * List adapter for one level's exercises, inflating a fresh row per item. Each row gets a local
 * file path derived from the exercise id, a locked or unlocked icon, and the exercise's name and
 * description. Playable exercises without a file that are not downloading also get a download
 * button bound to ExerciseDownloadClickListener. An exercise counts as playable when it is free or
 * when the owning fragment's level is incomplete.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorranix.R;

import java.util.List;

/**
 * Inflates a fresh row each time and does not reuse convertView, so a recycled row's download
 * listener never carries over.
 */
class ExercisesAdapter extends ArrayAdapter {

	final LessonsFragment fragment;

	public ExercisesAdapter(LessonsFragment fragment, Context context, List exercises) {
		super(context, R.layout.row_lesson_and_exercise, exercises);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_lesson_and_exercise, parent, false);

		Exercise exercise = (Exercise) getItem(position);

		// Example: prefix P, id 12 and extension E give P + "12" + E. The stored path is what
		// LessonsFragment plays once the file exists.
		String fileName = this.fragment.getString(R.string.prefix_exercises_file_name) + exercise.getId() + this.fragment.getString(R.string.audio_file_extension);
		exercise.setDownloadedFilePath(AppUtils.getFilesPath(getContext(), fileName));

		final ImageView exerciseImageView = (ImageView) rowView.findViewById(R.id.lesson_and_exercise_image_view);
		// The lock icon shows only when the file is absent, the exercise is not free and the level
		// is not incomplete, so any downloaded exercise shows unlocked.
		exerciseImageView.setImageDrawable(AppUtils.createLayerDrawable(
				this.fragment.getResources(), position, getCount(),
				!exercise.isDownloaded(this.fragment.getActivity())
						&& !exercise.isFree()
						&& !this.fragment.level.isIncomplete() ? R.drawable.ic_locked_pick : R.drawable.ic_pick));

		TextView text = (TextView) rowView.findViewById(R.id.lesson_and_exercise_name_text_view);
		text.setText(exercise.getName());

		text = (TextView) rowView.findViewById(R.id.lesson_and_exercise_description_text_view);
		text.setText(exercise.getDescription());

		ImageView downloadImageView = (ImageView) rowView.findViewById(R.id.lesson_and_exercise_download_image_view);

		// The download button is offered only for playable exercises that have no file yet and are
		// not downloading.
		if ((exercise.isFree() || this.fragment.level.isIncomplete())
				&& !exercise.isDownloaded(this.fragment.getActivity())
				&& !exercise.isDownloading(fileName)) {
			downloadImageView.setVisibility(View.VISIBLE);
			downloadImageView.setOnClickListener(new ExerciseDownloadClickListener(this, downloadImageView, exercise, fileName));
		}

		return rowView;
	}

}

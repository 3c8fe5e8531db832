/*
 * Lists one level's exercises with a banner ad and turns row taps into playback or purchase.
 * onCreateView reads the level from the fragment arguments and keeps it in a package field.
 * ExercisesAdapter reads that field to decide what is playable, so the field must be set before
 * the adapter renders. A tap plays a downloaded file, streams a free or incomplete-level exercise,
 * or starts a purchase.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorranix.R;
import com.dorranix.activity.AudioPlaybackActivity;
import com.dorranix.activity.LessonsAndExercisesActivity;

public class LessonsFragment extends AdFragment implements AdapterView.OnItemClickListener {

	Level level;
	private ExercisesAdapter adapter;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
		// Arguments must hold a serializable Level under this class's simple name. It is read
		// before the adapter is built because rows depend on it.
		this.level = (Level) getArguments().getSerializable(LessonsFragment.class.getSimpleName());
		this.adapter = new ExercisesAdapter(this, getActivity(), this.level.getExercises());
		View rootView = inflater.inflate(R.layout.fragment_lessons_and_exercises, parent, false);
		ListView listView = (ListView) rootView.findViewById(R.id.lessons_and_exercises_list_view);
		listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(this);
		loadAd(rootView);
		AppUtils.trackScreen(LessonsAndExercisesActivity.class.getSimpleName() + " - " + LessonsFragment.class.getSimpleName());
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// No offset is applied here, unlike the backing-tracks list, so position maps straight to
		// the adapter item.
		Exercise exercise = (Exercise) this.adapter.getItem(position);

		// The Boolean extra is false when passing the local file path and true when passing the
		// app_url stream address.
		if ((exercise.isFree() || this.level.isIncomplete()) && exercise.isDownloaded(getActivity())) {
			AppUtils.trackEvent(
					LessonsAndExercisesActivity.class.getSimpleName() + " - " + LessonsFragment.class.getSimpleName(),
					getString(R.string.action_click) + " " + exercise.getName());
			Intent intent = new Intent(getActivity(), AudioPlaybackActivity.class);
			intent.putExtra(AudioPlaybackActivity.class.getSimpleName(), exercise.getDownloadedFilePath());
			intent.putExtra(String.class.getSimpleName(), exercise.getName());
			intent.putExtra(Boolean.class.getSimpleName(), false);
			getActivity().startActivity(intent);
		} else if (exercise.isFree() || this.level.isIncomplete()) {
			AppUtils.trackEvent(
					LessonsAndExercisesActivity.class.getSimpleName() + " - " + LessonsFragment.class.getSimpleName(),
					getString(R.string.action_streaming) + " " + exercise.getName());
			Intent intent = new Intent(getActivity(), AudioPlaybackActivity.class);
			intent.putExtra(AudioPlaybackActivity.class.getSimpleName(), getString(R.string.app_url) + exercise.getAudioFileUrl());
			intent.putExtra(String.class.getSimpleName(), exercise.getName());
			intent.putExtra(Boolean.class.getSimpleName(), true);
			getActivity().startActivity(intent);
		} else {
			BillingHelper.launchPurchase(getActivity(), exercise.getProductIdentifier(), BillingHelper.developerPayload);
		}
	}

}

/*
 * Supplies the tabbed pages of LessonsAndExercisesActivity. Page titles come from a string-array
 * resource and the page count from an integer resource. Each page is a fragment that gets the
 * activity's course as a serializable argument.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.dorranix.R;
import com.dorranix.activity.LessonsAndExercisesActivity;

public class LessonsAndExercisesPagerAdapter extends TabPagerAdapter {
	final LessonsAndExercisesActivity activity;
	private final String[] titles;

	public LessonsAndExercisesPagerAdapter(LessonsAndExercisesActivity activity,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
		titles = activity.getResources().getStringArray(
				R.array.lessons_and_exercises_titles);
	}

	@Override
	public Fragment createFragment(int position) {
		// Positions match LevelItemType values, and any other position returns null, so the count
		// resource must not exceed the positions handled here.
		Fragment fragment = null;

		if (position == LevelItemType.LESSONS.getValue()) {
			fragment = new LessonsAndExercisesFragment();
			Bundle args = new Bundle();
			args.putSerializable(
					LessonsAndExercisesFragment.class.getSimpleName(),
					LessonsAndExercisesActivity.getCourse(activity));
			fragment.setArguments(args);
		} else if (position == LevelItemType.EXERCISES.getValue()) {
			// The EXERCISES position builds a LessonsFragment and LESSONS builds a
			// LessonsAndExercisesFragment; each reads the course under its own class's simple
			// name.
			fragment = new LessonsFragment();
			Bundle args = new Bundle();
			args.putSerializable(LessonsFragment.class.getSimpleName(),
					LessonsAndExercisesActivity.getCourse(activity));
			fragment.setArguments(args);
		}

		return fragment;
	}

	@Override
	public int getCount() {
		return activity.getResources().getInteger(
				R.integer.lessons_and_exercises_view_pager_size);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The titles array needs at least getCount() entries, or this indexing throws.
		return titles[position];
	}

}

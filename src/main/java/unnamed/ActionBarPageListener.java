/*
 * Keeps an action bar's navigation selection in step with a view pager, so swiping to a page
 * selects the matching navigation item.
 */
package unnamed;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

import com.dorranix.activity.LessonsAndExercisesActivity;

public class ActionBarPageListener extends ViewPager.SimpleOnPageChangeListener {
	final LessonsAndExercisesActivity activity;
	private final ActionBar actionBar;

	public ActionBarPageListener(LessonsAndExercisesActivity activity,
			ActionBar actionBar) {
		super();
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {
		// Pages and navigation items share indexes: settling on page 2 selects navigation item 2.
		actionBar.setSelectedNavigationItem(position);
	}

}

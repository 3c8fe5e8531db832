/*
 * Shows one course, a Level passed serialised in the intent, as lessons and exercises pages in a
 * ViewPager tied to action bar tabs. Selecting a tab moves the pager, and an ActionBarPageListener
 * built with the action bar receives page changes. When a purchase flow returns, the activity
 * verifies the result, refreshes ownership for the course and replaces the pager adapter, so the
 * pages are built anew.
 */
package com.dorranix.activity;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dorranix.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionBarPageListener;
import unnamed.BillingHelper;
import unnamed.Level;
import unnamed.AppUtils;
import unnamed.LessonsAndExercisesPagerAdapter;
import unnamed.LevelItemType;

public class LessonsAndExercisesActivity extends FragmentActivity implements ActionBar.TabListener {

	private ViewPager pager;
	private LessonsAndExercisesPagerAdapter pagerAdapter;

	private Level course;

	public static Level getCourse(LessonsAndExercisesActivity activity) {

		return activity.course;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request 1001 or any OK result triggers the refresh.
		if (requestCode == 1001 || resultCode == RESULT_OK) {

			List<Level> courses = new ArrayList<Level>();
			courses.add(course);

			// The lessons and exercises fragments, obtained through the adapter by their type
			// values, are removed in separate transactions before the adapter is replaced.
			Fragment lessonsFragment =
					pagerAdapter.createFragment(LevelItemType.LESSONS.getValue());
			getFragmentManager().beginTransaction().remove(lessonsFragment).commit();

			Fragment exercisesFragment =
					pagerAdapter.createFragment(LevelItemType.EXERCISES.getValue());
			getFragmentManager().beginTransaction().remove(exercisesFragment).commit();

			BillingHelper.verifyPurchaseResult(this, data);

			// Ownership is updated on a one-element list that holds only this course.
			BillingHelper.updateOwnership(this, courses);

			pagerAdapter.clearFragments();

			pagerAdapter = new LessonsAndExercisesPagerAdapter(this, getFragmentManager());
			pager.setAdapter(pagerAdapter);

			ActionBar actionBar = getActionBar();
			// With the new adapter in place, the pager is moved back to the page of the currently
			// selected tab.
			pager.setCurrentItem(actionBar.getSelectedTab().getPosition());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppUtils.setActionBarBackground(this);

		setContentView(R.layout.activity_lessons_and_exercises);

		// The course must be present in the intent, because its name is read straight away for the
		// title.
		course = (Level) getIntent().getSerializableExtra(LessonsAndExercisesActivity.class.getSimpleName());

		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setTitle(course.getName());

		pagerAdapter = new LessonsAndExercisesPagerAdapter(this, getFragmentManager());

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new ActionBarPageListener(this, actionBar));

		// One tab is added per adapter page, titled with the page title and in page order, so tab
		// position i matches page i for onTabSelected.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {

			ActionBar.Tab tab = actionBar.newTab();
			tab.setText(pagerAdapter.getPageTitle(i));

			tab.setTabListener(this);
			actionBar.addTab(tab);
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		pagerAdapter = null;

		ActionBar bar = getActionBar();
		bar.removeAllTabs();
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) { /* Uninteresting */ }

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) { /* Uninteresting */ }
}

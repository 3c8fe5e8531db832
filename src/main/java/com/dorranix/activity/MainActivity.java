/*
 * Home screen that applies the saved language, shows the section pager with a circle indicator
 * starting at the page from the Integer extra, and reports billing errors. Static launchSection
 * maps a section's drawable id to its activity class and starts a JsonLoadTask with the handler
 * for that class; BaseActivity calls it when a drawer item is chosen. The options menu offers the
 * language dialog and a contact email. iconArray is set and read by other code through the static
 * setter and getter, and is recycled on destroy.
 */
package com.dorranix.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorranix.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.Locale;

import unnamed.ActivityHandler;
import unnamed.ActivityHandlers;
import unnamed.AppUtils;
import unnamed.BillingHelper;
import unnamed.DialogFactory;
import unnamed.JsonLoadTask;
import unnamed.LanguageDialogFragment;
import unnamed.ListContainer;
import unnamed.MainPagerAdapter;
import unnamed.PreferenceStore;

public class MainActivity extends Activity {

	private MainPagerAdapter pagerAdapter;
	private ViewPager viewPager;

	private TypedArray iconArray;

	/**
	 * The map is keyed by drawable resource id, not by position; BaseActivity turns a drawer
	 * position into one of these ids first.
	 */
	private static final SparseArray<Class<?>> activityByDrawable = new SparseArray<Class<?>>();

	static {
		activityByDrawable.append(R.drawable.levels, LevelsActivity.class);
		activityByDrawable.append(R.drawable.songs, SongsActivity.class);
		activityByDrawable.append(R.drawable.backingtracks, BackingTracksActivity.class);
		activityByDrawable.append(R.drawable.listens, ListensActivity.class);
	}

	public static TypedArray getIconArray(MainActivity activity) {

		return activity.iconArray;
	}

	private void showLanguageDialog() {

		DialogFragment dialog = new LanguageDialogFragment();
		dialog.show(getFragmentManager(), DialogFragment.class.getSimpleName());
	}

	public static void launchSection(Context context, int drawableResource, String name) {

		launchSectionWithCallback(context, drawableResource, name, null);
	}

	public static void launchSectionWithCallback(Context context, int drawableResource, String name, ListContainer callback) {

		// An id with no mapping does nothing: no event is tracked and no task runs.
		Class<?> classToLaunch = activityByDrawable.get(drawableResource);
		if (classToLaunch != null) {

			// The event label is the click action string, a space and the target class name, for
			// example the click text followed by " SongsActivity".
			AppUtils.trackEvent(name, new StringBuilder(context.getString(R.string.action_click)).append(" ").append(classToLaunch.getSimpleName()).toString());

			ActivityHandler activityHandler = ActivityHandlers.getHandler(context, classToLaunch);
			// Loading and launching are left to the task and the handler; callback is null when
			// the call comes through launchSection.
			new JsonLoadTask(activityHandler, callback).execute();
		}
	}

	public static void setIconArray(MainActivity activity, TypedArray iconArray) {

		activity.iconArray = iconArray;
	}

	private void sendContactEmail() {

		String[] emails = { getString(R.string.contact_us_email) };

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setData(Uri.parse("mailto:"));
		intent.setType("message/rfc822");

		intent.putExtra(Intent.EXTRA_EMAIL, emails);
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sending_email_title));

		// The chooser is titled with the same string used as the email subject.
		startActivity(Intent.createChooser(intent, getString(R.string.sending_email_title)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppUtils.setActionBarBackground(this);

		String languageToLoad = "";

		// Index 0 selects English and 1 selects Arabic; any other index leaves the language code
		// empty, which gives a Locale with an empty language.
		switch (PreferenceStore.getLanguageIndex()) {
			case 0:
				languageToLoad = "en";
				break;
			case 1:
				languageToLoad = "ar";
				break;
		}

		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);

		Configuration config = new Configuration();
		config.locale = locale;
		// The locale is applied before setContentView so the layout and the strings loaded
		// afterwards use the chosen language.
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		setContentView(R.layout.activity_main);

		pagerAdapter = new MainPagerAdapter(this, getFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.main_view_pager);
		viewPager.setAdapter(pagerAdapter);

		// Defaults to the levels page when no Integer extra was sent, as when SplashActivity
		// starts this screen.
		int currentItem = getIntent().getIntExtra(Integer.class.getSimpleName(), getResources().getInteger(R.integer.levels_position));
		viewPager.setCurrentItem(currentItem);

		PageIndicator pageIndicator = (CirclePageIndicator) findViewById(R.id.main_circle_indicator);
		pageIndicator.setViewPager(viewPager);
		// The indicator is bound after setCurrentItem, so it starts on the chosen page.
		pageIndicator.notifyDataSetChanged();

		AppUtils.trackScreen(MainActivity.class.getSimpleName());
		AppUtils.checkInternetConnection(this);

		// Only a non-empty message shows an alert; TextUtils.isEmpty treats both null and "" as
		// empty.
		String errorMessage = BillingHelper.getBillingError(this);
		if (!TextUtils.isEmpty(errorMessage)) {
			DialogFactory.createAlertDialog(this, R.string.error, errorMessage).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main_activity, menu);

		return true;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// iconArray is set from outside and may still be null; after recycling, the field is
		// cleared so the array is not recycled twice.
		if (iconArray != null) {

			iconArray.recycle();
			iconArray = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean status = true;

		switch (item.getItemId()) {
			case R.id.language_menu_item:
				showLanguageDialog();
			break;
			case R.id.contact_us_menu_item:
				sendContactEmail();
			break;
			default:
				// Other items fall through to the platform handling and its result is returned;
				// the two handled items return true.
				status = super.onOptionsItemSelected(item);
			break;
		}

		return status;
	}
}

/*
 * Click handler for a main-section image: it asks MainActivity to launch the section for the
 * stored value, tagging the launch with MainActivity's simple name.
 */
package unnamed;

import android.view.View;

import com.dorranix.activity.MainActivity;

class MainSectionClickListener implements View.OnClickListener {
	final MainSectionFragment fragment;
	/**
	 * MainSectionFragment passes its drawable resource id here, so launchSection receives that id
	 * rather than a page position.
	 */
	private final int sectionIndex;

	MainSectionClickListener(MainSectionFragment fragment, int sectionIndex) {
		this.fragment = fragment;
		this.sectionIndex = sectionIndex;
	}

	@Override
	public void onClick(View v) {
		MainActivity.launchSection(fragment.getActivity(), sectionIndex,
				MainActivity.class.getSimpleName());
	}
}

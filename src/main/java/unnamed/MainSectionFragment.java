/*
 * Builds the view of one main-section pager page. The drawable resource id that MainPagerAdapter
 * puts in the arguments under this class's simple name is both drawn into the image and passed to
 * MainSectionClickListener as the section index.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorranix.R;
import com.dorranix.activity.MainActivity;

/**
 * A fragment showing one main section image that opens the section when clicked.
 */
public class MainSectionFragment extends Fragment {
	/**
	 * Stays null after the framework rebuilds the fragment; onCreateView does not read it.
	 */
	final MainActivity activity;

	/**
	 * The framework recreates the fragment through this constructor.
	 */
	public MainSectionFragment() {
		this(null);
	}

	public MainSectionFragment(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Arguments must be set before the view is created; a missing key yields 0, which shows no
		// image.
		int res = getArguments().getInt(
				MainSectionFragment.class.getSimpleName());

		View rootView = inflater
				.inflate(R.layout.fragment_main, container, false);
		ImageView sectionImage = (ImageView) rootView
				.findViewById(R.id.main_section);
		sectionImage.setImageResource(res);
		sectionImage.setOnClickListener(new MainSectionClickListener(this, res));
		return rootView;
	}

}

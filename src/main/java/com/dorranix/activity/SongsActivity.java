/*
 * Navigation-drawer screen holding the songs fragment; back always opens the main pager at the
 * songs page and finishes this activity.
 */
package com.dorranix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorranix.R;

import unnamed.AppUtils;
import unnamed.SongsFragment;

public class SongsActivity extends BaseActivity {

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra(Integer.class.getSimpleName(), getResources().getInteger(R.integer.songs_position));

		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The fragment is added only on first creation, because after recreation the fragment
		// manager has already restored it.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, new SongsFragment()).commit();
		}

		AppUtils.trackScreen(SongsActivity.class.getSimpleName());
	}
}

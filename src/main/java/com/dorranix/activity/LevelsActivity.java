/*
 * Navigation-drawer screen holding the levels fragment; back always opens the main pager at the
 * levels page and finishes this activity.
 */
package com.dorranix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorranix.R;

import unnamed.AppUtils;
import unnamed.LevelsFragment;

public class LevelsActivity extends BaseActivity {

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra(Integer.class.getSimpleName(), getResources().getInteger(R.integer.levels_position));

		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The fragment is added only on first creation, since after recreation the fragment
		// manager restores the existing one and adding again would stack a second.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, new LevelsFragment()).commit();
		}

		AppUtils.trackScreen(LevelsActivity.class.getSimpleName());
	}
}

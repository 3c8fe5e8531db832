/*
 * Navigation-drawer screen that shows the backing tracks fragment and forwards results from
 * launched activities to it; back returns to the main pager at the backing-tracks page.
 */
package com.dorranix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorranix.R;

import unnamed.AppUtils;
import unnamed.BackingTracksFragment;

public class BackingTracksActivity extends BaseActivity {

	private BackingTracksFragment backingTracksFragment;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// The condition is an or: request code 1001 triggers a reload even when the result is not
		// OK, and any OK result triggers one whatever its request code.
		if (requestCode == 1001 || resultCode == RESULT_OK) {
			backingTracksFragment.reloadTracks(data);
		}
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, MainActivity.class);
		// MainActivity reads this Integer-keyed extra to choose its starting page.
		intent.putExtra(Integer.class.getSimpleName(), getResources().getInteger(R.integer.backingtracks_position));

		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		backingTracksFragment = new BackingTracksFragment();
		getFragmentManager().beginTransaction().replace(R.id.container, backingTracksFragment).commit();

		AppUtils.trackScreen(BackingTracksActivity.class.getSimpleName());
	}
}

/*
 * Navigation-drawer screen for listens. The fragment is replaced in on every create and receives
 * activity results through handleIntent; back returns to the main pager at the listens page.
 */
package com.dorranix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorranix.R;

import unnamed.AppUtils;
import unnamed.ListensFragment;

public class ListensActivity extends BaseActivity {

	private ListensFragment listensFragment;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request 1001 or any OK result, including an OK result from another request, is passed on
		// to the fragment.
		if (requestCode == 1001 || resultCode == RESULT_OK) {
			listensFragment.handleIntent(data);
		}
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra(Integer.class.getSimpleName(), getResources().getInteger(R.integer.listens_position));

		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		listensFragment = new ListensFragment();
		getFragmentManager().beginTransaction().replace(R.id.container, listensFragment).commit();

		AppUtils.trackScreen(ListensActivity.class.getSimpleName());
	}
}

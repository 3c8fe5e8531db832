// Stand-in for the Play purchase screen: always answers "user cancelled" (RESPONSE_CODE 1), never paid.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PlayBuyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("RESPONSE_CODE", 1);
		setResult(RESULT_CANCELED, data);
		finish();
	}
}

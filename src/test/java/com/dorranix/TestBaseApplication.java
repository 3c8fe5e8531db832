package com.dorranix;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.PlayBillingService;

/**
 * The host's part before the app starts: Play's billing service answers the app's bindService, as
 * on a device with Play installed.
 */
public class TestBaseApplication extends BaseApplication {

	@Override
	public void onCreate() {
		bindBilling(new PlayBillingService(this));
		super.onCreate();
	}

	public void bindBilling(PlayBillingService service) {
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.android.vending", PlayBillingService.class.getName()), service);
	}
}

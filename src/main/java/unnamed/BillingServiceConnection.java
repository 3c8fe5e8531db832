/*
 * Keeps BillingHelper's shared billingService field in step with the Play billing service binding:
 * it is set when the binder arrives and reset to null on disconnect, so the field is null until
 * connected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/*package-local*/ class BillingServiceConnection implements ServiceConnection {
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		BillingHelper.billingService = IInAppBillingService.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		BillingHelper.billingService = null;
	}
}

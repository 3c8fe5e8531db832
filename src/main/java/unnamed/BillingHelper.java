package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.dorranix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingHelper {
		
	/** The Google play in-app billing service. */
	static IInAppBillingService billingService;
	private static ServiceConnection connection;
	
	/**
	 * Regenerated on every startSetup call. A purchase is verified only if its payload equals the
	 * current value.
	 */
	public static String developerPayload = "";
	
	/**
	 * Maps in-app billing response codes 0 to 8 to localized messages. Any other code yields an
	 * empty string.
	 */
	public static String getResponseMessage(Context context, int code) {
		String message = "";
		switch (code) {
		case 0:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_OK);
			break;
		case 1:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_USER_CANCELED);
			break;
		case 2:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE);
			break;
		case 3:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
			break;
		case 4:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
			break;
		case 5:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR);
			break;
		case 6:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_ERROR);
			break;
		case 7:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED);
			break;
		case 8:
			message = context.getString(R.string.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED);
			break;
		default:
			break;
		}
		return message;
	}

	/**
	 * Creates purchase intent for the product sku and starts it so user can enter
	 * his Google Play credentials and purchase the product.
	 */
	public static void launchPurchase(Activity activity, String productId, String devPayload) {
		Bundle buyIntentBundle;
		try {
			// Uses billing API version 3 and the "inapp" item type. The result arrives in
			// onActivityResult with request code 1001.
			buyIntentBundle = billingService.getBuyIntent(3, activity.getPackageName(), productId, "inapp", devPayload);
			int responseCode = buyIntentBundle.getInt("RESPONSE_CODE"); 
			if (responseCode != 0) {
				String responseMessage = BillingHelper.getResponseMessage(activity, responseCode);
				Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
			} else {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				IntentSender intentSender = pendingIntent.getIntentSender();
				activity.startIntentSenderForResult(intentSender, 1001, new Intent(), 0, 0, 0);
			}
		} catch (IntentSender.SendIntentException e) {
			Toast.makeText(activity, activity.getString(R.string.billing_setting_up_error), Toast.LENGTH_LONG).show();
		} catch (RemoteException e) {
			Toast.makeText(activity, activity.getString(R.string.billing_setting_up_error), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Setup the Google play services and make the {@link IInAppBillingService} ready
	 * to use.
	 * 
	 * @param c the context used to bind the billing service.
	 */
	public static void startSetup(Context c) {
		// The bind is asynchronous, so billingService stays null until onServiceConnected runs.
		connection = new BillingServiceConnection();
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		c.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
		// A new 100-character payload. Purchases made with an earlier payload will fail the
		// equality check in verifyPurchaseResult.
		developerPayload = RandomUtils.randomString(100);
	}

	/**
	 * Verifies the result of the purchase of a product.
	 * 
	 * @param context the context used for the verification and the error message.
	 * @param data the intent data. 
	 */
	public static void verifyPurchaseResult(Context context, Intent data) {
		Bundle extras = data.getExtras();
		int responseCode = extras.getInt("RESPONSE_CODE");
		if (responseCode == 0) {
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
			PurchaseData p = new PurchaseData("inapp", purchaseData, dataSignature);
			// All checks must pass: non-empty order, package and product ids; a package name equal
			// to this app's; the current payload; and a valid signature. A failure shows only the
			// item-unavailable message.
			boolean verified = !TextUtils.isEmpty(p.getOrderId()) &&
				!TextUtils.isEmpty(p.getPackageName()) &&
				p.getPackageName().equals(context.getPackageName()) &&
				!TextUtils.isEmpty(p.getProductId()) &&
				!TextUtils.isEmpty(p.getDeveloperPayload()) &&
				p.getDeveloperPayload().equals(developerPayload) &&
				SignatureVerifier.verify(context.getString(R.string.google_in_app_billing_id), purchaseData, dataSignature);
			if (!verified) {
				String message = context.getString(R.string.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Finds out what products the user purchased and marks the matching
	 * {@link ProductItem}s as free.
	 *
	 * @param productItems a list of {@link ProductItem}s to markup
	 * depending on the purchased list of {@link Product}s for this user.
	 */
	public static void updateOwnership(Context context, List<? extends ProductItem> productItems) {
		// Empty if setup was never run. Products are matched by identifier.
		List<String> owned = getOwnedProducts(context);
		for(ProductItem item : productItems) {
			Product product = item.getProduct();
			if(product != null) {
				item.setFree(owned.contains(product.getIdentifier()));
			}
		}
	}
	
	public static String getBillingError(Context c) {
		int response = -1;
		try {
			// A nonzero response returns its message. Success, or a remote failure, returns an
			// empty string.
			response = billingService.isBillingSupported(3, c.getPackageName(), "inapp");
			if(response != 0) {
				return getResponseMessage(c, response);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Finds out what products are purchased by this user.
	 * @return A list of the user's purchased products.
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getOwnedProducts(Context context) {
		List<String> products = null;
		// Checks only that setup ran, not that the service is already bound.
		if(connection == null) {
			Log.e(BillingHelper.class.getSimpleName(), "The billing has not been setup, please invoke startSetup() method");
			products = Collections.emptyList();
		} else {
			String continuationToken = null;
			products = new ArrayList<String>();
			ArrayList<String> data = new ArrayList<String>();
			ArrayList<String> sigs = new ArrayList<String>();
			Bundle bundle = null;
			List<String> values = null;
			try {
				String packageName = context.getPackageName();
				// Pages through purchases until no continuation token is returned. A non-OK page
				// returns whatever was gathered so far.
				do {
					bundle = billingService.getPurchases(3, packageName, "inapp", continuationToken);
					int response = bundle.getInt("RESPONSE_CODE");
					if (response == 0) {
						values = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
						products.addAll(values);
						values = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
						data.addAll(values);
						values = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
						sigs.addAll(values);
						// data and sigs accumulate across pages, so earlier entries are checked
						// again on each page. A failing entry is dropped from all three lists at
						// once, so they stay aligned.
						for (int i = 0; i < data.size(); i++) {
							String d = data.get(i);
							String s = sigs.get(i);
							boolean verified = SignatureVerifier.verify(context.getString(R.string.google_in_app_billing_id), d, s);
							if (!verified) { 
								products.remove(i);
								data.remove(i);
								sigs.remove(i--);
							}
						}
						continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
					} else {
						return products;
					}
				} while (!TextUtils.isEmpty(continuationToken));
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return products;
	}
}

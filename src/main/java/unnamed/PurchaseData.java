package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as Play reports it: the purchase JSON, read into its fields, and its signature.
 * Fields stay empty when the JSON can't be read.
 */
public class PurchaseData {
	private final String itemType;
	private final String originalJson;
	private final String signature;
	private String orderId = "";
	private String packageName = "";
	private String productId = "";
	private String developerPayload = "";

	public PurchaseData(String itemType, String json, String signature) {
		this.itemType = itemType;
		this.originalJson = json;
		this.signature = signature;
		try {
			JSONObject o = new JSONObject(json);
			orderId = o.optString("orderId");
			packageName = o.optString("packageName");
			productId = o.optString("productId");
			developerPayload = o.optString("developerPayload");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getProductId() {
		return productId;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	@Override
	public String toString() {
		return "PurchaseData [itemType=" + itemType + ", json=" + originalJson + ", signature=" + signature + "]";
	}
}

/*
 * Serializable product record; its identifier is the value passed to BillingHelper.launchPurchase
 * when a locked track is tapped. Only id and identifier have setters here, and the other fields
 * appear only in toString.
 */
package unnamed;

import java.io.Serializable;

public class Product implements Serializable {

	private String id;
	private String identifier;
	private String price;
	private String currency;
	private String type;
	private String title;
	private String description;

	public String getIdentifier() {
		return identifier;
	}

	public void setProductId(String value) {
		this.id = value;
	}

	public void setIdentifier(String value) {
		this.identifier = value;
	}

	@Override
	public String toString() {
		return "Product [id=" + id + ", identifier=" + identifier + ", price=" + price + ", currency=" + currency + ", type=" + type + ", title=" + title + ", description="
				+ description + "]";
	}

}

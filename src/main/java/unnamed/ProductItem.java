/*
 * Base for sellable content: holds a product id, the linked Product, and a free flag that billing
 * updates and that isFree and isPurchased both report.
 */
package unnamed;

import java.io.Serializable;

public abstract class ProductItem implements Serializable {

	protected String productId;
	protected Product product;
	protected boolean free;
	
	public void setProduct(Product product) {
		this.product = product;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	public boolean isIncomplete() {
		// True when either the product id or the linked product's identifier is null or empty, for
		// example a set id with no Product attached.
		return productId == null || productId.isEmpty() || 
				(product == null || product.getIdentifier() == null || product.getIdentifier().isEmpty());
	}
	
	public Product getProduct() {
		return product;
	}
	
	public boolean isFree() {
		return free;
	}

	/**
	 * Ownership is the same value as free: updateOwnership marks owned items free.
	 */
	public boolean isPurchased() {
		return free;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}

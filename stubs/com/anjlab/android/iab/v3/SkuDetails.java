// Stand-in for the billing wrapper's SkuDetails (see BillingProcessor): a product's id, title
// and price text, as Play lists them.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String title;
    public final String priceText;

    public SkuDetails(String productId, String title, String priceText) {
        this.productId = productId;
        this.title = title;
        this.priceText = priceText;
    }
}

// Stand-in for the billing wrapper's PurchaseInfo (see BillingProcessor): the purchase data as
// Play returns it, and its signature (empty: nothing here signs purchases).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final String responseData;
    public final String signature;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
    }
}

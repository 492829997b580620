/*
 * Stand-in for com.buongiorno.wrapper.billing.SkuDetail, the Buongiorno billing wrapper's product
 * record (outside code that can't be had). Only the fields that MainActivity$5 and MainActivity$6
 * read, and the text a list row shows.
 */
package com.buongiorno.wrapper.billing;

public class SkuDetail {

    /** The store's product id. */
    public String productId;

    /** "inapp" for a one-time product, "subs" for a subscription. */
    public String type;

    /** The product's name as the store shows it. */
    public String title;

    public SkuDetail(String productId, String type, String title) {
        this.productId = productId;
        this.type = type;
        this.title = title;
    }

    /** The text of the product's row in a list. */
    @Override
    public String toString() {
        return title + " (" + productId + ", " + type + ")";
    }
}

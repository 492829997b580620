/*
 * Stand-in for com.buongiorno.wrapper.billing.dvwaa_2, the Buongiorno billing wrapper's service
 * class (outside code that can't be had; the name is the wrapper's own obfuscated one). It holds
 * the members that MainActivity$1, MainActivity$5 and MainActivity's billing lookups call, and
 * answers unpaid: its products are listed, no purchase is owned, a purchase ends cancelled
 * (BillingActivity_), and a consume of a product that is not owned changes nothing.
 */
package com.buongiorno.wrapper.billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class dvwaa_2 {

    /** The products the stand-in store lists, as {productId, type, title}. */
    private static final String[][] PRODUCTS = {
            {"coins_small", "inapp", "Small coin pack"},
            {"coins_large", "inapp", "Large coin pack"},
            {"premium_monthly", "subs", "Monthly premium"},
    };

    /** Ids of the owned products: none, as no purchase succeeds. */
    private static final Set<String> owned = new LinkedHashSet<>();

    /** The product of the purchase that setInfo described last. */
    private static String pendingProductId;

    /** Signs the user in to the store; the stand-in's sign-in always succeeds. */
    public static void doAuthActions(Activity activity) {
        System.out.println("billing stand-in: signed in");
    }

    /** Describes the purchase that the next purchase screen runs. */
    public static synchronized void setInfo(int action, String appId, String productId, String type, String payload) {
        pendingProductId = productId;
    }

    static synchronized String getPendingProductId() {
        return pendingProductId;
    }

    /** The products the store sells to the app. */
    public static ArrayList<SkuDetail> getSkuDetails(String appId) {
        ArrayList<SkuDetail> list = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            list.add(new SkuDetail(product[0], product[1], product[2]));
        }
        System.out.println("billing stand-in: " + list.size() + " products listed");
        return list;
    }

    /** The products the user owns. */
    public static synchronized ArrayList<SkuDetail> getPurchases(String appId) {
        ArrayList<SkuDetail> list = new ArrayList<>();
        for (String productId : owned) {
            list.add(find(productId));
        }
        System.out.println("billing stand-in: " + list.size() + " purchases owned");
        return list;
    }

    /**
     * Uses up an owned product, so that it can be bought again. A product that is not owned
     * stays as it is. Returns whether a purchase was consumed.
     */
    public static synchronized boolean consumePurchase(String appId, String title, String productId) {
        boolean consumed = owned.remove(productId);
        System.out.println("billing stand-in: consume of " + productId
                + (consumed ? ": consumed" : ": not owned, nothing changed"));
        return consumed;
    }

    /** Shows the user's subscriptions, the owned products of type "subs". */
    public static synchronized void manageSubs(Activity activity) {
        StringBuilder subs = new StringBuilder();
        for (String productId : owned) {
            if ("subs".equals(find(productId).type)) {
                subs.append(subs.length() == 0 ? "" : ", ").append(productId);
            }
        }
        System.out.println("billing stand-in: subscriptions: " + (subs.length() == 0 ? "none" : subs.toString()));
    }

    /** The listed product with that id, or an "inapp" product named by its id. */
    private static SkuDetail find(String productId) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(productId)) {
                return new SkuDetail(product[0], product[1], product[2]);
            }
        }
        return new SkuDetail(productId, "inapp", productId);
    }
}

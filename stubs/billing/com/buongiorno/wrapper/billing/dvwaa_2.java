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

public class dvwaa_2 {

    /** The products the stand-in store lists, as {productId, type, title}. */
    private static final String[][] PRODUCTS = {
            {"coins_small", "inapp", "Small coin pack"},
            {"coins_large", "inapp", "Large coin pack"},
            {"premium_monthly", "subs", "Monthly premium"},
    };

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

    /** The products the user owns: none, as no purchase succeeds. */
    public static ArrayList<SkuDetail> getPurchases(String appId) {
        System.out.println("billing stand-in: 0 purchases owned");
        return new ArrayList<>();
    }

    /** Uses up an owned product; none is owned, so nothing changes. Returns whether one was consumed. */
    public static boolean consumePurchase(String appId, String title, String productId) {
        System.out.println("billing stand-in: consume of " + productId + ": not owned, nothing changed");
        return false;
    }

    /** Shows the user's subscriptions: none is owned. */
    public static void manageSubs(Activity activity) {
        System.out.println("billing stand-in: subscriptions: none");
    }
}

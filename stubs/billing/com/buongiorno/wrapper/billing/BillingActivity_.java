/*
 * Stand-in for com.buongiorno.wrapper.billing.BillingActivity_, the Buongiorno billing wrapper's
 * purchase screen (outside code that can't be had). MainActivity$5 names it as the screen to start;
 * the stand-in StartActivity runs it in place. It ends at once with a cancelled result: nothing is
 * bought and no purchase is recorded.
 */
package com.buongiorno.wrapper.billing;

import android.app.Activity;

public class BillingActivity_ {

    /**
     * Runs the purchase that dvwaa_2.setInfo described last and returns the screen's result code,
     * which is always Activity.RESULT_CANCELED.
     */
    public static int purchase() {
        System.out.println("billing stand-in: purchase of " + dvwaa_2.getPendingProductId() + " cancelled, nothing bought");
        return Activity.RESULT_CANCELED;
    }
}

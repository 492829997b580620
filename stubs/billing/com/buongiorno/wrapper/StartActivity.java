/*
 * Stand-in for com.buongiorno.wrapper.StartActivity, the Buongiorno billing wrapper's helper that
 * starts one of its screens for a result (outside code that can't be had). Only the member that
 * MainActivity$5 calls. The only screen it starts here is the stand-in purchase screen,
 * BillingActivity_, which it runs in place; that screen ends at once with a cancelled result.
 */
package com.buongiorno.wrapper;

import android.app.Activity;
import android.content.Intent;

import com.buongiorno.wrapper.billing.BillingActivity_;

public class StartActivity {

    /**
     * Runs the purchase screen that the intent names. Its result, always Activity.RESULT_CANCELED
     * here, is printed with the request code; nothing is bought.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        int resultCode = BillingActivity_.purchase();
        System.out.println("billing stand-in: request " + requestCode + " ended with result "
                + (resultCode == Activity.RESULT_CANCELED ? "cancelled" : String.valueOf(resultCode)));
    }
}

/*
 * Click listener for the buy button. It starts the billing wrapper's purchase activity for the
 * product last tapped in the list; the result comes back to the activity with request code 0.
 */
package com.jalrinor.alchemix;

import android.content.Intent;
import android.view.View;

import com.buongiorno.wrapper.MainApplication;
import com.buongiorno.wrapper.StartActivity;
import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.dvwaa_2;

class MainActivity$5 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$5(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Nothing happens until a row has been tapped.
        if (this.activity.selectedSku != null) {
            Intent intent = new Intent(MainApplication.context, BillingActivity_.class);
            // The purchase details are handed to the wrapper before its activity starts.
            dvwaa_2.setInfo(3, "YOUR_BILLING_APP_ID", this.activity.selectedSku.productId, this.activity.selectedSku.type, "YOUR_DEVELOPER_PAYLOAD");
            StartActivity.startActivityForResult(this.activity, intent, 0);
        }
    }
}

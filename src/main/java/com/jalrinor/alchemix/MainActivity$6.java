/*
 * Click listener for the consume button. It consumes the selected product's purchase on a
 * background thread through MainActivity.consumePurchase, which then shows the remaining
 * purchases.
 */
package com.jalrinor.alchemix;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class MainActivity$6 implements View.OnClickListener {
    final MainActivity activity;
    final ListView val$listView;

    MainActivity$6(MainActivity activity, ListView listView) {
        this.activity = activity;
        this.val$listView = listView;
    }

    public void onClick(View view) {
        // The check runs on the UI thread at click time; with no selection the click does nothing.
        if (this.activity.selectedSku != null) {
            AsyncTask.execute(new Runnable() {
                public void run() {
                    MainActivity$6.this.activity.consumePurchase("YOUR_BILLING_APP_ID", MainActivity$6.this.activity.selectedSku.title, MainActivity$6.this.activity.selectedSku.productId, MainActivity$6.this.val$listView);
                }
            });
        }
    }
}

/*
 * Click listener for the products button. It fetches the product list off the UI thread through
 * MainActivity.retriveSkuDetails, which then fills the given list view on the UI thread.
 */
package com.jalrinor.alchemix;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class MainActivity$3 implements View.OnClickListener {
    final MainActivity activity;
    final ListView val$listView;

    MainActivity$3(MainActivity activity, ListView listView) {
        this.activity = activity;
        this.val$listView = listView;
    }

    public void onClick(View view) {
        AsyncTask.execute(new Runnable() {
            public void run() {
                // Passes the fixed app id string to the fetch.
                MainActivity$3.this.activity.retriveSkuDetails("YOUR_BILLING_APP_ID", MainActivity$3.this.val$listView);
            }
        });
    }
}

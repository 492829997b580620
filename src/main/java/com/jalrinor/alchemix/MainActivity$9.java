/*
 * Runnable that retrievePurchases posts to the UI thread so that the fetched purchase list can be
 * put into the list view there, since the fetch itself runs on a background thread.
 */
package com.jalrinor.alchemix;

import android.widget.ListView;

import java.util.ArrayList;

class MainActivity$9 implements Runnable {
    final MainActivity activity;
    final ListView val$listView;
    final ArrayList val$skuDetailsList;

    MainActivity$9(MainActivity activity, ListView listView, ArrayList skuDetailsList) {
        this.activity = activity;
        this.val$listView = listView;
        this.val$skuDetailsList = skuDetailsList;
    }

    public void run() {
        this.activity.initSkuDetailsList(this.val$listView, this.val$skuDetailsList);
    }
}

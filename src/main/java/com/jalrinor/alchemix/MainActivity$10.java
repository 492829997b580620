package com.jalrinor.alchemix;

import android.widget.ListView;

import java.util.ArrayList;

/**
 * Runnable that fills the list view with the given SKU details; MainActivity.consumePurchase
 * posts it to the UI thread.
 */
class MainActivity$10 implements Runnable {

    final MainActivity activity;
    final ListView val$listView;
    final ArrayList val$skuDetailsList;

    MainActivity$10(MainActivity mainactivity, ListView listview, ArrayList arraylist) {
        this.activity = mainactivity;
        val$listView = listview;
        val$skuDetailsList = arraylist;
    }

    public void run() {
        // The list and the data are captured when the runnable is built, not read when it runs.
        activity.initSkuDetailsList(val$listView, val$skuDetailsList);
    }
}

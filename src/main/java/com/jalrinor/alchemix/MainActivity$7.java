/*
 * Click listener for the manage-subscriptions button; it calls MainActivity.manageSubs directly on
 * the UI thread.
 */
package com.jalrinor.alchemix;

import android.view.View;

class MainActivity$7 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$7(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.manageSubs();
    }
}

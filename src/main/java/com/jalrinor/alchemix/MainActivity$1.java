/*
 * Click listener for the billing panel's auth button. It runs the billing wrapper's auth actions
 * against the host activity on AsyncTask's background executor.
 */
package com.jalrinor.alchemix;

import android.os.AsyncTask;
import android.view.View;

import com.buongiorno.wrapper.billing.dvwaa_2;

class MainActivity$1 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        AsyncTask.execute(new Runnable() {
            public void run() {
                // Any exception is swallowed, so a failed auth leaves no trace.
                try {
                    dvwaa_2.doAuthActions(MainActivity$1.this.activity.hostActivity);
                } catch (Exception e) {
                }
            }
        });
    }
}

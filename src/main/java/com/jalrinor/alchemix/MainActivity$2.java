/*
 * Row listener for the billing panel's product list. The tapped row becomes the product that buy
 * and consume act on.
 */
package com.jalrinor.alchemix;

import android.view.View;
import android.widget.AdapterView;

import com.buongiorno.wrapper.billing.SkuDetail;

class MainActivity$2 implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainActivity$2(MainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setSelected(true);
        // The cast holds because initSkuDetailsList fills the list with an ArrayAdapter of
        // SkuDetail.
        this.activity.selectedSku = (SkuDetail)parent.getItemAtPosition(position);
    }
}

package com.jalrinor.alchemix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.pm.ActivityInfo;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.host.Host;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BillingPanelTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * With the extra, the panel lists the products, owns none after a buy (which ends unpaid),
     * and its orientation buttons set the requested orientation; without it there is no panel.
     */
    @Test
    public void panelButtonsWorkOnTheStandIn() throws Exception {
        host.extra(MainActivity.EXTRA_BILLING_PANEL).open().waitMs(100);
        ListView list = host.activity().findViewById(R.id.billing_list);

        // Taps are in pixels of the 720x1280 screen; after this one the three products are listed.
        host.tap(360, 48).waitMs(100);
        assertEquals(3, list.getAdapter().getCount());

        host.tap(360, 240).waitMs(100);
        host.tap(120, 144).waitMs(100);
        host.tap(600, 48).waitMs(100);
        // The buy ended unpaid, so the list shows no owned product.
        assertEquals(0, list.getAdapter().getCount());

        // This orientation button requests portrait.
        host.tap(270, 1136);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity().getRequestedOrientation());

        // The restart comes without the extra, so the layout has no billing list.
        host.restart();
        assertNull(host.activity().findViewById(R.id.billing_list));
    }
}

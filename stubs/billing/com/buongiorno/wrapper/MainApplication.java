/*
 * Stand-in for com.buongiorno.wrapper.MainApplication, the application class of the Buongiorno
 * billing wrapper (outside code that can't be had). It holds only the member that MainActivity$5
 * reads: the application context that the wrapper's screens are started from. The wrapper's
 * application sets it when the app starts; here MainActivity sets it when it opens the billing
 * panel.
 */
package com.buongiorno.wrapper;

import android.content.Context;

public class MainApplication {

    /** The application context; null until the host sets it. */
    public static Context context;
}

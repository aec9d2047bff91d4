/*
 * Tells a screen whether the phone is online (on Wi-Fi or mobile data) before it calls the server,
 * and shows the "no network" message when it is not.
 */
package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lanrano.alerto_sos.R;

public class CheckWifi_MobileConnectClass {

    private final Context context;

    public CheckWifi_MobileConnectClass(Context context) {
        this.context = context;
    }

    /** True while the active network is connected. */
    public boolean checkConnectivity() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo active = manager.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }

    /** Shows the "no network" message at the bottom of view's screen. */
    public void noNetwork(View view) {
        Snackbar.make(view, R.string.no_network, Snackbar.LENGTH_LONG).show();
    }
}

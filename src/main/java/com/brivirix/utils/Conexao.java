/*
 * Checks, through the system connectivity service, whether the device has a connected mobile or
 * Wi-Fi network, treating any failure during the check as not connected.
 */
package com.brivirix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Conexao {
    Context context;

    public Conexao(Context mContext) {
        this.context = mContext;
    }

    public boolean conectado() {
        try {
            ConnectivityManager connec = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A device without a mobile radio has no info for TYPE_MOBILE
            NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile == null || !mobile.isConnected()) {
                // Reached only when mobile info is missing or disconnected, so Wi-Fi alone decides
                // the result.
                if (!connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

package com.brivirix.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class Conexao {
    Context context;

    public Conexao(Context mContext) {
        this.context = mContext;
    }

    /**
     * True if mobile or wifi is connected; no other network type is checked.
     */
    public boolean conectado() {
        boolean connected;
        // Any exception here reports not connected instead of reaching the caller.
        try {
            ConnectivityManager connec = (ConnectivityManager) this.context.getSystemService("connectivity");
            // 0 = mobile, 1 = wifi; a device without a mobile radio has no info for 0
            if (connec.getNetworkInfo(0) == null || !connec.getNetworkInfo(0).isConnected()) {
                if (!connec.getNetworkInfo(1).isConnected()) {
                    connected = false;
                    return connected;
                }
            }
            connected = true;
            return connected;
        } catch (Exception e) {
            connected = false;
        }
        return connected;
    }
}

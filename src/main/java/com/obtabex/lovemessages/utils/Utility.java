/*
 * Reports whether a network can be used right now.
 */
package com.obtabex.lovemessages.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no network, getActiveNetworkInfo gives null, which offline() in the tests forces;
        // the null check must come first.
        return info != null && info.isConnected();
    }
}

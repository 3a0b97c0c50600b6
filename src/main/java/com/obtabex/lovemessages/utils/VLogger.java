/*
 * Info-level logging through android.util.Log; the one-argument form uses the fixed app tag, the
 * two-argument form a caller's own.
 */
package com.obtabex.lovemessages.utils;

import android.util.Log;

public class VLogger {
    private static final String TAG = "LoveMessages";

    public static void infoLog(String message) {
        infoLog(TAG, message);
    }

    public static void infoLog(String tag, String message) {
        Log.i(tag, message);
    }
}

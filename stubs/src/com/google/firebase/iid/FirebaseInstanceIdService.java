/*
 * Stand-in for Firebase's FirebaseInstanceIdService, which no registry here serves. Starting the
 * service is the token-refresh event: it is handed to onTokenRefresh(), the part the Firebase host
 * plays.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // In this stub every start triggers a refresh, while the real service calls this only when
        // Firebase rotates the token.
        onTokenRefresh();
        return START_NOT_STICKY;
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

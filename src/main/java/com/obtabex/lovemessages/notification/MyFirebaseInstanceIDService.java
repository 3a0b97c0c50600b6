/*
 * Reacts to a Firebase instance-ID token refresh. It saves the new token in VPreferences as the
 * device ID. It then registers that ID with the server through RestClient.register. The callback
 * marks the device as registered only after the server call succeeds.
 */
package com.obtabex.lovemessages.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.obtabex.lovemessages.net.RetrofitClient;
import com.obtabex.lovemessages.utils.Utility;
import com.obtabex.lovemessages.utils.VPreferences;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        VPreferences.setPreferanceDeviceID(this,refreshedToken);
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        // register reads the device ID back from preferences instead of taking it as an argument,
        // so the save just above must come first.
        register();
        sendRegistrationToServer(refreshedToken);
    }



    private void sendRegistrationToServer(String token) {
    }


    public void register(){
        // When offline, nothing is sent and the registered flag is left as it was; nothing here
        // retries later.
        if (Utility.checkInternetConnection(this)){
            RetrofitClient.getInstance().getRestOkClient().register("DeviceRegistered",VPreferences.getPreferanceDeviceID(this),callback);
        }
    }

    /**
     * Raw, untyped callback, so the parsed Register body is ignored. A failure leaves the
     * registered flag untouched.
     */
    private final retrofit.Callback callback = new retrofit.Callback() {
        @Override
        public void success(Object obj, Response response) {
            VPreferences.setIsRegister(MyFirebaseInstanceIDService.this,true);
        }

        @Override
        public void failure(RetrofitError retrofitError) {

        }
    };
}

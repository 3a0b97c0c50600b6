/*
 * Checks a Firebase token refresh. The token is always saved in the app's preferences. When online
 * it is also sent to the server, and a flag in a separate preferences file then marks the device
 * registered. Offline, no request goes out and the flag stays unset.
 */
package com.obtabex.lovemessages;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.obtabex.lovemessages.notification.MyFirebaseInstanceIDService;
import com.obtabex.lovemessages.utils.VPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import stubs.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeviceRegistrationTest extends AppTest {

    private boolean registered() {
        SharedPreferences device = app.getSharedPreferences("PHOTOPASS_PG_PREF", Context.MODE_PRIVATE);
        return device.getBoolean("PHOTOPASS_PG_PREFis_refferal", false);
    }

    private String refreshToken() {
        // Creates and starts the service under Robolectric, then reads back the token
        // FirebaseInstanceId now holds.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        return FirebaseInstanceId.getInstance().getToken();
    }

    @Test
    public void tokenRefreshRegistersTheDevice() throws Exception {
        String token = refreshToken();

        // The request completes asynchronously, so the test waits for the flag before checking
        // what was sent.
        Host.until(this::registered);
        assertEquals(token, VPreferences.getPreferanceDeviceID(app));
        assertEquals(Collections.singletonList(token), server.devices);
    }

    @Test
    public void offlineTheTokenIsKeptAndNothingIsSent() throws Exception {
        offline();

        String token = refreshToken();

        Host.until(() -> true);
        assertEquals(token, VPreferences.getPreferanceDeviceID(app));
        // Even an offline refresh must not reach the server.
        assertTrue(server.requests.isEmpty());
        assertFalse(registered());
    }
}

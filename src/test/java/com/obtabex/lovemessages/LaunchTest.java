/*
 * Runs SplashActivity end to end against the server. It must start its animation in onCreate and
 * send a getdata request carrying the stored data_version, or 1 when none is stored. A newer
 * answer has its content object stored raw under "data", together with its version. MainActivity
 * must open in every case: offline, after a failed request, and when the server never answers.
 */
package com.obtabex.lovemessages;

import com.google.gson.JsonParser;
import com.obtabex.lovemessages.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    private void launch() throws InterruptedException {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        // The animation must already be running after create, before start and resume.
        assertNotNull(splash.findViewById(R.id.blingig).getAnimation());
        controller.start().resume().visible();
        // Splash finishes only after its request settles, so this wait covers the network round
        // trip.
        Host.until(splash::isFinishing);
        next(MainActivity.class);
    }

    @Test
    public void newerContentIsStoredRawWithItsVersion() throws Exception {
        launch();

        assertEquals("getdata", server.requests.get(0).get("tag"));
        assertEquals("1", server.requests.get(0).get("version"));
        // Compared as parsed JSON, so key order and spacing in the stored string do not matter.
        assertEquals(JsonParser.parseReader(Files.newBufferedReader(Paths.get("stubs/data.json"))).getAsJsonObject().get("content"),
                JsonParser.parseString(sp.getString("data", null)));
        assertEquals(2, sp.getInt("data_version", 0));
    }

    @Test
    public void upToDateContentIsKept() throws Exception {
        // Stored version 2 equals the server's, so the odd stored value must survive untouched.
        sp.edit().putString("data", "{\"v\":2}").putInt("data_version", 2).commit();

        launch();

        assertEquals("2", server.requests.get(0).get("version"));
        assertEquals("{\"v\":2}", sp.getString("data", null));
        assertEquals(2, sp.getInt("data_version", 0));
    }

    @Test
    public void offlineAsksNothing() throws Exception {
        offline();

        launch();

        assertTrue(server.requests.isEmpty());
        assertFalse(sp.contains("data"));
    }

    @Test
    public void failedRequestStillOpensMain() throws Exception {
        // With the server stopped, the request fails and neither key may be written.
        server.stop();

        launch();

        assertFalse(sp.contains("data"));
        assertFalse(sp.contains("data_version"));
    }

    @Test
    public void stalledServerTimesOutWithinAMinute() throws Exception {
        // A listening socket that never answers leaves the request hanging, so only a client
        // timeout can end the splash.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Constant.CONTENT_URL = "http://" + stalled.getInetAddress().getHostAddress() + ":" + stalled.getLocalPort();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Waits up to 60000 ms; the splash's own timeout must fire before this limit.
            Host.until(splash::isFinishing, 60000);
            next(MainActivity.class);
        }
    }
}

/*
 * The host's part under Robolectric: the app's HTTP calls answer on other threads and post their
 * callbacks to the main looper, so the host runs that looper until what it waits for has happened.
 */
package stubs;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    private static final long TIMEOUT_MS = 20000;

    public static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, TIMEOUT_MS);
    }

    public static void until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}

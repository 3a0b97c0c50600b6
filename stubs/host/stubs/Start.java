/*
 * The start: launches the app as its host would, under Robolectric. It starts the stand-in
 * servers, points both addresses at them, launches the manifest's launcher SplashActivity, follows
 * it to MainActivity and prints what the main screen shows and the content version now stored,
 * then hands the device-registration service its token-refresh event, as the Firebase host would,
 * and prints what the stand-in recorded.
 * Run: mvn -B -ntp test -Dtest=Start (add -Dstubs.data=FILE for another data file).
 */
package stubs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtabex.lovemessages.MainActivity;
import com.obtabex.lovemessages.SplashActivity;
import com.obtabex.lovemessages.model.ApiData;
import com.obtabex.lovemessages.notification.MyFirebaseInstanceIDService;
import com.obtabex.lovemessages.utils.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(System.getProperty("stubs.data", "stubs/data.json"));
        Constant.BASE_URL = server.url();
        Constant.CONTENT_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Host.until(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        System.out.println("Main screen:" + main.getSupportActionBar().getTitle());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            System.out.println("  [" + ((TextView) button).getText() + "]");
        }
        ApiData data = EventBus.getDefault().getStickyEvent(ApiData.class);
        System.out.println("Content: " + data.getMessage().size() + " message and " + data.getStatus().size()
                + " status categories");
        SharedPreferences sp = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        System.out.println("Stored content version: " + sp.getInt("data_version", 1));

        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        SharedPreferences device = app.getSharedPreferences("PHOTOPASS_PG_PREF", Context.MODE_PRIVATE);
        Host.until(() -> device.getBoolean("PHOTOPASS_PG_PREFis_refferal", false));
        System.out.println("Stand-in recorded device ids: " + server.devices);
        System.out.println("Device registered: " + device.getBoolean("PHOTOPASS_PG_PREFis_refferal", false));
        server.stop();
    }
}

/*
 * Runs the welcome screen against a MockWebServer that serves its remote config. launch queues one
 * reply, points the config.url system property at the server and starts the activity. settle then
 * idles the main looper until enough dialogs show or an activity starts. The cases cover fallbacks
 * to the agreement dialog, the dialog's links and buttons, the H5 and outside-view switches, and
 * no refetch after a trip to the background.
 */
package com.torlavel.app.ui.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torlavel.app.R;
import com.torlavel.app.app.App;
import com.torlavel.app.ui.my.activity.Mh5webActivity;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final MockWebServer server = new MockWebServer();
    private ActivityController<WelcomeActivity> welcome;

    // a window from and to that many hours from now; none when they are equal
    private static String config(String isShow, int from, int to, String webUrl) {
        // The pattern has no date: at 14:30, from -1 and to 1 give 13:30 to 15:30, and near
        // midnight the times wrap, so 23:30 plus one hour is 00:30.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        long now = System.currentTimeMillis();
        // For example, config("2", 0, 0, "app:x") gives {"is_show":"2","web_url":"app:x"}.
        return "{\"is_show\":\"" + isShow + "\",\"web_url\":\"" + webUrl + (from == to ? "\"}" : "\",\"start_time\":\""
                + format.format(now + from * 3600000L) + "\",\"end_time\":\"" + format.format(now + to * 3600000L) + "\"}");
    }

    // starts the welcome screen on that config (null answers an HTTP error) and settles
    private Intent launch(String config, int dialogs) throws InterruptedException {
        server.enqueue(config == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(config));
        // Set before setup so that the activity built next sees this server's address.
        System.setProperty("config.url", server.url("/app").toString());
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        return settle(dialogs);
    }

    // waits until that many dialogs have shown or an activity is started, and gives the one started
    static Intent settle(int dialogs) throws InterruptedException {
        // Waits about 6 s in all; peek leaves the intent queued so the loop can stop on it.
        for (int i = 0; i < 300 && ShadowDialog.getShownDialogs().size() < dialogs
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Consumes the intent, so a later settle reports only newer starts; gives null if only
        // dialogs appeared or time ran out.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent click(int id) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        return settle(0);
    }

    @Test
    public void firstRunAgreeOpensMainAndLaterRunsGoStraightThere() throws Exception {
        assertNull(launch(null, 1));
        assertEquals(MainActivity.class, shadowOf(click(R.id.btn_xieyi_yes)).getIntentClass());
        assertEquals("123456", App.getAppComponent().realmHelper().getUserInfoByMobile("13900001111").getPassword());
        assertTrue(welcome.get().isFinishing());
        // The two dialogs are never reached: main starts at once, and the count stays at the first
        // run's single dialog.
        assertEquals(MainActivity.class, shadowOf(launch(null, 2)).getIntentClass());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void agreementLinksOpenTheirPagesAndDisagreeClosesTheApp() throws Exception {
        launch("{bad", 1);
        // Link taps leave the dialog open, so the next click finds it again.
        Intent user = click(R.id.tv_xieyi_user);
        Intent privacy = click(R.id.tv_xieyi_privacy);
        assertEquals("file:///android_asset/aent.html", user.getStringExtra("url"));
        assertEquals("用户协议", user.getStringExtra("weburl_title"));
        assertEquals("https://policy.example/file/h17.html", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("weburl_title"));
        assertFalse(welcome.get().isFinishing());
        click(R.id.btn_xieyi_no);
        assertTrue(welcome.get().isFinishing());
    }

    @Test
    public void remoteSwitchOpensTheH5PageOrAnOutsideApp() throws Exception {
        // The window spans now, so is_show 1 must open the H5 screen with web_url as its url.
        Intent h5 = launch(config("1", -1, 1, "h5"), 1);
        assertEquals(Mh5webActivity.class, shadowOf(h5).getIntentClass());
        assertEquals("h5", h5.getStringExtra("url"));
        Intent view = launch(config("2", 0, 0, "app:x"), 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("app:x", view.getDataString());
    }

    @Test
    public void backFromTheBackgroundWhileTheConfigIsPendingAsksNoMore() throws Exception {
        // Queued ahead of launch's own reply, so the first request is held for one second.
        server.enqueue(new MockResponse().setResponseCode(500).setHeadersDelay(1, TimeUnit.SECONDS));
        // With 0 dialogs, settle returns at once and leaves the request pending.
        launch(null, 0);
        welcome.pause().stop().restart();
        settle(1);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void closedOrOutOfWindowConfigFallsBackToTheAgreement() throws Exception {
        // The expected fallbacks are a window wholly in the future, a window that ends before it
        // starts, is_show 0, and an empty web_url.
        String[] configs = {config("1", 1, 2, "u"), config("1", 1, -1, "u"), config("0", 0, 0, "u"), config("1", 0, 0, "")};
        for (int i = 0; i < configs.length; i++) {
            // Dialogs add up across launches, so launch i waits for i + 1 of them.
            assertNull(configs[i], launch(configs[i], i + 1));
        }
        assertEquals(configs.length, ShadowDialog.getShownDialogs().size());
    }
}

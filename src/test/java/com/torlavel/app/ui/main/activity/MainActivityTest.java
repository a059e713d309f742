/*
 * Robolectric checks of the main screen. Tab clicks show one page and colour one tab, two quick
 * back presses finish every tracked activity, and starting the screen stores the privacy grant in
 * the MobSDK stub.
 */
package com.torlavel.app.ui.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mob.MobSDK;
import com.torlavel.app.R;
import com.torlavel.app.web.MyWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPageAloneAndColoursItsTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The tab bar is the parent of the home tab, so its children 0 to 3 are the tabs.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.ll_main_tab_home).getParent();
        // tabs and pages in the order home, news, mail, my; a click on the current tab changes nothing
        for (int tab : new int[]{0, 1, 2, 3, 3}) {
            bar.getChildAt(tab).performClick();
            // Runs posted main-thread work before the asserts.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                assertEquals(i != tab, activity.getSupportFragmentManager().getFragments().get(i).isHidden());
                // The second child of each tab is taken as its label.
                assertEquals(activity.getColor(i == tab ? R.color.tab_color_select : R.color.tab_color_normal),
                        ((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryActivityOfTheApp() {
        // Opened first so that exitApp has a second activity to finish.
        MyWebviewActivity page = Robolectric.setupActivity(MyWebviewActivity.class);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The earlier web page must finish too, since App.exitApp finishes every tracked activity.
        assertTrue(activity.isFinishing() && page.isFinishing());
    }

    @Test
    public void startSubmitsThePrivacyGrant() throws Exception {
        assertTrue(MobSDK.isForb());
        Robolectric.setupActivity(MainActivity.class);
        // Polls for up to about 2 s (100 × 20 ms) in case the grant is submitted asynchronously.
        for (int i = 0; i < 100 && MobSDK.isForb(); i++) {
            Thread.sleep(20);
        }
        assertFalse(MobSDK.isForb());
    }
}

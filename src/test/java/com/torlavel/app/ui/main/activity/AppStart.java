/*
 * Walks the launch chain under Robolectric, building each in-app activity that gets started in
 * turn. It then reports the last activity's text and any dialog still showing.
 */
package com.torlavel.app.ui.main.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The start: the App from the manifest, then the launcher intent; prints the screen once it settles.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = null;
        // An intent with a component is another in-app activity; one without a component, such as
        // ACTION_VIEW, ends the walk and is printed as opening outside the app.
        while (intent != null && intent.getComponent() != null) {
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Waits for one dialog or a started activity, polling at most 300 times at 20 ms.
            intent = WelcomeActivityTest.settle(1);
        }
        if (intent != null) {
            System.out.println("Opens outside the app: " + intent.getData());
        }
        System.out.println("Activity in front: " + front.getClass().getName() + "\n  "
                + shadowOf(front.getWindow().getDecorView()).innerText());
        // The latest dialog may already be dismissed, which is why isShowing is checked.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("Dialog: " + shadowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText());
        }
    }
}

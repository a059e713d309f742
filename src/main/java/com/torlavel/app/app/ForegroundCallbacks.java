/*
 * Tracks the open activities and a count of started ones, and tells listeners when the app goes to
 * the background or comes back. App registers the single instance it owns. Created and destroyed
 * events maintain the list that App.exitApp finishes, while started and stopped events move the
 * counter.
 */
package com.torlavel.app.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    final List<Activity> activities = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private int started;
    /**
     * This is false at launch, so the first start fires no foreground event; only a return after a
     * background transition does.
     */
    private boolean background;

    /**
     * Throws ClassCastException if the application is not App.
     */
    public static ForegroundCallbacks get(Context context) {
        return ((App) context.getApplicationContext()).foregroundCallbacks;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compares the count before incrementing it: once the last screen has stopped (count 0,
        // background true), reopening any screen notifies the listeners.
        if (started++ == 0 && background) {
            background = false;
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            background = true;
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

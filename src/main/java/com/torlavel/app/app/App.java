/*
 * Sets the static App instance and Dagger AppComponent once in onCreate and registers the
 * ForegroundCallbacks tracker, whose activity list exitApp walks to finish every open screen.
 */
package com.torlavel.app.app;

import android.app.Activity;
import android.app.Application;

import com.torlavel.app.di.component.AppComponent;
import com.torlavel.app.di.component.DaggerAppComponent;

import java.util.ArrayList;

public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;
    final ForegroundCallbacks foregroundCallbacks = new ForegroundCallbacks();

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any injection, because RealmHelper and ImplPreferencesHelper read
        // getInstance in their constructors.
        instance = this;
        appComponent = DaggerAppComponent.create();
        registerActivityLifecycleCallbacks(foregroundCallbacks);
    }

    public void exitApp() {
        // Works on a copy, so removals by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(foregroundCallbacks.activities)) {
            activity.finish();
        }
    }
}

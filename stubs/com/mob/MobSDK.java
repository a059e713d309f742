// Plain stand-in for the MobPush service, which no registry here serves: the privacy grant is kept in
// the app's preferences.
package com.mob;

import android.app.Application;
import android.content.SharedPreferences;

public class MobSDK {

    public static SharedPreferences preferences() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application.getSharedPreferences("mob_sdk", 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isForb() {
        return !preferences().getBoolean("policy_granted", false);
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        preferences().edit().putBoolean("policy_granted", granted).apply();
        callback.onComplete(null);
    }
}

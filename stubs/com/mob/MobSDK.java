// Plain stand-in for the MobPush service, which no registry here serves: the privacy grant is kept in
// the app's preferences.
package com.mob;

import android.app.ActivityThread;
import android.content.SharedPreferences;

public class MobSDK {

    public static SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("mob_sdk", 0);
    }

    public static boolean isForb() {
        return !preferences().getBoolean("policy_granted", false);
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        preferences().edit().putBoolean("policy_granted", granted).apply();
        callback.onComplete(null);
    }
}

// Plain stand-in for the MobPush service, which no registry here serves: it makes a registration id once
// per install; no message ever arrives.
package com.mob.pushsdk;

import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.UUID;

public class MobPush {

    public static void addPushReceiver(MobPushReceiver receiver) {
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences preferences = MobSDK.preferences();
        if (!preferences.contains("registration_id")) {
            preferences.edit().putString("registration_id", UUID.randomUUID().toString()).apply();
        }
        callback.onCallback(preferences.getString("registration_id", null));
    }

    public static void setNotifyIcon(int icon) {
    }
}

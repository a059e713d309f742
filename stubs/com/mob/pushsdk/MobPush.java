// Plain stand-in for the MobPush service, which no registry here serves: it keeps the receivers and
// makes a registration id once per install; no message ever arrives.
package com.mob.pushsdk;

import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {

    private static final List<MobPushReceiver> RECEIVERS = new CopyOnWriteArrayList<>();
    private static int notifyIcon;

    public static void addPushReceiver(MobPushReceiver receiver) {
        RECEIVERS.add(receiver);
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences preferences = MobSDK.preferences();
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("registration_id", id).apply();
        }
        callback.onCallback(id);
    }

    public static void setNotifyIcon(int icon) {
        notifyIcon = icon;
    }
}

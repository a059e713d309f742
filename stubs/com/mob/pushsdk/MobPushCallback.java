// Plain stand-in for the MobPush service, which no registry here serves.
package com.mob.pushsdk;

public interface MobPushCallback<T> {

    void onCallback(T result);
}

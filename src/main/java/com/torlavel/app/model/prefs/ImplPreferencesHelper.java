/*
 * Reads and writes app flags in the private SharedPreferences file my_sp through one shared
 * instance.
 */
package com.torlavel.app.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlavel.app.app.App;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImplPreferencesHelper {

    private final SharedPreferences mSPrefs;

    @Inject
    public ImplPreferencesHelper() {
        mSPrefs = App.getInstance().getSharedPreferences("my_sp", Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Returns an empty string, not null, when no token has been stored.
        return mSPrefs.getString("token", "");
    }

    public boolean getIsAccepAgreement() {
        return mSPrefs.getBoolean("is_accep_agreement", false);
    }

    public void setIsAccepAgreement(boolean isAccepAgreement) {
        // apply saves in the background, but a read right after already sees the new value.
        mSPrefs.edit().putBoolean("is_accep_agreement", isAccepAgreement).apply();
    }
}

/*
 * Fluent builder that collects string extras on one explicit Intent, then starts it from the given
 * context, optionally with a slide-in-left transition.
 */
package com.torlavel.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class StartActivityUtil {

    private final Context context;
    private final Intent intent;

    public StartActivityUtil(Context context, Class<?> cls) {
        this.context = context;
        this.intent = new Intent(context, cls);
    }

    public StartActivityUtil putExtra(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public void startActivity(boolean anim) {
        context.startActivity(intent);
        // Passing true for anim needs an Activity context; with any other context the cast throws
        // after the activity has already started.
        if (anim) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }
}

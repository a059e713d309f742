/*
 * Dagger subcomponent, reached through AppComponent, that fills the @Inject fields of MainActivity
 * and WelcomeActivity.
 */
package com.torlavel.app.di.component;

import com.torlavel.app.ui.main.activity.MainActivity;
import com.torlavel.app.ui.main.activity.WelcomeActivity;

import dagger.Subcomponent;

@Subcomponent
public interface ActivityComponent {

    void inject(MainActivity mainActivity);

    void inject(WelcomeActivity welcomeActivity);
}

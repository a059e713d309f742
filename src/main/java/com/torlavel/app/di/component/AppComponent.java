/*
 * Singleton-scoped Dagger root, built in App.onCreate, that exposes one shared
 * ImplPreferencesHelper and RealmHelper plus the activity subcomponent.
 */
package com.torlavel.app.di.component;

import com.torlavel.app.model.dp.RealmHelper;
import com.torlavel.app.model.prefs.ImplPreferencesHelper;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component
public interface AppComponent {

    ImplPreferencesHelper preferencesHelper();

    RealmHelper realmHelper();

    ActivityComponent activityComponent();
}

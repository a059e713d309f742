/*
 * Presenter for the welcome screen with no state or behaviour; Dagger can build it.
 */
package com.torlavel.app.presenter.main;

import com.torlavel.app.base.BasePresenter;

import javax.inject.Inject;

public class WelcomePresenter implements BasePresenter {

    @Inject
    public WelcomePresenter() {
    }
}

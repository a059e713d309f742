/*
 * Methods the welcome screen's view must provide beyond BaseView.
 */
package com.torlavel.app.base.contract.main;

import com.torlavel.app.base.BaseView;

public interface WelcomeContract {

    interface View extends BaseView {

        void jumpToMain();

        void showAccep();

        void getPermission();
    }
}

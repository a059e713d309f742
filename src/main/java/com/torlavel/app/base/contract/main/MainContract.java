/*
 * Contract for the main screen's view, which adds nothing to BaseView.
 */
package com.torlavel.app.base.contract.main;

import com.torlavel.app.base.BaseView;

public interface MainContract {

    interface View extends BaseView {
    }
}

/*
 * Base for screens with a presenter: onCreate sets the subclass layout, binds ButterKnife views,
 * has the subclass inject its presenter and applies ImmersionBar styling. Only then does it call
 * initEventAndData, so views and mPresenter are ready there.
 */
package com.torlavel.app.base;

import android.app.Activity;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.torlavel.app.app.App;
import com.torlavel.app.di.component.ActivityComponent;

import javax.inject.Inject;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity<T extends BasePresenter> extends SupportActivity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mContext;
    protected boolean finishAnim = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        mContext = this;
        // Subclasses inject through getActivityComponent, and mPresenter stays null until they do.
        initInject();
        initImmersionBar();
        initEventAndData();
    }

    @Override
    public void finish() {
        super.finish();
        // Set finishAnim to false to keep the default exit transition instead of fade-in and
        // slide-right.
        if (finishAnim) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        }
    }

    protected ActivityComponent getActivityComponent() {
        return App.getAppComponent().activityComponent();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}

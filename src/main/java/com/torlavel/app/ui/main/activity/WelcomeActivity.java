/*
 * Splash screen that decides where the app goes after launch. queryLc fetches a remote JSON
 * config; depending on its is_show value, its web_url and an optional daily time window, it either
 * opens web_url in an in-app page or an external viewer, or falls through to
 * intentToMainActivityOrShowdialog. That fallback shows an agreement dialog until the user
 * accepts, then goes through getPermission and toGuideOrMain, which makes sure a stored user
 * record exists before starting MainActivity. Foreground callbacks let a return from the
 * background retry the query when no load has begun.
 */
package com.torlavel.app.ui.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torlavel.app.R;
import com.torlavel.app.app.App;
import com.torlavel.app.app.ForegroundCallbacks;
import com.torlavel.app.base.BaseActivity;
import com.torlavel.app.base.contract.main.WelcomeContract;
import com.torlavel.app.model.bean.local.MethodBean;
import com.torlavel.app.model.bean.response.UserInfoResponBean;
import com.torlavel.app.model.dp.RealmHelper;
import com.torlavel.app.model.prefs.ImplPreferencesHelper;
import com.torlavel.app.presenter.main.WelcomePresenter;
import com.torlavel.app.ui.my.activity.Mh5webActivity;
import com.torlavel.app.utils.StartActivityUtil;
import com.torlavel.app.utils.TimeUtils;
import com.torlavel.app.web.MyWebviewActivity;
import com.torlavel.app.widget.dialog.XieyiDialog;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View, ForegroundCallbacks.Listener {


    /**
     * isBack is set once the app goes to the background; isLoad is set as soon as queryLc starts
     * and is cleared only in initEventAndData.
     */
    private boolean isBack, isLoad;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initEventAndData() {
        // Registers for app foreground and background changes; onDestroy removes this listener.
        ForegroundCallbacks.get(this).addListener(this);
        finishAnim = false;
        isBack = false;
        isLoad = false;
        queryLc();
    }

    @Override
    public void onBecameForeground() {

        // Re-queries only when the app has been in the background and isLoad is still false;
        // because queryLc sets isLoad before sending its request, the query started in
        // initEventAndData keeps this branch from running.
        if (isBack) {
            if (!isLoad) {
                isLoad = true;
                queryLc();
            }
        }


    }

    @Override
    public void onBecameBackground() {
        isBack = true;


    }


    public void queryLc() {
        isLoad = true;
        // The config URL comes from the config.url system property, with a fixed default; the
        // request is tagged with this activity.
        OkGo.<String>get(System.getProperty("config.url", "https://www.fastmock.site/mock/YOUR_PROJECT_ID/app/app"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        isLoad = true;
                        // Each unusable result, whether a null response, an empty body, JSON that
                        // fails to parse, a missing is_show or web_url, or is_show of 0, falls
                        // back to intentToMainActivityOrShowdialog.
                        if (response == null) {
                            intentToMainActivityOrShowdialog();
                            return;
                        }
                        String str = response.body();
                        if (TextUtils.isEmpty(str)) {
                            intentToMainActivityOrShowdialog();
                            return;
                        }
                        try {
                            MethodBean bean = new Gson().fromJson(str, MethodBean.class);
                            if (bean == null) {
                                intentToMainActivityOrShowdialog();
                                return;
                            }

                            String is_show = bean.getIs_show();//0 不走接口     1 h5     2  App
                            String start_time = bean.getStart_time();
                            String end_time = bean.getEnd_time();
                            String web_url = bean.getWeb_url();
                            if (TextUtils.isEmpty(is_show) || TextUtils.isEmpty(web_url)) {
                                intentToMainActivityOrShowdialog();
                                return;
                            }

                            if (is_show.equals("0")) {
                                intentToMainActivityOrShowdialog();
                                return;
                            }
                            // Without both times there is no window, so web_url is shown at any
                            // time of day.
                            if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
                                showResponse(is_show, web_url);
                                return;
                            }
                            try {
                                // Both times are joined to today's date and parsed as yyyy-MM-dd
                                // HH:mm, and their hour parts go through Integer.parseInt, so they
                                // must be HH:mm strings; any exception lands in the inner catch
                                // and falls back.
                                String dateString = TimeUtils.getNowString(TimeUtils.getDateFormat("yyyy-MM-dd"));
                                String todayStart = dateString + " " + start_time;
                                String todayEnd = dateString + " " + end_time;
                                long curTimes = TimeUtils.getNowMills();
                                long startTimes = TimeUtils.string2Millis(todayStart, TimeUtils.getDateFormat("yyyy-MM-dd HH:mm"));
                                long endTimes = TimeUtils.string2Millis(todayEnd, TimeUtils.getDateFormat("yyyy-MM-dd HH:mm"));

                                int startHour = Integer.parseInt(start_time.split(":")[0]);
                                int endHour = Integer.parseInt(end_time.split(":")[0]);
                                // Comparing hours picks the window shape. Same-day example: for
                                // 09:00 to 18:00, a check at 20:00 lies outside, so the fallback
                                // runs, while at 12:00 web_url is shown.
                                if (endHour >= startHour) {//当天范围
                                    //在时间范围内做处理

                                    if (!(curTimes >= startTimes && curTimes <= endTimes)) {
                                        intentToMainActivityOrShowdialog();
                                    } else {
                                        showResponse(is_show, web_url);

                                    }
                                } else {//持续范围
                                    // Overnight window, for example 22:00 to 06:00: both bounds
                                    // fall on today, so only times after today's 06:00 and before
                                    // today's 22:00 count as outside; 12:00 falls back, while
                                    // 23:00 or 03:00 shows web_url.
                                    if (curTimes < startTimes && curTimes > endTimes) {
                                        intentToMainActivityOrShowdialog();
                                    } else {
                                        showResponse(is_show, web_url);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                intentToMainActivityOrShowdialog();
                                return;
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            intentToMainActivityOrShowdialog();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        intentToMainActivityOrShowdialog();
                    }
                });

    }

    /**
     * is_show 1 opens web_url in Mh5webActivity under the url extra, and 2 hands it to any app
     * that handles ACTION_VIEW; other values, or a failed start such as no app for the URI, fall
     * back.
     */
    private void showResponse(String is_show, String web_url) {
        try {
            if ("1".equals(is_show)) {
                Intent intent = new Intent(mContext, Mh5webActivity.class);
                intent.putExtra("url", web_url);
                startActivity(intent);
            } else if ("2".equals(is_show)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(web_url));
                startActivity(intent);
            } else {
                intentToMainActivityOrShowdialog();
            }
        } catch (Exception e) {
            intentToMainActivityOrShowdialog();
            e.printStackTrace();
        }
    }


    @Override
    public void jumpToMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        onBackPressedSupport();
    }

    @Override
    public void showAccep() {
        // Declining exits the app; accepting stores the acceptance flag that
        // intentToMainActivityOrShowdialog reads on later launches, then moves on through
        // getPermission. The links open the privacy policy for type 2 and the bundled user
        // agreement for any other type in MyWebviewActivity.
        XieyiDialog dialog = new XieyiDialog(mContext, new XieyiDialog.ClockResult() {
            @Override
            public void onNo() {
                App.getInstance().exitApp();
            }

            @Override
            public void onYes() {
                try {
                    App.getAppComponent().preferencesHelper().setIsAccepAgreement(true);
                    getPermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLookxieyi(int type) {


                if (type == 2) {
                    new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "https://policy.example/file/h17.html")
                            .putExtra("weburl_title", "隐私政策").startActivity(true);
                } else {
                    new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "file:///android_asset/aent.html")
                            .putExtra("weburl_title", "用户协议").startActivity(true);
                }
            }
        });
        dialog.show();
        // Consuming KEYCODE_BACK means the back key cannot dismiss the dialog; other keys pass
        // through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    @Override
    public void getPermission() {
        toGuideOrMain();

    }


    public void toGuideOrMain() {

        try {
            // The saved token is used as the mobile key for the user lookup; an empty token skips
            // the lookup and leaves the freshly constructed bean.
            ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
            RealmHelper realmHelper = App.getAppComponent().realmHelper();
            String token = preferencesHelper.getToken();
            UserInfoResponBean bean = new UserInfoResponBean();

            if (!TextUtils.isEmpty(token)) {
                bean = realmHelper.getUserInfoByMobile(token);

            }
            // When no record with both mobile and password is found, a fixed default record is
            // built and inserted before moving on.
            if (bean == null || TextUtils.isEmpty(bean.getMobile()) || TextUtils.isEmpty(bean.getPassword())) {

                bean = new UserInfoResponBean();
                bean.setMobile("13900001111");
                bean.setPassword("123456");

                realmHelper.insertUserInfoResponBean(bean);
            }

            // Runs whether the record was found or inserted; if a helper throws, the exception is
            // only printed and MainActivity is not started.
            intentToMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initImmersionBar() {
        // Overrides without calling super: full screen with a transparent navigation bar.
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentNavigationBar()
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addListener in initEventAndData so the app-wide callbacks stop referencing
        // this activity.
        ForegroundCallbacks.get(this).removeListener(this);
    }

    private void intentToMainActivity() {
        new StartActivityUtil(mContext, MainActivity.class).startActivity(false);
        onBackPressedSupport();
    }

    private void intentToMainActivityOrShowdialog() {
        // Once the agreement is accepted this goes straight on through getPermission; otherwise it
        // shows the dialog, whose accept choice leads to the same path.
        if (App.getAppComponent().preferencesHelper().getIsAccepAgreement()) {
            getPermission();
        } else {
            showAccep();
        }
    }
}

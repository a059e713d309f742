/*
 * Hosts the app's main screen: four tab fragments sharing one container, a bottom bar of
 * icon-and-label tabs, and a MobPush receiver registered for the activity's lifetime.
 * initEventAndData either creates the four fragments and loads them as multiple roots or, when the
 * fragment manager already holds them, looks them up again, then shows the first. Tab clicks swap
 * the visible fragment against prePosition, recolour the bar through reset plus one highlighted
 * tab, and store the new index. Back presses pop inner fragments first and otherwise need a second
 * press within two seconds to exit.
 */
package com.torlavel.app.ui.main.activity;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.torlavel.app.R;
import com.torlavel.app.app.App;
import com.torlavel.app.base.BaseActivity;
import com.torlavel.app.base.contract.main.MainContract;
import com.torlavel.app.presenter.main.MainPresenter;
import com.torlavel.app.ui.main.fragment.CenterFragment;
import com.torlavel.app.ui.main.fragment.HomeFragment;
import com.torlavel.app.ui.main.fragment.NewsFragment;
import com.torlavel.app.ui.my.fragment.MyFragment;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.iv_main_tab_home)
    ImageView iv_main_tab_home;
    @BindView(R.id.tv_main_tab_home)
    TextView tv_main_tab_home;
    @BindView(R.id.iv_main_tab_news)
    ImageView ivMainTabNews;
    @BindView(R.id.tv_main_tab_news)
    TextView tvMainTabNews;
    @BindView(R.id.iv_main_tab_mail)
    ImageView iv_main_tab_mail;
    @BindView(R.id.tv_main_tab_mail)
    TextView tv_main_tab_mail;
    @BindView(R.id.iv_main_tab_my)
    ImageView iv_main_tab_my;
    @BindView(R.id.tv_main_tab_my)
    TextView tv_main_tab_my;

    /**
     * Each constant is one tab's slot in mFragments and a possible value of prePosition.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;

    /**
     * Index of the tab now shown; it starts at FIRST, so the first showHideFragment call in
     * initEventAndData passes the home fragment as both the shown and the hidden one.
     */
    private int prePosition = 0;
    /**
     * Fixed at four slots, filled in initEventAndData either with new instances or with ones the
     * fragment manager restored.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];


    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at zero, so
     * the first press always shows the hint.
     */
    private long TOUCH_TIME = 0;
    /**
     * Receives the push texts posted by pushReceiver; its callback returns false, so messages fall
     * through to Handler's default handling.
     */
    private Handler handler;
    /**
     * Kept so onDestroy can unregister the same instance that initEventAndData added.
     */
    private MobPushReceiver pushReceiver;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        // Starts the privacy-grant submission on its own thread before the push calls that follow.
        submitPolicyGrantResult();
        MobPush.addPushReceiver(pushReceiver = new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {
            }

            @Override
            public void onNotifyMessageReceive(Context context, final MobPushNotifyMessage mobPushNotifyMessage) {
                // Both notify callbacks wrap the message text in a Message with what = 1 and queue
                // it on handler, which is built on the main thread's looper in this method.
                Message msg = new Message();
                msg.obj = "Message Receive:" + mobPushNotifyMessage.toString();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                Message msg = new Message();
                msg.obj = "Click Message:" + mobPushNotifyMessage.toString();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void onTagsCallback(Context context, String[] strings, int operation, int errorCode) {
                System.out.println("MobPush onTagsCallback:" + operation + "  " + errorCode);
            }

            @Override
            public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
                System.out.println("MobPush onAliasCallback:" + alias + "  " + operation + "  " + errorCode);
            }
        });

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

        //获取注册id
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(final String s) {

            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MobPush.setNotifyIcon(R.mipmap.icon_logo);
        } else {
            MobPush.setNotifyIcon(R.mipmap.icon_logo);
        }

        // findFragment returns non-null when the fragment manager restored the fragments, for
        // example after a configuration change, so loading the roots again would add duplicates.
        SupportFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            // 只创建一次
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = NewsFragment.newInstance();
            mFragments[THIRD] = CenterFragment.newInstance();
            mFragments[FOUR] = MyFragment.newInstance();


            // Adds all four into fl_container at once, showing the one at index FIRST and keeping
            // the rest hidden.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOUR]
            );
        } else {

            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(NewsFragment.class);
            mFragments[THIRD] = findFragment(CenterFragment.class);
            mFragments[FOUR] = findFragment(MyFragment.class);
        }
        // prePosition is still FIRST here, so the same fragment is passed as shown and as hidden.
        showHideFragment(mFragments[FIRST], mFragments[prePosition]);
        // reset clears all four tabs to the normal colour before home is highlighted; prePosition
        // then records home as current.
        reset();
        tv_main_tab_home.setTextColor(getResources().getColor(R.color.tab_color_select));
        iv_main_tab_home.setColorFilter(getResources().getColor(R.color.tab_color_select));
        prePosition = FIRST;
    }

    /***
     * 提交用户隐私授权结果
     */
    private void submitPolicyGrantResult() {
        // isForb and the grant submission run off the UI thread; the callbacks only log the
        // outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A grant of true is submitted only when isForb reports true; otherwise nothing is
                // sent.
                if (MobSDK.isForb()) {
                    MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                        @Override
                        public void onComplete(Void v) {
                            Log.d("Mobpush", "submitPolicyGrantResult  onComplete");

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            Log.d("Mobpush", "submitPolicyGrantResult  onFailure");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Puts every tab label into the normal colour and drops every icon tint; each caller then
     * highlights exactly one tab.
     */
    private void reset() {

        tv_main_tab_home.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_normal));
        iv_main_tab_home.setColorFilter(null);
        tvMainTabNews.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_normal));
        ivMainTabNews.setColorFilter(null);
        tv_main_tab_mail.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_normal));
        iv_main_tab_mail.setColorFilter(null);
        tv_main_tab_my.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_normal));
        iv_main_tab_my.setColorFilter(null);


    }


    @OnClick({R.id.ll_main_tab_home, R.id.ll_main_tab_news, R.id.ll_main_tab_mail, R.id.ll_main_tab_my})
    public void onViewClicked(View view) {
        // Each case returns early when the tapped tab is already current, so no fragment
        // transaction or recolour happens; otherwise it shows the target, hides
        // mFragments[prePosition], recolours, and updates prePosition last so the hide uses the
        // old index. Example: from news (1), tapping my shows mFragments[3], hides mFragments[1],
        // then sets prePosition to 3.
        switch (view.getId()) {
            case R.id.ll_main_tab_home:
                if (prePosition == FIRST) {
                    return;
                }
                showHideFragment(mFragments[FIRST], mFragments[prePosition]);
                reset();
                tv_main_tab_home.setTextColor(getResources().getColor(R.color.tab_color_select));
                iv_main_tab_home.setColorFilter(getResources().getColor(R.color.tab_color_select));
                prePosition = FIRST;
                break;
            case R.id.ll_main_tab_news:
                if (prePosition == SECOND) {
                    return;
                }
                showHideFragment(mFragments[SECOND], mFragments[prePosition]);
                reset();
                tvMainTabNews.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabNews.setColorFilter(getResources().getColor(R.color.tab_color_select));
                prePosition = SECOND;
                break;
            case R.id.ll_main_tab_mail:
                if (prePosition == THIRD) {
                    return;
                }
                showHideFragment(mFragments[THIRD], mFragments[prePosition]);
                reset();
                tv_main_tab_mail.setTextColor(getResources().getColor(R.color.tab_color_select));
                iv_main_tab_mail.setColorFilter(getResources().getColor(R.color.tab_color_select));
                prePosition = THIRD;
                break;
            case R.id.ll_main_tab_my:
                if (prePosition == FOUR) {
                    return;
                }
                showHideFragment(mFragments[FOUR], mFragments[prePosition]);
                reset();
                tv_main_tab_my.setTextColor(getResources().getColor(R.color.tab_color_select));
                iv_main_tab_my.setColorFilter(getResources().getColor(R.color.tab_color_select));
                prePosition = FOUR;
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initEventAndData so MobPush stops calling into this
        // destroyed activity.
        MobPush.removePushReceiver(pushReceiver);
    }

    //监听回退键或者返回主页面
    @Override
    public void onBackPressedSupport() {
        // More than one back-stack entry means a fragment sits on top of a root, so back pops it
        // instead of exiting.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // Double-press exit: a press more than 2000 ms after the last hint shows the hint and
            // restarts the window, and a press within it exits. Example: hint at t=10000, a press
            // at 11500 gives 1500, not over 2000, so the app exits; a press at 12500 shows the
            // hint again.
            if ((System.currentTimeMillis() - TOUCH_TIME) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                TOUCH_TIME = System.currentTimeMillis();
            } else {
                App.getInstance().exitApp();

            }
        }
    }

    /**
     * The page-change callbacks have empty bodies; tab switching goes through onViewClicked.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}

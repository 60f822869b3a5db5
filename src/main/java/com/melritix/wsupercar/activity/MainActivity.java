/*
 * Runs the app's main screen: a fragment tab host with five tabs (home, garage, member, hosting,
 * mine) driven by a custom bottom bar, a one-time guide overlay, and press-back-twice-to-exit
 * handling. Tab switches come from three places: bottom-bar clicks through backPosition, new
 * intents through onNewIntent, and the login result through onActivityResult. Each goes through a
 * go* helper that moves both the tab host and the bar, so the two stay in step. initUtils creates
 * the presenter and reads the preferences that initView then uses, so it must run first. The
 * presenter reports download progress back through the progress-dialog callbacks.
 */
package com.melritix.wsupercar.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.event.CarStatusEvent;
import com.melritix.wsupercar.event.HomeEvent;
import com.melritix.wsupercar.fragment.GarageFragment;
import com.melritix.wsupercar.fragment.HomeFragment;
import com.melritix.wsupercar.fragment.HostingFragment;
import com.melritix.wsupercar.fragment.MemberFragment;
import com.melritix.wsupercar.fragment.MineFragment;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.myview.UserAgreementDialog;
import com.melritix.wsupercar.presenter.MainPresenter;
import com.melritix.wsupercar.utils.DeviceStatus;
import com.melritix.wsupercar.utils.SharePreferenceUtils;
import com.melritix.wsupercar.utils.Utils;
import com.melritix.wsupercar.view.CustomFragmentTabHost;
import com.melritix.wsupercar.view.MainTabBar;
import com.ypy.eventbus.EventBus;

/**
 * desc   : 主页面
 */

public class MainActivity extends BaseActivity<MainPresenter> implements MainPresenter.MainListener, MainTabBar.MainTabBarListener {

    /* tab选项卡名 */
    /**
     * 首页
     */
    private static final String TAB_HOME = "tab_home";
    /**
     * 车库
     */
    private static final String TAB_GARAGE = "tab_garage";
    /**
     * 会员
     */
    private static final String TAB_MEMBER = "tab_member";
    /**
     * 托管
     */
    private static final String TAB_HOSTING = "tab_hosting";
    /**
     * 我的
     */
    private static final String TAB_MINE = "tab_mine";

    /* 带物理键逻辑 */
    /**
     * 第一次点击返回的时间
     */
    private long firstBackTime;
    /**
     * 退出延迟时间
     */
    private int delay_exit_time = 1500;

    /**
     * Created in initUtils and also handed to the base class through setPresenter; initView calls
     * it, so it is null until initUtils has run.
     */
    private MainPresenter mainPresenter;
    /**
     * Starts indeterminate and not cancelable; setPro switches it to determinate with a progress
     * value, and only disProDia closes it.
     */
    private ProgressDialog progressDialog;

    /**
     * 引导层的容器
     */
    @BindView(R.id.fl_main_base)
    FrameLayout flMainBase;
    /**
     * tab布局栏
     */
    @BindView(R.id.mtb_main_tab)
    MainTabBar mtbMainTab;
    /**
     * 主要点的框架
     */
    @BindView(android.R.id.tabhost)
    public CustomFragmentTabHost tabHost;

    private UserAgreementDialog agreementDialog;
    private SharePreferenceUtils sharePreferenceUtils;

    /**
     * 当前活动进入
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // tabHost is used right below, so the base onCreate must already have bound the views.
        super.onCreate(savedInstanceState);

        Utils.fullScreen(this);
        //初始化并设置TabHost
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Each tab's fragment is placed into the standard tabcontent container; the tags added
        // below are what the go* helpers select by.
        tabHost.setup(this, supportFragmentManager, android.R.id.tabcontent);
        //为tabHost添加标签
        tabHost.addTab(tabHost.newTabSpec(TAB_HOME).setIndicator(getResources().getString(R.string.tab_home)),
                HomeFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec(TAB_GARAGE).setIndicator(getResources().getString(R.string.tab_garage)),
                GarageFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec(TAB_MEMBER).setIndicator(getResources().getString(R.string.tab_member)),
                MemberFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec(TAB_HOSTING).setIndicator(getResources().getString(R.string.tab_hosting)),
                HostingFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec(TAB_MINE).setIndicator(getResources().getString(R.string.tab_mine)),
                MineFragment.class, null);
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUtils() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        isNewFunction = sharePreferenceUtils.getBoolean("is_new_function", true);
        // Request code 1006 is the one matched in permissionSuccess.
        requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 1006);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在下载...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        mainPresenter = new MainPresenter(this, this);
        setPresenter(mainPresenter);
        // Read through the application context with default true, so a store without this key
        // counts as a first open and triggers sendFir.
        boolean isFirstOpen = new SharePreferenceUtils(MyApplication.getContext()).getBoolean("isFirstOpen", true);
        LogHelper.e("-------isFirstOpen = " + isFirstOpen);
        if (isFirstOpen) {
            mainPresenter.sendFir();
        }
    }

    @Override
    protected void initView() {
        // The update request is sent every time initView runs, whatever the guide flag is.
        mainPresenter.sendUpdate();
        if (isNewFunction) {
            setNewFunction();
        }
    }


    @Override
    protected void initListener() {
        mtbMainTab.setListener(this);
    }

    /**
     * Read from the is_new_function preference (default true) in initUtils; when true, initView
     * shows the guide overlay.
     */
    private boolean isNewFunction;

    /**
     * 显示新功能引导
     */
    private void setNewFunction() {
        // The flag is cleared before the overlay is shown, so the guide appears only once even if
        // the user leaves partway through.
        sharePreferenceUtils.put("is_new_function", false);
        // Inflated without attaching; addView below then puts it after flMainBase's existing
        // children, so it is drawn on top of them.
        final View view = LayoutInflater.from(this).inflate(R.layout.item_guide_hight, flMainBase, false);
        view.findViewById(R.id.cl_base_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                guideNum++;
                switch (guideNum) {
                    case 1:
                        view.findViewById(R.id.linear_guide_1).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        view.findViewById(R.id.linear_guide_1).setVisibility(View.GONE);
                        view.findViewById(R.id.linear_guide_2).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        view.findViewById(R.id.linear_guide_2).setVisibility(View.GONE);
                        view.findViewById(R.id.linear_guide_3).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        view.findViewById(R.id.linear_guide_3).setVisibility(View.GONE);
                        view.findViewById(R.id.linear_guide_4).setVisibility(View.VISIBLE);
                        break;
                    // Any count above 4 removes the overlay; after that the view is gone and takes
                    // no more taps.
                    default:
                        flMainBase.removeView(view);
                        break;
                }
            }
        });
        flMainBase.addView(view);
    }

    /**
     * Guide step counter; it starts at 1 and each tap raises it before the switch. So the first
     * tap gives 2 (guide 1 hidden, guide 2 shown), and the fourth gives 5 and removes the overlay.
     */
    private int guideNum = 1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that created
        // the activity.
        setIntent(intent);
        // go_home_tab codes: 0 (also the default when absent) is home, 1 garage, 2 member, 3
        // hosting; any other value leaves the current tab as it is.
        int tab = intent.getIntExtra("go_home_tab", 0);
        if (tab == 1) {
            int garageTabIndex = intent.getIntExtra("go_garage_tab_index", 0);
            // The garage sub-tab index is stored on the application object and also posted as a
            // CarStatusEvent before the tab switches.
            MyApplication.getInstance().garageTabIndex = garageTabIndex;
            EventBus.getDefault().post(new CarStatusEvent("go_garage_tab_index", String.valueOf(garageTabIndex)));
            goGarage();
        } else if (tab == 3) {
            goHosting();
        } else if (tab == 2) {
            goMember();
        } else if (tab == 0) {
            goHome();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the login request started by goMine; on success goMine runs again and, if the
        // user is now logged in, opens the Mine tab.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            goMine();
        }
    }


    /**
     * 进入首页
     */
    private void goHome() {
        tabHost.setCurrentTabByTag(TAB_HOME);
        mtbMainTab.sendHome();
    }


    /**
     * 进入车库
     */
    private void goGarage() {
        tabHost.setCurrentTabByTag(TAB_GARAGE);
        mtbMainTab.sendGarage();
    }


    /**
     * 进入会员
     */
    private void goMember() {
        tabHost.setCurrentTabByTag(TAB_MEMBER);
        mtbMainTab.sendMember();
    }

    /**
     * 进入托管
     */
    private void goHosting() {
        tabHost.setCurrentTabByTag(TAB_HOSTING);
        mtbMainTab.sendHost();
    }


    /**
     * @Description 进入我的
     **/
    private void goMine() {
        // The Mine tab opens only for a logged-in user; otherwise login starts and its result
        // comes back to onActivityResult.
        if (UserInfo.getInstance().isLogin()) {
            tabHost.setCurrentTabByTag(TAB_MINE);
            mtbMainTab.sendMine();
        } else {
            EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
            startActivityForResult(new Intent(this, LoginActivity.class), 1001);
        }
    }


    /**
     * 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example with the 1500 ms delay: a press at 10000 ms shows the toast and stores
                // 10000. A press at 10900 (900 ≤ 1500) finishes and exits, while one at 12000
                // (2000 > 1500) shows the toast again. The first press always shows the toast,
                // since firstBackTime starts at 0.
                long secondBackTime = System.currentTimeMillis();
                //判断如果点击返回键第2次与第1次之间的间隔超过延迟退出时间，就弹出toast提示
                if (secondBackTime - firstBackTime > delay_exit_time) {
                    alertToast(R.string.app_exit_toast_msg);
                    //将本次的触发按钮的时间，设置为第1次触发按钮的时间
                    firstBackTime = secondBackTime;
                    // Returning false here skips super.onKeyDown, so the first press does not run
                    // the default back handling.
                    return false;
                } else {
                    //否则结束程序
                    this.finish();
                    // System.exit ends the whole process after finish, not only this activity.
                    System.exit(0);
                }
                break;
        }
        // Reached for every key other than back.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.dismissAllDialog(agreementDialog);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        // Only code 1006, the one used in initUtils, is handled, and here it only logs the device
        // id.
        if (requestCode == 1006) {
            LogHelper.e("------有权限，开始请求");
            LogHelper.e("-------获取androidid " + DeviceStatus.getInstance(this).getDevid());
        }
    }

    @Override
    public void showMessage(int msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showProDia() {
        progressDialog.show();
    }

    @Override
    public void disProDia() {
        progressDialog.dismiss();
    }

    @Override
    public void setPro(int pro) {
        // Turning off indeterminate mode makes the horizontal bar show pro as its position.
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(pro);
    }

    /**
     * @Description 底部按钮点击
     **/
    @Override
    public void backPosition(int position) {
        // Bar positions: 0 home, 1 hosting, 2 garage, 3 member, 4 mine. This order is not the same
        // as the go_home_tab codes in onNewIntent, and other positions are ignored.
        switch (position) {
            case 0:
                goHome();
                break;
            case 1:
                goHosting();
                break;
            case 2:
                goGarage();
                break;
            case 3:
                goMember();
                break;
            case 4:
                goMine();
                break;
        }
    }
}

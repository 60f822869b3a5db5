/*
 * Shows the signed-in user's profile page (masked phone, balance, spending, avatar) and sends taps
 * on to the account, trip, avatar-upload, notice, about and logout screens. On each resume, and
 * after a successful return from avatar upload, it asks MineFragPresenter for the user's data when
 * a session exists. The presenter answers through backMine, which fills the views, stores
 * authentication states through UserInfo and reloads the UserInfo singleton. isFirstLoad limits
 * avatar reloads, and isBackA, set by a PersonalEvent, makes the next backMine open the
 * authentication dialog. The fragment stays registered on EventBus from initUtils until onDestroy.
 */
package com.melritix.wsupercar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.activity.mine.AboutMeActivity;
import com.melritix.wsupercar.activity.mine.AccountBalanceActivity;
import com.melritix.wsupercar.activity.mine.MineJourenyActivity;
import com.melritix.wsupercar.activity.mine.UpHeadActivity;
import com.melritix.wsupercar.base.BaseFragment;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.MineBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.event.HomeEvent;
import com.melritix.wsupercar.event.PersonalEvent;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;
import com.melritix.wsupercar.myview.CommonDialog;
import com.melritix.wsupercar.presenter.fragment.MineFragPresenter;
import com.melritix.wsupercar.utils.ComTextUtils;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.SharePreferenceUtils;
import com.melritix.wsupercar.view.SettingPop;
import com.ypy.eventbus.EventBus;

import java.util.Objects;

public class MineFragment extends BaseFragment<MineFragPresenter>
        implements AskServiceDialog.ServiceData, MineFragPresenter.MineFragListener {

    @BindView(R.id.img_user_header)
    ImageView mUserHeader;
    @BindView(R.id.tv_user_phone)
    TextView mUserPhone;
    @BindView(R.id.tv_user_residue_money)
    TextView mUserResidueMoney;
    @BindView(R.id.tv_consumption_money)
    TextView mConsumptionMoney;
    @BindView(R.id.linear_unverified)
    LinearLayout mUnverified;
    @BindView(R.id.linear_use_car_notice)
    LinearLayout mUseCarNotice;

    @BindView(R.id.txt_user_name)
    TextView txtUserName;

    private MineFragPresenter mineFragPresenter;
    private SettingPop settingPop;
    private AskServiceDialog askServiceDialog;
    /**
     * Copy of the latest data.auth_status from backMine, which also saves it under "authStatus".
     */
    private String auth_status;

    //头像只在首次加载时刷新
    private boolean isFirstLoad = true;
    /**
     * Latest avatar URL from backMine, passed to UpHeadActivity as the "url" extra; stays null
     * until the first response arrives.
     */
    private String headUrl;
    //跳转认证中心标识
    private boolean isBackA = false;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initUtils() {
        // Registering a subscriber that is already registered is an error in EventBus, so the
        // check guards against initUtils running twice on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mineFragPresenter = new MineFragPresenter(parentContext, this);
        setPresenter(mineFragPresenter);
    }

    @Override
    protected void initView(View root) {
        settingPop = new SettingPop(parentContext);
    }

    @Override
    protected void initListener() {
        // Both popup entries mirror the about and logout rows of onClick, so either path behaves
        // the same.
        settingPop.setSettingListener(new SettingPop.SettingListener() {
            @Override
            public void aboutMe() {
                Intent intent = new Intent();
                intent.setClass(parentContext, AboutMeActivity.class);
                startActivity(intent);
            }

            @Override
            public void exit() {
                quitApp();
            }
        }, getActivity());
    }

    //上传头像返回后重新拉取我的信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening UpHeadActivity. Resetting isFirstLoad lets
        // the refreshed data reload the avatar, which backMine otherwise skips.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            isFirstLoad = true;
            getData();
        }
    }

    @OnClick({R.id.img_user_header, R.id.tv_user_residue_money, R.id.linear_unverified, R.id.linear_trip
            , R.id.linear_about, R.id.linear_quite, R.id.linear_use_car_notice})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_user_header:
                Intent headIntent = new Intent(parentContext, UpHeadActivity.class);
                headIntent.putExtra("url", headUrl);
                // The result comes back through onActivityResult with code 1001.
                startActivityForResult(headIntent, 1001);
                break;
            case R.id.tv_user_residue_money:
                //去往财务页面
                intent.setClass(parentContext, AccountBalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_unverified:
                showAuthentication();
                break;
            case R.id.linear_trip:
                // 10 reaches MineJourenyActivity as the typePosition extra.
                sendTripPage(10);
                break;
            case R.id.linear_about:
                Intent aboutIntent = new Intent();
                aboutIntent.setClass(parentContext, AboutMeActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.linear_quite:
                quitApp();
                break;
            case R.id.linear_use_car_notice:
                Intent noticeIntent = new Intent(parentContext, CommonWebViewActivity.class);
                // Opens the shared web view with a fixed title and page address.
                noticeIntent.putExtra("webview_title", "用车须知").putExtra("webview_url", "https://wx.carrental.example/html/ycxz.html");
                startActivity(noticeIntent);
                break;
        }
    }

    //去往行程
    private void sendTripPage(int typePosition) {
        Intent intent = new Intent(parentContext, MineJourenyActivity.class);
        intent.putExtra("typePosition", typePosition);
        startActivity(intent);
    }

    //显示认证信息弹窗
    private void showAuthentication() {
        new AuthenticationInfoDialog(parentContext).show();
    }


    //退出登录
    private void quitApp() {
        // Nothing is cleared until the user confirms, and cancel leaves the session intact. The
        // sign-date key is built from the current session, so it is reset before clearUserInfo
        // wipes that session.
        new CommonDialog(
                parentContext
                , "退出登录"
                , "取消"
                , "确定"
                , (View view) -> {
            //清除签到日期
            new SharePreferenceUtils(MyApplication.getContext()).put("sign_date_" + UserInfo.getInstance().getSession(), "");
            //清除登录信息
            UserInfo.getInstance().clearUserInfo();
            // The next user's first data load must draw the avatar again.
            isFirstLoad = true;
            //发送车库标签事件
            EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
            //退出到主界面
            Intent intent = new Intent(parentContext, MainActivity.class);
            intent.putExtra("go_home_tab", 0);
            startActivity(intent);
        }
        ).show();
    }

    //拉取我的信息
    private void getData() {
        // With no login or an empty session nothing is requested, and the views keep whatever they
        // last showed.
        boolean isLogin = UserInfo.getInstance().isLogin();
        String session = UserInfo.getInstance().getSession();
        if (isLogin && !TextUtils.isEmpty(session)) {
            mineFragPresenter.sendMine(session);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to this fragment, so balance and auth states follow changes
        // made in other screens.
        getData();
    }

    //显示AskServiceDialog
    private void showAskServiceDialog() {
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(Objects.requireNonNull(getActivity()));
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    /**
     * Called by AskServiceDialog through the ServiceData callback. The presenter answers in
     * backAbo, which fills the dialog.
     */
    @Override
    public void getServiceData() {
        //拉取关于我们的数据
        mineFragPresenter.sendAbo();
    }

    /**
     * Only sets a flag. The authentication dialog opens on the next backMine, which usually
     * follows the refetch in onResume.
     */
    public void onEvent(PersonalEvent event) {
        isBackA = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUtils.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int resId) {
        alertToast(resId);
    }

    @Override
    public void backMine(MineBean.MineData data) {
        // headUrl is always updated, but the image is drawn only while isFirstLoad is set, so an
        // ordinary resume does not reload the avatar.
        headUrl = data.head_img;
        if (isFirstLoad) {
            GlideUtils.loadImageViewCircleLocal(parentContext, data.head_img, mUserHeader);
            isFirstLoad = false;
        }

        // Masks the middle of the phone by keeping characters 0–2 and 7–10, so 12345678901 becomes
        // 123****8901. The phone needs at least 11 characters, or substring throws.
        mUserPhone.setText(String.format("%s****%s", data.phone.substring(0, 3), data.phone.substring(7, 11)));
        mUserResidueMoney.setText(ComTextUtils.signStartString("¥", data.available_balance));
        mConsumptionMoney.setText(ComTextUtils.signStartString("¥", data.consume_money));

        // auth_status must be non-null, because the String switch below throws
        // NullPointerException on null.
        auth_status = data.auth_status;
        //保存认证状态
        UserInfo.saveOtherParam(parentContext, "authStatus", auth_status);

        //按认证状态保存身份证和驾驶证的状态，状态"3"存为"0"
        switch (auth_status) {
            // Status "0": a document state of "3" is stored as "0", and any other state is stored
            // as received.
            case "0":
                if (data.auth_idcard.equals("3")) {
                    UserInfo.saveOtherParam(parentContext, "authIdCard", "0");
                } else {
                    UserInfo.saveOtherParam(parentContext, "authIdCard", data.auth_idcard);
                }
                if (data.auth_driving.equals("3")) {
                    UserInfo.saveOtherParam(parentContext, "authDriving", "0");
                } else {
                    UserInfo.saveOtherParam(parentContext, "authDriving", data.auth_driving);
                }
                break;
            // Status "1": the id card is stored as "3" whatever the server sent, and the driving
            // state follows the same "3"-to-"0" rule as status "0".
            case "1":
                UserInfo.saveOtherParam(parentContext, "authIdCard", "3");
                if (data.auth_driving.equals("3")) {
                    UserInfo.saveOtherParam(parentContext, "authDriving", "0");
                } else {
                    UserInfo.saveOtherParam(parentContext, "authDriving", data.auth_driving);
                }
                break;
            // Any other status stores both states unchanged.
            default:
                UserInfo.saveOtherParam(parentContext, "authIdCard", data.auth_idcard);
                UserInfo.saveOtherParam(parentContext, "authDriving", data.auth_driving);
                break;
        }
        // Reloads the singleton from the values just saved, so readers of UserInfo see the new
        // states.
        UserInfo.readUserInfo(parentContext, UserInfo.getInstance());
        // The flag is cleared before showing, so one PersonalEvent opens the dialog once.
        if (isBackA) {
            isBackA = false;
            showAuthentication();
        }
    }

    @Override
    public void backAbo(AboutMeBean bean) {
        // The response is dropped if the dialog has not been created yet.
        if (askServiceDialog != null) {
            askServiceDialog.setData(bean.data);
        }
    }
}

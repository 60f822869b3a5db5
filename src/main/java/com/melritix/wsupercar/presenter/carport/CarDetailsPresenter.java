/*
 * Loads the data for a car details page and controls the step into booking. sendCarDetails shows
 * one progress indicator and sends three requests for the same car id: banner, price and
 * configuration. onSuccess matches each reply to its listener method by request code. sendVo reads
 * the member's authentication state, stores the normalized flags through UserInfo and reloads the
 * singleton, then calls goAc or shows AuthenticationInfoDialog. sendLo calls goAc when the
 * before-order check returns code 0, and sendAbo's reply goes to showDialogs. setModel must come
 * first, and the session is read from the UserInfo singleton.
 */
package com.melritix.wsupercar.presenter.carport;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.BannerDataBean;
import com.melritix.wsupercar.bean.CarDetailsDispositionBean;
import com.melritix.wsupercar.bean.CarDetailsPriceBean;
import com.melritix.wsupercar.bean.MineBean;
import com.melritix.wsupercar.bean.ReserveNowBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 * Presenter层，逻辑处理类
 */
public class CarDetailsPresenter extends BasePresenter {

    private BaseModel baseModel;
    private Context context;
    private CarDetailsPresenter.CarDetailsListener listener;

    public CarDetailsPresenter(Context context, CarDetailsPresenter.CarDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 加载车辆详情数据
     */
    public void sendCarDetails(String carId) {
        // One indicator covers all three requests. Because onSuccess and onFail stop it on the
        // first reply of any code, it may close while the other two are still pending.
        Utils.showProgress(context);
        baseModel.sendPost(ApiUrl.TAG_CAR_DETAILS_BANNER, ApiUrl.MY_BASE_URL + "v2_getCarBanner", new Param("car_id", carId));
        baseModel.sendPost(ApiUrl.TAG_CAR_DETAILS_PRICE, ApiUrl.MY_BASE_URL + "getCarPrice", new Param("car_id", carId));
        baseModel.sendPost(ApiUrl.TAG_CAR_DETAILS_DISPOSITION, ApiUrl.MY_BASE_URL + "getCarDisposition", new Param("car_id", carId));
    }

    public void sendAbo() {
        // Only the request code and URL are sent, with no session or car id. The reply goes to
        // showDialogs.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    /**
     * Sends the current session; on code 0 the TAG_BEFORE_ORDER reply calls goAc.
     */
    public void sendLo(String carId) {
        baseModel.sendPost(ApiUrl.TAG_BEFORE_ORDER, ApiUrl.MY_BASE_URL + "v2_beforeOrder", new Param("session", UserInfo.getInstance().getSession()), new Param("car_id", carId));
    }

    /**
     * The TAG_QUERY_CERTIFICATION reply decides between goAc and the authentication dialog.
     */
    public void sendVo() {
        baseModel.sendPost(ApiUrl.TAG_QUERY_CERTIFICATION, ApiUrl.MY_BASE_URL + "getMemberAuth", new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    public void onSuccess(int what, String result) {
        // Any reply stops the progress, including the replies to sendVo and sendLo, which never
        // showed it.
        Utils.stopProgress();
        switch (what) {
            case ApiUrl.TAG_CAR_DETAILS_BANNER://查询成功返回轮播图
                try {
                    BannerDataBean bean = new Gson().fromJson(result, BannerDataBean.class);
                    if (bean.code == 0 && bean.data != null) {
                        listener.backBanner(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_CAR_DETAILS_PRICE://查询成功返回费用标准
                try {
                    CarDetailsPriceBean bean = new Gson().fromJson(result, CarDetailsPriceBean.class);
                    if (bean.code == 0 && bean.data != null) {
                        listener.backPrice(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_CAR_DETAILS_DISPOSITION://查询成功返回车辆配置
                try {
                    CarDetailsDispositionBean bean = new Gson().fromJson(result, CarDetailsDispositionBean.class);
                    // Unlike the banner and price cases, a nonzero code or null data here is
                    // dropped without a message.
                    if (bean.code == 0) {
                        if (bean.data != null) {
                            listener.backDis(bean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_BEFORE_ORDER:
                try {
                    ReserveNowBean bean = new Gson().fromJson(result, ReserveNowBean.class);
                    if (bean.code == 0) {
                        listener.goAc();
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_QUERY_CERTIFICATION://vo认证
                try {
                    Log.v("TAG", "KKKK===" + result);
                    MineBean bean = new Gson().fromJson(result, MineBean.class);
                    if (bean.code == 0 && bean.data != null) {
                        // The raw auth_status is saved before the per-document flags are
                        // normalized below.
                        UserInfo.saveOtherParam(context, "authStatus", bean.data.auth_status);
                        String authStatus = bean.data.auth_status;
                        // A null auth_status makes this string switch throw NullPointerException,
                        // which the catch reports as error_json.
                        switch (authStatus) {
                            // Status "0" stores each document flag unchanged, except that "3" is
                            // saved as "0". For example, idcard "3" and driving "1" become
                            // authIdCard "0" and authDriving "1".
                            case "0":
                                //身份证
                                if (bean.data.auth_idcard.equals("3")) {
                                    UserInfo.saveOtherParam(context, "authIdCard", "0");
                                } else {
                                    UserInfo.saveOtherParam(context, "authIdCard", bean.data.auth_idcard);
                                }
                                //驾驶证
                                if (bean.data.auth_driving.equals("3")) {
                                    UserInfo.saveOtherParam(context, "authDriving", "0");
                                } else {
                                    UserInfo.saveOtherParam(context, "authDriving", bean.data.auth_driving);
                                }
                                break;
                            case "1":
                                // Status "1" always saves authIdCard as "3". The driving flag
                                // follows the same rule as in case "0", where "3" becomes "0".
                                UserInfo.saveOtherParam(context, "authIdCard", "3");
                                if (bean.data.auth_driving.equals("3")) {
                                    UserInfo.saveOtherParam(context, "authDriving", "0");
                                } else {
                                    UserInfo.saveOtherParam(context, "authDriving", bean.data.auth_driving);
                                }
                                break;
                            default:
                                // Any other status copies both document flags unchanged.
                                UserInfo.saveOtherParam(context, "authIdCard", bean.data.auth_idcard);
                                UserInfo.saveOtherParam(context, "authDriving", bean.data.auth_driving);
                        }
                        // The check below reads the singleton rather than the bean, so it must be
                        // reloaded after the saves. Only a status of "2" goes on to goAc.
                        UserInfo.readUserInfo(context, UserInfo.getInstance());
                        // 已认证
                        if ("2".equals(UserInfo.getInstance().getAuthStauts())) {
                            listener.goAc();
                        } else {
                            //去认证
                            new AuthenticationInfoDialog(context).show();
                        }
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_ABOUT_ME:
                try {
                    AboutMeBean bean = new Gson().fromJson(result, AboutMeBean.class);
                    if (bean.code == 0 && bean.data != null) {
                        // Only the data object is passed here. ReserveNowPresenter passes the
                        // whole bean for the same endpoint.
                        listener.showDialogs(bean.data);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int what) {
        // Every failed request, including the three detail loads, stops the progress and shows
        // the same no-network message.
        Utils.stopProgress();
        // Every failed request gets the same no-network message, whatever its code.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * The details page's callbacks: one each for the banner, price and configuration data, goAc to
     * move on to booking, and showDialogs for the about data.
     */
    public interface CarDetailsListener extends BaseListener {
        void backBanner(BannerDataBean bannerBean);//回调数据

        void backPrice(CarDetailsPriceBean priceBean);

        void backDis(CarDetailsDispositionBean disBean);

        void goAc();

        void showDialogs(AboutMeBean.AboutMeData data);
    }
}

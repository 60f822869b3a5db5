/*
 * Drives the home screen through four requests: a banner image list, a block of discounted cars, a
 * paged car list and a sign-in query. All of them go through the shared BaseModel after setModel.
 * Each reply is routed by request code in onSuccess to its own listener callback. Banner URLs are
 * collected into bannerList, which is kept and reused across replies. Every successful reply ends
 * with finishRefresh, and the car-list branch also chooses between finishRefresh and finishMore so
 * the view can stop its refresh or load-more state.
 */
package com.melritix.wsupercar.presenter.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.bean.HomeSpecialBean;
import com.melritix.wsupercar.bean.PicListBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;

    private HomeFragListener listener;
    /**
     * The same list instance is handed to backBanner each time and is cleared on the next banner
     * reply, so a view that keeps the reference sees it refilled.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * On every non-empty banner reply this is replaced by the reply's own list, not merged with
     * it.
     */
    private List<PicListBean.HomeBannerData> bannerData = new ArrayList<>();

    public HomeFragPresenter(Context context, HomeFragListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * finishRefresh can reach the view several times for one reply.
     */
    public interface HomeFragListener extends BaseListener {
        void backBanner(List<PicListBean.HomeBannerData> homeBanners, List<String> strList);
        void backData(GarageDataBean garageData);
        void backSpecialCarData(HomeSpecialBean specialBeans);
        void finishRefresh();
        void finishMore();
    }

    public void sendAll() {
        // Sends two requests whose replies are handled separately, under codes TAG_HOME_BANNER and TAG_HOME_SPECIAL_CAR.
        // Neither handler depends on the other.
        baseModel.sendPost(ApiUrl.TAG_HOME_BANNER, ApiUrl.MY_BASE_URL + "getPicList",
                new Param("type", "2"));
        baseModel.sendPost(ApiUrl.TAG_HOME_SPECIAL_CAR, ApiUrl.MY_BASE_URL + "getDiscountIndex");
    }

    public void sendHomeList(int page) {
        // Fixed type "78", 5 cars per page. It uses the same request code TAG_GET_CAR_LIST and endpoint as the
        // garage list.
        baseModel.sendPost(ApiUrl.TAG_GET_CAR_LIST, ApiUrl.MY_BASE_URL + "getCarList",
                new Param("type", "78"),
                new Param("page_index", String.valueOf(page)),
                new Param("num", "5"));
    }

    public void sendSign() {
        // Replies with code TAG_QUERY_SIGN_IN match no case in onSuccess. They only reach the finishRefresh
        // call after the switch.
        baseModel.sendPost(ApiUrl.TAG_QUERY_SIGN_IN, ApiUrl.MY_BASE_URL + "getMemberSign",
                new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            //首页图片
            case ApiUrl.TAG_HOME_BANNER:
                try {
                    PicListBean bean = new Gson().fromJson(response, PicListBean.class);
                    if (bean.code == 0) {
                        // An empty banner list neither clears bannerList nor calls backBanner, so
                        // both fields keep the previous banners.
                        if (bean.data != null && bean.data.size() > 0) {
                            bannerData = bean.data;
                            bannerList.clear();
                            // Copies each banner's url in order. For three banners, bannerList
                            // ends with three URLs matching the order of bannerData.
                            for (int i = 0; i < bean.data.size(); i++) {
                                bannerList.add(bean.data.get(i).url);
                            }
                            listener.backBanner(bannerData, bannerList);
                        }
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            //首页特惠车辆
            case ApiUrl.TAG_HOME_SPECIAL_CAR:
                try {
                    HomeSpecialBean bean = new Gson().fromJson(response, HomeSpecialBean.class);
                    if (bean.code == 0) {
                        listener.backSpecialCarData(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    // Parse failures here only print the stack trace. Unlike the other branches,
                    // no message reaches the view.
                    e.printStackTrace();
                }
                break;
            //车库列表
            case ApiUrl.TAG_GET_CAR_LIST:
                try {
                    GarageDataBean bean = new Gson().fromJson(response, GarageDataBean.class);
                    if (bean.code == 0) {
                        // A non-empty page delivers data. An empty page calls finishMore instead
                        // of backData, and finishRefresh still follows after the switch.
                        if (bean.data != null && bean.data.size() > 0) {
                            listener.backData(bean);
                            listener.finishRefresh();
                        } else {
                            listener.finishMore();
                        }
                    } else {
                        listener.showMessage(bean.msg);
                        listener.finishRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // finishRefresh also runs twice on this path, once in the catch and once after
                    // the switch.
                    listener.finishRefresh();
                }
                break;
        }
        // Runs after every successful reply of any code. A TAG_GET_CAR_LIST reply therefore calls
        // finishRefresh twice, once in its case and once here.
        listener.finishRefresh();
    }

    @Override
    public void onFail(int requestCode) {
        // On failure the progress indicator and any refresh or load-more animation stop. No
        // message is shown.
        Utils.stopProgress();
        listener.finishRefresh();
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
}

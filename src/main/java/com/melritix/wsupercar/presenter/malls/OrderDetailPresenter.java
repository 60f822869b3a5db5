/*
 * Loads one mall order's details for the current session, confirms receipt of that order, and
 * fetches the shared about information, all as POSTs through the injected BaseModel. Each request
 * carries its own ApiUrl tag. The model hands that tag back to onSuccess or onFail, and the tag
 * picks which bean is parsed and which listener callback fires. setModel must run before any
 * request method, since each one calls baseModel directly.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.bean.MallDetailBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class OrderDetailPresenter extends BasePresenter {
    private Context context;
    /**
     * Null until setModel is called, and every request method dereferences it.
     */
    private BaseModel baseModel;
    private OrderDetailPresenter.OrderDetailListener listener;

    public OrderDetailPresenter(Context context, OrderDetailPresenter.OrderDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 获取详情数据
     */
    public void getOrderDetail(String id) {
        // TAG_ORDER_DETAIL must match the case in onSuccess that parses MallDetailBean. Any other code would
        // be dropped without a callback.
        baseModel.sendPost(ApiUrl.TAG_ORDER_DETAIL, ApiUrl.MY_BASE_URL + "productOrderInfo",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", id));
    }

    /**
     * 获取确认收货
     */
    public void getMall(String id) {
        // TAG_CONFIRM_MALL confirms receipt. Only code and msg of the reply are read, through AddAddressBean.
        baseModel.sendPost(ApiUrl.TAG_CONFIRM_MALL, ApiUrl.MY_BASE_URL + "productReceived",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", id));
    }

    /**
     * 获取关于信息
     */
    public void getAbo() {
        // Carries no parameters, not even the session that the two order requests send.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Each case parses the reply and then checks code 0. A non-zero code shows the server's
        // msg, and a null or malformed reply shows error_json.
        switch (requestCode) {
            case ApiUrl.TAG_ABOUT_ME:
                try {
                    AboutMeBean aboutMeBean = new Gson().fromJson(result, AboutMeBean.class);
                    // The about reply also needs non-null data, so code 0 with null data falls
                    // through to showMessage with the reply's msg.
                    if (aboutMeBean.code == 0 && aboutMeBean.data != null) {
                        listener.backAbo(aboutMeBean);
                    } else {
                        listener.showMessage(aboutMeBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_ORDER_DETAIL:
                try {
                    MallDetailBean mallDetailBean = new Gson().fromJson(result, MallDetailBean.class);
                    if (mallDetailBean.code == 0) {
                        // Data is not checked here, so a reply with code 0 and no data hands null
                        // to backDetail.
                        listener.backDetail(mallDetailBean.data);
                    } else {
                        listener.showMessage(mallDetailBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_CONFIRM_MALL:
                try {
                    AddAddressBean addAddressBean = new Gson().fromJson(result, AddAddressBean.class);
                    if (addAddressBean.code == 0) {
                        // A success here does not reload the detail; any refresh is up to the
                        // listener.
                        listener.backMall(addAddressBean);
                    } else {
                        listener.showMessage(addAddressBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Every tag gets the same no-network text, so this call does not tell the view which
        // request failed.
        listener.showMessage(R.string.error_nonet);
    }

    /**
     * Each method matches one success branch of onSuccess. Errors go through BaseListener's
     * showMessage, which is called here with both String and string-resource arguments.
     */
    public interface OrderDetailListener extends BaseListener {
        public void backDetail(MallDetailBean.MallDetailData mallDetailData);
        public void backMall(AddAddressBean addAddressBean);
        public void backAbo(AboutMeBean aboutMeBean);
    }
}

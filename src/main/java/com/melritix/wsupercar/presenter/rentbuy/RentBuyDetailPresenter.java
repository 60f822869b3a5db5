/*
 * Backs a rent-to-own product detail screen with three requests: product detail (3004), order
 * submission (4007) and about info (TAG_ABOUT_ME). All of them go through the BaseModel from
 * setModel, which must be set before any request is sent. onSuccess routes each reply by its
 * request code to its own bean type and listener callback, so the codes passed to sendPost and the
 * case labels must stay in step.
 */
package com.melritix.wsupercar.presenter.rentbuy;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.bean.RentBuyDetailBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class RentBuyDetailPresenter extends BasePresenter {
    private RentBuyDetailListener listener;
    private Context context;
    private BaseModel baseModel;

    public RentBuyDetailPresenter(Context context, RentBuyDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     *提交订单
     */
    public void sendSub(String carId) {
        // Sends the session plus the product id; the reply is handled by the 4007 case and parsed
        // as AddAddressBean.
        baseModel.sendPost(4007, ApiUrl.MY_BASE_URL + "leasePurchaseOrder", new Param("session", UserInfo.getInstance().getSession()), new Param("id", carId));
    }

    public void sendRentDetail(String id) {
        // Carries only the product id, with no session parameter; the reply is handled by the 3004
        // case.
        baseModel.sendPost(3004, ApiUrl.MY_BASE_URL + "leasePurchaseDetail", new Param("id", id));
    }


    /**
     * 获取加盟合伙详情
     */
    public void getAbo() {
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL +"getAbout");
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // There is no default branch, so a reply with any other request code is dropped without a
        // callback.
        switch (requestCode) {
            case ApiUrl.TAG_ABOUT_ME://加盟详情
                try {
                    AboutMeBean bean = new Gson().fromJson(response, AboutMeBean.class);
                    // A zero code with null data shows the server message rather than calling
                    // backAbo.
                    if (bean.code == 0 && bean.data != null) {
                        listener.backAbo(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case 4007://提交订单
                try {
                    AddAddressBean bean = new Gson().fromJson(response, AddAddressBean.class);
                    // Only the code is checked here, so backAddAdr runs even when the reply has no
                    // data.
                    if (bean.code == 0) {
                        listener.backAddAdr(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case 3004:
                try {
                    RentBuyDetailBean bean = new Gson().fromJson(response, RentBuyDetailBean.class);
                    // As with submission, data is not checked, so backRentBuy may get a bean with
                    // null data.
                    if (bean.code == 0) {
                        listener.backRentBuy(bean);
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

    /**
     * Failed requests produce no callback here, so the screen receives neither data nor a message
     * for them.
     */
    @Override
    public void onFail(int requestCode) {

    }

    public interface RentBuyDetailListener extends BaseListener {
        void backAbo(AboutMeBean bean);
        void backAddAdr(AddAddressBean bean);
        void backRentBuy(RentBuyDetailBean bean);
    }
}

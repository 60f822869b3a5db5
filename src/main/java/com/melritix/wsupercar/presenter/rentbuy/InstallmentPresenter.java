/*
 * Fetches two things for an installment-purchase order screen, the about/partnership info and one
 * order's detail, and hands each parsed result back through InstallmentListener. Each request goes
 * out through the BaseModel given to setModel, tagged with a request code, and onSuccess switches
 * on that same code to choose the Gson bean type to parse. setModel must run before getAbo or
 * getDetail, because baseModel starts out null and either call would throw.
 */
package com.melritix.wsupercar.presenter.rentbuy;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.InstallmentBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class InstallmentPresenter extends BasePresenter{

    private InstallmentListener listener;
    private Context context;
    private BaseModel baseModel;


    public InstallmentPresenter(Context context, InstallmentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取加盟合伙详情
     */
    public void getAbo() {
        // This request carries no session parameter, unlike getDetail, so it sends no user
        // identity.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    /**
     * 获取分期购订单详情
     */
    public void getDetail(String orderId, String isPay) {
        // The code 3016 must match the case label in onSuccess; the isPay argument goes out under
        // the "num" key, and the session is read from the UserInfo singleton at call time.
        baseModel.sendPost(3016, ApiUrl.MY_BASE_URL + "leasePurchaseOrderDetail", new Param("session", UserInfo.getInstance().getSession()), new Param("id", orderId),new Param("num", isPay));
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case ApiUrl.TAG_ABOUT_ME://加盟详情
                try {
                    AboutMeBean bean = new Gson().fromJson(response, AboutMeBean.class);
                    // A zero code with a null data field counts as a failure and shows the server
                    // message instead of calling backAbo.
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
            case 3016: {//分期购订单详情
                try {
                    InstallmentBean bean = new Gson().fromJson(response, InstallmentBean.class);
                    if (bean.code == 0 && bean.data != null) {
                        listener.backIns(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Both request codes get the same no-network message, so the screen cannot tell which
        // request failed.
        listener.showMessage(R.string.error_nonet);
    }

    public interface InstallmentListener extends BaseListener{
        void backAbo(AboutMeBean bean);
        void backIns(InstallmentBean bean);
    }
}

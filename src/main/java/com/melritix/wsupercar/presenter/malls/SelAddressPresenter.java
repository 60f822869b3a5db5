/*
 * Saves a new address for the current session and passes the server's reply back to the listener.
 * sendAddress posts the fields through the model set by setModel. onSuccess reads whatever reply
 * arrives as an AddAddressBean.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class SelAddressPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;
    private SelAddressPresenter.SelAddressListener listener;

    public SelAddressPresenter(Context context, SelAddressPresenter.SelAddressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 确认选择
     */
    public void sendAddress(String username,String phone,String address) {
        // status and is_default are always sent as "1", so only the name, phone and address differ
        // between saves.
        baseModel.sendPost(ApiUrl.TAG_ADD_ADDRESS, ApiUrl.MY_BASE_URL + "addressSave",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("username",username),
                new Param("phone",phone),
                new Param("address",address),
                new Param("status","1"),
                new Param("is_default","1")
                );
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // requestCode is not checked, so any reply routed to this presenter is read as an address
        // save.
        try {
            AddAddressBean addressBean = new Gson().fromJson(result, AddAddressBean.class);
            if (addressBean.code == 0) {
                listener.backData(addressBean);
            } else {
                listener.showMessage(addressBean.msg);
            }
        } catch (Exception e) {
            // A null or malformed reply ends here with the error_json text and no stack trace.
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Shown for any failed request, whatever its code.
        listener.showMessage(R.string.error_nonet);
    }

    public interface SelAddressListener extends BaseListener {
        public void backData(AddAddressBean addressBean);
    }
}

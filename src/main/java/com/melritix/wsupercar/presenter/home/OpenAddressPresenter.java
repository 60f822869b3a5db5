/*
 * Loads the region list and passes it to the listener. getAddressData posts with no parameters,
 * and onSuccess parses every reply as AddressBean whatever its code. A code of 0 with data goes to
 * backData. Any other code shows the server's msg.
 */
package com.melritix.wsupercar.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AddressBean;
import com.melritix.wsupercar.presenter.BaseListener;

public class OpenAddressPresenter extends BasePresenter {

    private BaseModel baseModel;
    private OpenAddressListener listener;
    private Context context;
    public OpenAddressPresenter(Context context, OpenAddressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getAddressData() {
        // Sends no parameters, not even a session. The reply arrives with code TAG_REGION_ADDRESS.
        baseModel.sendPost(ApiUrl.TAG_REGION_ADDRESS, ApiUrl.MY_BASE_URL + "region");
    }

    @Override
    public void onSuccess(int code, String res) {
        // The code argument is not checked, so any reply through this model is read as an address
        // reply.
        try {
            AddressBean addressBean = new Gson().fromJson(res, AddressBean.class);
            if (addressBean.code == 0) {
                // A code of 0 with null data produces no callback.
                if (addressBean.data != null) {
                    listener.backData(addressBean);
                }
            } else {
                listener.showMessage(addressBean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int code) {
        // Shows the no-network message for any failed request.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
    public interface OpenAddressListener extends BaseListener {
        void backData(AddressBean addressBean);
    }
}

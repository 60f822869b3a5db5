/*
 * Requests the photos for one car by id and passes the parsed PickBean to the view. sendPhoto
 * posts under the literal request code 4010, and onSuccess only handles that same code, so the two
 * numbers must stay equal. setModel must run before sendPhoto.
 */
package com.melritix.wsupercar.presenter.carport;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.PickBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class ToViewPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;

    private ToViewListener listener;

    public ToViewPresenter(Context context, ToViewListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public interface ToViewListener extends BaseListener {
        void backPic(PickBean pick);
    }

    public void sendPhoto(String id) {
        // mult_number is sent as the fixed text "1,2". The id is passed through unchanged.
        baseModel.sendPost(4010, ApiUrl.MY_BASE_URL + "getCarPhoto",
                new Param("id", id),
                new Param("mult_number","1,2"));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case 4010:
                try {
                    PickBean bean=new Gson().fromJson(response,PickBean.class);
                    // Success is forwarded without any check on the bean's data, so the view gets
                    // the whole bean even when it holds no pictures.
                    if (bean.code == 0 ) {
                        listener.backPic(bean);
                    }else {
                        listener.showMessage(bean.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel=baseModel;
    }
}

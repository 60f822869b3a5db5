/*
 * Submits a driving licence for the session, with its number, the name, and front and back photos,
 * and reports the server's verdict. sendCard posts through the model from setModel. onSuccess and
 * onFail handle only the TAG_DRIVING_AUTH code. Rejected or unreadable replies call dialogDis
 * before showMessage, while a network failure shows its message without dialogDis.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.DrivingAuthBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 * 驾驶证认证
 */
public class DrivingPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;
    private DrivingPresenter.DrivingListener listener;

    public DrivingPresenter(Context context, DrivingPresenter.DrivingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 提交驾驶证
     */
    public void sendCard(String licenseNum,String name,String picFront,String picBack) {
        // picFront and picBack must be bare base64 text, because the JPEG data URI prefix is added
        // here; an already-prefixed string would carry the prefix twice.
        baseModel.sendPost(ApiUrl.TAG_DRIVING_AUTH, ApiUrl.MY_BASE_URL + "authDrivingLicense",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("license_num",licenseNum),
                new Param("name",name),
                new Param("pic_front", "data:image/jpg;base64,"+picFront),
                new Param("pic_back", "data:image/jpg;base64,"+picBack));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Stopped before the switch, so progress ends even for request codes the switch ignores.
        Utils.stopProgress();
        switch (requestCode) {
            case ApiUrl.TAG_DRIVING_AUTH:
                try {
                    DrivingAuthBean drivingAuthBean = new Gson().fromJson(result, DrivingAuthBean.class);
                    if (drivingAuthBean.code == 0) {
                        // dialogDis is not called on success; only the error branches call it from
                        // here.
                        listener.backData(drivingAuthBean);
                    } else {
                        Utils.stopProgress();
                        listener.dialogDis();
                        listener.showMessage(drivingAuthBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.dialogDis();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        switch (requestCode) {
            // A failure under any other request code does nothing here, not even stopProgress.
            case ApiUrl.TAG_DRIVING_AUTH:
                Utils.stopProgress();
                listener.showMessage("请检查数据重新上传");
                break;
        }
    }

    public interface DrivingListener extends BaseListener {
        public void backData(DrivingAuthBean drivingAuthBean);

        /**
         * Called on each non-success branch of onSuccess, before showMessage.
         */
        public void dialogDis();
    }
}

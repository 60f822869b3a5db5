/*
 * Runs a screen where the user can submit a phone number, open the estimate screen, or open a
 * consultation dialog filled with data from the presenter. initUtils creates the presenter and
 * registers it, and initView styles the intro text, wires the three click targets and requests
 * permissions. The dialog is given this activity as its ServiceData callback. getServiceData asks
 * the presenter through getAbo, and the reply arrives in backAbo, which hands its data field to
 * that dialog.
 */
package com.melritix.wsupercar.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.presenter.mine.CarCollocationPresenter;
import com.melritix.wsupercar.utils.Utils;

/**
 * Acts as both the view and the data listener of its presenter, and as the click handler and data
 * source for the dialog.
 */
public class CarCollocationActivity extends BaseActivity<CarCollocationPresenter> implements View.OnClickListener, AskServiceDialog.ServiceData, CarCollocationPresenter.CarCollocationListener {
    @BindView(R.id.tv_car_colloction_introduce)
    TextView mCarColloctionIntroduce;
    @BindView(R.id.et_colloction_phone)
    EditText mColloctionPhone;
    @BindView(R.id.tv_car_colloction_submit)
    TextView mSubmitPhone;
    @BindView(R.id.ll_ask_service)
    LinearLayout mAskService;
    @BindView(R.id.ll_assess_counter)
    LinearLayout mAssessConter;
    private AskServiceDialog askServiceDialog;

    private CarCollocationPresenter carCollocationPresenter;
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_car_colloction;
    }

    @Override
    protected void initUtils() {
        // The activity fills both constructor arguments, so presenter results come back through
        // showMessage and backAbo here.
        carCollocationPresenter = new CarCollocationPresenter(this,this);
        setPresenter(carCollocationPresenter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The font tags colour the text: the first and last segments are white and the middle
        // segment is #ee6c04.
        mCarColloctionIntroduce.setText(Html.fromHtml("<font color='white'>豪华车专业托管 爆赚</font><font color='#ee6c04'>30%</font><font color='white'>分红</font>"));
        mSubmitPhone.setOnClickListener(this);
        mAskService.setOnClickListener(this);
        mAssessConter.setOnClickListener(this);
        // Request code 1004 is the value that permissionFail checks before showing its toast.
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE}, 1004);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Any other request code is left to the base class alone.
        if (requestCode == 1004) {
            alertToast("请开启存储权限和打电话权限");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ask_service://咨询服务
                showAskServiceDialog();
                break;
            case R.id.ll_assess_counter://估价
                startActivity(new Intent(this, AccessCounterActivity.class));
                break;
            case R.id.tv_car_colloction_submit://手机号提交
                submitPhone();
                break;
        }
    }

    /**
     * 手机号提交
     */
    private void submitPhone() {
        String s = mColloctionPhone.getText().toString();
        // Only emptiness and length are checked, so any 11-character entry passes. For example, a
        // 10-digit entry gets the second toast.
        if (TextUtils.isEmpty(s)) {
            alertToast("请填写手机号");
            return;
        } else if (s.length() != 11) {
            alertToast("请填写11位手机号");
            return;
        }
        // The estimate button opens the same screen without this "phone" extra.
        Intent intent = new Intent(this, AccessCounterActivity.class);
        intent.putExtra("phone", s);
        startActivity(intent);
    }

    /**
     * 显示点询服务
     */
    private void showAskServiceDialog() {
        // A dialog that exists but is hidden is shown again. In every other case a new one is
        // built and registered with this activity as its data callback.
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
            return;
        }
        askServiceDialog = new AskServiceDialog(this);
        askServiceDialog.setServiceData(this);
        askServiceDialog.show();

    }

    @Override
    public void getServiceData() {
        // The reply comes asynchronously through backAbo rather than as a return value.
        carCollocationPresenter.getAbo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog through the project helper, then drops the reference.
        Utils.dismissAllDialog(askServiceDialog);
        askServiceDialog = null;
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int strId) {
        alertToast(strId);
    }

    @Override
    public void backAbo(AboutMeBean aboutMeBean) {
        // Writes into the dialog instance held by the askServiceDialog field.
        askServiceDialog.setData(aboutMeBean.data);
    }
}

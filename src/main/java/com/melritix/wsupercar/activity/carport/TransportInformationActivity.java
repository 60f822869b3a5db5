/*
 * Shows a screen built from the activity_transport_information layout with a fixed title and empty
 * listener and helper hooks, and finishes when the iv_app_retuen view is clicked.
 */
package com.melritix.wsupercar.activity.carport;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;

/**
 * 车辆托运信息
 */
public class TransportInformationActivity extends BaseActivity {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;

    /**
     * 无参数的构造函数
     */
    public TransportInformationActivity() {

    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_transport_information;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initUtils() {
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("用车须知");
    }


    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        // finish ends only this activity, so the one below it in the task's back stack is shown
        // again.
        finish();
    }
}

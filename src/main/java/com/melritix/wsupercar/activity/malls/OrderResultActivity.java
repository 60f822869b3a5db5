/*
 * Shows the outcome of an exchange, with success or failure decided by a boolean intent extra.
 * initUtils sets up the title bar and reads the extras, and initView uses them to set the status
 * icon and text. The order id from the extras is forwarded to the next screen the user picks.
 */
package com.melritix.wsupercar.activity.malls;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;

/**
 * 兑换结果
 */

public class OrderResultActivity extends BaseActivity {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.img_order_status_type)
    ImageView imgOrderStatusType;
    @BindView(R.id.txt_order_status_type)
    TextView txtOrderStatusType;
    @BindView(R.id.txt_order_result_left_click)
    TextView txtOrderResultLeftClick;
    @BindView(R.id.txt_place)
    TextView vPlace;
    @BindView(R.id.txt_order_result_right_click)
    TextView txtOrderResultRightClick;
    /**
     * Starts as false, so a missing extra or a missing intent both show the failure state.
     */
    private boolean isSuccess = false;

    private String msg;
    private String orderId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_order_result;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("兑换");
        tvAppRight.setVisibility(View.VISIBLE);
        tvAppRight.setText("完成");
        tvAppRight.setTextColor(getResources().getColor(R.color.text_color_EE6C04));
        // Reads the extras here rather than in initView, because initView depends on isSuccess
        // already being set.
        if (getIntent() != null) {
            isSuccess = getIntent().getBooleanExtra("isSuccess", false);
            msg = getIntent().getStringExtra("msg");
            orderId = getIntent().getStringExtra("orderId");
        }
    }

    @Override
    protected void initView() {
        // The icon's selected state carries the result, so a selected icon means success and an
        // unselected one means failure.
        imgOrderStatusType.setSelected(isSuccess);
        if (isSuccess) {
            txtOrderStatusType.setText("兑换成功");
        } else {
            txtOrderStatusType.setText("积分不足兑换失败~");
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves four ids; the return arrow and the "完成" text both just close the screen.
     */
    @OnClick({R.id.iv_app_retuen, R.id.tv_app_right, R.id.txt_order_result_left_click, R.id.txt_order_result_right_click})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_app_retuen:
            case R.id.tv_app_right:
                finish();
                break;
            // The order id is passed under the key "id"; it is null if the caller gave no
            // "orderId" extra.
            case R.id.txt_order_result_left_click:
                intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
            case R.id.txt_order_result_right_click:
                // The mall screen receives the same "id" extra as the detail screen.
                intent = new Intent(this, IntegralMallActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
        }
    }
}

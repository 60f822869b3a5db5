/*
 * Shows whether a payment succeeded, using the extras the caller put in the intent: payResult,
 * paySource and order_id. paySource selects the rest of the behaviour. With "1" or "2", a success
 * shows a note that a dedicated service agent will phone within an hour, and the close button
 * opens JourneyDetailActivity for order_id. With "3", close simply finishes. Any other value makes
 * close do nothing.
 */
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.utils.Utils;

/**
 * 支付结果页面
 */

public class PayStatusActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.iv_pay_status_icon)
    ImageView mPayStatusIcon;
    @BindView(R.id.tv_pay_status_info)
    TextView mPayStatusInfo;
    @BindView(R.id.tv_close_order)
    TextView mCloseOrder;
    @BindView(R.id.tv_pay_sorce)
    TextView mPaySource;

    /**
     * A missing extra makes this false, so the failure layout is shown.
     */
    private boolean payResult;
    private String paySource;
    private String orderIdString;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initUtils() {
    }

    @Override
    protected void initView() {
        Utils.fullScreen(this);
        Intent intent = getIntent();
        payResult = intent.getBooleanExtra("payResult", false);
        // Read as a string and compared with equals and switch later, so callers are expected to
        // set it.
        paySource = intent.getStringExtra("paySource");
        orderIdString = getIntent().getStringExtra("order_id");
        if (payResult) {
            setPaySuccess();
        } else {
            setPayFailure();
        }
    }

    private void setPaySuccess() {
        mAppTitle.setText("支付成功");
        mPayStatusInfo.setText("恭喜你，支付成功");
        // Only sources "1" and "2" show the phone-contact note. Source "3", used after a
        // membership purchase, hides it.
        if (paySource.equals("1") || paySource.equals("2")) {
            mPaySource.setVisibility(View.VISIBLE);
            mPaySource.setText("专属客服将于一小时内与您电话联系");
        } else {
            mPaySource.setVisibility(View.GONE);
        }
        mPayStatusIcon.setImageResource(R.mipmap.icon_payment_succeed);
    }

    private void setPayFailure() {
        mAppTitle.setText("支付失败");
        mPayStatusInfo.setText("支付失败");
        mPayStatusIcon.setImageResource(R.mipmap.icon_payment_failure);
        mPaySource.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mAppReturn.setOnClickListener(this);
        mCloseOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_close_order:
                closeOrder();
                break;
        }
    }

    private void closeOrder() {
        int code;
        // Maps the source to an action code: "1" gives 0, "2" gives 1, "3" gives 2, and anything
        // else gives -1.
        switch (paySource) {
            case "1":
                code = 0;
                break;
            case "2":
                code = 1;
                break;
            case "3":
                code = 2;
                break;
            default:
                code = -1;
                break;
        }
        // Codes 0 and 1 open the journey details for the stored order and close this screen. Code
        // 2 only closes it, and -1 leaves the screen open.
        switch (code) {
            case 0:
            case 1:
                Intent intent = new Intent(PayStatusActivity.this, JourneyDetailActivity.class);
                intent.putExtra("order_id", orderIdString);
                startActivity(intent);
                finish();
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }
}

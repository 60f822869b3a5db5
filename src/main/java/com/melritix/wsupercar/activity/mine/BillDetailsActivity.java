/*
 * Shows the details of one trade record passed in through the intent as a serialized TradeData
 * under "bill_details_data". Numeric string codes for trade type and status are turned into fixed
 * Chinese labels. Title, amount and pay time are copied as they are, and the back icon finishes
 * the screen. The presenter is created and registered in initUtils and only routes messages to
 * toasts through showMessage.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.MyTradeListBean;
import com.melritix.wsupercar.presenter.mine.BillDetailsPresenter;

public class BillDetailsActivity extends BaseActivity<BillDetailsPresenter>
        implements BillDetailsPresenter.BillDetailListener{

    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;

    @BindView(R.id.tv_bill_details_type)
    TextView mBillDetailsType;
    @BindView(R.id.tv_bill_details_car_name)
    TextView mCarName;
    @BindView(R.id.tv_bill_details_money)
    TextView mMoney;
    @BindView(R.id.tv_bill_details_status)
    TextView mDetailsStatus;
    @BindView(R.id.tv_pay_method)
    TextView mPayMethod;
    @BindView(R.id.tv_pay_order_id)
    TextView mOrderId;
    @BindView(R.id.tv_create_time)
    TextView mCreateTime;
    @BindView(R.id.tv_remark)
    TextView mRemark;


    private BillDetailsPresenter billDetailsPresenter;



    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initUtils() {
        billDetailsPresenter = new BillDetailsPresenter(this,this);
        setPresenter(billDetailsPresenter);

    }

    @Override
    protected void initView() {
        mAppTitle.setText("账单详情");
        // The extra is cast straight to TradeData, so the starting screen must put that exact type
        // under this key.
        MyTradeListBean.MyTradeListData.TradeData tradeData = (MyTradeListBean.MyTradeListData.TradeData)getIntent().getSerializableExtra("bill_details_data");
        // Codes "10" to "60" in steps of ten map to recharge, payment, freeze, unfreeze, refund
        // and withdrawal; any other code leaves the label as set in the layout.
        switch (tradeData.trade_type){
            case "10":
                mBillDetailsType.setText("充值");
                break;
            case "20":
                mBillDetailsType.setText("支付");
                break;
            case "30":
                mBillDetailsType.setText("冻结");
                break;
            case "40":
                mBillDetailsType.setText("解冻");
                break;
            case "50":
                mBillDetailsType.setText("退款");
                break;
            case "60":
                mBillDetailsType.setText("提现");
                break;
        }
        mCarName.setText(tradeData.title);
        mMoney.setText(tradeData.amount);

        // Status "10" shows success, "1" processing and "-1" failure; any other value leaves the
        // text unchanged.
        switch (tradeData.status){
            case "10":
                mDetailsStatus.setText("交易成功");
                break;
            case "1":
                mDetailsStatus.setText("处理中");
                break;
            case "-1":
                mDetailsStatus.setText("交易失败");
                break;
        }

        // The pay time string is shown as it arrives, with no date formatting.
        mCreateTime.setText(tradeData.pay_time);

    }

    @Override
    protected void initListener() {
        mAppReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msg) {
        alertToast(msg);
    }
}

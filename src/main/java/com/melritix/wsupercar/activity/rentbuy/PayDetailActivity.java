/*
 * Shows the payment details of one rental order. initUtils sets the title, attaches a
 * PayDetailAdapter to the RecyclerView, reads the detailId extra and creates the presenter;
 * initView then asks the presenter for that order's details. Results arrive either through
 * backData from the presenter or through onHttpSuccess for responses tagged 4010. Both paths fill
 * the same header texts and instalment list, and errors surface as toasts.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.PayDetailAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.RentPayDetailBean;
import com.melritix.wsupercar.presenter.rentbuy.PayDetailPresenter;
import com.melritix.wsupercar.utils.Utils;

/**
 * 支付明细
 */
public class PayDetailActivity extends BaseActivity<PayDetailPresenter> implements PayDetailPresenter.PayDetailListener {


    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.txt_name_pay_detail)
    TextView txtNamePayDetail;
    @BindView(R.id.txt_all_money_pay_detail)
    TextView txtAllMoneyPayDetail;
    @BindView(R.id.txt_month_money_pay_detail)
    TextView txtMonthMoneyPayDetail;
    @BindView(R.id.txt_day_pay_detail)
    TextView txtDayPayDetail;
    @BindView(R.id.rv_pay_detail)
    RecyclerView rvPayDetail;

    private PayDetailAdapter payDetailAdapter;

    private PayDetailPresenter payDetailPresenter;
    private String detailId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_pay_detail;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("支付明细");
        payDetailAdapter = new PayDetailAdapter(this);
        rvPayDetail.setLayoutManager(new LinearLayoutManager(this));
        rvPayDetail.setAdapter(payDetailAdapter);

        // May be null if the launching intent has no detailId extra; it is passed unchanged to
        // getDetail.
        detailId = getIntent().getStringExtra("detailId");

        payDetailPresenter = new PayDetailPresenter(this, this);
        setPresenter(payDetailPresenter);
    }

    @Override
    protected void initView() {
        // Depends on payDetailPresenter and detailId, which initUtils assigns.
        payDetailPresenter.getDetail(detailId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onHttpSuccess(int code, String result) {
        super.onHttpSuccess(code, result);
        // Only results tagged 4010 are handled here; for other codes only the base class handling
        // runs.
        if (code == 4010){
            try {
                RentPayDetailBean rentPayDetailBean = new Gson().fromJson(result,RentPayDetailBean.class);
                // A code of 0 fills the screen; any other code shows the server's msg text
                // instead.
                if (rentPayDetailBean.code == 0){

                    // The adapter is replaced only for a non-empty list, so an empty or missing
                    // list leaves earlier rows in place.
                    if (rentPayDetailBean.data.list != null && !rentPayDetailBean.data.list.isEmpty()){
                        payDetailAdapter.setDataList(rentPayDetailBean.data.list);
                        payDetailAdapter.notifyDataSetChanged();
                    }

                    // Name and brand are joined with two spaces between them.
                    txtNamePayDetail.setText(String.format("%s  %s", rentPayDetailBean.data.order.car_name,
                            rentPayDetailBean.data.order.car_brand));
                    txtAllMoneyPayDetail.setText(Utils.delPoint(Utils.toWan(rentPayDetailBean.data.order.car_amount)));
                    // Shows progress as num over periods; for example, num 3 and periods 12 give
                    // 3/12.
                    txtDayPayDetail.setText(String.format("%s/%s", rentPayDetailBean.data.order.num,
                            rentPayDetailBean.data.order.periods));
                    txtMonthMoneyPayDetail.setText(Utils.delPoint(rentPayDetailBean.data.order.rental));
                }else {
                    alertToast(rentPayDetailBean.msg);
                }
            }catch (Exception e){
                e.printStackTrace();
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @Override
    protected void onHttpFailure(int code) {
        super.onHttpFailure(code);
        // Every failure shows the same no-network message, whatever its code.
        alertToast(getResources().getString(R.string.error_nonet));
    }

    @Override
    public void showMessage(String meg) {
        alertToast(meg);
    }

    @Override
    public void showMessage(int megCode) {
        alertToast(megCode);
    }

    @Override
    public void backData(RentPayDetailBean rentPayDetailBean) {
        // Same rendering as the 4010 branch of onHttpSuccess, applied to a bean the presenter has
        // already parsed.
        if (rentPayDetailBean.data.list != null && !rentPayDetailBean.data.list.isEmpty()){
            payDetailAdapter.setDataList(rentPayDetailBean.data.list);
            payDetailAdapter.notifyDataSetChanged();
        }

        txtNamePayDetail.setText(String.format("%s  %s", rentPayDetailBean.data.order.car_name,
                rentPayDetailBean.data.order.car_brand));
        txtAllMoneyPayDetail.setText(Utils.delPoint(Utils.toWan(rentPayDetailBean.data.order.car_amount)));
        txtDayPayDetail.setText(String.format("%s/%s", rentPayDetailBean.data.order.num,
                rentPayDetailBean.data.order.periods));
        txtMonthMoneyPayDetail.setText(Utils.delPoint(rentPayDetailBean.data.order.rental));
    }


    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }
}

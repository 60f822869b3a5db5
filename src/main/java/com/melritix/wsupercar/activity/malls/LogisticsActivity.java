/*
 * Shows shipping progress for a mall order. initUtils reads the brand, license_num and mallUrl
 * extras from the launching intent and builds the adapter and presenter. initView shows the number
 * and source text and a rounded image, then asks LogisticsPresenter for the tracking detail using
 * brand and license_num. backData sets the signed or in-transit label from ischeck and passes the
 * reversed list of tracking entries to the adapter.
 */
package com.melritix.wsupercar.activity.malls;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.LogisticsAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.LogisticsDetailBean;
import com.melritix.wsupercar.presenter.malls.LogisticsPresenter;
import com.melritix.wsupercar.utils.GlideUtils;

import java.util.Collections;

public class LogisticsActivity extends BaseActivity<LogisticsPresenter> implements LogisticsPresenter.LogisticsListener {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.img_mall_head)
    ImageView imgMallHead;
    @BindView(R.id.txt_logistics_type)
    TextView txtLogisticsType;
    @BindView(R.id.txt_logistics_source)
    TextView txtLogisticsSource;
    @BindView(R.id.txt_logistics_order_num)
    TextView txtLogisticsOrderNum;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;


    /**
     * Each of these intent extras is null if the launcher did not set it, in which case the string
     * concatenation in initView shows the text null.
     */
    private String brand;
    private String license_num;
    private String url;
    private LogisticsPresenter logisticsPresenter;
    private LogisticsAdapter logisticsAdapter;




    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        txtLogisticsOrderNum.setText("运单编号：" + license_num);
        txtLogisticsSource.setText("承运来源：" + brand);
        GlideUtils.loadCornerImageView(this, url, imgMallHead, 10);
        logisticsPresenter.getDetail(brand, license_num);
    }


    @Override
    protected void initUtils() {
        brand = getIntent().getStringExtra("brand");
        license_num = getIntent().getStringExtra("license_num");
        url = getIntent().getStringExtra("mallUrl");
        logisticsAdapter = new LogisticsAdapter(this);
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        rvLogistics.setAdapter(logisticsAdapter);
        logisticsPresenter = new LogisticsPresenter(this, this);
        setPresenter(logisticsPresenter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int res) {
        alertToast(res);
    }

    @Override
    public void backData(LogisticsDetailBean logisticsDetailBean) {
        // ischeck picks the status label and is also handed to the adapter along with the entries.
        if (logisticsDetailBean.data.ischeck) {
            txtLogisticsType.setText("已签收");
        } else {
            txtLogisticsType.setText("运输中");
        }
        // Reverses the response's list in place, so the adapter receives the entries in the
        // opposite order to the response, and the bean's own list is changed as well.
        Collections.reverse(logisticsDetailBean.data.data);
        logisticsAdapter.setDataList(logisticsDetailBean.data.data, logisticsDetailBean.data.ischeck);
        logisticsAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows a paged list of coupons, filtered by a type picked in a radio group, with pull-to-refresh
 * and load-more. Every request goes through the presenter's sendCoupon with the current type and
 * an offset, and answers come back through backCoupon, backNoMore and finishLo. dataList collects
 * every page and is handed to the adapter again after each response. A type change or a refresh
 * clears the list, sets the offset to zero and turns load-more back on before it asks again.
 * isRefresh tells backNoMore whether an empty answer came for a first page or for a later one.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.CouponsAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.CouponsBean;
import com.melritix.wsupercar.presenter.mine.CouponsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponsActivity extends BaseActivity<CouponsPresenter> implements CouponsPresenter.CouponsListener {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rg_coupons)
    RadioGroup rgCoupons;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.txt_coupons_no_data)
    TextView txtCouponsNoData;
    @BindView(R.id.srl_coupons)
    SmartRefreshLayout srlCoupons;

    private CouponsAdapter couponsAdapter;
    private CouponsPresenter couponsPresenter;
    /**
     * Holds every coupon loaded so far for the current type; its size becomes the offset for the
     * next load-more.
     */
    private List<CouponsBean.CouponsData> dataList;

    /**
     * The radio group only ever sets "1", "2" or "3", so one of these is always sent.
     */
    private String couponsType = "1";//优惠券类型
    /**
     * Sent as a string; 0 asks for the first page.
     */
    private int mCurrent = 0;//分页参数
    /**
     * True while the pending request is for a first page; only backNoMore reads it.
     */
    private boolean isRefresh = true;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initUtils() {
        couponsAdapter = new CouponsAdapter(this);
        dataList = new ArrayList<>();
        couponsPresenter = new CouponsPresenter(this, this);
        setPresenter(couponsPresenter);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("优惠券");
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        rvCoupons.setAdapter(couponsAdapter);
        // Allows load-more from the start, before any answer has come back.
        srlCoupons.setNoMoreData(false);
        // The first request uses type "1" and offset 0.
        couponsPresenter.sendCoupon(couponsType, String.valueOf(mCurrent));
    }

    @Override
    protected void initListener() {
        rgCoupons.setOnCheckedChangeListener((group, checkedId) -> {
            // An unmatched id leaves couponsType as it was, but the list is still reset and
            // reloaded below.
            switch (checkedId) {
                case R.id.rb_coupons_1:
                    couponsType = "1";
                    break;
                case R.id.rb_coupons_2:
                    couponsType = "2";
                    break;
                case R.id.rb_coupons_3:
                    couponsType = "3";
                    break;
            }
            mCurrent = 0;
            // Clears before the request, because backCoupon appends; without this, coupons of the
            // old type would stay mixed into the new list.
            dataList.clear();
            isRefresh = true;
            // An earlier backNoMore may have blocked load-more, so it is turned back on for the
            // new type.
            srlCoupons.setNoMoreData(false);
            couponsPresenter.sendCoupon(couponsType, String.valueOf(mCurrent));
        });

        srlCoupons.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset is the number of items already held (every page loaded so far).
                mCurrent = dataList.size();
                // False, so an empty later page only stops load-more and keeps the loaded coupons
                // on screen.
                isRefresh = false;
                couponsPresenter.sendCoupon(couponsType, String.valueOf(mCurrent));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as a type change: offset 0, empty list, first-page mode and load-more
                // enabled again.
                mCurrent = 0;
                dataList.clear();
                isRefresh = true;
                srlCoupons.setNoMoreData(false);
                couponsPresenter.sendCoupon(couponsType, String.valueOf(mCurrent));
            }
        });

    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int id) {
        alertToast(id);
    }

    @Override
    public void backCoupon(CouponsBean couponsBean) {
        rvCoupons.setVisibility(View.VISIBLE);
        txtCouponsNoData.setVisibility(View.GONE);
        // Appends instead of replacing. For example, 10 items loaded, load-more asks with offset
        // 10, and a page of 10 more leaves 20 in the list.
        dataList.addAll(couponsBean.data);
        // The same list object is passed each time, and the whole view is then redrawn.
        couponsAdapter.setDataList(dataList);
        couponsAdapter.notifyDataSetChanged();
    }

    @Override
    public void backNoMore() {
        // Only an empty first page swaps the list for the no-data text; an empty later page keeps
        // the list.
        if (isRefresh){
            txtCouponsNoData.setVisibility(View.VISIBLE);
            rvCoupons.setVisibility(View.GONE);
        }
        // Blocks further load-more until a reset calls setNoMoreData(false).
        srlCoupons.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void finishLo() {
        // Stops both the load-more and refresh indicators, since the callback does not say which
        // of them started the request.
        srlCoupons.finishLoadMore().finishRefresh();
    }
}

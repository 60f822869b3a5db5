/*
 * Shows one car-type tab of the home list as a vertically scrolling, paged list of cars, where
 * each tapped item either toasts that it is sold out or opens its details screen. The "car_type"
 * argument is both sent to HomePerferentialPresenter with each request and, minus 7, used as this
 * page's slot in the shared HomeViewPager. Pages are fetched by offset: initView sends the first
 * request, each load-more gesture sends the next, and sendRefresh resets to offset 0. The
 * presenter answers through backData with items and through finishReh or finishMore to stop the
 * footer spinner, and isRefresh and mCurrentCount carry the paging state between those calls.
 */
package com.melritix.wsupercar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.carport.CarDetailsActivity;
import com.melritix.wsupercar.adapter.HomePerferentialListAdapter;
import com.melritix.wsupercar.base.BaseFragment;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.presenter.fragment.HomePerferentialPresenter;
import com.melritix.wsupercar.view.HomeViewPager;

public class HomePerferentialListFragment extends BaseFragment<HomePerferentialPresenter> implements HomePerferentialPresenter.HomePerListener {
    @BindView(R.id.rv_home_perferential)
    RecyclerView rvHomePerferential;
    @BindView(R.id.srl_perferential)
    SmartRefreshLayout srlPerferential;

    /**
     * Raw "car_type" argument, kept as a string because it is sent as-is with every list request
     * and parsed only for the pager slot.
     */
    private String carTypeString;

    private HomeViewPager viewPager;//引入了viewPager后就需要将引用传过来

    /**
     * Offset sent with each list request. It starts at 0 and is set to the adapter's list size
     * after each delivered page.
     */
    private int mCurrentCount = 0;
    /**
     * True for the first page and after sendRefresh, so the adapter is fully redrawn; a load-more
     * sets it to false so only the new range is announced.
     */
    private boolean isRefresh = true;
    private HomePerferentialListAdapter perferentialAdapter;
    private HomePerferentialPresenter homePerferentialPresenter;

    public void setViewPager(HomeViewPager viewPager){
        this.viewPager = viewPager;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_home_perferential;
    }

    @Override
    protected void initUtils() {
        Bundle getArgumentsBundle = getArguments();
        if (getArguments() != null) {
            carTypeString = getArgumentsBundle.getString("car_type", "");
        }
    }

    @Override
    protected void initView(View mainContainerView) {
        // Requires setViewPager to have been called before the view is built, and requires
        // carTypeString to hold an integer: for example "8" registers this view at pager position
        // 1.
        viewPager.setObjectForPosition(mainContainerView, Integer.parseInt(carTypeString) - 7);
        perferentialAdapter = new HomePerferentialListAdapter(parentContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parentContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHomePerferential.setLayoutManager(linearLayoutManager);
        rvHomePerferential.setAdapter(perferentialAdapter);
        // Pull-to-refresh is off, so the layout only drives load-more; a full reload goes through
        // sendRefresh instead.
        srlPerferential.setEnableRefresh(false);
        srlPerferential.setNoMoreData(false);

        homePerferentialPresenter = new HomePerferentialPresenter(parentContext, this);
        setPresenter(homePerferentialPresenter);
        homePerferentialPresenter.sendHomeList(carTypeString, mCurrentCount);
    }

    @Override
    protected void initListener() {
        srlPerferential.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the next page as an append, so backData notifies an inserted range
                // instead of the whole list.
                isRefresh = false;
                homePerferentialPresenter.sendHomeList(carTypeString, mCurrentCount);
            }
        });

        perferentialAdapter.setItemHomePerClick(bodyMessage -> {
            // An is_end of "1" marks a sold-out car, which only gets a toast; any other value
            // opens the details screen.
            if (bodyMessage.is_end.equals("1")) {
                alertToast("已售罄");
            } else {
                Intent intent = new Intent(parentContext, CarDetailsActivity.class);
                /*传 车ID*/
                intent.putExtra("car_details_data", bodyMessage.id);
                intent.putExtra("car_rent", bodyMessage.min_day);
                intent.putExtra("replaceUrl", bodyMessage.thumb_img);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onHttpStart(int requestCode) {
        super.onHttpStart(requestCode);
    }

    @Override
    protected void onHttpSuccess(int requestCode, String result) {
        super.onHttpSuccess(requestCode, result);
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        alertToast(R.string.error_nonet);
        // Stops the load-more footer so the user can pull again after a network failure.
        srlPerferential.finishLoadMore();
    }

    /**
     * Parses a raw JSON reply into GarageDataBean and applies it with the same paging rules as
     * backData. A non-zero code shows the server message, and an empty or null data list marks the
     * end of the list.
     */
    private void setData(String result) {
        try {
            Gson gson = new Gson();
            GarageDataBean garageDataBean = gson.fromJson(result, GarageDataBean.class);
            if (garageDataBean.code == 0) {
                if (garageDataBean.data != null && garageDataBean.data.size() > 0) {
                    perferentialAdapter.setDataList(garageDataBean.data);
                    if (isRefresh) {
                        perferentialAdapter.notifyDataSetChanged();
                    } else {
                        // For example, with mCurrentCount 10 and a page of 10 items, rows 10 to 19
                        // are reported as inserted.
                        perferentialAdapter.notifyItemRangeInserted(mCurrentCount, garageDataBean.data.size());
                    }
                    mCurrentCount = perferentialAdapter.getDataList().size();
                    srlPerferential.finishLoadMore();
                } else {//无数据情况
                    srlPerferential.finishLoadMoreWithNoMoreData();
                }
            } else {
                alertToast(garageDataBean.msg);
                srlPerferential.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
            srlPerferential.finishLoadMore();
        }
    }

    /**
     * Restarts paging from offset 0 with an emptied adapter and a full redraw.
     */
    void sendRefresh() {
        mCurrentCount = 0;
        perferentialAdapter.clear();
        isRefresh = true;
        // Clears the no-more-data state left by finishLoadMoreWithNoMoreData, which would
        // otherwise keep blocking load-more after the reset.
        srlPerferential.setNoMoreData(false);
        homePerferentialPresenter.sendHomeList(carTypeString, mCurrentCount);
    }

    @Override
    public void backData(GarageDataBean garageDataBean) {
        // Called by the presenter with a page of cars; afterwards mCurrentCount becomes the
        // adapter's list size, which is the offset of the next request.
        perferentialAdapter.setDataList(garageDataBean.data);
        if (isRefresh) {
            perferentialAdapter.notifyDataSetChanged();
        } else {
            perferentialAdapter.notifyItemRangeInserted(mCurrentCount, garageDataBean.data.size());
        }
        mCurrentCount = perferentialAdapter.getDataList().size();
    }

    @Override
    public void finishReh() {
        srlPerferential.finishLoadMore();
    }

    @Override
    public void finishMore() {
        srlPerferential.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int stringId) {
        alertToast(stringId);
    }
}

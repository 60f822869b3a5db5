/*
 * Shows one car category's list inside the garage tabs, with pull-to-refresh, load-more and retry.
 * Each of these asks GarageContentPresenter for a page, passing the category string and the number
 * of items already shown as the offset. Results come back through backData, which appends them,
 * and resCom, which stops the loading indicator. Tapping an item opens CarDetailsActivity unless
 * the car is marked sold out.
 */
package com.melritix.wsupercar.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.carport.CarDetailsActivity;
import com.melritix.wsupercar.adapter.GarageAdapter;
import com.melritix.wsupercar.base.BaseFragment;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.presenter.fragment.GarageContentPresenter;
import com.melritix.wsupercar.view.MultiStateView;

/**
 * 车库Fragment
 */
public class GarageContentFragment extends BaseFragment<GarageContentPresenter> implements GarageContentPresenter.GarageContentListener{
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecycRlerView;
    private GarageContentPresenter garageContentPresenter;
    /**
     * Taken from the "car_type" argument; GarageFragment passes "0" to "4". If no arguments were
     * set it stays null and is sent as-is.
     */
    private String carTypeString;
    private GarageAdapter mAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * The paging offset, equal to the number of items currently in the adapter. It is 0 after a
     * refresh and is updated in backData after each non-empty page.
     */
    private int mCurrentCount = 0;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_garage_content;
    }

    @Override
    protected void initUtils() {
        if(getArguments() != null){
            carTypeString = getArguments().getString("car_type","");
        }
        garageContentPresenter = new GarageContentPresenter(parentContext,this);
        setPresenter(garageContentPresenter);
    }

    @Override
    protected void initView(View view) {
        //LRecyclerView
        mRecycRlerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parentContext);
        mRecycRlerView.setLayoutManager(linearLayoutManager);
        mAdapter = new GarageAdapter(parentContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecycRlerView.setAdapter(mLRecyclerViewAdapter);

        mRecycRlerView.setLoadMoreEnabled(true);
        mRecycRlerView.setRefreshProgressStyle(22);
        mRecycRlerView.setLoadingMoreProgressStyle(22);
    }

    @Override
    protected void initListener() {
        // 下拉刷新
        mRecycRlerView.setOnRefreshListener(() -> {
            // A refresh zeroes the offset and empties the adapter before requesting, so the first
            // page replaces the old list instead of being appended to it.
            mCurrentCount = 0;
            mAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            garageContentPresenter.sendContent(carTypeString,mCurrentCount);
        });
        // 上拉加载
        mRecycRlerView.setOnLoadMoreListener(() -> garageContentPresenter.sendContent(carTypeString,mCurrentCount));
        // 错误重试
        mRecycRlerView.setOnNetWorkErrorListener(() -> garageContentPresenter.sendContent(carTypeString,mCurrentCount));
        // item 点击
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(mAdapter != null){
                    // Guards against a tap arriving while the list is empty, which would make
                    // get(position) fail.
                    if(mAdapter.getDataList().size() != 0){
                        GarageDataBean.DataBean dataBeans = mAdapter.getDataList().get(position);
                        // Written with the constant first, so a null is_end counts as not sold out
                        // instead of throwing.
                        if("1".equals(dataBeans.is_end)){
                            alertToast("已售罄");
                            return;
                        }
                        Intent intent = new Intent(parentContext, CarDetailsActivity.class);
                        intent.putExtra("car_details_data",dataBeans.id);
                        startActivity(intent);
                    }
                }
            }
        });
        // Starts the first load through the refresh path, so the opening request uses offset 0 on
        // an empty list.
        mRecycRlerView.refresh();
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int stringResId) {
        alertToast(stringResId);
    }

    @Override
    public void backData(GarageDataBean responseDto) {
        // A null or empty page marks the end of the list. Otherwise the offset becomes the new
        // total, so with 10 items already loaded and 10 more arriving, the next request sends 20.
        if(responseDto.data ==  null || responseDto.data.size() <= 0){
            mRecycRlerView.setNoMore(true);
        }else{
            mAdapter.addAll(responseDto.data);
            mCurrentCount = mAdapter.getDataList().size();
        }
    }

    @Override
    public void resCom() {
        // Stops the refresh or load-more indicator once the presenter reports that a request has
        // finished, whether data came back or not.
        mRecycRlerView.refreshComplete(15);
    }
}

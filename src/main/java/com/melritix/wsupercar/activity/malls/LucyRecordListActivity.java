/*
 * Lists the user's lottery records with pull-to-refresh and load-more paging. Each request sends
 * mCurrent, the number of records already received, to LucyRecordPresenter as a string offset.
 * backData adds the size of each reply to that count and passes the rows to the adapter, and
 * finishLucy closes the refresh and load-more indicators.
 */
package com.melritix.wsupercar.activity.malls;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.LucyRecordAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.LucyRecordBean;
import com.melritix.wsupercar.presenter.malls.LucyRecordPresenter;

public class LucyRecordListActivity extends BaseActivity<LucyRecordPresenter> implements LucyRecordPresenter.LucyRecordListener{

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rv_lucy_record)
    RecyclerView rvLucyRecord;
    @BindView(R.id.srl_lucy_record)
    SmartRefreshLayout srlLucyRecord;

    private LucyRecordPresenter lucyRecordPresenter;
    private LucyRecordAdapter recordAdapter;

    /**
     * Offset for the next request: 0 at start and after a refresh, then the total number of rows
     * received; for example, two replies of 10 rows make it 20.
     */
    private int mCurrent = 0;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_lucy_record_list;
    }

    @Override
    protected void initView() {
        // Needs initUtils to have run first, because lucyRecordPresenter is assigned only there.
        lucyRecordPresenter.getLucyList(String.valueOf(mCurrent));
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("抽奖记录");
        recordAdapter = new LucyRecordAdapter(this);
        rvLucyRecord.setLayoutManager(new LinearLayoutManager(this));
        rvLucyRecord.setAdapter(recordAdapter);
        setPresenter(lucyRecordPresenter = new LucyRecordPresenter(this,this));
    }

    @Override
    protected void initListener() {
        srlLucyRecord.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                lucyRecordPresenter.getLucyList(String.valueOf(mCurrent));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the offset and empties the adapter before asking for the first
                // page again, so old rows are not shown twice.
                mCurrent = 0;
                recordAdapter.clearList();
                lucyRecordPresenter.getLucyList(String.valueOf(mCurrent));
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msgRes) {
        alertToast(msgRes);
    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void backData(LucyRecordBean lucyRecordBean) {
        // The offset grows by the rows in this reply; an empty reply leaves it unchanged, so the
        // next load-more asks for the same offset.
        mCurrent += lucyRecordBean.data.size();
        recordAdapter.setDataList(lucyRecordBean.data);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLucy() {
        // Both indicators are closed because this one callback serves either gesture.
        srlLucyRecord.finishLoadMore().finishRefresh();
    }
}

/*
 * Shows a paged list of cars for the search term received in the "data" extra, which is used both
 * as the title and as the query. initUtils reads the term, initView builds the RecyclerView with a
 * GarageAdapter wrapped in an LRecyclerViewAdapter, and initListener attaches the refresh,
 * load-more and retry handlers before starting the first refresh. Each request sends mCurrentCount
 * as its offset. The presenter answers through backData, dataMore and backCom, which append rows,
 * stop further paging and end the loading indicator.
 */
package com.melritix.wsupercar.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.carport.CarDetailsActivity;
import com.melritix.wsupercar.adapter.GarageAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.presenter.home.SearchResultPresenter;
import com.melritix.wsupercar.utils.Utils;
import com.melritix.wsupercar.view.MultiStateView;

import java.util.List;

/**
 * 描述：搜索结果展示界面
 */
public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements SearchResultPresenter.SearchResultListener {
    /*显示标题的控件*/
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    /*初始化加载等控件*/
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /*初始化列表控件*/
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    /*初始化recyclerviw适配器*/
    private GarageAdapter mAdapter = null;
    /*初始化recyclerviw刷新适配器*/
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /*list集合的总数*/
    private int mCurrentCount = 0;

    private SearchResultPresenter searchResultPresenter;

    /*需要传入的参数*/
    private String titleName = "搜索";
    
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        // Must run before initView, which puts this value in the title, and before any request,
        // which uses it as the query.
        titleName = getIntent().getStringExtra("data");
        searchResultPresenter = new SearchResultPresenter(this, this);
        setPresenter(searchResultPresenter);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText(titleName);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new GarageAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
    }

    @Override
    protected void initListener() {
        // A refresh starts again from offset 0 and empties the list before requesting, so old rows
        // are not mixed with the new first page.
        mRecyclerView.setOnRefreshListener(() -> {
            mCurrentCount = 0;
            mAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            searchResultPresenter.sendSearch(titleName, String.valueOf(mCurrentCount));
        });
        // Load-more and network retry reuse the current offset, so a retry asks again for the page
        // that failed.
        mRecyclerView.setOnLoadMoreListener(() -> searchResultPresenter.sendSearch(titleName, String.valueOf(mCurrentCount)));
        mRecyclerView.setOnNetWorkErrorListener(() -> searchResultPresenter.sendSearch(titleName, String.valueOf(mCurrentCount)));
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            if (mAdapter == null) return;
            // Returns early on an empty list so that get(position) is never called on it.
            if (mAdapter.getDataList().size() == 0) return;
            GarageDataBean.DataBean item = mAdapter.getDataList().get(position);

            // Items marked sold out ("1" in is_end) only show a toast and do not open the details
            // screen.
            if (("1").equals(item.is_end)) {
                alertToast("已售罄");
                return;
            }

            Intent intent = new Intent(SearchResultActivity.this, CarDetailsActivity.class);
            intent.putExtra("car_details_data", item.id);
            startActivity(intent);
        });
        // Called last, after the refresh listener is attached, so the first search goes through
        // the same reset path as a pull-to-refresh.
        mRecyclerView.refresh();
    }

    @OnClick({R.id.iv_app_retuen})
    public void onClickView(View v) {
        if (v.getId() == R.id.iv_app_retuen) {
            finish();
        }
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int resId) {
        alertToast(resId);
    }

    @Override
    public void dataMore() {
        // Tells the list there are no more pages, so scrolling to the end stops asking for more.
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void backData(List<GarageDataBean.DataBean> commList) {
        mAdapter.addAll(commList);
        // The offset follows the adapter's size: if it held 0 rows and 10 arrive, the next
        // load-more sends "10".
        mCurrentCount = mAdapter.getDataList().size();
    }

    @Override
    public void backCom() {
        mRecyclerView.refreshComplete(15);
    }
}

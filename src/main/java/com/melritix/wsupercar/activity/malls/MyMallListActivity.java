/*
 * Shows the user's own goods as a paged, pull-to-refresh list and opens an order detail screen
 * when an item is tapped. The field mCurrent is the offset sent to the presenter. It starts at
 * zero, grows by the size of each page passed to backData, and is reset along with the adapter on
 * refresh or when the detail screen reports a change. The presenter reports back through
 * finishLoad, backData and noMore, and isRefresh tells noMore whether the empty-state text
 * applies.
 */
package com.melritix.wsupercar.activity.malls;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.MyMallAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.MyMallBean;
import com.melritix.wsupercar.presenter.malls.MyMallListPresenter;

/**
 * 我的商品列表
 */
public class MyMallListActivity extends BaseActivity<MyMallListPresenter> implements
        MyMallListPresenter.MyMallListener {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rv_my_mall)
    RecyclerView rvMyMall;
    @BindView(R.id.txt_my_mall_no_data)
    TextView txtMyMallNoData;
    @BindView(R.id.srl_my_mall)
    SmartRefreshLayout srlMyMall;

    private MyMallAdapter myMallAdapter;
    private MyMallListPresenter myMallListPresenter;
    /**
     * Count of items loaded so far, sent as the start offset. For example, after a first page of
     * 10 items the next load-more asks for "10".
     */
    private int mCurrent = 0;
    /**
     * True for a fresh load from offset zero and false for a load-more, so an empty result on
     * load-more does not show the empty-state text.
     */
    private boolean isRefresh = true;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_my_mall_list;
    }

    @Override
    protected void initUtils() {
        myMallAdapter = new MyMallAdapter(this);
        rvMyMall.setLayoutManager(new LinearLayoutManager(this));
        rvMyMall.setAdapter(myMallAdapter);
        myMallListPresenter = new MyMallListPresenter(this, this);
        setPresenter(myMallListPresenter);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("我的商品");
        // Relies on initUtils having already created the presenter.
        myMallListPresenter.getList(String.valueOf(mCurrent));
    }

    @Override
    protected void initListener() {
        myMallAdapter.setMyItemClickListener(itemId -> {
            Intent intent =new Intent(this,OrderDetailActivity.class);
            intent.putExtra("id",String.valueOf(itemId));
            // Request code 1001 is matched in onActivityResult. The detail screen returns
            // RESULT_OK after a refund request or a receipt confirmation.
            startActivityForResult(intent,1001);
        });
        srlMyMall.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                isRefresh = false;
                myMallListPresenter.getList(String.valueOf(mCurrent));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                myMallAdapter.clear();
                // Clearing the adapter together with zeroing the offset keeps the shown rows in
                // step with the offset the next reply is counted from.
                mCurrent = 0;
                isRefresh = true;
                myMallListPresenter.getList(String.valueOf(mCurrent));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Same reset as a pull-to-refresh: after the detail screen changed the order, the list
            // reloads from the first item.
            myMallAdapter.clear();
            mCurrent = 0;
            isRefresh = true;
            myMallListPresenter.getList(String.valueOf(mCurrent));
        }
    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int code) {
        alertToast(code);
    }

    @Override
    public void finishLoad() {
        // Ends whichever indicator is running, because the same callback serves both refresh and
        // load-more.
        srlMyMall.finishLoadMore().finishRefresh();
    }

    @Override
    public void backData(MyMallBean bean) {
        // Advances the offset before handing the page to the adapter, so the next load-more
        // continues after these items.
        mCurrent += bean.data.list.size();
        txtMyMallNoData.setVisibility(View.GONE);
        myMallAdapter.setDataList(bean.data.list, bean.data.imgurl);
        myMallAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMore() {
        // An empty result means the list has nothing at all only on a fresh load; after a
        // load-more the earlier rows stay visible.
        if(isRefresh){
            txtMyMallNoData.setVisibility(View.VISIBLE);
        }
        // Marks the footer as having no more data, so load-more stops being offered.
        srlMyMall.finishLoadMoreWithNoMoreData();
    }
}

/*
 * Shows the user's trips as a paged, pull-to-refresh list filtered by order status. The status
 * comes from the "typePosition" intent extra and later from the radio group. The status filter is
 * kept as a comma-separated string, upPosition, and sent to the presenter together with an item
 * offset. The presenter answers through backData to append rows, backCom to end the loading
 * indicator and backNoMore to mark the end of the data. A refresh clears the list and restarts at
 * offset 0, while load-more sends the number of rows already shown. Tapping a row opens
 * JourneyDetailActivity for that row's order_id. initListener uses the adapter built in initView,
 * so initView must run first.
 */
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.MinejourenyAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.MineJourenyBean;
import com.melritix.wsupercar.presenter.mine.MineJourenyPresenter;
import com.melritix.wsupercar.utils.Utils;

/**
 * 我的行程
 */
public class MineJourenyActivity extends BaseActivity<MineJourenyPresenter> implements
        View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener, MineJourenyPresenter.MineJourenyListener {
    @BindView(R.id.iv_app_retuen)
    ImageView mBack;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.lrv_mine_joureny)
    LRecyclerView mLRecyclerView;
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.fl_mine_joureny_no_data)
    FrameLayout flMineJourenyNoData;

    private MinejourenyAdapter mAdapter = null;//自定义的适配器
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;//封装成头尾部刷新的适配器
    private MineJourenyPresenter mineJourenyPresenter;
    /**
     * Status code read from the intent; it defaults to 0 when the extra is absent.
     */
    private int typePosition;
    /**
     * Comma-separated status codes sent with each request; status 30 maps to two codes, "30,35".
     */
    private String upPosition;
    /**
     * Offset for the next page: the number of rows already loaded, reset to 0 on each refresh.
     */
    private static int mCurrentCounter = 0;//当前数据

    /**
     * True while the first page is loading, so backNoMore shows the empty placeholder only when a
     * fresh query returns nothing.
     */
    private boolean isRefresh = true;


    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_mine_joureny;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        typePosition = getIntent().getIntExtra("typePosition", 0);
        // The presenter receives this activity both as its context and as its MineJourenyListener
        // callback.
        setPresenter(mineJourenyPresenter = new MineJourenyPresenter(this, this));
    }

    @Override
    protected void initView() {
        mAppTitle.setText("我的行程");
        mAdapter = new MinejourenyAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // For example, 30 checks rb_order_3 and filters on "30,35". Any unlisted value, including
        // the default 0, checks no button and requests all six codes. The change listener is not
        // attached yet, so checking a button here sends no request.
        switch (typePosition) {
            case -10:
                rgOrder.check(R.id.rb_order_5);
                upPosition = "-10";
                break;
            case 10:
                rgOrder.check(R.id.rb_order_1);
                upPosition = "10";
                break;
            case 20:
                rgOrder.check(R.id.rb_order_2);
                upPosition = "20";
                break;
            case 30:
                rgOrder.check(R.id.rb_order_3);
                upPosition = "30,35";
                break;
            case 40:
                rgOrder.check(R.id.rb_order_4);
                upPosition = "40";
                break;
            default:
                // no status chosen: query all statuses
                upPosition = "10,20,30,35,40,-10";
                break;
        }
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setLoadMoreEnabled(true);
        mLRecyclerView.setOnLoadMoreListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        // Starts the first load through the refresh listener registered above, so it must come
        // after setOnRefreshListener.
        mLRecyclerView.refresh();
        
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unlisted id leaves the previous filter in place, but the list is still
                // refreshed.
                switch (checkedId) {
                    case R.id.rb_order_1:
                        typePosition = 10;
                        upPosition = "10";
                        break;
                    case R.id.rb_order_2:
                        typePosition = 20;
                        upPosition = "20";
                        break;
                    case R.id.rb_order_3:
                        typePosition = 30;
                        upPosition = "30,35";
                        break;
                    case R.id.rb_order_4:
                        typePosition = 40;
                        upPosition = "40";
                        break;
                    case R.id.rb_order_5:
                        typePosition = -10;
                        upPosition = "-10";
                        break;
                }
                // Reloads from offset 0 with the newly chosen filter.
                onRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Marks this as a follow-on page, so an empty reply keeps the rows already shown.
        isRefresh = false;
        // For example, after a first page of 15 rows the offset sent is "15".
        mineJourenyPresenter.sendRequest(String.valueOf(mCurrentCounter), upPosition);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Old rows are cleared and the view is notified before the request, so results from a
        // previous filter do not linger.
        mAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        // Undoes the no-data placeholder a previous empty query may have shown.
        mLRecyclerView.setVisibility(View.VISIBLE);
        flMineJourenyNoData.setVisibility(View.GONE);
        mineJourenyPresenter.sendRequest(String.valueOf(mCurrentCounter), upPosition);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Returns early when the list is empty; otherwise the position indexes into the adapter's
        // data list.
        if (mAdapter != null) if (mAdapter.getDataList().size() <= 0) return;
        MineJourenyBean.MyJourenyData bean = mAdapter.getDataList().get(position);
        Intent intent = new Intent(this, JourneyDetailActivity.class);
        intent.putExtra("order_id", bean.order_id);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int resId) {
        alertToast(resId);
    }


    @Override
    public void backCom() {
        // Ends the refresh or load-more indicator, passing 15 to the list.
        mLRecyclerView.refreshComplete(15);
    }

    @Override
    public void backData(MineJourenyBean mineJourenyBean) {
        mAdapter.addAll(mineJourenyBean.data);
        // The offset becomes the total number of rows, so the next load-more continues after them.
        mCurrentCounter = mAdapter.getDataList().size();
    }

    @Override
    public void backNoMore() {
        // Only an empty first page replaces the list with the no-data frame.
        if (isRefresh) {
            mLRecyclerView.setVisibility(View.GONE);
            flMineJourenyNoData.setVisibility(View.VISIBLE);
        }

        // Marks the end of the data so the list stops offering more pages.
        mLRecyclerView.setNoMore(true);
    }
}

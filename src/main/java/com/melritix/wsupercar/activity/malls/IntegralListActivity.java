/*
 * Paged list of points records with pull-to-refresh and load-more. The activity asks
 * IntegralListPresenter for a page that starts at the offset mCurrent, and the presenter answers
 * through the IntegralListListener callbacks backData, showMessage and finishLo. backData shows
 * the total, then either advances the offset and hands the rows to the adapter, or marks the end
 * of data when a page is empty. A refresh resets the offset, empties the adapter and re-enables
 * loading. The header buttons close the screen, open a web page explaining points, or open the
 * points mall.
 */
package com.melritix.wsupercar.activity.malls;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.adapter.IntegralListAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.IntegralBean;
import com.melritix.wsupercar.presenter.malls.IntegralListPresenter;

public class IntegralListActivity extends BaseActivity<IntegralListPresenter> implements IntegralListPresenter.IntegralListListener {

    private IntegralListAdapter integralListAdapter;

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.txt_go_integral_mall)
    TextView txtGoIntegralMall;
    @BindView(R.id.txt_integral_list)
    TextView txtIntegralList;
    @BindView(R.id.rv_integral_list)
    RecyclerView rvIntegralList;
    @BindView(R.id.srl_integral)
    SmartRefreshLayout srlIntegral;

    private IntegralListPresenter integralListPresenter;
    /**
     * Offset of the next page, counted in records already received. It starts at 0 and grows by
     * each page's size; for example, two pages of 10 make the third request use 20.
     */
    private int mCurrent = 0;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_integral_list;
    }

    @Override
    protected void initView() {
        integralListPresenter.getList(String.valueOf(mCurrent));
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("积分记录");
        tvAppRight.setText("积分说明");
        tvAppRight.setVisibility(View.VISIBLE);
        integralListAdapter = new IntegralListAdapter(this);
        rvIntegralList.setLayoutManager(new LinearLayoutManager(this));
        rvIntegralList.setAdapter(integralListAdapter);
        srlIntegral.setNoMoreData(false);
        // The activity passes itself as the listener, so responses come back through backData and
        // finishLo; the presenter is also handed to setPresenter.
        integralListPresenter = new IntegralListPresenter(this, this);
        setPresenter(integralListPresenter);
    }

    @Override
    protected void initListener() {
        srlIntegral.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                integralListPresenter.getList(String.valueOf(mCurrent));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the offset, clearing the adapter and re-enabling load-more together
                // make the list restart from offset 0 with no old rows, and an earlier end-of-data
                // state no longer blocks loading.
                mCurrent = 0;
                integralListAdapter.clearList();
                srlIntegral.setNoMoreData(false);
                integralListPresenter.getList(String.valueOf(mCurrent));
            }
        });
    }


    @OnClick({R.id.iv_app_retuen, R.id.tv_app_right, R.id.txt_go_integral_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_app_right:
                // Opens the shared web view screen, passing a title and a page address as extras.
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("webview_title", "积分说明");
                intent.putExtra("webview_url", "https://mall.example/html/jfsm.html");
                startActivity(intent);
                break;
            case R.id.txt_go_integral_mall:
                startActivity(new Intent(this, IntegralMallActivity.class));
                break;
        }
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
    public void backData(IntegralBean integralBean) {
        txtIntegralList.setText(integralBean.data.total);
        // A missing or empty list ends paging: finishLoadMoreWithNoMoreData blocks further
        // load-more until onRefresh calls setNoMoreData(false), and mCurrent is left unchanged.
        if (integralBean.data.list == null || integralBean.data.list.isEmpty()) {
            srlIntegral.finishLoadMoreWithNoMoreData();
        } else {
            mCurrent += integralBean.data.list.size();
            integralListAdapter.setDataList(integralBean.data.list);
            integralListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishLo() {
        srlIntegral.finishRefresh().finishLoadMore();
    }
}

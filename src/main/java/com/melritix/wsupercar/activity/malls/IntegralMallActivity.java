/*
 * Points mall catalogue shown as a two-column grid with pull-to-refresh and load-more. Pages are
 * requested from IntegralMallPresenter by the record offset mCurrent. Results return through
 * backData, which either advances the offset and fills the adapter or marks the end of data when a
 * page is empty, and finishLo stops both loading indicators. Tapping a product opens its detail
 * screen with the product id. The right header button opens the user's own goods list when logged
 * in; otherwise it posts a HomeEvent and starts the login screen.
 */
package com.melritix.wsupercar.activity.malls;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.adapter.IntegralMallAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.IntegralMallBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.event.HomeEvent;
import com.melritix.wsupercar.presenter.malls.IntegralMallPresenter;
import com.ypy.eventbus.EventBus;

public class IntegralMallActivity extends BaseActivity<IntegralMallPresenter> implements IntegralMallPresenter.IntegralMallListener {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rv_integral_mall)
    RecyclerView rvIntegralMall;
    @BindView(R.id.srl_integral_mall)
    SmartRefreshLayout srlIntegralMall;



    private IntegralMallAdapter integralMallAdapter;
    private IntegralMallPresenter integralMallPresenter;

    /**
     * Number of products received so far, sent as the start of the next page; after two pages of 8
     * it is 16.
     */
    private int mCurrent = 0;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected void initView() {
        integralMallAdapter = new IntegralMallAdapter(this);
        // A span count of 2 lays the products out two per row.
        rvIntegralMall.setLayoutManager(new GridLayoutManager(this, 2));
        rvIntegralMall.setAdapter(integralMallAdapter);
        srlIntegralMall.setNoMoreData(false);
        integralMallPresenter.getMallList(String.valueOf(mCurrent));
    }


    @Override
    protected void initUtils() {
        tvAppTitle.setText("积分商城");
        tvAppRight.setVisibility(View.VISIBLE);
        tvAppRight.setText("我的商品");
        integralMallPresenter = new IntegralMallPresenter(this, this);
        setPresenter(integralMallPresenter);
    }

    @Override
    protected void initListener() {
        // The clicked item's id is converted with String.valueOf and passed to GoodsDetailActivity
        // as the extra named id.
        integralMallAdapter.setMyItemClickListener(id -> {
            Intent intent = new Intent(IntegralMallActivity.this, GoodsDetailActivity.class);
            intent.putExtra("id", String.valueOf(id));
            startActivity(intent);
        });
        srlIntegralMall.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                integralMallPresenter.getMallList(String.valueOf(mCurrent));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the rows, resetting the offset and re-enabling load-more before the
                // request make the reload start again from offset 0 with no leftover end-of-data
                // state.
                integralMallAdapter.clearList();
                mCurrent = 0;
                srlIntegralMall.setNoMoreData(false);
                integralMallPresenter.getMallList(String.valueOf(mCurrent));
            }
        });
    }


    @OnClick({R.id.iv_app_retuen, R.id.tv_app_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_app_right:
                // Login is checked on every tap, so a user who logs in and comes back reaches the
                // goods list on the next tap.
                if (UserInfo.getInstance().isLogin()) {
                    startActivity(new Intent(this, MyMallListActivity.class));
                } else {
                    //跳转登录页面
                    EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                    Intent intentGoLogin = new Intent(this, LoginActivity.class);
                    startActivityForResult(intentGoLogin, 1001);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
    public void backData(IntegralMallBean integralMallBean) {
        // A null or empty page blocks load-more until the next refresh re-enables it, and the
        // offset stays as it was.
        if (integralMallBean.data == null || integralMallBean.data.isEmpty()) {
            srlIntegralMall.finishLoadMoreWithNoMoreData();
        } else {
            mCurrent += integralMallBean.data.size();
            integralMallAdapter.setDataList(integralMallBean.data);
            integralMallAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishLo() {
        // Ends both indicators whichever gesture started the request, since the callback does not
        // say which one is active.
        srlIntegralMall.finishLoadMore().finishRefresh();
    }

}

/*
 * Lists the user's cars page by page and opens InstallmentActivity for a tapped car. mCurrent is
 * an offset sent to MyCarPresenter.getMyCar: initView and load-more send it as it stands, and
 * refresh clears the adapter and sends 0. backData gives the received list and image URL to the
 * adapter and moves mCurrent forward by the number of items received. finishLoad stops both the
 * refresh and the load-more spinners.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.hosting.CreateHostingActivity;
import com.melritix.wsupercar.adapter.MyCarAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.MyCarBean;
import com.melritix.wsupercar.presenter.rentbuy.MyCarPresenter;

/**
 * 名       称：MyCarActivity
 * <p>
 * 功       能：我的车（租车/购车）
 */
public class MyCarActivity extends BaseActivity<MyCarPresenter> implements MyCarPresenter.MyCarListener {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rv_my_car_list)
    RecyclerView rvMyCarList;
    @BindView(R.id.srl_my_car)
    SmartRefreshLayout srlMyCar;
    @BindView(R.id.btn_go_hosting)
    Button btnGoHosting;
    private MyCarAdapter myCarAdapter;

    private MyCarPresenter myCarPresenter;
    /**
     * Count of items loaded so far, sent as a string offset; after pages of 10 and 10 items it is
     * 20.
     */
    private int mCurrent = 0;

    @Override
    protected void initUtils() {
        tvAppTitle.setText("我的车");
        myCarAdapter = new MyCarAdapter(this);
        rvMyCarList.setLayoutManager(new LinearLayoutManager(this));
        rvMyCarList.setAdapter(myCarAdapter);
        myCarPresenter = new MyCarPresenter(this, this);
        setPresenter(myCarPresenter);
    }

    @Override
    protected void initView() {
        myCarPresenter.getMyCar(String.valueOf(mCurrent));
    }

    @Override
    protected void initListener() {
        myCarAdapter.setMyItemClickListener(position -> {
            String periodNum;
            String detailId;
            String maxPeriods;
            String carName;

            // InstallmentActivity receives num as its period number and parses it as an integer.
            // It receives periods as the total, which it compares with the current-period label.
            periodNum = myCarAdapter.getDataList().get(position).num;
            detailId = myCarAdapter.getDataList().get(position).id;
            carName = myCarAdapter.getDataList().get(position).car_name;
            maxPeriods = myCarAdapter.getDataList().get(position).periods;


            // These extra keys are the ones InstallmentActivity reads: go_home_tab,
            // go_garage_tab_index, max_periods and name.
            Intent intent = new Intent(this, InstallmentActivity.class);
            intent.putExtra("go_home_tab", periodNum);
            intent.putExtra("go_garage_tab_index", detailId);
            intent.putExtra("max_periods", maxPeriods);
            intent.putExtra("name", carName);
            startActivity(intent);
        });

        srlMyCar.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                myCarPresenter.getMyCar(String.valueOf(mCurrent));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the offset reset to 0 before the request, so the count
                // starts again from the first page.
                myCarAdapter.clearList();
                mCurrent = 0;
                myCarPresenter.getMyCar(String.valueOf(mCurrent));
            }
        });
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_my_car;
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int res) {
        alertToast(res);
    }

    @Override
    public void backData(MyCarBean myCarBean) {
        myCarAdapter.setDataList(myCarBean.data.list, myCarBean.data.imgurl);
        myCarAdapter.notifyDataSetChanged();

        // An empty page leaves mCurrent unchanged, so the next load-more sends the same offset
        // again.
        mCurrent += myCarBean.data.list.size();
    }

    @Override
    public void finishLoad() {
        // Stops both states, whichever of refresh or load-more started the request.
        srlMyCar.finishLoadMore().finishRefresh();
    }

    @OnClick({R.id.iv_app_retuen, R.id.btn_go_hosting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.btn_go_hosting:
                // Opens CreateHostingActivity with no extras.
                startActivity(new Intent(this, CreateHostingActivity.class));
                break;
        }
    }
}

/*
 * Loads one product's detail for the id in extra "id" and hands the whole object to
 * GoodsDetailAdapter for display. The exchange button either opens login, first posting a
 * HomeEvent, or, when the user is logged in, fetches the profile through sendMine. backMine saves
 * the three auth fields into UserInfo and reloads it. It then opens ConfirmOrderActivity with the
 * same id only when auth_status is "2"; otherwise it shows AuthenticationInfoDialog.
 */
package com.melritix.wsupercar.activity.malls;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.adapter.GoodsDetailAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.GoodsDetailBean;
import com.melritix.wsupercar.bean.MineBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.event.HomeEvent;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;
import com.melritix.wsupercar.presenter.malls.GoodsDetailPresenter;
import com.melritix.wsupercar.utils.Utils;
import com.ypy.eventbus.EventBus;

/**
 * 商品详情：头部轮播、参数与介绍、详情图片；兑换前先查认证信息，认证成功后去确认订单
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailPresenter.GoodDetailListener {

    private GoodsDetailAdapter goodsDetailAdapter;
    private GoodsDetailPresenter goodsDetailPresenter;
    /**
     * 商品id，列表页以字符串放在 "id" 中
     */
    private String goodsId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("商品详情");
        goodsId = getIntent().getStringExtra("id");
        goodsDetailPresenter = new GoodsDetailPresenter(this, this);
        setPresenter(goodsDetailPresenter);
    }

    @Override
    protected void initView() {
        RecyclerView rvGoodsDetail = findViewById(R.id.rv_goods_detail);
        goodsDetailAdapter = new GoodsDetailAdapter(this);
        rvGoodsDetail.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsDetail.setAdapter(goodsDetailAdapter);
        Utils.showProgress(this);
        goodsDetailPresenter.getDetail(goodsId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        findViewById(R.id.txt_goods_detail_exchange).setOnClickListener(v -> {
            if (UserInfo.getInstance().isLogin()) {
                // 先查认证信息，结果在 backMine
                Utils.showProgress(this);
                goodsDetailPresenter.sendMine();
            } else {
                //跳转登录页面
                EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                // Opens login with request code 1001; after login, the user has to tap exchange
                // again.
                startActivityForResult(new Intent(this, LoginActivity.class), 1001);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msg) {
        alertToast(msg);
    }

    @Override
    public void backData(GoodsDetailBean.GoodsDetailData data) {
        // The adapter gets the whole detail object, and the redraw is triggered here, not inside
        // setDataList.
        goodsDetailAdapter.setDataList(data);
        goodsDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void backMine(MineBean bean) {
        // 先存下三项认证状态并重读 UserInfo，认证弹窗读的是这里的状态
        UserInfo.saveOtherParam(this, "authStatus", bean.data.auth_status);
        UserInfo.saveOtherParam(this, "authIdCard", bean.data.auth_idcard);
        UserInfo.saveOtherParam(this, "authDriving", bean.data.auth_driving);
        UserInfo.readUserInfo(this, UserInfo.getInstance());
        // auth_status 2 = 认证成功（身份证和驾照都已认证），其余先去认证
        if ("2".equals(bean.data.auth_status)) {
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("id", goodsId);
            startActivity(intent);
        } else {
            // The dialog reads the states saved just above.
            new AuthenticationInfoDialog(this).show();
        }
    }
}

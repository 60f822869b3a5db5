/*
 * Shows one car's details. Intent extras name the car and the pricing mode, and initView asks the
 * presenter for the data. The callbacks backBanner, backPrice and backDis fill the banner, header
 * texts, price page and config page. A two-page ViewPager holds the config and price views, and
 * the two tab texts stay in sync with it both ways. Reserving checks login and then calls sendVo;
 * the isBeforeOrder flag makes the first goAc start sendLo and the next one open
 * ReserveNowActivity. The service dialog is built lazily and is filled through sendAbo and
 * showDialogs.
 */
package com.melritix.wsupercar.activity.carport;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.adapter.CarDetailsMessageAdater;
import com.melritix.wsupercar.adapter.CarDetailsPriceAdater;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.BannerDataBean;
import com.melritix.wsupercar.bean.CarDetailsDispositionBean;
import com.melritix.wsupercar.bean.CarDetailsPriceBean;
import com.melritix.wsupercar.bean.CarDetailsPriceDefiningBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.presenter.carport.CarDetailsPresenter;
import com.melritix.wsupercar.utils.GlideImageLoader;
import com.melritix.wsupercar.utils.Utils;
import com.melritix.wsupercar.vr.VrHtmlActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情：轮播图、价格、配置，可查看图片、用车须知，认证并检查后进入预定
 */
public class CarDetailsActivity extends BaseActivity<CarDetailsPresenter> implements CarDetailsPresenter.CarDetailsListener,
        AskServiceDialog.ServiceData, OnBannerListener, View.OnClickListener {

    private TextView tvAppTitle;
    private Banner bannerCarDetails;
    private TextView tvCarDetailsName;
    private TextView tvCarDetailsBrief;
    private TextView tvCarDetailsPrice;
    private TextView tvCarDetailsVr;
    private TextView tvTabConfig;
    private TextView tvTabPrice;
    private ViewPager vpCarDetails;
    private View configView;
    private TextView tvCarDetailsDeposit;

    /**
     * Same instance passed to setPresenter; every request in this screen goes through it.
     */
    private CarDetailsPresenter carDetailsPresenter;
    private CarDetailsPriceAdater priceAdater;
    private AskServiceDialog askServiceDialog;

    /*调用方传入的参数*/
    private String carId;
    /**
     * When non-empty, the price line shows package_rental for this many days instead of
     * daily_rental; it is also forwarded to ReserveNowActivity.
     */
    private String carRent;
    /**
     * Used as the banner image only when the details response has no slideshow pictures.
     */
    private String replaceUrl;
    private boolean isSpecialCar;
    private boolean isToViewCar;

    /**
     * Brief text stored by backBanner and forwarded as car_introdution when reserving; it stays
     * null if goAc runs before backBanner.
     */
    private String introduction;
    /**
     * 认证通过后先做下单前检查，检查通过的第二次 goAc 才进入预定页面
     */
    private boolean isBeforeOrder;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_car_details;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        // A missing string extra comes back null and a missing boolean extra comes back false.
        carId = getIntent().getStringExtra("car_details_data");
        carRent = getIntent().getStringExtra("car_rent");
        replaceUrl = getIntent().getStringExtra("replaceUrl");
        isSpecialCar = getIntent().getBooleanExtra("isSpecialCar", false);
        isToViewCar = getIntent().getBooleanExtra("isToViewCar", false);
        carDetailsPresenter = new CarDetailsPresenter(this, this);
        setPresenter(carDetailsPresenter);
    }

    @Override
    protected void initView() {
        tvAppTitle = findViewById(R.id.tv_app_title);
        bannerCarDetails = findViewById(R.id.banner_car_details);
        tvCarDetailsName = findViewById(R.id.tv_car_details_name);
        tvCarDetailsBrief = findViewById(R.id.tv_car_details_brief);
        tvCarDetailsPrice = findViewById(R.id.tv_car_details_price);
        tvCarDetailsVr = findViewById(R.id.tv_car_details_vr);
        tvTabConfig = findViewById(R.id.tv_car_details_tab_config);
        tvTabPrice = findViewById(R.id.tv_car_details_tab_price);
        vpCarDetails = findViewById(R.id.vp_car_details);

        // The banner advances every 7000 ms; it starts with no images until backBanner calls
        // update.
        bannerCarDetails.setDelayTime(7000);
        bannerCarDetails.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();

        // 配置和价格两页
        configView = getLayoutInflater().inflate(R.layout.layout_car_details_config, vpCarDetails, false);
        View priceView = getLayoutInflater().inflate(R.layout.layout_car_details_price, vpCarDetails, false);
        tvCarDetailsDeposit = priceView.findViewById(R.id.tv_car_details_deposit);
        priceAdater = new CarDetailsPriceAdater(this);
        ((ListView) priceView.findViewById(R.id.lv_car_details_price)).setAdapter(priceAdater);
        List<View> pages = new ArrayList<>();
        pages.add(configView);
        pages.add(priceView);
        // Index 0 is config and 1 is price; the tab clicks and the page listener depend on this
        // order.
        vpCarDetails.setAdapter(new CarDetailsMessageAdater(pages));
        // The config tab starts highlighted to match the ViewPager's initial page 0.
        tvTabConfig.setSelected(true);

        // The request is sent only after the views and adapters exist, because the callbacks write
        // into them.
        carDetailsPresenter.sendCarDetails(carId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(this);
        findViewById(R.id.tv_car_details_picture).setOnClickListener(this);
        findViewById(R.id.tv_car_details_transport).setOnClickListener(this);
        findViewById(R.id.tv_car_details_service).setOnClickListener(this);
        findViewById(R.id.tv_car_details_reserve).setOnClickListener(this);
        tvCarDetailsVr.setOnClickListener(this);
        tvTabConfig.setOnClickListener(this);
        tvTabPrice.setOnClickListener(this);
        // Keeps the tab highlight right when the user swipes, not only when a tab is tapped.
        vpCarDetails.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvTabConfig.setSelected(position == 0);
                tvTabPrice.setSelected(position == 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_car_details_picture:
                // The picture text reuses the banner click path; OnBannerClick ignores the
                // position.
                OnBannerClick(0);
                break;
            case R.id.tv_car_details_vr:
                Intent toVr = new Intent(this, VrHtmlActivity.class);
                toVr.putExtra("detailId", carId);
                startActivity(toVr);
                break;
            case R.id.tv_car_details_transport:
                startActivity(new Intent(this, TransportInformationActivity.class));
                break;
            case R.id.tv_car_details_tab_config:
                vpCarDetails.setCurrentItem(0);
                break;
            case R.id.tv_car_details_tab_price:
                vpCarDetails.setCurrentItem(1);
                break;
            case R.id.tv_car_details_service:
                showAskServiceDialog();
                break;
            case R.id.tv_car_details_reserve:
                // If not logged in, this opens login and stops; the reserve flow is not resumed
                // after login.
                if (!UserInfo.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // 先查认证状态，认证通过后 goAc
                isBeforeOrder = false;
                carDetailsPresenter.sendVo();
                break;
        }
    }

    /**
     * 轮播图点击查看车辆图片
     */
    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(this, ToViewPictureActivity.class);
        intent.putExtra("title", tvCarDetailsName.getText().toString());
        intent.putExtra("detailId", carId);
        startActivity(intent);
    }

    private void showAskServiceDialog() {
        // Reuses an existing dialog only when it is hidden; otherwise a new one is built, given
        // this activity as its data source, and shown.
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    @Override
    public void getServiceData() {
        // The dialog asks for its data here; the reply arrives later through showDialogs.
        carDetailsPresenter.sendAbo();
    }

    @Override
    public void showDialogs(AboutMeBean.AboutMeData data) {
        // The field is null after onDestroy, so a reply that arrives late is dropped.
        if (askServiceDialog != null) {
            askServiceDialog.setData(data);
        }
    }

    @Override
    public void backBanner(BannerDataBean bannerBean) {
        BannerDataBean.DataBean data = bannerBean.data;
        introduction = data.brief;
        tvAppTitle.setText(data.name);
        tvCarDetailsName.setText(data.name);
        tvCarDetailsBrief.setText(data.brief);
        // 套餐车辆显示套餐价，否则显示日租
        if (!TextUtils.isEmpty(carRent)) {
            // With package_rental 3000 and carRent "3", the text is ¥3000/3天; with no carRent, a
            // daily_rental of 1200 gives ¥1200/天.
            tvCarDetailsPrice.setText(String.format("¥%s/%s天", data.package_rental, carRent));
        } else {
            tvCarDetailsPrice.setText(String.format("¥%s/天", data.daily_rental));
        }
        // vr is boxed and may be null; only the value 1 shows the VR entry.
        tvCarDetailsVr.setVisibility(data.vr != null && data.vr == 1 ? View.VISIBLE : View.GONE);
        List<String> pics = new ArrayList<>();
        if (data.slideshow != null) {
            pics.addAll(data.slideshow);
        }
        // 没有轮播图时用列表传来的缩略图
        if (pics.isEmpty() && !TextUtils.isEmpty(replaceUrl)) {
            pics.add(replaceUrl);
        }
        // update replaces the banner images; an empty list is passed when neither source has a
        // picture.
        bannerCarDetails.update(pics);
    }

    @Override
    public void backPrice(CarDetailsPriceBean priceBean) {
        // 每种价格一行：日租、周租、半月租、月租
        List<CarDetailsPriceDefiningBean> rows = new ArrayList<>();
        // The day, week, half-month and month prices map in that order to the adapter's four price
        // columns, and time_title labels the row.
        for (CarDetailsPriceBean.DataBean bean : priceBean.data) {
            CarDetailsPriceDefiningBean row = new CarDetailsPriceDefiningBean();
            row.time_title = bean.time_title;
            row.member_one_price = bean.day;
            row.member_two_price = bean.week;
            row.member_three_price = bean.half_month;
            row.member_four_price = bean.month;
            rows.add(row);
        }
        priceAdater.setDataList(rows);
        // The deposit is taken from the first row only; with no rows, the deposit text keeps its
        // layout default.
        if (!priceBean.data.isEmpty()) {
            tvCarDetailsDeposit.setText(String.format("押金：¥%s", priceBean.data.get(0).deposit));
        }
    }

    @Override
    public void backDis(CarDetailsDispositionBean disBean) {
        // The config page views are looked up on each call, and each field is shown as the string
        // from the response.
        CarDetailsDispositionBean.DataBean data = disBean.data;
        ((TextView) configView.findViewById(R.id.tv_car_details_emission)).setText(data.emission);
        ((TextView) configView.findViewById(R.id.tv_car_details_acceleration)).setText(data.acceleration);
        ((TextView) configView.findViewById(R.id.tv_car_details_gears)).setText(data.auto_gears);
        ((TextView) configView.findViewById(R.id.tv_car_details_ceiling)).setText(data.ceiling);
        ((TextView) configView.findViewById(R.id.tv_car_details_door)).setText(data.door_number);
        ((TextView) configView.findViewById(R.id.tv_car_details_market_price)).setText(data.market_price);
        ((TextView) configView.findViewById(R.id.tv_car_details_remark)).setText(data.remark);
    }

    /**
     * 认证通过（2007）和下单前检查通过（1009）都回到这里
     */
    @Override
    public void goAc() {
        // Trace: on the first call the flag is false, so it is set and the pre-order check runs
        // for this car. On the second call the flag is true, so it is cleared and the reservation
        // screen opens.
        if (!isBeforeOrder) {
            isBeforeOrder = true;
            carDetailsPresenter.sendLo(carId);
            return;
        }
        isBeforeOrder = false;
        Intent intent = new Intent(this, ReserveNowActivity.class);
        intent.putExtra("car_id", carId);
        intent.putExtra("car_introdution", introduction);
        intent.putExtra("car_rent", carRent);
        // The extra keys, including isSpeicalCar and car_introdution, are sent exactly as spelled;
        // the receiving screen must read the same strings.
        intent.putExtra("isSpeicalCar", isSpecialCar);
        intent.putExtra("isToViewCar", isToViewCar);
        startActivity(intent);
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
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and its reference cleared, so later presenter callbacks find
        // null.
        Utils.dismissAllDialog(askServiceDialog);
        askServiceDialog = null;
    }
}

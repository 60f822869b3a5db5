/*
 * Shows one rentable car model and lets the user act on it. initUtils builds the photo list
 * adapter, the configuration and rights dialogs and the presenter, and it reads the detailId extra
 * and the screen width. initView sizes and starts the banner and requests the car's details. Those
 * details return through backRentBuy, which fills the texts, banner and photos and sets whether
 * the picture and VR entries are visible. Taps open the VR or picture screens, the service, rights
 * or configuration dialogs, or a confirmation that submits the order; the service dialog pulls its
 * contact data through getServiceData, getAbo and backAbo.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.carport.ToViewPictureActivity;
import com.melritix.wsupercar.adapter.RentBuyDetailAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.bean.RentBuyDetailBean;
import com.melritix.wsupercar.myview.AllocationDialog;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.myview.CommonDialog;
import com.melritix.wsupercar.myview.MyToastDialog;
import com.melritix.wsupercar.myview.RightsDialog;
import com.melritix.wsupercar.presenter.rentbuy.RentBuyDetailPresenter;
import com.melritix.wsupercar.utils.GlideImageLoader;
import com.melritix.wsupercar.utils.Utils;
import com.melritix.wsupercar.vr.VrHtmlActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型详情
 */
public class RentBuyDetailActivity extends BaseActivity<RentBuyDetailPresenter> implements AskServiceDialog.ServiceData, RentBuyDetailPresenter.RentBuyDetailListener {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.banner_rent_buy)
    Banner bannerRentBuy;
    @BindView(R.id.txt_rent_detail_name)
    TextView txtRentDetailName;
    @BindView(R.id.txt_rent_detail_type)
    TextView txtRentDetailType;
    @BindView(R.id.txt_rent_detail_money)
    TextView txtRentDetailMoney;
    @BindView(R.id.txt_rent_detail_installment)
    TextView txtRentDetailInstallment;
    @BindView(R.id.txt_rent_detail_introduction)
    TextView txtRentDetailIntroduction;
    @BindView(R.id.txt_rent_detail_service)
    TextView txtRentDetailService;
    @BindView(R.id.txt_rent_detail_config)
    TextView txtRentDetailConfig;
    @BindView(R.id.rv_rent_buy_detail)
    RecyclerView rvRentBuyDetail;
    @BindView(R.id.linear_car_detail_vr)
    LinearLayout linearCarDetailVr;
    @BindView(R.id.linear_car_detail_picture)
    LinearLayout linearCarDetailPicture;
    @BindView(R.id.linear_rent_detail_service)
    LinearLayout linearRentDetailService;
    @BindView(R.id.linear_rent_detail_config)
    LinearLayout linearRentDetailConfig;
    @BindView(R.id.linear_rent_buy_detail_left)
    LinearLayout linearRentBuyDetailLeft;
    @BindView(R.id.linear_rent_buy_detail_right)
    LinearLayout linearRentBuyDetailRight;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;

    private RentBuyDetailPresenter rentBuyDetailPresenter;

    /**
     * Accumulates the full image URLs for the banner; setBannerData appends to it.
     */
    private List<String> bannerList = new ArrayList<>();
    private RentBuyDetailAdapter rentBuyDetailAdapter;
    private AskServiceDialog askServiceDialog;
    private AllocationDialog allocationDialog;
    private RightsDialog rightsDialog;

    private String detailId;

    /**
     * Screen width in pixels, read once in initUtils and used to size the banner.
     */
    private int pixelWidth;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_rent_buy_detail;
    }

    @Override
    protected void initUtils() {
        rlTitleBg.setBackgroundColor(Color.WHITE);
        rentBuyDetailAdapter = new RentBuyDetailAdapter(this);
        rvRentBuyDetail.setLayoutManager(new LinearLayoutManager(this));
        rvRentBuyDetail.setAdapter(rentBuyDetailAdapter);
        allocationDialog = new AllocationDialog(this);
        rightsDialog = new RightsDialog(this);

        detailId = getIntent().getStringExtra("detailId");
        pixelWidth = Utils.getWidthPixels(this);

        rentBuyDetailPresenter = new RentBuyDetailPresenter(this, this);
        setPresenter(rentBuyDetailPresenter);
    }

    @Override
    protected void initView() {

        // Keeps the banner at a 375:198 width-to-height ratio across the full screen width; with a
        // 1080-pixel width the height is 1080 * 198 / 375 = 570 after integer division.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(pixelWidth, pixelWidth * 198 / 375);
        bannerRentBuy.setLayoutParams(layoutParams);
        // The banner advances every 7000 milliseconds.
        bannerRentBuy.setDelayTime(7000);
        bannerRentBuy.setImageLoader(new GlideImageLoader()).start();

        rentBuyDetailPresenter.sendRentDetail(detailId);
    }

    @Override
    protected void initListener() {

    }

    private void showAskServiceDialog() {
        // An existing dialog that is not showing is reused; otherwise a new one is created, given
        // this activity as its ServiceData callback, and shown.
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    private void setDetailData(RentBuyDetailBean.CarData carData) {

        txtRentDetailName.setText(carData.name);
        txtRentDetailType.setText(carData.brand);
        txtRentDetailMoney.setText("¥" + Utils.delPoint(carData.month_rental));
        txtRentDetailInstallment.setText(carData.min_day + "期");
        txtRentDetailIntroduction.setText(carData.brief);

        // Utils.breakString turns the remark text into a list of string lists using the two
        // separators given. Each inner list must hold at least one element, because its first item
        // is read below.
        List<List<String>> remarkList = Utils.breakString(carData.remark, "\\r\\n", "：");

        String remarkString = "";
        // Joins the first item of each inner list, each followed by a space; for [[A, x], [B, y]]
        // the result is "A B ".
        for (int i = 0; i < remarkList.size(); i++) {
            remarkString = remarkString + remarkList.get(i).get(0) + " ";
        }

        // The rights dialog receives the full split lists, while the service line shows only their
        // first items.
        rightsDialog.setData(remarkList);

        // market_price gets the 万 suffix and acceleration gets 加速 before both are handed to the
        // configuration dialog.
        allocationDialog.setData(carData.market_price + "万", carData.door_number, carData.auto_gears,
                carData.emission, carData.acceleration + "加速", carData.ceiling);

        txtRentDetailService.setText(remarkString);
    }


    /**
     * 设置banner数据
     */
    private void setBannerData(List<String> bannerData, String bannerUrl) {
        // Each slide name is prefixed with the image base URL and a slash; for base u and slide
        // a.jpg the entry is u/a.jpg.
        for (int i = 0; i < bannerData.size(); i++) {
            bannerList.add(bannerUrl + "/" + bannerData.get(i));
        }
        // Passes the whole accumulated list, including entries added by any earlier call.
        bannerRentBuy.update(bannerList);
    }


    @OnClick({R.id.iv_app_retuen, R.id.linear_rent_buy_detail_left, R.id.linear_rent_buy_detail_right, R.id.linear_rent_detail_service,
            R.id.linear_rent_detail_config, R.id.linear_car_detail_vr, R.id.linear_car_detail_picture})
    public void onViewClicked(View v) {
        // One handler serves all seven bound views and dispatches on the clicked id.
        switch (v.getId()) {
            case R.id.linear_car_detail_vr:
                Intent toVr = new Intent(this, VrHtmlActivity.class);
                toVr.putExtra("detailId", detailId);
                startActivity(toVr);
                break;
            case R.id.linear_car_detail_picture:
                Intent toDPicture = new Intent(this, ToViewPictureActivity.class);
                // The picture screen receives the current title text along with detailId.
                toDPicture.putExtra("title", tvAppTitle.getText().toString());
                toDPicture.putExtra("detailId", detailId);
                startActivity(toDPicture);
                break;
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.linear_rent_buy_detail_left:
                showAskServiceDialog();
                break;
            case R.id.linear_rent_buy_detail_right:
                // The listener handed to the confirmation dialog submits detailId through sendSub.
                new CommonDialog(this, "确认租购", "取消", "确定", v1 -> {
                    rentBuyDetailPresenter.sendSub(detailId);
                }).show();
                break;
            case R.id.linear_rent_detail_service:
                // Both dialogs are built in initUtils, and show is skipped while the dialog is
                // already on screen.
                if (rightsDialog != null && !rightsDialog.isShowing()) {
                    rightsDialog.show();
                }
                break;
            case R.id.linear_rent_detail_config:
                if (allocationDialog != null && !allocationDialog.isShowing()) {
                    allocationDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the three dialogs to Utils.dismissAllDialog during destruction; askServiceDialog
        // may still be null if the service dialog was never opened.
        Utils.dismissAllDialog(askServiceDialog, allocationDialog, rightsDialog);
        askServiceDialog = null;
    }

    @Override
    public void getServiceData() {
        rentBuyDetailPresenter.getAbo();
    }

    @Override
    public void showMessage(String meg) {
        alertToast(meg);
    }

    @Override
    public void showMessage(int megCode) {
        alertToast(megCode);
    }

    @Override
    public void backRentBuy(RentBuyDetailBean rentBuyDetailBean) {
        // Only the first car in the list is displayed.
        if (rentBuyDetailBean.data.car != null && !rentBuyDetailBean.data.car.isEmpty()) {
            setDetailData(rentBuyDetailBean.data.car.get(0));
        }

        if (rentBuyDetailBean.data.slides != null && !rentBuyDetailBean.data.slides.isEmpty()) {
            setBannerData(rentBuyDetailBean.data.slides, rentBuyDetailBean.data.imgurl);
        }

        // The picture entry is shown only when photos exist, and in that case the adapter receives
        // both the photo names and the image base URL.
        if (rentBuyDetailBean.data.photos != null && !rentBuyDetailBean.data.photos.isEmpty()) {
            linearCarDetailPicture.setVisibility(View.VISIBLE);
            rentBuyDetailAdapter.setDataList(rentBuyDetailBean.data.photos, rentBuyDetailBean.data.imgurl);
            rentBuyDetailAdapter.notifyDataSetChanged();
        }else {
            linearCarDetailPicture.setVisibility(View.GONE);
        }

        // The VR entry appears only when has_vr is exactly the string 1.
        if (rentBuyDetailBean.data.has_vr.equals("1")){
            linearCarDetailVr.setVisibility(View.VISIBLE);
        }else {
            linearCarDetailVr.setVisibility(View.GONE);
        }
    }

    @Override
    public void backAbo(AboutMeBean aboutMeBean) {
        // Assumes the service dialog exists, which holds when the request came from that dialog
        // through getServiceData.
        askServiceDialog.setData(aboutMeBean.data);
    }

    @Override
    public void backAddAdr(AddAddressBean addAddressBean) {
        new MyToastDialog(this,addAddressBean.data).show();
    }
}

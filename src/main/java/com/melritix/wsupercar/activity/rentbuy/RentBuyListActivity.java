/*
 * Shows a list of cars in a two-column grid beneath an auto-scrolling image banner. initUtils sets
 * up the title bar, adapter and presenter; initView starts the banner and asks the presenter for
 * data. backRent receives that data and fills the grid or shows an empty placeholder, then loads
 * the banner. Taps on grid items, banner pages and title-bar controls lead to the detail screen, a
 * web view, the main screen, the user's car screen or login. bannerData is shared between
 * setBannerData and OnBannerClick so that a tapped page position maps back to its entry.
 */
package com.melritix.wsupercar.activity.rentbuy;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.adapter.RentBuyListAdapter;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.PicListBean;
import com.melritix.wsupercar.bean.RentBuyBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.event.HomeEvent;
import com.melritix.wsupercar.presenter.rentbuy.RentBuyListPresenter;
import com.melritix.wsupercar.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RentBuyListActivity extends BaseActivity<RentBuyListPresenter> implements OnBannerListener, RentBuyListPresenter.RentBuyListener {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    /**
     * Read in backRent: when true, an empty car list swaps the grid for the no-data placeholder.
     */
    private boolean isRefresh = true;
    private int mCurrentCount = 0;
    private RentBuyListAdapter rentBuyListAdapter;
    private RentBuyListPresenter rentBuyListPresenter;
    @BindView(R.id.rv_rent_buy)
    RecyclerView rvRentBuy;
    @BindView(R.id.banner_rent_buy_list)
    Banner bannerRentBuyList;
    @BindView(R.id.fl_rent_buy_no_data)
    FrameLayout flRentBuyNoData;

    /**
     * banner图list
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Entries behind the banner pages, in the same order as their URLs in bannerList, so
     * OnBannerClick can index it by page position.
     */
    private List<PicListBean.HomeBannerData> bannerData = new ArrayList<>();

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_rent_buy_list;
    }

    @Override
    protected void initUtils() {
        rlTitleBg.setBackgroundColor(Color.WHITE);
        tvAppTitle.setText("以租代购");
        tvAppRight.setVisibility(View.VISIBLE);
        tvAppRight.setText("我的车");
        rentBuyListAdapter = new RentBuyListAdapter(this);
        rvRentBuy.setLayoutManager(new GridLayoutManager(this, 2));
        rvRentBuy.setAdapter(rentBuyListAdapter);
        // Both constructor arguments are this activity; setPresenter hands the presenter to
        // BaseActivity, and initView calls it, so initUtils must run first.
        rentBuyListPresenter = new RentBuyListPresenter(this, this);
        setPresenter(rentBuyListPresenter);
    }

    @Override
    protected void initView() {
        // 7 * 1000 gives 7000, the delay passed to the banner between page turns; start() runs
        // with an empty URL list until setBannerData calls update.
        bannerRentBuyList.setDelayTime(7 * 1000);
        bannerRentBuyList.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        rentBuyListPresenter.getRentBuy();
    }

    @Override
    protected void initListener() {
        // A negative id only shows a toast; any other id is passed on as a string extra, e.g. 42
        // becomes detailId "42" for RentBuyDetailActivity.
        rentBuyListAdapter.setMyItemClickListener(id -> {
            if(id < 0){
                alertToast("已售罄");
            }  else {
                Intent intent1 = new Intent(this, RentBuyDetailActivity.class);
                intent1.putExtra("detailId", String.valueOf(id));
                startActivity(intent1);
            }
        });
    }

    /**
     * Null or empty input returns early and leaves the current banner unchanged. Each page URL is
     * picUrl, a slash, then the entry's url, e.g. picUrl "img" with url "a.png" gives "img/a.png".
     */
    private void setBannerData(List<PicListBean.HomeBannerData> bannerData, String picUrl) {
        if (bannerData == null || bannerData.size() <= 0) return;

        this.bannerData = bannerData;
        for (int i = 0; i < bannerData.size(); i++) {
            bannerList.add(picUrl + "/" + bannerData.get(i).url);
        }
        bannerRentBuyList.update(bannerList);
    }


    @OnClick({R.id.iv_app_retuen, R.id.txt_rent_buy_introduce, R.id.tv_app_right})
    public void onViewClicked(View view) {
        // One handler serves three controls, told apart by view id.
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_rent_buy_introduce:
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("webview_title", "");
                intent.putExtra("webview_url", "https://app.carrental.example/html/zgsm.html");
                startActivity(intent);
                break;
            case R.id.tv_app_right:
                // Logged-in users go straight to MyCarActivity; otherwise a HomeEvent is posted on
                // the default EventBus before LoginActivity starts with request code 1001.
                if (UserInfo.getInstance().isLogin()) {
                    startActivity(new Intent(this, MyCarActivity.class));
                } else {
                    EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);
                }
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes bannerData directly, so this relies on the banner showing bannerData's
        // entries in list order.
        if (bannerData == null || bannerData.size() <= 0) return;

        PicListBean.HomeBannerData bean = bannerData.get(position);
        if (bean == null) return;
        // The "车辆托管" banner opens the main screen on tab 3 and nothing else.
        if ("车辆托管".equals(bean.title)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("go_home_tab", 3);
            startActivity(intent);
            return;
        }
        // Any other banner opens its event_link in the web view; TextUtils.isEmpty is true for
        // both null and "", so a tap on a banner without a link does nothing.
        if (TextUtils.isEmpty(bean.event_link)) return;
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("webview_title", "");
        intent.putExtra("webview_url", bean.event_link);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int strId) {
        alertToast(strId);
    }

    @Override
    public void backRent(RentBuyBean bean) {
        // A non-empty car list is passed to the adapter along with the image base URL, and the
        // grid is redrawn. A null or empty list, while isRefresh is true, hides the grid and shows
        // the placeholder.
        if (bean.data.cars != null && bean.data.cars.size() > 0) {
            rentBuyListAdapter.setDataList(bean.data.cars,bean.data.imgurl);
            rentBuyListAdapter.notifyDataSetChanged();
        } else {
            if (isRefresh) {
                flRentBuyNoData.setVisibility(View.VISIBLE);
                rvRentBuy.setVisibility(View.GONE);
            }
        }
        // The banner is handled separately from the cars, so banner pages still load when the car
        // list is empty.
        if (bean.data.focus != null && bean.data.focus.size() > 0) {
            setBannerData(bean.data.focus, bean.data.imgurl);
        }
    }
}

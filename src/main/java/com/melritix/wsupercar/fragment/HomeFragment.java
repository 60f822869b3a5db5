/*
 * Runs the home screen: a picture banner, three special-offer car slots and a paged list of
 * discounted cars, all filled by HomeFragPresenter through the HomeFragListener callbacks.
 * initView starts the first load with sendAll and sendHomeList(0), and the presenter answers
 * through backBanner, backSpecialCarData and backData. It ends the spinner with finishRefresh or
 * finishMore. Paging shares two fields: mCurrentCount is the offset for the next list request, and
 * isRefresh tells backData whether to redraw the list or insert the new rows. Taps on the banner,
 * the special slots and list rows open car details, a web page, the search screen or a main tab.
 */
package com.melritix.wsupercar.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.activity.carport.CarDetailsActivity;
import com.melritix.wsupercar.activity.home.OpenAddressActivity;
import com.melritix.wsupercar.activity.home.SearchActivity;
import com.melritix.wsupercar.adapter.HomePerferentialListAdapter;
import com.melritix.wsupercar.base.BaseFragment;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.bean.HomeSpecialBean;
import com.melritix.wsupercar.bean.PicListBean;
import com.melritix.wsupercar.event.HomeEvent;
import com.melritix.wsupercar.presenter.fragment.HomeFragPresenter;
import com.melritix.wsupercar.utils.ComTextUtils;
import com.melritix.wsupercar.utils.GlideImageLoader;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.view.JudgeNestedScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeFragPresenter> implements OnRefreshListener, OnBannerListener, HomeFragPresenter.HomeFragListener {

  @BindView(R.id.linear_title_home_search)
  LinearLayout linearTitleHomeSearch;
  @BindView(R.id.linear_search_home)
  LinearLayout linearSearchHome;
  @BindView(R.id.banner_home)
  Banner bannerHome;
  @BindView(R.id.img_advert_home)
  ImageView imgAdvertHome;
  @BindView(R.id.linear_home_spe)
  LinearLayout linearHomeSpe;
  @BindView(R.id.cl_home_spe_1)
  ConstraintLayout clHomeSpe1;
  @BindView(R.id.img_home_spe_1)
  ImageView imgHomeSpe1;
  @BindView(R.id.txt_home_spe_name_1)
  TextView txtHomeSpeName1;
  @BindView(R.id.txt_home_spe_price_1)
  TextView txtHomeSpePrice1;
  @BindView(R.id.cl_home_spe_2)
  ConstraintLayout clHomeSpe2;
  @BindView(R.id.img_home_spe_2)
  ImageView imgHomeSpe2;
  @BindView(R.id.txt_home_spe_name_2)
  TextView txtHomeSpeName2;
  @BindView(R.id.txt_home_spe_price_2)
  TextView txtHomeSpePrice2;
  @BindView(R.id.cl_home_spe_3)
  ConstraintLayout clHomeSpe3;
  @BindView(R.id.img_home_spe_3)
  ImageView imgHomeSpe3;
  @BindView(R.id.txt_home_spe_name_3)
  TextView txtHomeSpeName3;
  @BindView(R.id.txt_home_spe_price_3)
  TextView txtHomeSpePrice3;
  @BindView(R.id.rv_home_perferential)
  RecyclerView rvHomePerFerential;
  @BindView(R.id.srl_home)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.jsv_home)
  JudgeNestedScrollView jsvHome;

  private HomePerferentialListAdapter perferentialAdapter;
  private HomeFragPresenter homeFragPresenter;

  private List<String> bannerList = new ArrayList<>();
  private List<PicListBean.HomeBannerData> bannerData = new ArrayList<>();
  /**
   * Offset for the next sendHomeList call; sendRefresh resets it to 0, and backData sets it to the
   * adapter's row count after each page.
   */
  private int mCurrentCount = 0;
  /**
   * True for a first load or pull-to-refresh, false for load more; backData uses it to choose
   * between a full redraw and a range insert.
   */
  private boolean isRefresh = true;
  private String targetActivity;

  /**
   * Cars shown in the three special slots, taken from indexes 0 to 2 of the presenter's list; each
   * stays null until backSpecialCarData fills it, and clickMiddlePic ignores taps on a null slot.
   */
  private HomeSpecialBean.SpecialCarData specialCarOneData;
  private HomeSpecialBean.SpecialCarData specialCarTwoData;
  private HomeSpecialBean.SpecialCarData specialCarThreeData;

  /**
   * Creates the presenter that initView and the listeners call, so this must run first; the
   * isRegistered check keeps a repeat call from registering with EventBus a second time.
   */
  @Override
  protected void initUtils() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    homeFragPresenter = new HomeFragPresenter(parentContext, this);
    setPresenter(homeFragPresenter);
  }

  @Override
  protected void initView(View view) {

    // Banner pages advance every 7000 ms; the pictures arrive later through backBanner.
    bannerHome.setDelayTime(7000);
    bannerHome.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();

    //RefreshAndLoadMore刷新设置
    smartRefreshLayout.setNoMoreData(false);
    perferentialAdapter = new HomePerferentialListAdapter(parentContext);
    LinearLayoutManager manager = new LinearLayoutManager(parentContext);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rvHomePerFerential.setLayoutManager(manager);
    rvHomePerFerential.setAdapter(perferentialAdapter);

    // Shows the stored city before any request is sent.
    setCity();

    //请求数据
    this.homeFragPresenter.sendAll();
    // The first page starts at offset 0 with isRefresh still true, so backData redraws the whole
    // list.
    homeFragPresenter.sendHomeList(mCurrentCount);
  }

  @Override
  protected void initListener() {
    // 标题栏的城市入口；选城市的结果在 onActivityResult 的 1001 里处理
    linearTitleHomeSearch.findViewById(R.id.txt_home_city).setOnClickListener(v -> startActivityForResult(new Intent(parentContext, OpenAddressActivity.class), 1001));

    //刷新
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the current offset so the presenter fetches the page after the rows already shown;
        // backData then inserts the new rows instead of redrawing.
        isRefresh = false;
        homeFragPresenter.sendHomeList(mCurrentCount);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // With the banner lists emptied, a banner tap during the reload does nothing until
        // backBanner supplies new data.
        bannerData.clear();
        bannerList.clear();
        homeFragPresenter.sendAll();
        // Restarts list paging from offset 0 alongside the banner and special-car reload.
        sendRefresh();
      }
    });

    /**
     * 优惠车辆列表点击
     */
    perferentialAdapter.setItemHomePerClick(perData -> {
      // A row whose is_end is "1" only shows the sold-out toast; other rows open details with the
      // car id, minimum rental days and thumbnail URL.
      if (perData.is_end.equals("1")) {
        alertToast("已售罄");
      } else {
        Intent intent = new Intent(parentContext, CarDetailsActivity.class);
        intent.putExtra("car_details_data", perData.id);
        intent.putExtra("car_rent", perData.min_day);
        intent.putExtra("replaceUrl", perData.thumb_img);
        startActivity(intent);
      }
    });
  }

  /**
   * Resets paging: offset 0, an empty adapter, and the no-more-data mark lifted, because
   * finishMore sets it and load more would otherwise stay blocked.
   */
  private void sendRefresh() {
    mCurrentCount = 0;
    perferentialAdapter.clear();
    isRefresh = true;
    smartRefreshLayout.setNoMoreData(false);
    homeFragPresenter.sendHomeList(mCurrentCount);
  }

  /**
   * 設置當前城市
   */
  private void setCity() {
    // The city saved under "stoAddress"; when it is empty or missing, the title keeps its layout
    // text.
    String city = SPUtils.getInstance().getString("stoAddress");
    if (!TextUtils.isEmpty(city)) {
      ((TextView) linearTitleHomeSearch.findViewById(R.id.txt_home_city)).setText(city);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Re-reads the city whatever the result code, so backing out of the picker just shows the
    // stored value again.
    if (requestCode == 1001) {
      setCity();
    }
  }

  /**
   * Reloads only what sendAll fetches; unlike the pull-to-refresh handler, it leaves the paged
   * list and its offset untouched.
   */
  @Override
  public void onRefresh() {
    bannerData.clear();
    bannerList.clear();
    homeFragPresenter.sendAll();
  }

  /**
   * 上方banner 处理点击事件
   */
  @Override
  public void OnBannerClick(int position) {
    // position is used as an index into bannerData, so bannerData is expected in the same order as
    // the picture list given to the banner.
    if (bannerData != null && bannerData.size() > 0) {
      PicListBean.HomeBannerData homeData = bannerData.get(position);
      if (homeData == null)
        return;
      // The banner titled 车辆托管 opens MainActivity on tab 3 instead of a web page.
      if ("车辆托管".equals(homeData.title)) {
        Intent intent = new Intent(parentContext, MainActivity.class);
        intent.putExtra("go_home_tab", 3);
        startActivity(intent);
        return;
      }

      // Other banners open a web page only when they carry an event_link; without one the tap does
      // nothing.
      if (!TextUtils.isEmpty(homeData.event_link)) {
        //点击进入广告详情页面
        Intent intent = new Intent(parentContext, CommonWebViewActivity.class);
        intent.putExtra("webview_title", "");
        intent.putExtra("webview_url", homeData.event_link);
        startActivity(intent);
      }
    }
  }

  @Override
  public void showMessage(String tip) {
    alertToast(tip);
  }

  @Override
  public void showMessage(int resId) {
    alertToast(resId);
  }


  /**
   * 获取优惠车辆列表数据
   *
   * @param liveInBean
   */
  @Override
  public void backData(GarageDataBean liveInBean) {
    perferentialAdapter.setDataList(liveInBean.data);

    // A first page or refresh redraws everything because the adapter started empty or was cleared
    // by sendRefresh.
    if (isRefresh) {
      this.perferentialAdapter.notifyDataSetChanged();
    } else {
      // On load more, the new rows are announced from the old offset: with 10 rows shown and 10
      // returned, positions 10 to 19 are reported as inserted.
      this.perferentialAdapter.notifyItemRangeInserted(mCurrentCount, liveInBean.data.size());
    }

    // The offset is the adapter's list size. For example, a first page of 10 rows makes the
    // next sendHomeList start at 10.
    mCurrentCount = perferentialAdapter.getDataList().size();

  }

  /**
   * 获取banner图片数据
   *
   * @param homeBannerList
   */
  @Override
  public void backBanner(List<PicListBean.HomeBannerData> homeBannerList, List<String> homeBannerPics) {
    // Both lists are replaced by the presenter's lists, so OnBannerClick reads the entries that
    // match the new pictures.
    this.bannerData = homeBannerList;
    bannerList = homeBannerPics;
    bannerHome.update(bannerList);
  }

  /**
   * 获取特价车的数据
   *
   * @param specialCarData
   */
  @Override
  public void backSpecialCarData(HomeSpecialBean specialCarData) {
    // Fills at most three slots, and entries past index 2 are ignored; a null entry or a short
    // list leaves that slot's views and car data from the previous load.
    for (int i = 0; i < specialCarData.data.size(); i++) {
      if (i == 0 && specialCarData.data.get(0) != null) {
        this.specialCarOneData = specialCarData.data.get(0);
        GlideUtils.loadImageView(parentContext, specialCarData.data.get(0).thumb_img, imgHomeSpe1);
        txtHomeSpeName1.setText(specialCarData.data.get(0).name);
        txtHomeSpePrice1.setText(ComTextUtils.signEndString("/天", specialCarData.data.get(0).daily_rental));
      } else if (i == 1 && specialCarData.data.get(1) != null) {
        this.specialCarTwoData = specialCarData.data.get(1);
        GlideUtils.loadImageView(parentContext, specialCarData.data.get(1).thumb_img, imgHomeSpe2);
        txtHomeSpeName2.setText(specialCarData.data.get(1).name);
        txtHomeSpePrice2.setText(ComTextUtils.signEndString("/天", specialCarData.data.get(1).daily_rental));
      } else if (i == 2 && specialCarData.data.get(2) != null) {
        this.specialCarThreeData = specialCarData.data.get(2);
        GlideUtils.loadImageView(parentContext, specialCarData.data.get(2).thumb_img, imgHomeSpe3);
        txtHomeSpeName3.setText(specialCarData.data.get(2).name);
        txtHomeSpePrice3.setText(ComTextUtils.signEndString("/天", specialCarData.data.get(2).daily_rental));
      }
    }
  }

  /**
   * 刷新完成
   */
  @Override
  public void finishRefresh() {
    // Stops both the load-more and refresh indicators, since the presenter may be answering either
    // kind of request.
    smartRefreshLayout.finishLoadMore().finishRefresh();
  }

  /**
   * 完成加载更多
   */
  @Override
  public void finishMore() {
    // Marks the list as exhausted so load more stops firing until sendRefresh calls
    // setNoMoreData(false).
    smartRefreshLayout.finishLoadMoreWithNoMoreData();
  }

  @OnClick({R.id.linear_search_home, R.id.linear_home_spe, R.id.cl_home_spe_1, R.id.cl_home_spe_2, R.id.cl_home_spe_3})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.linear_search_home:
        startActivity(new Intent(parentContext, SearchActivity.class));
        break;
      // Each slot tap passes the car that backSpecialCarData stored for that slot.
      case R.id.cl_home_spe_1:
        clickMiddlePic(specialCarOneData);
        break;
      case R.id.cl_home_spe_2:
        clickMiddlePic(specialCarTwoData);
        break;
      case R.id.cl_home_spe_3:
        clickMiddlePic(specialCarThreeData);
        break;
    }
  }

  /**
   * 处理分别点击跳转车辆详情页面
   *
   * @param speCarData
   */
  private void clickMiddlePic(HomeSpecialBean.SpecialCarData speCarData) {
    // A slot that is not yet filled, or holds a car with no id, ignores the tap.
    if (speCarData == null || TextUtils.isEmpty(speCarData.id)) {
      return;
    }
    if ("1".equals(speCarData.is_end)) {
      alertToast("已售罄");
    } else {
      Intent intent = new Intent(parentContext, CarDetailsActivity.class);
      intent.putExtra("car_details_data", speCarData.id);
      // Unlike list rows, special cars open details flagged isSpecialCar and without rent days or
      // a thumbnail.
      intent.putExtra("isSpecialCar", true);
      startActivity(intent);
    }
  }

  public void onEvent(HomeEvent event) {
    "go_garage_tab_index".equals(event.getType());
  }

  @Override
  protected int getContentViewResourceId() {
    return R.layout.fragment_home;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in initUtils so the destroyed fragment stops receiving events.
    EventBus.getDefault().unregister(this);
  }
}

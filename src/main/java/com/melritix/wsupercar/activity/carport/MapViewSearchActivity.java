/*
 * Lets the user pick a pick-up or return address on a map. A one-shot location fix centres the
 * map, and then a place search runs within 5 km of the centre and its hits are listed, while text
 * typed in the box fetches input tips. Location fixes, camera stops and chosen tips all set latlng
 * and then call doSearchQuery, and onPoiSearched fills the list only when the reply matches the
 * latest query. Tapping a listed place returns its address text to the caller through setResult
 * and closes the screen.
 */
package com.melritix.wsupercar.activity.carport;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.InputTipsAdapter;
import com.melritix.wsupercar.adapter.PoiSearchAdater;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MapViewSearchActivity extends BaseActivity implements LocationSource,
        TextWatcher, AMapLocationListener,
        AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener, AMap.CancelableCallback, AdapterView.OnItemClickListener {
    /**
     * The map hands this callback over in activate; fixes are forwarded only while it is non-null,
     * so fixes that arrive after deactivate are ignored.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;//定位发起端
    @BindView(R.id.map_local)
    MapView mapView;
    private AMap aMap;
    @BindView(R.id.map_list)
    ListView mapList;//检索出来的list
    private PoiResult poiResult; // poi返回的结果
    /**
     * Passed to every query; nothing here changes it, so each search asks for page 0.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Latest query sent; onPoiSearched compares each reply with it to drop results of searches
     * already superseded.
     */
    private PoiSearch.Query query;// 搜索条件
    private PoiSearch poiSearch;
    private List<PoiItem> poiItems;// poi数据
    private PoiSearchAdater adapter;
    /**
     * Search area for place and tip queries; each successful location fix replaces it with the
     * fix's province name.
     */
    private String city = "北京市";
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.edt_map_view)
    EditText edtMapView;
    @BindView(R.id.listview_mapview_edt)
    ListView listViewEdt;
    /**
     * Trimmed text last seen in the search box; empty means no tips should be shown.
     */
    private String editWord = "";
    private List<Tip> tipList;
    private InputTipsAdapter inputTipsAdapter;
    /**
     * 0, which is also the value when the intent carries no extra, selects pick-up wording in
     * initView; any other value selects return wording.
     */
    private int type;
    /**
     * True while the camera animates to a chosen tip, so that camera-finish events do not replace
     * the tip's keyword search with an empty-keyword one. onFinish and onCancel clear it.
     */
    private boolean isSearch;
    /**
     * Centre of the next nearby search. doSearchQuery builds its search bound from it, so it has
     * to be set before any search runs.
     */
    private LatLng latlng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreen(this);
        // The map view must get its create call before init asks it for the map object.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initUtils() {
        type = getIntent().getIntExtra("type", 0);
        // Request code 1005 is the one permissionFail matches to show its toast.
        requestPermission(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 1005);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        switch (requestCode) {
            case 1005:
                alertToast("请开启定位权限");
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_map_view_search;
    }

    @Override
    protected void initView() {
        if (type == 0) {
            tvAppTitle.setText("取车地点");
            edtMapView.setHint("您想在哪取车");
        } else {
            tvAppTitle.setText("还车地点");
            edtMapView.setHint("您想在哪还车");
        }
        inputTipsAdapter = new InputTipsAdapter(this);


    }

    @Override
    protected void initListener() {
        edtMapView.addTextChangedListener(this);
    }

    private void init() {
        // The null check keeps a second call from registering the listeners again and starting
        // another location client.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            setLocationMap();
        }

    }

    /**
     * 设置定位信息，缩放级别
     */
    private void setLocationMap() {
        // Creates the client only while the field is null; activate also rebuilds it after deactivate.
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //初始化AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            // One fix per startLocation call; another fix needs a new start, as activate and
            // onResume do.
            mLocationOption.setOnceLocation(true);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
        // As location source, this activity gets activate when the map's location layer turns on
        // and deactivate when it turns off.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，默认是false
    }

    protected void doSearchQuery(String keyWord) {
        aMap.setOnMapClickListener(null);// 进行poi搜索时清除掉地图点击事件
        // city holds a province name after the first fix, so the area is then a whole province.
        query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // Throws if latlng is still null, so a fix, camera stop or tip has to come first.
        LatLonPoint latLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Radius is 5000 metres around latlng.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // With no listener (location layer inactive) or no result, the fix is dropped without a
        // toast.
        if (mListener != null && amapLocation != null) {
            // Error code 0 means success; any other code only shows the code and the error text.
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new
                        CameraPosition(latlng, 14f, 0, 0)));

                city = amapLocation.getProvince();

                // An empty keyword lists any places near the fix.
                doSearchQuery("");
            } else {
                alertToast("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Keeps the listener so onLocationChanged can pass fixes to the map's blue dot.
        mListener = listener;
        // deactivate 释放了定位端，重新激活时再建一个
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
        }
        // Started on every activation, whether the client was just built or reused.
        mLocationClient.startLocation();

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // After this, mLocationClient is null until activate builds it again.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 地图事件
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 地图事件
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (isSearch) {
            return;
        }
        // After a drag, the new map centre becomes the search centre; the marker is redrawn there
        // and an empty-keyword search runs around it.
        latlng = cameraPosition.target;
        aMap.clear();// 清除屏幕中所有的Marker
        aMap.addMarker(new MarkerOptions()
                .position(latlng));
        doSearchQuery("");

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is the success code checked here and in onGetInputtips; other codes are logged and
        // shown in a toast.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Replies to older queries fail this check. For example, if a camera stop and a
                // tip search overlap, only the latest query's result fills the list.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的建议城市
                    // An empty page leaves the previous list showing.
                    if (poiItems != null && poiItems.size() > 0) {
                        // A new adapter is built for each result; onItemClick reads the place from
                        // this field by row index.
                        adapter = new PoiSearchAdater(this);
                        mapList.setAdapter(adapter);
                        adapter.setDataList(poiItems);
                        mapList.setOnItemClickListener(this);
                    }
                } else {
                    alertToast("无结果");
                }
            }
        } else {
            LogHelper.e("------rCode = " + rCode);
            alertToast("error_" + rCode);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 实现自动高德输入提示监听
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == 1000) {
            // A tip response can arrive after the text was cleared; it is dropped then.
            if (TextUtils.isEmpty(editWord)) {
                listViewEdt.setVisibility(View.GONE);
                return;
            }
            // Names are copied in tip order, so row i of the tip list matches tipList.get(i) in
            // onItemClick.
            if (list != null && list.size() > 0) {
                listViewEdt.setVisibility(View.VISIBLE);
                tipList = list;
                List<String> listString = new ArrayList<String>();
                for (int j = 0; j < list.size(); j++) {
                    listString.add(list.get(j).getName());
                }
                String[] strings = new String[listString.size()];
                listString.toArray(strings);
                ArrayAdapter adapter = new ArrayAdapter(this, R.layout.adater_mapview_auto_search_item,
                        R.id.tv_mapview_auto_search_item_content, strings);
                listViewEdt.setAdapter(adapter);
                // The activity handles clicks from both lists and tells them apart by view id in
                // onItemClick.
                listViewEdt.setOnItemClickListener(this);

            } else {
                listViewEdt.setVisibility(View.GONE);
            }


        } else {
            LogHelper.e("------rCode = " + rCode);
            alertToast("错误码 :" + rCode);
        }
    }

    /**
     * 监听输入框数据
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Every text change that is not blank after trimming sends a new asynchronous tip request
        // limited to city.
        editWord = charSequence.toString().trim();
        if (!TextUtils.isEmpty(editWord)) {
            InputtipsQuery inputquery = new InputtipsQuery(editWord, city);
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            listViewEdt.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 地图移动动画结束
     */
    @Override
    public void onFinish() {
        isSearch = false;
    }

    @Override
    public void onCancel() {
        // A cancelled animation (the user moved the map) must free camera stops too.
        isSearch = false;
    }

    /**
     * listview
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The address is title, then "-", then province, area and snippet joined with no
        // separator; for example the parts A, B, C and D give "A-BCD".
        if (adapterView.getId() == R.id.map_list) {
            Intent intent = new Intent();
            intent.putExtra("address", adapter.getdatas().get(i).getTitle() + "-"
                    + adapter.getdatas().get(i).getProvinceName()
                    + adapter.getdatas().get(i).getAdName()
                    + adapter.getdatas().get(i).getSnippet());
            setResult(RESULT_OK, intent);
            finish();
        } else if (adapterView.getId() == R.id.listview_mapview_edt) {
            if (tipList != null && tipList.size() > 0) {
                Tip tip = tipList.get(i);
                if (tip.getPoint() != null) {
                    // Set before the animation starts so that camera stops during it keep latlng
                    // at the tip.
                    isSearch = true;
                    latlng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                    aMap.clear();
                    aMap.addMarker(new MarkerOptions()
                            .position(latlng));
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(latlng, 16f), this);
                    listViewEdt.setVisibility(View.GONE);
                    // Clearing the text fires onTextChanged with empty text, which empties
                    // editWord and hides the tips; the hint then shows the chosen tip's name and
                    // address.
                    edtMapView.setText("");
                    edtMapView.setHint(String.format("%s(%s)", tip.getName(), tip.getAddress()));
                    // Searches around the tip point using the tip's name as keyword.
                    doSearchQuery(tip.getName());
                } else {
                    // A tip with no coordinates cannot centre the map, so the user is asked for a
                    // fuller address.
                    alertToast("请输入详细地址");
                }

            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With once-only location, each resume fetches a new fix, which recentres the map and
        // searches again. While deactivated there is no client and no location.
        if (mLocationClient != null) {
            // Only restarts a client that exists; deactivate leaves the field null.
            mLocationClient.startLocation();
        }
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops updates while hidden; the client is kept so onResume can restart it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The location client is released before the map view and the base class are destroyed.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}

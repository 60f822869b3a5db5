/*
 * Screen that sets its title, loads a server page in a WebView for the vehicle id passed as
 * "detailId", and finishes on the back button.
 */
package com.melritix.wsupercar.vr;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseActivity;

/**
 * VR看车：按 "detailId" 的车辆加载服务端的VR页面
 */
public class VrHtmlActivity extends BaseActivity {

    private WebView webVr;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_vr_html;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("VR看车");
    }

    @Override
    protected void initView() {
        webVr = findViewById(R.id.web_vr);
        // JavaScript and DOM storage are switched on so the page can run its scripts and keep
        // local storage.
        webVr.getSettings().setJavaScriptEnabled(true);
        webVr.getSettings().setDomStorageEnabled(true);
        // 页面内跳转留在本页
        webVr.setWebViewClient(new WebViewClient());
        webVr.loadUrl(ApiUrl.MY_BASE_URL + "vr?id=" + getIntent().getStringExtra("detailId"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed when the screen closes so it releases its resources.
        webVr.destroy();
    }
}

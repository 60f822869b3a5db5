/*
 * Shows one web page, chosen by the Intent extras "webview_title" and "webview_url", under a title
 * bar with a back button. initUtils reads the extras, initView configures the WebView and starts
 * loading, and initListener attaches the clients that handle tel: links, downloads, progress and
 * page titles. titleStr is shared by those clients: an empty value lets the page's own title fill
 * the bar. The back button walks the page history before closing the screen, and onDestroy
 * detaches and destroys the WebView, then nulls the field that the other callbacks check.
 */
package com.melritix.wsupercar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.utils.Utils;
import com.melritix.wsupercar.view.ProgressWebView;

public class CommonWebViewActivity extends BaseActivity {
    @BindView(R.id.iv_app_retuen) ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title) TextView tvAppTitle;
    @BindView(R.id.baseweb_webview) ProgressWebView basewebWebview;
    /**
     * Empty means "use the page's title". If the extra is missing, getStringExtra gives null,
     * which TextUtils.isEmpty also treats as empty.
     */
    private String titleStr = "";
    private String url;


    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        titleStr = getIntent().getStringExtra("webview_title");
        url = getIntent().getStringExtra("webview_url");
    }

    @Override
    protected void initView() {
        tvAppTitle.setText(titleStr);
        basewebWebview.getSettings().setJavaScriptEnabled(true); //允许使用js
        /**

         LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
         LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
         LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
         LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         */
        basewebWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存：
        // 允许访问文件
        basewebWebview.getSettings().setAllowFileAccess(true);
        //设置此属性，可任意比例缩放。大视图模式
        basewebWebview.getSettings().setUseWideViewPort(true);
        //网页内容缩放至适合屏幕宽度
        basewebWebview.getSettings().setLoadWithOverviewMode(true);
        //webview 复杂布局时候页面加载优化方式
        basewebWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        basewebWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // DOM storage and the database API are needed by pages that use localStorage or Web SQL;
        // without them those scripts fail.
        basewebWebview.getSettings().setDomStorageEnabled(true);
        basewebWebview.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the database location has to be set by hand. It is built from the
            // package name and points at the app's private databases folder.
            basewebWebview.getSettings().setDatabasePath("/data/data/"+ basewebWebview.getContext().getPackageName() +"/databases/");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 an HTTPS page blocks HTTP subresources by default. Compatibility mode
            // lets some of them, such as images, load.
            basewebWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        basewebWebview.loadUrl(url);
    }

    @Override
    protected void initListener() {
        basewebWebview.setWebViewClient(new WebViewClient() {
            @Override
            //加载网页时候自动走进这个方法 拦截所有的URL
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            //加载网页时候自动走进这个方法 拦截所有的URL
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //跳转到拨打电话的界面
                if (!TextUtils.isEmpty(url)) {
                    try {
                        // Only tel: links are handled here. For example, "tel:123" has the scheme
                        // "tel", so it opens the dialer with the number filled in and returns
                        // true, and the WebView does not try to load it. Every other URL returns
                        // false and loads inside this WebView.
                        Uri uri = Uri.parse(url);
                        if ("tel".equals(uri.getScheme())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        // A parse failure is printed, and the URL falls through to normal loading.
                        e.printStackTrace();
                    }
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Fallback for when onReceivedTitle gave nothing. Unlike onReceivedTitle, it does not
            // store the title in titleStr, so later pages can still change the bar text.
            @Override
            public void onPageFinished(WebView view, String url) {
                //当得到网页标题时，并且titleStr为空时，则设置
                if (TextUtils.isEmpty(titleStr) && !TextUtils.isEmpty(view.getTitle())) {
                    tvAppTitle.setText(view.getTitle());
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts that load instead of proceeding.
                handler.cancel();
            }
        });
        basewebWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved here. The URL is handed to whatever app handles
                // ACTION_VIEW.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        basewebWebview.setWebChromeClient(new WebChromeClient() {
            //加载进度改变
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // onDestroy sets this field to null, so a progress callback that arrives late must
                // not touch it.
                if (basewebWebview != null) {
                    // At 100 the bar is hidden. Any lower value first shows the bar again if it
                    // was hidden, so a new page load started from a link shows progress again, and
                    // then sets the bar's position.
                    if (newProgress == 100) {
                        basewebWebview.progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        if (basewebWebview.progressbar.getVisibility() == View.GONE) {
                            basewebWebview.progressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        }
                        basewebWebview.progressbar.setProgress(newProgress);//设置进度值
                    }
                }

                super.onProgressChanged(view, newProgress);
            }

            //当得到网页标题时，并且titleStr为空时，则设置
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(titleStr) && !TextUtils.isEmpty(title)) {
                    // Saving the first non-empty title into titleStr fixes the bar text: later
                    // pages no longer pass the isEmpty check, so the bar keeps the first page's
                    // title.
                    titleStr = title;
                    tvAppTitle.setText(title);
                }
            }

            //扩展浏览器上传文件
            //3.0++版本
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            }

            //3.0--版本
            public void openFileChooser(ValueCallback<Uri> uploadFile) {

            }

            //处理拍照上传内容
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return true;
            }

            //4。1+
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view binding's unbind also nulls this field, so it may already be null here.
        if (basewebWebview != null) {
            basewebWebview.clearHistory();
            basewebWebview.clearCache(true);
            //先删除WebView，再执行销毁的动作
            ViewGroup viewGroup = (ViewGroup) basewebWebview.getParent();
            // The view is detached from its parent before destroy() runs. Setting the field to
            // null afterwards is what the null checks here and in onProgressChanged rely on.
            viewGroup.removeView(basewebWebview);
            basewebWebview.destroy();
            basewebWebview = null;
        }
    }


    @OnClick({R.id.iv_app_retuen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                //优先返回网页中的上一次内容,网页中不可返回了再退出
                if (basewebWebview.canGoBack()) {
                    basewebWebview.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}

/*
 * Adds a 3 dp horizontal ProgressBar, range 0 to 100, as a child of the WebView and keeps it
 * pinned to the top of the visible area while the page scrolls.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melritix.wsupercar.utils.Utils;

/**
 * 顶部带加载进度条的WebView。进度由页面的 WebChromeClient 设置到 progressbar 上。
 */
public class ProgressWebView extends WebView {

    public ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        // WebView.LayoutParams takes width, height and an x, y position, which starts at 0, 0.
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(context, 3), 0, 0));
        addView(progressbar);
    }

    /**
     * 进度条跟着页面滚动，始终在可见区域的顶部
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        // Moving the bar by the scroll offset cancels out the scroll, so it keeps its place on
        // screen.
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}

/*
 * Connects CommonWebViewActivity's annotated fields and its back-button click handler to views
 * found in its layout, and undoes both on unbind. Built from the activity alone, it searches the
 * window's decor view, so the content view must already be set; each lookup throws if the id is
 * missing or the view has the wrong class.
 */
package com.melritix.wsupercar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.view.ProgressWebView;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
    private CommonWebViewActivity target;

    private View ivAppRetuenView;

    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onClick'");
        target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
        ivAppRetuenView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a fast
        // double tap on back is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
        target.basewebWebview = Utils.findRequiredViewAsType(source, R.id.baseweb_webview, "field 'basewebWebview'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        CommonWebViewActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppRetuen = null;
        target.tvAppTitle = null;
        target.basewebWebview = null;

        ivAppRetuenView.setOnClickListener(null);
        ivAppRetuenView = null;
    }
}

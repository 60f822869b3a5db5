/*
 * Attaches IntegralMallActivity to its layout. It fills the title, right-header, grid and refresh
 * fields by id, and forwards clicks on the right header text and the return image to
 * onViewClicked. unbind nulls those fields and detaches both listeners, and it can run only once.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;

public class IntegralMallActivity_ViewBinding implements Unbinder {
    private IntegralMallActivity target;

    private View tvAppRightView;
    private View ivAppRetuenView;

    public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
        // Searches from the window's decor view, so every id in the activity window is reachable.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
        this.target = target;

        View view;
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
        target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
        tvAppRightView = view;
        // Debounced, so a rapid double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvIntegralMall = Utils.findRequiredViewAsType(source, R.id.rv_integral_mall, "field 'rvIntegralMall'", RecyclerView.class);
        target.srlIntegralMall = Utils.findRequiredViewAsType(source, R.id.srl_integral_mall, "field 'srlIntegralMall'", SmartRefreshLayout.class);
        // The return image has no field in the activity, only a click binding. It is therefore
        // looked up without a cast and kept only in ivAppRetuenView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
        ivAppRetuenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralMallActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppTitle = null;
        target.tvAppRight = null;
        target.rvIntegralMall = null;
        target.srlIntegralMall = null;

        tvAppRightView.setOnClickListener(null);
        tvAppRightView = null;
        ivAppRetuenView.setOnClickListener(null);
        ivAppRetuenView = null;
    }
}

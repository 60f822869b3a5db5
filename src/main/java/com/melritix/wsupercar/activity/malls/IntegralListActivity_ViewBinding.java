/*
 * Links IntegralListActivity to its layout. The constructor finds each annotated id under the
 * source view and casts it into the matching activity field. It attaches click listeners to the
 * return image, the right header text and the go-to-mall text, and each one forwards to
 * onViewClicked. unbind clears every field and removes those three listeners through the saved
 * view references, because the activity fields are nulled first.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;

public class IntegralListActivity_ViewBinding implements Unbinder {
    private IntegralListActivity target;

    private View ivAppRetuenView;
    private View tvAppRightView;
    private View txtGoIntegralMallView;

    public IntegralListActivity_ViewBinding(IntegralListActivity target) {
        // The decor view is the search root, so ids anywhere in the activity window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralListActivity_ViewBinding(final IntegralListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method when the id is
        // absent, and castView does the same when the view has a different type.
        view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
        target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
        ivAppRetuenView = view;
        // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a
        // double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title has no click binding, so it is found and cast in one step.
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
        target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
        tvAppRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_go_integral_mall, "field 'txtGoIntegralMall' and method 'onViewClicked'");
        target.txtGoIntegralMall = Utils.castView(view, R.id.txt_go_integral_mall, "field 'txtGoIntegralMall'", TextView.class);
        txtGoIntegralMallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtIntegralList = Utils.findRequiredViewAsType(source, R.id.txt_integral_list, "field 'txtIntegralList'", TextView.class);
        target.rvIntegralList = Utils.findRequiredViewAsType(source, R.id.rv_integral_list, "field 'rvIntegralList'", RecyclerView.class);
        target.srlIntegral = Utils.findRequiredViewAsType(source, R.id.srl_integral, "field 'srlIntegral'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IntegralListActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppRetuen = null;
        target.tvAppTitle = null;
        target.tvAppRight = null;
        target.txtGoIntegralMall = null;
        target.txtIntegralList = null;
        target.rvIntegralList = null;
        target.srlIntegral = null;

        ivAppRetuenView.setOnClickListener(null);
        ivAppRetuenView = null;
        tvAppRightView.setOnClickListener(null);
        tvAppRightView = null;
        txtGoIntegralMallView.setOnClickListener(null);
        txtGoIntegralMallView = null;
    }
}

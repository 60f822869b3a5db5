/*
 * Connects SelectCouponActivity's title, confirm text and coupon list fields to views found under
 * a root view. It sends clicks on the confirm text and the back icon to the activity's
 * onViewClicked. Both click views are kept here so unbind can detach their listeners; unbind also
 * nulls the activity's fields and may run only once.
 */
package com.melritix.wsupercar.activity.carport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks that the bindings are already gone.
     */
    private SelectCouponActivity target;

    private View txtSelectCouClickView;
    private View ivAppRetuenView;

    /**
     * Searches the activity's decor view, so the activity's layout must already be in the window.
     */
    public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
        this.target = target;

        View view;
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
        // Throws IllegalStateException with the field and method text if the id is missing;
        // castView then requires a TextView.
        view = Utils.findRequiredView(source, R.id.txt_select_cou_click, "field 'txtSelectCouClick' and method 'onViewClicked'");
        target.txtSelectCouClick = Utils.castView(view, R.id.txt_select_cou_click, "field 'txtSelectCouClick'", TextView.class);
        txtSelectCouClickView = view;
        // Drops repeat taps until its re-enable post runs, so a double tap on the confirm text
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSelectCoupon = Utils.findRequiredViewAsType(source, R.id.rv_select_coupon, "field 'rvSelectCoupon'", RecyclerView.class);
        // The back icon has only a click binding, so it is not stored on the activity. The handler
        // tells it apart by the iv_app_retuen id.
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
        // The target is read into a local before the field is cleared, so a second call finds null
        // and throws.
        SelectCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppTitle = null;
        target.txtSelectCouClick = null;
        target.rvSelectCoupon = null;

        // Detaching the listeners drops the views' references to the activity held by the
        // anonymous handlers.
        txtSelectCouClickView.setOnClickListener(null);
        txtSelectCouClickView = null;
        ivAppRetuenView.setOnClickListener(null);
        ivAppRetuenView = null;
    }
}

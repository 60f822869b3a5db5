/*
 * Connects IntegralDetailActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and routes clicks on the return image and the text view to
 * onViewClicked, and unbind reverses all of it. The clickable views are also kept in private
 * fields so their listeners can still be removed after the activity fields are nulled. The target
 * reference serves as the flag that bindings are live.
 */
package com.melritix.wsupercar.activity.malls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    private IntegralDetailActivity target;

    private View imgIntegralDetailReturnView;
    private View txtIntegralDetailClickView;

    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rvIntegralDetail = Utils.findRequiredViewAsType(source, R.id.rv_integral_detail, "field 'rvIntegralDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_integral_detail_return, "field 'imgIntegralDetailReturn' and method 'onViewClicked'");
        target.imgIntegralDetailReturn = Utils.castView(view, R.id.img_integral_detail_return, "field 'imgIntegralDetailReturn'", ImageView.class);
        imgIntegralDetailReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_integral_detail_click, "field 'txtIntegralDetailClick' and method 'onViewClicked'");
        target.txtIntegralDetailClick = Utils.castView(view, R.id.txt_integral_detail_click, "field 'txtIntegralDetailClick'", TextView.class);
        txtIntegralDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvIntegralDetail = null;
        target.imgIntegralDetailReturn = null;
        target.txtIntegralDetailClick = null;

        // Listeners are detached before the view references are dropped, so the views no longer
        // hold callbacks into the activity.
        imgIntegralDetailReturnView.setOnClickListener(null);
        imgIntegralDetailReturnView = null;
        txtIntegralDetailClickView.setOnClickListener(null);
        txtIntegralDetailClickView = null;
    }
}

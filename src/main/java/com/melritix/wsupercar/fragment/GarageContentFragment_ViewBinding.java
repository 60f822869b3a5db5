/*
 * Connects GarageContentFragment's annotated fields to views in its inflated layout and clears
 * them again when the view is released.
 */
package com.melritix.wsupercar.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.view.MultiStateView;

public class GarageContentFragment_ViewBinding implements Unbinder {
    private GarageContentFragment target;

    /**
     * Looks up each required view by id and casts it to the field's type. The description string
     * names the field in the error raised when a view is missing or has the wrong type.
     */
    public GarageContentFragment_ViewBinding(GarageContentFragment target, View source) {
        this.target = target;

        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mRecycRlerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycRlerView'", LRecyclerView.class);
    }

    /**
     * Can run only once: after the first call target is null, and any later call throws instead of
     * clearing again.
     */
    @Override
    public void unbind() {
        GarageContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateView = null;
        target.mRecycRlerView = null;
    }
}

/*
 * RecyclerView row holder that finds each child view by id once, caches it per holder, and returns
 * it cast to whatever View subtype the caller assigns.
 */
package com.melritix.wsupercar.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 全局的ViewHolder
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View v) {
        super(v);
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller. A missing id caches null, so the search repeats on each call for that id.
        return (T) view;
    }
}

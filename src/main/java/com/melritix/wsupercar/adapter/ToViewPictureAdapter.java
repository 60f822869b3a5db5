/*
 * Shows a list of images, one per row inflated from item_to_view, each loaded through GlideUtils
 * from a path joined to a shared base address. setDataList replaces the path list and the base
 * together and does not refresh the list itself.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.myview.MyImageView;
import com.melritix.wsupercar.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ToViewPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> dataList;
    private String baseUrl;

    public ToViewPictureAdapter(Context context) {
        this.context = context;
        // Starts empty, so the adapter reports zero rows before setDataList is called.
        dataList = new ArrayList<>();
    }

    public void setDataList(List<String> dataList,String baseUrl) {
        this.dataList = dataList;
        this.baseUrl=baseUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToViewViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_to_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToViewViewHolder) {
            bindToViewHolder((ToViewViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // setDataList may still pass null, and a null list counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    private void bindToViewHolder(ToViewViewHolder holder, int position) {
        String url = dataList.get(position);
        // The row's path is appended after a slash, so base "img" with path "a.jpg" loads
        // "img/a.jpg" into the holder's image view.
        GlideUtils.loadImageView(context, baseUrl+"/"+url, holder.imgContentToView);
    }

    class ToViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_content_to_view)
        MyImageView imgContentToView;

        public ToViewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

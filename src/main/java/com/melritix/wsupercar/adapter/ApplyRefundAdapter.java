/*
 * Shows up to three picked photos in a RecyclerView, followed by an add tile while there are fewer
 * than three. Every row uses the same item layout, and bindPhotoHolder decides from the position
 * whether a row shows a photo with a delete button or the add tile. Deleting a photo removes it
 * from dataList and redraws the whole list, which can bring the add tile back. Taps on a photo
 * pass the position to the MyItemClickListener, and taps on the add tile call the
 * CreateAddPhotoListener, so both listeners are expected to be set before rows are tapped.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MyItemClickListener myItemClickListener;
    private CreateAddPhotoAdapter.CreateAddPhotoListener createAddPhotoListener;

    private Context context;
    private List<LocalMedia> dataList;

    public ApplyRefundAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public void setCreateAddPhotoListener(CreateAddPhotoAdapter.CreateAddPhotoListener createAddPhotoListener) {
        this.createAddPhotoListener = createAddPhotoListener;
    }

    /**
     * The list is stored as given and not copied, so deletions made here also change the caller's
     * list. This method does not call notifyDataSetChanged.
     */
    public void setDataList(List<LocalMedia> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApplyRefundViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credentials_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ApplyRefundViewHolder) {
            bindPhotoHolder((ApplyRefundViewHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            // An extra slot for the add tile is added only below three photos: 2 photos give 3
            // rows, and 3 photos give 3 rows with no add tile.
            return dataList.size() < 3 ? dataList.size() + 1 : dataList.size();
        }
        return 0;
    }

    /**
     *  bind photo view holder
     */
    private void bindPhotoHolder(ApplyRefundViewHolder holder, int position) {
        // The index just past the last photo is the add tile, and it exists only when getItemCount
        // added the extra row.
        if (position == dataList.size()) {
            holder.rlAddPhotoItem.setVisibility(View.VISIBLE);
            holder.flAddPhoto.setVisibility(View.GONE);
        } else {
            GlideUtils.loadCenterCImageView(context, dataList.get(position).getPath(), holder.imgAddPhoto);
            // The lambda keeps the position from bind time, and notifyDataSetChanged then rebinds
            // every row so that each row gets its new index.
            holder.imgDeletePhoto.setOnClickListener(view -> {
                // delete
                dataList.remove(position);
                notifyDataSetChanged();
            });

            holder.rlAddPhotoItem.setVisibility(View.GONE);
            holder.flAddPhoto.setVisibility(View.VISIBLE);
        }

        // The listener receives the bound position, which on a photo row is that photo's index in
        // dataList.
        holder.imgAddPhoto.setOnClickListener(view -> myItemClickListener.onClick(position));

        holder.rlAddPhotoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createAddPhotoListener.add();
            }
        });
    }


    /**
     * Holds the views of one row, which ButterKnife.bind fills from itemView into the annotated
     * fields.
     */
    class ApplyRefundViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_add_photo_item)
        ImageView imgAddPhoto;
        @BindView(R.id.img_delete_photo)
        ImageView imgDeletePhoto;
        @BindView(R.id.rl_add_photo_item)
        RelativeLayout rlAddPhotoItem;
        @BindView(R.id.fl_add_Photo)
        FrameLayout flAddPhoto;

        public ApplyRefundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

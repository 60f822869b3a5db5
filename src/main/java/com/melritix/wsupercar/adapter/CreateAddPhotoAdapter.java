/*
 * Shows picked photos as square thumbnails in a RecyclerView, followed by one add tile while there
 * are at most four photos. Every row uses the same item layout. Binding either shows the add tile
 * or loads a photo with a delete button, and toggles the two areas to match. The LocalMedia list
 * is shared with the caller by reference, so a deletion here changes the list that was passed in
 * and the one getDataList returns. Taps go out through two listeners: the photo index goes to
 * MyItemClickListener and the add request goes to CreateAddPhotoListener.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.adapter.listener.MyItemClickListener;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.List;

/*
 * 添加照片列表适配器
 * */
public class CreateAddPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private int pixelWidth;
    /**
     * A single LayoutParams object, built once in the constructor, is given to the base frame of
     * every item.
     */
    private FrameLayout.LayoutParams bannerParams;
    private MyItemClickListener myItemClickListener;
    private CreateAddPhotoListener createAddPhotoListener;
    private List<LocalMedia> dataList;

    public CreateAddPhotoAdapter(Context context) {
        this.context = context;
        this.pixelWidth = Utils.getWidthPixels(context);
        // Each tile is square, a third of the screen width less 10 px. On a 1080 px wide screen
        // that is 1080/3-10 = 350 px.
        bannerParams = new FrameLayout.LayoutParams(pixelWidth / 3 - 10, pixelWidth / 3 - 10);
        bannerParams.gravity = Gravity.CENTER;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public void setCreateAddPhotoListener(CreateAddPhotoListener createAddPhotoListener) {
        this.createAddPhotoListener = createAddPhotoListener;
    }

    /**
     * Stores the reference only; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setDataList(List<LocalMedia> dataList) {
        this.dataList = dataList;
    }

    public List<LocalMedia> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CreateAddPhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CreateAddPhotoViewHolder) {
            bindPhotoHolder((CreateAddPhotoViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            // Adds one slot for the add tile while there are 4 or fewer photos. For example, 3
            // photos give 4 rows with the add tile at position 3, and 5 photos give 5 rows with no
            // add tile. A null list shows nothing.
            return dataList.size() <= 4 ? dataList.size() + 1 : dataList.size();
        } else {
            return 0;
        }
    }

    private void bindPhotoHolder(CreateAddPhotoViewHolder holder, int position) {
        holder.flBaseItem.setLayoutParams(bannerParams);

        // The extra slot is the only position equal to the list size, so it becomes the add tile.
        if (position == dataList.size()) {
            holder.rlAddPhotoItem.setVisibility(View.VISIBLE);
            holder.flAddPhoto.setVisibility(View.GONE);
        } else {
            GlideUtils.loadCenterCImageView(context, dataList.get(position).getPath(), holder.imgAddPhoto);
            holder.imgDeletePhoto.setOnClickListener(v -> {
                // Removes the photo from the shared list, then a full refresh recounts the rows,
                // so the add tile comes back once the count drops to four.
                dataList.remove(position);
                notifyDataSetChanged();
            });
            holder.rlAddPhotoItem.setVisibility(View.GONE);
            holder.flAddPhoto.setVisibility(View.VISIBLE);
        }

        // Both listeners are called without a null check, so they must be set before the user can
        // tap an item.
        holder.imgAddPhoto.setOnClickListener(v -> myItemClickListener.onClick(position));
        holder.rlAddPhotoItem.setOnClickListener(v -> createAddPhotoListener.add());
    }

    public static class CreateAddPhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_add_photo_item)
        ImageView imgAddPhoto;
        @BindView(R.id.img_delete_photo)
        ImageView imgDeletePhoto;
        @BindView(R.id.rl_add_photo_item)
        RelativeLayout rlAddPhotoItem;
        @BindView(R.id.fl_add_Photo)
        ConstraintLayout flAddPhoto;
        @BindView(R.id.fl_base_item)
        FrameLayout flBaseItem;

        public CreateAddPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CreateAddPhotoListener {
        void add();
    }
}

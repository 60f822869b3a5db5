/*
 * Lists messages in a RecyclerView and hands each long press to a callback, along with the
 * touch-down that started it. Each bind fills the title, body, time and image and toggles the
 * unread marker. It also installs a touch listener that records the press in a field shared across
 * rows, and a long-click listener that forwards it. setRecyclerOnLongClick should run before any
 * row can be long-pressed, since the listener calls the callback directly.
 */
package com.melritix.wsupercar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.MessageBean;
import com.melritix.wsupercar.utils.GlideUtils;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<MessageBean.MessageData> dataList;

    private RecyclerOnLongClick recyclerOnLongClick;

    /**
     * Stays null until the first touch-down; each new press replaces it with a fresh copy.
     */
    private MotionEvent meClick;

    /**
     * Only the context is kept, for inflating rows and loading images. dataList starts null, so
     * the list shows zero rows until setDataList is called.
     */
    public MessageAdapter(Context context, Activity activity) {
        this.context = context;
    }

    public void setRecyclerOnLongClick(RecyclerOnLongClick recyclerOnLongClick) {
        this.recyclerOnLongClick = recyclerOnLongClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            bindMessageHolder((MessageViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setDataList(List<MessageBean.MessageData> dataList) {
        this.dataList = dataList;
    }

    private void bindMessageHolder(MessageViewHolder holder, int position) {
        MessageBean.MessageData messageData = dataList.get(position);
        holder.txtTitleItem.setText(messageData.cate);
        holder.txtContentItem.setText(messageData.body);
        holder.txtCreateTimeMessage.setText(messageData.create_time);
        // An is_read value of "1" hides the unread marker and any other value shows it. Both
        // branches set visibility because holders are recycled.
        if (messageData.is_read.equals("1")) {
            holder.txtTypeReadItem.setVisibility(View.GONE);
        } else {
            holder.txtTypeReadItem.setVisibility(View.VISIBLE);
        }
        // The icon is loaded through GlideUtils using the adapter's context.
        GlideUtils.loadImageView(context, messageData.img, holder.imgTypeMessageItem);
        // remember the touch-down event so the long-click callback knows where the press happened
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent me) {
                if (me.getAction() == MotionEvent.ACTION_DOWN) {
                    // One field is shared by all rows. It holds a copy of the latest touch-down on
                    // any item, which for a long press is the press on that same item; the framework
                    // recycles the event itself after dispatch.
                    meClick = MotionEvent.obtain(me);
                }
                // Returning false leaves the event unconsumed, so the view still goes on to detect
                // the long press and clicks.
                return false;
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the stored down event and the position captured at bind time. Returning
                // true consumes the long press, so no click follows it.
                recyclerOnLongClick.onLongClick(v, meClick, position);
                return true;
            }
        });
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_type_message_item)
        ImageView imgTypeMessageItem;
        @BindView(R.id.txt_type_read_item)
        TextView txtTypeReadItem;
        @BindView(R.id.txt_title_item)
        TextView txtTitleItem;
        @BindView(R.id.txt_content_item)
        TextView txtContentItem;
        @BindView(R.id.txt_create_time_message)
        TextView txtCreateTimeMessage;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface RecyclerOnLongClick {
        /**
         * @param v        the long-pressed item view
         * @param meClick  the last touch-down event on the item
         * @param position adapter position of the item
         */
        void onLongClick(View v, MotionEvent meClick, int position);
    }
}

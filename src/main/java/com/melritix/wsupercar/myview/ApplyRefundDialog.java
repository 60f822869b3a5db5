/*
 * Dialog that lists refund options in a RecyclerView, marks one row as chosen and reports each tap
 * to a listener as "text,value". setDataList swaps in the caller's list and listener and refreshes
 * the adapter. onCreate attaches that adapter, and show widens the window to 80% of the display
 * width. applyPos holds the chosen row and is shared by binding and the click handler.
 */
package com.melritix.wsupercar.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.PreRefundBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundDialog extends Dialog {
    private Context context;
    private Activity activity;
    private DialogAdapter dialogAdapter;
    private List<PreRefundBean.SubsetsData> dataList;
    private RecyclerView rvApplyDialog;
    /**
     * Index of the marked row; because it starts at 0, the first row is marked before any tap, and
     * the listener is not called for it.
     */
    private int applyPos = 0;
    private PayMoneyDialog.payListener payListener;

    /**
     * Only this constructor records the activity that show reads the display from.
     */
    public ApplyRefundDialog(@NonNull Activity context) {
        this(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
    }


    public ApplyRefundDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.dialogAdapter = new DialogAdapter();
        this.dataList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_refund);
        rvApplyDialog = findViewById(R.id.rv_apply_dialog);
        rvApplyDialog.setLayoutManager(new LinearLayoutManager(this.context));
        rvApplyDialog.setAdapter(dialogAdapter);
    }

    /**
     * Keeps a reference to the given list, not a copy; a null list shows no rows, because
     * getItemCount returns 0 for it.
     */
    public void setDataList(List<PreRefundBean.SubsetsData> data, PayMoneyDialog.payListener listener) {
        this.dataList = data;
        payListener = listener;
        if (this.dialogAdapter != null) {
            this.dialogAdapter.notifyDataSetChanged();
        }
    }


    class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogViewHolder> {

        @NonNull
        @Override
        public DialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DialogViewHolder(LayoutInflater.from(context).inflate(R.layout.item_apply_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DialogViewHolder holder, int position) {
            // Every bind sets the selected state explicitly, because a recycled holder would
            // otherwise keep the state of the row it showed before.
            if (applyPos == position) {
                holder.radioButton.setSelected(true);

            } else {
                holder.radioButton.setSelected(false);
            }
            holder.textView.setText(dataList.get(position).text);
            holder.itemView.setOnClickListener(v -> {
                // Setting applyPos and then rebinding every row moves the mark to the tapped row;
                // e.g. tapping a row whose text is A and value is 3 sends "A,3" to onPay.
                applyPos = position;
                dialogAdapter.notifyDataSetChanged();
                if (payListener != null) {
                    payListener.onPay(dataList.get(position).text + "," + dataList.get(position).value);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList != null ? dataList.size() : 0;
        }

        class DialogViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            TextView radioButton;

            public DialogViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.txt_apply_name_item);
                radioButton = itemView.findViewById(R.id.txt_apply_select_item);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the window exists; on a display 1080 pixels wide the width
        // becomes 864, and the height is left as it is.
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(params);
    }
}

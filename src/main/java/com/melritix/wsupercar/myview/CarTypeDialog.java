/*
 * Shows a list of strings in a bottom-anchored dialog and reports the row the user taps through a
 * callback. onCreate inflates the layout, connects a RecyclerView to the inner adapter, and then
 * sets the window to full width and half height at the bottom of the screen. The adapter reads
 * baseList from the dialog itself. So setBaseList only swaps that reference and asks for a redraw,
 * and a tap closes the dialog and passes the row's text to the CarTypeListener.
 */
package com.melritix.wsupercar.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.utils.Utils;

import java.util.List;

public class CarTypeDialog extends Dialog {

    private Activity activity;
    private RecyclerView recyclerView;
    private DialogAdapter dialogAdapter;
    private List<String> baseList;
    private CarTypeListener carTypeListener;

    public CarTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Applies the action-sheet style and keeps the activity. The other constructor lets the caller
     * choose the theme and leaves activity unset.
     */
    public CarTypeDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_type);
        recyclerView = findViewById(R.id.rv_car_type_list);
        // init relies on recyclerView having been resolved by the line above.
        init();
        setViewLocation();
    }

    private void init() {
        dialogAdapter = new DialogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dialogAdapter);
    }

    /**
     * Stores the caller's list by reference, so a null list shows zero rows.
     */
    public void setBaseList(List<String> baseList) {
        this.baseList = baseList;
        if (dialogAdapter == null) {
            dialogAdapter = new DialogAdapter();
        }
        dialogAdapter.notifyDataSetChanged();
    }

    public void setCarTypeListener(CarTypeListener carTypeListener) {
        this.carTypeListener = carTypeListener;
    }

    /**
     * Receives the tapped row's text after the dialog has already been dismissed.
     */
    public interface CarTypeListener {
        void backText(String name);
    }

    /**
     * 设置dialog的宽度全屏，显示位置为界面底端
     */
    private void setViewLocation() {
        getWindow().setGravity(Gravity.BOTTOM);// dialog显示在屏幕底端
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();// 宽度设置为屏幕宽度
        // Height is half of what Utils.getHeightPixels returns, so 1920 gives 960.
        p.height = Utils.getHeightPixels(getContext()) / 2;
        getWindow().setAttributes(p);
    }

    private class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogViewHolder> {

        @NonNull
        @Override
        public DialogAdapter.DialogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DialogViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_car_type, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DialogAdapter.DialogViewHolder dialogViewHolder, int i) {
            bindHolderDialog(dialogViewHolder, i);
        }

        @Override
        public int getItemCount() {
            // Treating a null list as empty lets the RecyclerView lay out before setBaseList is
            // called.
            return baseList != null ? baseList.size() : 0;
        }

        public class DialogViewHolder extends RecyclerView.ViewHolder {

            TextView txtNameCarType;

            public DialogViewHolder(@NonNull View itemView) {
                super(itemView);
                txtNameCarType = itemView.findViewById(R.id.txt_name_car_type);
            }
        }

        private void bindHolderDialog(@NonNull CarTypeDialog.DialogAdapter.DialogViewHolder holder, int i) {
            holder.txtNameCarType.setText(baseList.get(i));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap is ignored and the dialog stays open. With a
                    // listener, the dialog closes first and then reports the text set from
                    // baseList.get(i) above.
                    if (carTypeListener != null) {
                        dismiss();
                        carTypeListener.backText(holder.txtNameCarType.getText().toString());
                    }
                }
            });
        }
    }
}

/*
 * Shows a list of title and content pairs in a sheet at the bottom of the screen, sized to the
 * full display width and half the screen height. It uses the dialog_car_type layout, makes its
 * rl_rights section visible and wires that section's close icon to dismiss the dialog. Rows come
 * from dataList, a list of string lists, through the inner RightsAdapter. setData replaces that
 * list and refreshes the adapter only once it exists, so data can be set before or after the
 * dialog is first shown.
 */
package com.melritix.wsupercar.myview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RightsDialog extends Dialog {

    private Activity activity;
    private RecyclerView recyclerView;
    private RelativeLayout rlRights;
    private RightsAdapter rightsAdapter;
    private ImageView closeRights;
    /**
     * Each inner list needs at least two entries: index 0 is the row title and index 1 its
     * content, and later entries are ignored. It starts empty, so the adapter reports zero rows
     * until setData is called.
     */
    private List<List<String>> dataList;

    public RightsDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
        dataList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_type);
        recyclerView = findViewById(R.id.rv_car_type_list);
        init();
        setViewLocation();
    }

    private void init() {
        rlRights = findViewById(R.id.rl_rights);
        closeRights = findViewById(R.id.img_close_rights);
        rlRights.setVisibility(View.VISIBLE);

        closeRights.setOnClickListener(v -> dismiss());

        rightsAdapter = new RightsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(rightsAdapter);
    }

    public void setData(List<List<String>> data) {
        // Keeps the caller's list itself, so changes the caller makes later appear on the next
        // refresh. Before onCreate the adapter is null and the refresh is skipped, and init then
        // builds the adapter over whatever list is stored.
        this.dataList = data;
        if (rightsAdapter != null) rightsAdapter.notifyDataSetChanged();
    }

    /**
     * 设置Dialog的位置
     */
    private void setViewLocation() {
        // Gravity puts the window at the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        // Width is the default display's width in pixels, and height is half of
        // Utils.getHeightPixels. For example, 1920 gives 960.
        p.height = Utils.getHeightPixels(getContext()) / 2;
        getWindow().setAttributes(p);
    }

    private class RightsAdapter extends RecyclerView.Adapter<RightsAdapter.RightsViewHolder> {

        @NonNull
        @Override
        public RightsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // Inflates with the parent but without attaching to it, as RecyclerView requires.
            return new RightsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_rights, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RightsViewHolder rightsViewHolder, int i) {
            // An inner list with fewer than two entries throws IndexOutOfBoundsException here.
            rightsViewHolder.txtTitleRights.setText(dataList.get(i).get(0));
            rightsViewHolder.txtContentRights.setText(dataList.get(i).get(1));
        }

        @Override
        public int getItemCount() {
            // A null list passed to setData gives zero rows instead of failing.
            return dataList != null ? dataList.size() : 0;
        }

        class RightsViewHolder extends RecyclerView.ViewHolder {
            TextView txtTitleRights, txtContentRights;

            public RightsViewHolder(@NonNull View itemView) {
                super(itemView);
                txtTitleRights = itemView.findViewById(R.id.txt_title_rights);
                txtContentRights = itemView.findViewById(R.id.txt_content_rights);
            }
        }
    }
}

package com.melritix.wsupercar.myview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melritix.wsupercar.R;

public class AllocationDialog extends Dialog {
    private Activity activity;
    private TextView txt1, txt2, txt3, txt4, txt5, txt6;
    private ImageView imageView;
    private String[] strs;
    private RelativeLayout rlAllocation;

    public AllocationDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_allocation_details);
        init();
        setViewLocation();
    }

    private void init() {
        txt1 = findViewById(R.id.tv_vehicle_allocation_money);
        txt2 = findViewById(R.id.tv_vehicle_allocation_door);
        txt3 = findViewById(R.id.tv_vehicle_allocation_at);
        txt4 = findViewById(R.id.tv_vehicle_allocation_engine);
        txt5 = findViewById(R.id.tv_vehicle_allocation_speed);
        txt6 = findViewById(R.id.tv_vehicle_allocation_displacement);
        imageView = findViewById(R.id.img_close_allocation_detail);
        rlAllocation = findViewById(R.id.rl_allocation_detail);
        rlAllocation.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(v -> dismiss());
    }


    /**
     * Must hold at least six values, in the order money, door, at, engine, speed, displacement,
     * because show() reads indices 0 to 5.
     */
    public void setData(String... params) {
        strs = params;

    }


    private void setViewLocation() {
        //获取屏幕的高度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams wl = getWindow().getAttributes();//获取对话框当前的参数值 坐标 宽高
        wl.x = 0;
        // y is set to the full screen height so the window lands at the bottom edge, spanning the
        // full width.
        wl.y = screenHeight;
        wl.width = FrameLayout.LayoutParams.MATCH_PARENT;//屏幕宽度
        wl.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);//设置对话框参数 在上面设置


    }

    @Override
    public void show() {
        // On first show, super.show() runs onCreate, so the text views exist only after it
        // returns.
        super.show();
        // Null or empty data leaves the layout's own text in place.
        if (strs != null && strs.length > 0) {
            txt1.setText(strs[0]);
            txt2.setText(strs[1]);
            txt3.setText(strs[2]);
            txt4.setText(strs[3]);
            txt5.setText(strs[4]);
            txt6.setText(strs[5]);
        }
    }
}

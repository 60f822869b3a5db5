/*
 * Dialog that fills six text views with vehicle detail strings and stretches across the screen
 * width. Callers pass the strings to setData before show. show first lets the superclass run
 * onCreate, which inflates the layout and looks up the views, and only then copies the strings in,
 * so the views exist by the time they are written.
 */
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
    private TextView txtMoney, txtDoor, txtAt, txtEngine, txtSpeed, txtDisplacement;
    private ImageView imageView;
    /**
     * Filled by setData and read in show: indexes 0 to 5 go to money, door, at, engine, speed and
     * displacement, in that order.
     */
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
        txtMoney = findViewById(R.id.tv_vehicle_allocation_money);
        txtDoor = findViewById(R.id.tv_vehicle_allocation_door);
        txtAt = findViewById(R.id.tv_vehicle_allocation_at);
        txtEngine = findViewById(R.id.tv_vehicle_allocation_engine);
        txtSpeed = findViewById(R.id.tv_vehicle_allocation_speed);
        txtDisplacement = findViewById(R.id.tv_vehicle_allocation_displacement);
        imageView = findViewById(R.id.img_close_allocation_detail);
        rlAllocation = findViewById(R.id.rl_allocation_detail);
        rlAllocation.setVisibility(View.VISIBLE);
        // The close icon only dismisses; the stored strings stay set, so a later show displays
        // them again.
        imageView.setOnClickListener(v -> dismiss());
    }


    /**
     * Stores the array without touching any view, so it may be called before the first show; a
     * non-empty array needs at least six entries, or show throws ArrayIndexOutOfBoundsException.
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
        // y is the full screen height in pixels, e.g. 2340 on a display 2340 pixels tall, with x
        // at 0.
        wl.y = screenHeight;
        wl.width = FrameLayout.LayoutParams.MATCH_PARENT;//屏幕宽度
        wl.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);//设置对话框参数 在上面设置


    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() because the first show triggers onCreate and the view lookups; a
        // null or empty array leaves the texts as the layout defines them.
        if (strs != null && strs.length > 0) {
            txtMoney.setText(strs[0]);
            txtDoor.setText(strs[1]);
            txtAt.setText(strs[2]);
            txtEngine.setText(strs[3]);
            txtSpeed.setText(strs[4]);
            txtDisplacement.setText(strs[5]);
        }
    }
}

/*
 * Shows a full-width sheet at the bottom of the screen from the dialog_rent_buy_detail layout. The
 * only behavior wired in it is a close icon that dismisses it. The layout is inflated and the
 * window positioned in onCreate, so the sheet is placed the first time it is shown.
 */
package com.melritix.wsupercar.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melritix.wsupercar.R;

/**
 * description 租车流程详细介绍的Dialog
 */

public class RentBuyDetailDialog extends Dialog {
    private Activity activity;
    private ImageView imageView;
    private RecyclerView recyclerView;

    /**
     * Only this constructor sets activity; setViewLocation reads the dialog's own window, so both
     * constructors work.
     */
    public RentBuyDetailDialog(Activity context) {
        this(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
    }

    /**
     * Passes the given theme through unchanged. The one-argument constructor calls this with
     * ActionSheetDialogStyle.
     */
    public RentBuyDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rent_buy_detail);
        imageView = findViewById(R.id.img_close_rent_buy);
        // The close icon dismisses the dialog directly.
        imageView.setOnClickListener(v -> dismiss());
        recyclerView = findViewById(R.id.rv_rent_buy_dialog);
        setViewLocation();
    }

    /**
     * 设置View的布局参数
     */
    private void setViewLocation() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        //获得对话框的布局参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置为屏幕的最底端
        params.x = 0;
        // y is set to the full display height, for example 1920 on a screen 1920 pixels tall, with
        // x at 0. Together with the full width and content height, this keeps the sheet at the
        // bottom.
        params.y = height;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }
}

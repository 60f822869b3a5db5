/*
 * Shows a full-width sheet at the bottom of the screen with two choices, photo and camera, plus a
 * close icon. onCreate inflates the layout, looks up the views, wires the clicks and then
 * positions the window. This order is needed because the listeners need the views. Each choice
 * calls the matching UpHeadListener method and then dismisses the sheet. With no listener set, the
 * two choices do nothing and the sheet stays open, while close always dismisses it.
 */
package com.melritix.wsupercar.myview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritix.wsupercar.R;

/**
 * description 上传头像的Dialog
 */

public class UpHeadDialog extends Dialog{
    private Activity activity;
    private TextView txtPhoto,txtCamera;
    private ImageView imgClose;
    /**
     * Receives photo or camera. It is optional, but without it the two choices are inert.
     */
    private UpHeadListener upHeadListener;

    public UpHeadDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
    }

    public void setUpHeadListener(UpHeadListener upHeadListener) {
        this.upHeadListener = upHeadListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_head);
        init();
        setListener();
        setViewLocation();
    }

    private void init() {
        txtPhoto = findViewById(R.id.txt_go_photo);
        txtCamera = findViewById(R.id.txt_go_camera);
        imgClose = findViewById(R.id.img_close_up_head);
    }

    private void setListener() {
        // Calls the listener before dismissing, so the callback runs while the dialog is still
        // showing.
        txtPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (upHeadListener!=null) {
                    upHeadListener.photo();
                    dismiss();
                }
            }
        });
        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (upHeadListener!=null) {
                    upHeadListener.camera();
                    dismiss();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * 设置View的布局参数
     */
    private void setViewLocation() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        //获得对话框的布局参数
        WindowManager.LayoutParams params =  getWindow().getAttributes();
        //设置为屏幕的最底端
        params.x = 0;
        // y is set to the full display height, for example 2340, with x at 0 and full width. This
        // puts the sheet along the bottom edge.
        params.y = height;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }


    /**
     * One method for each choice. Exactly one of them is called for each tap on a choice.
     */
    public interface UpHeadListener{
        void photo();
        void camera();
    }
}

/*
 * Builds a confirm dialog with a title, an optional cancel button and a confirm button, all filled
 * in onCreate from the strings given to the constructor. An empty title or cancel string hides
 * that view, and the isNotShow flag hides the whole button panel. Confirm closes the dialog and
 * then runs the caller's listener, while cancel only closes it.
 */
package com.melritix.wsupercar.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritix.wsupercar.R;

public class CommonDialog extends Dialog {

    private TextView mCommonDialogTitle;
    private Button mBtnSure, mBtnCancle;
    private String mCancle, mSure, mTitle;
    private View.OnClickListener mSureListener;
    private Context context;
    private LinearLayout linearLayout;
    private boolean isNotShow;

    public CommonDialog(Context context, String mTitle, String mCancle, String mSure, View.OnClickListener mSureListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.mTitle = mTitle;
        this.mCancle = mCancle;
        this.mSure = mSure;
        this.mSureListener = mSureListener;
    }

    /**
     * Adds the isNotShow flag. The five-argument constructor leaves it false, so the panel is
     * shown.
     */
    public CommonDialog(Context context, String mTitle, String mCancle, String mSure, View.OnClickListener mSureListener, boolean isNotShow) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.mTitle = mTitle;
        this.mCancle = mCancle;
        this.mSure = mSure;
        this.mSureListener = mSureListener;
        this.isNotShow = isNotShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_alert_dialog);

        linearLayout = findViewById(R.id.iknow_alert_dialog_button_panel);
        mCommonDialogTitle = findViewById(R.id.tv_common_dialog_title);
        // mTitle and mCancle must be non-null because isEmpty is called on them directly. An empty
        // string is how a caller hides the title or the cancel button.
        if (mTitle.isEmpty()) {
            mCommonDialogTitle.setVisibility(View.GONE);
        } else {
            mCommonDialogTitle.setVisibility(View.VISIBLE);
            mCommonDialogTitle.setText(mTitle);
        }

        mBtnCancle = findViewById(R.id.btn_cancle);
        if (mCancle.isEmpty()) {
            mBtnCancle.setVisibility(View.GONE);
        } else {
            mBtnCancle.setVisibility(View.VISIBLE);
            mBtnCancle.setText(mCancle);
        }
        mBtnSure = findViewById(R.id.btn_sure);
        // The confirm text is set even when it is empty; only the title and cancel button hide on
        // empty input.
        mBtnSure.setText(mSure);
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When mSureListener is null, the confirm button does nothing, not even dismiss.
                // Otherwise the dialog closes before the listener runs.
                if (mSureListener != null) {
                    dismiss();
                    mSureListener.onClick(v);
                }
            }
        });
        mBtnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The panel's visibility is set in both branches, so the flag alone decides whether the
        // panel is shown.
        if (isNotShow) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

}

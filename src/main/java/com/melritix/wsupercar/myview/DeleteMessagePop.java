/*
 * Shows a small popup whose delete text passes a tap on to a listener set later through
 * setDeleteListener; the page that shows the popup decides when to dismiss it.
 */
package com.melritix.wsupercar.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melritix.wsupercar.R;

/**
 * 长按消息时弹出的删除按钮。点删除后弹窗不关，等删除请求返回后由页面关闭。
 */
public class DeleteMessagePop extends PopupWindow {

    /**
     * Callback run when the delete text is tapped.
     */
    public interface DeleteListener {
        void delete();
    }

    private DeleteListener deleteListener;

    public DeleteMessagePop(Context context) {
        // The view is inflated with a null parent, so the two WRAP_CONTENT values set the popup
        // size; the last argument makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_delete_message, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background plus outside touch lets a tap outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.txt_delete_message).setOnClickListener(v -> {
            // A tap before any listener is set does nothing.
            if (deleteListener != null) {
                deleteListener.delete();
            }
        });
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}

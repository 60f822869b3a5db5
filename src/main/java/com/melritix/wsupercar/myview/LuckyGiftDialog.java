/*
 * Dialog that shows a title and an image loaded with Glide, closed by its confirm button. The
 * constructor only stores the values; they are bound to the views in onCreate.
 */
package com.melritix.wsupercar.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.utils.GlideUtils;

/**
 * 抽奖结果：显示抽中的奖品名称和图片
 */
public class LuckyGiftDialog extends Dialog {

    /**
     * Kept for the Glide load in onCreate, which needs a Context.
     */
    private Context context;
    private String title;
    private String imageUrl;

    public LuckyGiftDialog(Context context, String title, String imageUrl) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lucky_gift);
        TextView txtTitle = findViewById(R.id.txt_lucky_gift_title);
        ImageView imgGift = findViewById(R.id.img_lucky_gift);
        // The views exist only after setContentView, so binding happens here rather than in the
        // constructor.
        txtTitle.setText(title);
        GlideUtils.loadImageView(context, imageUrl, imgGift);
        findViewById(R.id.txt_lucky_gift_sure).setOnClickListener(v -> dismiss());
    }
}

/*
 * Banner image loader that loads each path with Glide into a center-cropped ImageView, showing a
 * placeholder drawable while loading and putting a base URL in front of string paths when one is
 * set.
 */
package com.melritix.wsupercar.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melritix.wsupercar.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器，用Glide加载；图片铺满并居中裁剪
 */
public class GlideImageLoader extends ImageLoader {

    private String baseUrl;

    // 轮播图给的是相对路径时，拼在图片地址前面（与详情图片的拼法相同）
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only String paths get the prefix; other types, such as resource ids, and every path when
        // baseUrl is null pass through unchanged. Example: base "B/" and path "x.jpg" give
        // "B/x.jpg".
        if (baseUrl != null && path instanceof String) {
            path = baseUrl + path;
        }
        Glide.with(context).load(path).placeholder(R.drawable.bg_f4f4f4).into(imageView);
    }
}

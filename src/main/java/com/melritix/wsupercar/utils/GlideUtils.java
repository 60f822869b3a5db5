/*
 * Static helpers that each build one Glide request for an ImageView, differing only in options:
 * placeholders, center crop, rounded corners, thumbnails, circle crop and cache bypass. Two
 * private builders hold the shared option sets, so the corner and no-cache behaviour is defined in
 * one place.
 */
package com.melritix.wsupercar.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melritix.wsupercar.R;

/**
 * Glide加载图片的工具类
 */
public class GlideUtils {

    /**
     * 加载图片，url 可以是网址、文件路径或资源id
     */
    public static void loadImageView(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片，加载中和失败时显示 placeholder
     */
    public static void loadImageView(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable shows while loading and on error.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 居中裁剪
     */
    public static void loadCenterCImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * 居中裁剪并切圆角，radius 单位为dp
     */
    public static void loadCornerImageView(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(cornerOptions(context, radius)).into(imageView);
    }

    /**
     * Same as the overload above, with separate drawables for loading and for failure.
     */
    public static void loadCornerImageView(Context context, String url, ImageView imageView, int radius,
                                           int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(cornerOptions(context, radius).placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * 先显示十分之一大小的缩略图
     */
    public static void loadImageViewThumbnail(Context context, String url, ImageView imageView) {
        // The full request still runs, and its result replaces the thumbnail when it arrives.
        Glide.with(context).load(url).thumbnail(0.1f).into(imageView);
    }

    /**
     * 不走缓存加载：同一路径的文件会被重新拍照或上传覆盖，缓存会显示旧图
     */
    public static void loadImageViewLocal(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(noCacheOptions()).into(imageView);
    }

    /**
     * 头像大图：不走缓存，失败时显示logo
     */
    public static void loadImageViewVLocal(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(noCacheOptions().error(R.mipmap.logo)).into(imageView);
    }

    /**
     * 圆形头像：不走缓存，失败时显示logo
     */
    public static void loadImageViewCircleLocal(Context context, String path, ImageView imageView) {
        // circleCrop and error are added to a new options object on each call, so settings never
        // carry over between requests.
        Glide.with(context).load(path).apply(noCacheOptions().circleCrop().error(R.mipmap.logo)).into(imageView);
    }

    private static RequestOptions cornerOptions(Context context, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image that matches the view's bounds; Utils.dip2px converts the radius from dp to px.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Utils.dip2px(context, radius)));
    }

    private static RequestOptions noCacheOptions() {
        // Skips both the memory cache and the disk cache, so every load reads the source again.
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}

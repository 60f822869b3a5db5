/*
 * Turns an image file or content URI into a Base64 JPEG string. The image is read twice: first for
 * its bounds, to pick a power-of-two sample size that brings the longest side down to MAX_SIDE or
 * below, then for the scaled bitmap. That bitmap is compressed at quality 80 and encoded.
 */
package com.melritix.wsupercar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.melritix.wsupercar.log.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class ImageUtil {

    //上传图片的最长边，超过时按2的倍数缩小
    private static final int MAX_SIDE = 1280;

    /**
     * 把图片压缩成JPEG后转成Base64（不换行）。path 可以是文件路径或 content:// 地址；
     * 读不到图片时返回 ""。
     */
    public static String getBase64ImgByFilePath(Context context, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: no pixels are allocated, and only outWidth and outHeight are
            // filled.
            options.inJustDecodeBounds = true;
            decode(context, path, options);
            int sample = 1;
            // Example: 4000×3000 gives 4000 > 1280 at sample 1 and 2000 > 1280 at sample 2, then
            // 1000 at sample 4, so sample ends at 4. If the bounds could not be read, the sizes
            // are -1 and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // New options, so inJustDecodeBounds is off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, path, options);
            if (bitmap == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // Recycled once compressed, since only the bytes are needed from here on.
            bitmap.recycle();
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogHelper.et("图片读取失败 " + path, e);
            return "";
        }
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options options) throws IOException {
        InputStream in = path.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}

/*
 * Resolves app-private locations: a base directory that prefers external app storage, a download
 * folder under it, and fixed-name photo files in internal storage. It also reports whether
 * external storage is mounted and whether write permission is granted.
 */
package com.melritix.wsupercar.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.melritix.wsupercar.MyApplication;

import java.io.File;

/**
 * 文件工具类，文件都放在应用自己的目录下
 */
public class FileUtil {

    /**
     * 应用的文件目录：外部存储可用时为应用的外部文件目录，否则为内部文件目录
     */
    public static File getAppDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal storage.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Created on demand so callers can write into it directly.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 下载目录（安装包存放在这里），不存在时创建
     */
    public static File createFolderAndPath() {
        // Takes the context from MyApplication, so callers need no Context.
        File dir = new File(getAppDir(MyApplication.getContext()), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    //身份证正面照片
    public static File getSaveFrontFile(Context context) {
        // Fixed names in the internal files dir mean a new photo of the same kind overwrites the
        // old one at the same path.
        return new File(context.getFilesDir(), "pic_idcard_front.jpg");
    }

    //身份证反面照片
    public static File getSaveBackFile(Context context) {
        return new File(context.getFilesDir(), "pic_idcard_back.jpg");
    }

    //驾驶证主证照片
    public static File getSaveDrvingFrontFile(Context context) {
        return new File(context.getFilesDir(), "pic_driving_front.jpg");
    }

    //驾驶证副证照片
    public static File getSaveDrivingBackFile(Context context) {
        return new File(context.getFilesDir(), "pic_driving_back.jpg");
    }

    /**
     * 外部存储是否已挂载可写
     */
    public static boolean isExternalStorageWritable() {
        // Checks only the media state; the permission is checked separately by
        // isExternalStorageCanWrite.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 是否已有写外部存储的权限
     */
    public static boolean isExternalStorageCanWrite() {
        return ContextCompat.checkSelfPermission(MyApplication.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}

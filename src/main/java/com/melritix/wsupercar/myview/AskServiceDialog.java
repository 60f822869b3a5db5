/*
 * Contact dialog that shows a picture and a phone number, dials the number on tap and saves the
 * picture to the device's photo storage on long press. The host supplies a ServiceData callback
 * before the first show. onCreate finds the views and then calls the callback, and the host
 * answers through setData, which loads the picture and the number into those views. Saving goes
 * through the static saveBmp2Gallery, which checks storage state and permission, writes a JPEG and
 * registers it with MediaStore. A blocking image download, run in the background by an AsyncTask,
 * and a second file writer are also provided.
 */
package com.melritix.wsupercar.myview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.utils.FileUtil;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AskServiceDialog extends Dialog implements View.OnClickListener, View.OnLongClickListener {
    private ServiceData serviceData;
    private TextView mAskLater;
    private ImageView mClose;
    private ImageView mServiceWeixin;
    private TextView mServicePhone;
    private Activity activity;
    private String imageUrl;
    /**
     * Number dialed on tap; only setData assigns it, so it stays null until the host has answered.
     */
    private String toPhone;


    /**
     * Must be set before the first show, because onCreate is the only place the callback is
     * invoked.
     */
    public void setServiceData(ServiceData serviceData) {
        this.serviceData = serviceData;
    }

    public AskServiceDialog(@NonNull Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ask_service);
        mClose = findViewById(R.id.img_close_ask_service);
        mAskLater = findViewById(R.id.tv_ask_later);
        mServiceWeixin = findViewById(R.id.img_service_weixin_img);
        mServicePhone = findViewById(R.id.tv_service_phone);
        mClose.setOnClickListener(this);
        mAskLater.setOnClickListener(this);
        mServiceWeixin.setOnLongClickListener(this);
        mServicePhone.setOnClickListener(this);
        if (serviceData != null) {
            // Invoked after the views are assigned, so the host may call setData from inside this
            // callback.
            serviceData.getServiceData();
        }
        setViewLocation();
        setCanceledOnTouchOutside(true);
    }

    private void setViewLocation() {
        //获取屏幕的高度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams wl = getWindow().getAttributes();//获取对话框当前的参数值 坐标 宽高
        wl.x = 0;
        wl.y = screenHeight;
        wl.width = FrameLayout.LayoutParams.MATCH_PARENT;//屏幕宽度
        wl.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);//设置对话框参数 在上面设置

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_ask_service:
            case R.id.tv_ask_later:
                close();
                break;
            case R.id.tv_service_phone:
                // ACTION_DIAL opens the dialer with the number filled in; the permission request
                // below uses code 1002, the same code as the storage request in saveBmp2Gallery.
                if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + toPhone));//跳转到拨号界面，同时传递电话号码
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1002);
                    ToastUtils.show("请给与打电话权限");
                }
                // The dialog closes in both branches, including when permission was only just
                // requested.
                close();
                break;
            default:
                break;
        }
    }

    private void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.img_service_weixin_img:
                // Reuses the bitmap already on screen instead of downloading it again; the cast
                // requires the image view to hold a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) mServiceWeixin.getDrawable()).getBitmap();
                // The name is fixed, so each save writes examplecar.app.jpg and replaces the
                // previous copy.
                saveBmp2Gallery(this.getContext(), bitmap, "examplecar.app",activity);
                break;
            default:
                break;
        }
        // Returning false reports the long press as not consumed.
        return false;
    }


    /**
     * Needs the views found in onCreate, so it may be called only after the dialog has been
     * created; the picture is loaded with a corner argument of 10.
     */
    public void setData(AboutMeBean.AboutMeData mtData) {
        this.imageUrl = mtData.wx_kefu_pic;
        GlideUtils.loadCornerImageView(activity, mtData.wx_kefu_pic, mServiceWeixin, 10);
        mServicePhone.setText(mtData.site_tel);
        toPhone = mtData.site_tel;
    }


    public interface ServiceData {
        void getServiceData();
    }


    /***
     * 获取远程图片
     */
    public Bitmap GetImageInputStream(String imgUrl) {
        // Blocks the calling thread on the network, so on Android it must run off the main thread,
        // as Task does; any failure, including a response that cannot be decoded, returns null.
        // Only the connect timeout is set, at 6000 ms.
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imgUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 保存图片到相册
     *
     * @param bmp 要保存的图片
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picName,Activity activity) {
        // Two separate checks: the first stops when external storage cannot be written at all; the
        // second requests read and write permission with code 1002 and also stops, so the user
        // must long-press again after granting it.
        if (!FileUtil.isExternalStorageWritable()) {
            ToastUtils.show("读写SD卡出错，请检查SD卡");
            return;
        }
        if (!FileUtil.isExternalStorageCanWrite()) {
            ActivityCompat.requestPermissions(activity,new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            },1002);
            ToastUtils.show("请给与星驰出行读写sd卡的权限");
            return;
        }

        //生成路径
        String root = Environment.getExternalStorageDirectory().toString();
        // Nothing here creates the Camera directory; without it the file does not open and the
        // save is reported as failed.
        String dirName = root + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File appDir = null;
        FileOutputStream fos = null;
        try {
            // Target is the external storage root, then DCIM/Camera, then picName plus ".jpg",
            // e.g. .../DCIM/Camera/examplecar.app.jpg.
            appDir = new File(dirName, picName + ".jpg");
            String filename = appDir.toString();
            fos = new FileOutputStream(filename);
            // compress returns false when encoding fails; turning that into an IOException leads
            // to the same failure toast and return, so the gallery step is skipped. Quality is 90.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                throw new IOException("write failed: " + filename);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("图片保存失败");
            return;
        } finally {
            // Runs on success and on failure; fos stays null when the file could not be opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //通知图库更新
        try {
            ContentValues values = new ContentValues();
            // The image is recorded in MediaStore by its file path and type, and then a media-scan
            // broadcast is sent for the same file; the success toast shows only if both steps run
            // without throwing.
            values.put(MediaStore.Images.Media.DATA, appDir.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(appDir));
            context.sendBroadcast(intent);
            ToastUtils.show("图片保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("图片保存失败");
        }
    }

    class Task extends AsyncTask<String, String, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            // The URL is the first argument given to execute; the download runs on the background
            // thread.
            return GetImageInputStream(strings[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread and shows the toast whether or not a bitmap arrived.
            ToastUtils.show("图片保存在根目录下");
        }
    }


    public void SavaImage(Bitmap bmp, String path) {
        if (!FileUtil.isExternalStorageWritable()) {
            ToastUtils.show("读写SD卡出错，请检查SD卡");
            return;
        }
        // Unlike saveBmp2Gallery, a missing permission here only shows a toast and requests
        // nothing.
        if (!FileUtil.isExternalStorageCanWrite()) {
            ToastUtils.show("请给与星驰出行读写sdk的权限");
            return;
        }
        File appDir = new File(path);
        if (!appDir.exists()) {
            // mkdir creates only the last directory, so the parent of path must already exist.
            appDir.mkdir();
        }
        // The name is fixed, so each call overwrites the same file in path.
        String fileName = "examplecar.app" + "kefu.png";
        File file = new File(path + "/" + fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // A write failure is only printed; the caller gets no result and no toast.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

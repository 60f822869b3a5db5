// Stand-in for the device camera screen (no camera here): it shows which card side to shoot and,
// on 拍照, writes a small placeholder picture to the caller's "outputFilePath" and hands the
// caller's extras ("contentType" and the driving licence side keys) back with RESULT_OK.
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.log.LogHelper;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍摄证件页面
 */
public class CameraActivity extends BaseActivity {

    //图片保存路径，由调用方传入
    private String outputFilePath;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initUtils() {
        outputFilePath = getIntent().getStringExtra("outputFilePath");
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_camera_title);
        String contentType = getIntent().getStringExtra("contentType");
        if ("IDCardFront".equals(contentType)) {
            tvTitle.setText("请拍摄身份证人像面");
        } else if ("IDCardBack".equals(contentType)) {
            tvTitle.setText("请拍摄身份证国徽面");
        } else if (getIntent().hasExtra(DrivingLicenceActivity.DRIVING_TYPE_FRONT_CARD)) {
            tvTitle.setText("请拍摄驾驶证主页");
        } else {
            tvTitle.setText("请拍摄驾驶证副页");
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_camera_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_camera_take).setOnClickListener(v -> takePicture());
    }

    /**
     * 拍照：写入占位图片后返回
     */
    private void takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream fos = new FileOutputStream(outputFilePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            LogHelper.e("------保存照片失败 " + e.getMessage());
            alertToast("拍照失败");
            return;
        }
        //原样带回调用方的参数（contentType、驾驶证正反面标识）
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}

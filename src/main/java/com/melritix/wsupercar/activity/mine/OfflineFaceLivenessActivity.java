// Stand-in for the face SDK's offline liveness screen (no camera or face SDK here): it lists the
// actions the caller passed under "data" and, on 开始检测, writes a small placeholder face picture
// and returns its path under "bestimage_path" with RESULT_OK.
package com.melritix.wsupercar.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.log.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 活体检测页面
 */
public class OfflineFaceLivenessActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_offline_face_liveness;
    }

    @Override
    protected void initUtils() {
    }

    @Override
    protected void initView() {
        //需要完成的动作，可能为空
        ArrayList<String> actions = getIntent().getStringArrayListExtra("data");
        if (actions != null && !actions.isEmpty()) {
            TextView tvActions = findViewById(R.id.tv_face_actions);
            tvActions.setText(String.format("请依次完成：%s", TextUtils.join("、", actions)));
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_face_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_face_start).setOnClickListener(v -> detect());
    }

    /**
     * 检测：写入占位人脸图片后返回其路径
     */
    private void detect() {
        File file = new File(getFilesDir(), "bestimage.jpg");
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            LogHelper.e("------保存人脸图片失败 " + e.getMessage());
            alertToast("检测失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("bestimage_path", file.getAbsolutePath()));
        finish();
    }
}

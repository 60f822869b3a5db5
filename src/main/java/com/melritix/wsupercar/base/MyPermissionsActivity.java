/*
 * Base activity that asks the platform for runtime permissions and reports the outcome through two
 * hooks that subclasses override. A subclass calls requestPermission. If every permission is
 * already granted, or the device runs below Android 6.0, permissionSuccess runs at once. Otherwise
 * only the still-needed permissions are requested, and onRequestPermissionsResult later routes to
 * permissionSuccess, or to permissionFail followed by a dialog that can open the app's system
 * settings page. One field holds the request code for both the request and the result callback, so
 * only the latest request's results are dispatched.
 */
package com.melritix.wsupercar.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具包
 */
public class MyPermissionsActivity extends FragmentActivity {
    //日志输出标志
    private final String TAG = "MPermissions";
    // 权限请求码
    private int REQUEST_CODE_PERMISSION = 0x00000099;

    /**
     * 请求权限
     * 申请多个权限
     *
     * @param permissions 要申请的权限
     */
    public void requestPermission(String[] permissions, int requestCode) {
        // Stored before the check so the immediate success path and the later callback both report
        // this code. A second request made before the first is answered replaces it, and results
        // that carry the earlier code are then ignored.
        REQUEST_CODE_PERMISSION = requestCode;
        if (checkPermissions(permissions)) {//判断新版本权限
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            // The system receives only the filtered names, so grantResults in the callback lines
            // up with that subset, not with the caller's full array.
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 权限检查是否打开
     *
     * @param permissions 权限信息
     * @return 是否打开权限
     */
    private boolean checkPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0才用动态权限
            return true;
        }
        // Stops at the first denied permission. An empty array falls through to true, so
        // requestPermission then reports success without asking.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取缺失的权限
     *
     * @param permissions 权限信息
     * @return 缺失的权限
     */
    private List<String> getDeniedPermissions(String[] permissions) {

        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is also kept when the platform says a rationale should be shown, which
            // it reports for permissions the user denied before.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                //如果该权限没有被授予，那么申请该权限
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 申请结果
     *
     * @param requestCode  请求编码
     * @param permissions  请求的权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code reach super and nothing more happens here.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
                // The dialog follows the subclass hook and is private, so overriding
                // permissionFail does not stop it from appearing.
                showTipsDialog();
            }
        }
    }

    /**
     * 子Activity执行授权成功事件方法【子类实现】
     *
     * @param requestCode 请求编码
     */
    public void permissionSuccess(int requestCode) {

    }

    /**
     * 子Activity执行授权失败事件方法【子类实现】
     *
     * @param requestCode 请求编码
     */
    public void permissionFail(int requestCode) {

    }

    /**
     * 申请结果确认
     *
     * @param grantResults 权限结果确定
     * @return 是否全部授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Counts as all granted only when no entry differs from PERMISSION_GRANTED. An empty array
        // therefore counts as success.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示对话框
     */
    private void showTipsDialog() {
        // The negative button has an empty listener, so it only dismisses the dialog. The positive
        // button calls startAppSettings.
        new android.app.AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        }).show();
    }

    /**
     * 启动应用程序设置
     */
    private void startAppSettings() {
        // Opens the system details page for this app's own package, where the user can grant
        // permissions by hand. Nothing in this class waits for a return from that page, so a later
        // requestPermission call is what notices any change.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}

/*
 * Runtime permission helper for fragments. requestPermission checks the given set, calls
 * permissionSuccess at once if every permission is granted, and otherwise asks the system for only
 * the missing ones. The answer comes back in onRequestPermissionsResult, which calls
 * permissionSuccess when every result is granted, or else permissionFail followed by a dialog
 * leading to the app's settings page. Subclasses override the two empty hooks, and only one
 * request code is tracked at a time.
 */
package com.melritix.wsupercar.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MPermissionFragment extends Fragment{
    /**
     * Set in onCreate from getActivity, so permission checks need the fragment to have been
     * created first.
     */
    public Activity parentContext; //父容器
    private final String TAG = "MPermissions";
    /**
     * Overwritten by each requestPermission call; a result carrying an earlier code is then
     * ignored.
     */
    private int REQUEST_CODE_PERMISSION = 0x00099;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.parentContext = getActivity();
    }

    private boolean checkPermissions(String[] permissions) {
        // Before Android 6.0, permissions are granted at install time, so everything counts as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(parentContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //获取请求权限中需要授权的权限
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Example: asking for camera and location with camera already granted requests only
            // location, and grantResults later holds one entry.
            if (ContextCompat.checkSelfPermission(parentContext, permission) != PackageManager.PERMISSION_GRANTED ||
                    shouldShowRequestPermissionRationale(permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }


    private boolean verifyPermissions(int[] grantResults) {
        // An empty array, which the system returns when the request is interrupted, passes this
        // loop and counts as granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提示用户开启权限
     */
    private void showTipsDialog() {
        new AlertDialog.Builder(parentContext)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                }).show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI opens this app's own details page, where the user can grant the
        // permissions.
        intent.setData(Uri.parse("package:" + parentContext.getPackageName()));
        startActivity(intent);
    }

    /**
     * 外部方法，请求权限用法
     *
     * @param permissions       需要请求的权限
     * @param REQUEST_PERMISSION 自定义code,用于区分请求用户
     */
    public void requestPermission(String[] permissions, int REQUEST_PERMISSION) {
        this.REQUEST_CODE_PERMISSION = REQUEST_PERMISSION;
        if (checkPermissions(permissions)) {
            // Runs synchronously, without any system dialog, when nothing is missing.
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            requestPermissions(needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                //同意了全部权限的回调
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                //只要有一个没有同意的就提示
                permissionFail(REQUEST_CODE_PERMISSION);
                // Comes after permissionFail, so the subclass hook runs before the settings prompt
                // appears.
                showTipsDialog(); //去申请权限的弹框
            }
        }
    }

    public void permissionSuccess(int REQUEST_CODE_PERMISSION) {
    }

    public void permissionFail(int REQUEST_CODE_PERMISSION) {
    }

}

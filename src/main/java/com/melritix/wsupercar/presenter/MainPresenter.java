/*
 * Checks for an app update and downloads and installs a new APK. sendUpdate asks the server for
 * the latest version, and updateVersion shows UpdateDialog when that version is newer. Agreeing
 * posts to a fixed download address through OkHttpClientManger, and a non-empty reply body is used
 * as the APK URL for loadApk. loadApk starts DownloadService with a DownloadReceiver, which
 * reports progress to the listener and, at 100, installs the file only if its package name and
 * signatures match this app. sendFir reports the install and, on code 0, sets the isFirstOpen
 * preference to false. setModel must be called before either send method.
 */
package com.melritix.wsupercar.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.base.CallBackString;
import com.melritix.wsupercar.bean.BaseResultBean;
import com.melritix.wsupercar.bean.VersionBean;
import com.melritix.wsupercar.myview.UpdateDialog;
import com.melritix.wsupercar.myview.UserAgreementDialog;
import com.melritix.wsupercar.network.OkHttpClientManger;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.service.DownloadService;
import com.melritix.wsupercar.utils.FileUtil;
import com.melritix.wsupercar.utils.SharePreferenceUtils;
import com.melritix.wsupercar.utils.VersionUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;

/**
 * Presenter层，逻辑处理类
 */
public class MainPresenter extends BasePresenter {

    private BaseModel baseModel;
    private Context ctxt;
    private MainPresenter.MainListener listener;

    public MainPresenter(Context context, MainPresenter.MainListener listener) {
        this.ctxt = context;
        this.listener = listener;
    }

    /**
     * 版本更新
     */
    public void sendUpdate() {
        // The reply arrives as code TAG_VERSION and is handled by updateVersion.
        baseModel.sendPost(ApiUrl.TAG_VERSION, ApiUrl.MY_BASE_URL + "lastversion", new Param("os", "android"));
    }

    /**
     * fir更新
     */
    public void sendFir() {
        // The reply comes back as TAG_IS_FIRST_OPEN. onSuccess stores isFirstOpen = false only
        // when the reply code is 0. A parse error is only printed.
        baseModel.sendPost(ApiUrl.TAG_IS_FIRST_OPEN, ApiUrl.MY_BASE_URL + "installed", new Param("phone", ""));
    }

    @Override
    public void onSuccess(int what, String result) {
        switch (what) {
            case ApiUrl.TAG_VERSION://更新
                updateVersion(result);
                break;
            case ApiUrl.TAG_IS_FIRST_OPEN://fir
                try {
                    BaseResultBean firBean = new Gson().fromJson(result, BaseResultBean.class);
                    if (firBean.code == 0) {
                        SharePreferenceUtils sp = new SharePreferenceUtils(MyApplication.getContext());
                        sp.put("isFirstOpen", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // This is the same request code redirectUrl passes. The result string is used directly
            // as the APK download URL.
            case 2020:
                loadApk(result);
                break;
        }
    }

    /**
     * 强制更新
     *
     * @param result
     */
    private void updateVersion(String result) {
        try {
            final VersionBean versionBean = new Gson().fromJson(result, VersionBean.class);
            if (versionBean.code == 0) {
                // The server's ver is compared with the fixed string "3.0.0", not a value read
                // from the package. The dialog opens only when isAppNewVersion returns true.
                if (VersionUtils.isAppNewVersion("3.0.0", versionBean.data.ver)) {
                    new UpdateDialog(ctxt, new UserAgreementDialog.OnUserAgreeAble() {
                        @Override
                        public void cancel() {
                            // Cancelling ends the whole process only when force equals "1". Any
                            // other value lets the app continue.
                            if (versionBean.data.force.equals("1")) {
                                System.exit(0);
                            }
                        }

                        @Override
                        public void agree() {
                            // Agreeing does not download from this address. Its response body is
                            // the APK URL, handled in redirectUrl.
                            redirectUrl("http://www.carapp.example/download.php?id=xiaomi");
                        }
                    }).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 加载APK
    private void loadApk(String fUrl) {
        // The dialog is opened before the service starts, so the first setPro call from the
        // receiver has a dialog to update.
        listener.showProDia();
        Intent intent = new Intent(ctxt, DownloadService.class);
        intent.putExtra("url", fUrl);
        // new Handler() binds to the calling thread's Looper, so loadApk must run on a thread that
        // has one. This is why redirectUrl posts the call to the main thread.
        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
        ctxt.startService(intent);
    }

    private class DownloadReceiver extends ResultReceiver {
        DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Only results with this code carry progress; a failed download closes the dialog.
            if (resultCode == DownloadService.UPDATE_PROGRESS) {
                int progress = resultData.getInt("progress"); //get the progress
                listener.setPro(progress);
                // Installation starts only when the reported progress equals exactly 100. Lower
                // values only update the dialog.
                if (progress == 100) {
                    listener.disProDia();
                    installAPK();
                }
            } else if (resultCode == DownloadService.DOWNLOAD_FAILED) {
                listener.disProDia();
                listener.showMessage(R.string.error_nonet);
            }
        }
    }

    // 安装APK
    private void installAPK() {
        // The APK is looked for as chexianren.apk in FileUtil's folder. If the file is missing or
        // fails the signature check, nothing is installed and no message is shown.
        File apkFile = new File(FileUtil.createFolderAndPath(), "chexianren.apk");
        if (apkFile.exists() && isSignedAsThisApp(apkFile)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(ctxt, "com.melritix.wsupercar.fileprovider", apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else
                uri = Uri.parse("file://" + apkFile.toString());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            ctxt.startActivity(intent);
        }
    }

    // 校验安装包与当前应用的包名和签名一致
    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = ctxt.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        // The archive is rejected if it cannot be parsed, has no signatures, or has a package name
        // different from this app's.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !ctxt.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(ctxt.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Comparing sets ignores order and duplicates. For example, an archive with the same
            // single signature as the installed app passes, and one with an extra or different
            // signature fails.
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Failed requests from baseModel, whether for the version check or the install report, are
     * ignored without a message.
     */
    @Override
    public void onFail(int what) {
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    private void redirectUrl(String url) {
        // The request goes through OkHttpClientManger directly rather than baseModel, so its reply
        // reaches this callback and not onSuccess.
        OkHttpClientManger.getInstance(ctxt).postAsyn(2020, url, new CallBackString() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.showMessage(R.string.error_nonet);
            }

            @Override
            public void onSuccess(Call call, String result) {
                // An empty body is ignored and no download starts. This runs on OkHttp's thread, so
                // the download (its dialog and its progress Handler) is started on the main thread.
                if (result != null && !result.isEmpty()) {
                    new Handler(Looper.getMainLooper()).post(() -> loadApk(result));
                }
            }
        });
    }

    /**
     * Progress dialog callbacks for the download: showProDia opens the dialog, setPro receives
     * each progress value, and disProDia closes it on completion or failure.
     */
    public interface MainListener extends BaseListener {
        void showProDia();

        void setPro(int progress);

        void disProDia();
    }


}

/*
 * Tests MainActivity's update check and APK download, request cancellation by tag, the version
 * rule, the first-open report and session expiry, all against the backend fixture. The download
 * tests point the JVM's http.proxyHost and http.proxyPort at the backend's port. After every test,
 * restore clears those properties and sets the served version to 3.1.0, so a changed version or
 * proxy does not carry into the next test. Each update test waits for the UpdateDialog, clicks its
 * confirm view, captures the DownloadService intent and then runs the service by hand, because
 * Robolectric only records a started service.
 */
package com.melritix.wsupercar;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.base.CallBackString;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.UpdateDialog;
import com.melritix.wsupercar.network.OkHttpClientManger;
import com.melritix.wsupercar.service.DownloadService;
import com.melritix.wsupercar.utils.FileUtil;
import com.melritix.wsupercar.utils.VersionUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTest {

    @After
    public void restore() {
        backend.store.conf("version", "3.1.0");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedThroughTheStandIn() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        MainActivity main = start(MainActivity.class, null);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_user_agreement_yes).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] service = new Intent[1];
        // getNextStartedService consumes the intent, so the assignment inside the condition keeps
        // it in a one-element array, which is how a lambda can hand a value back to the test here.
        waitFor("the download to start", () -> (service[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(DownloadService.class.getName(), service[0].getComponent().getClassName());
        // The URL must start with the backend origin followed by the update-3.1.0 path, tying the
        // download to the version that restore serves.
        assertTrue(service[0].getStringExtra("url").startsWith(backend.origin() + "/download/update-3.1.0"));
        // The cast assumes the progress dialog is the newest dialog after the click; any other
        // dialog there throws ClassCastException.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The service is created and given one start command (flags 0, startId 1) by hand.
        Robolectric.buildService(DownloadService.class, service[0]).create().startCommand(0, 1);
        waitFor("the download to finish", () -> !progress.isShowing());
        // A progress of 100 before the dialog closes separates a finished download from the
        // failure path tested next.
        assertEquals(100, progress.getProgress());
        File apk = new File(FileUtil.createFolderAndPath(), "chexianren.apk");
        // A non-zero length for chexianren.apk in the download folder shows that bytes were
        // written.
        assertTrue(apk.length() > 0);
        assertNotNull(main);
    }

    @Test
    public void failedDownloadClosesTheProgressDialog() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        start(MainActivity.class, null);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_user_agreement_yes).performClick();
        Intent[] service = new Intent[1];
        waitFor("the download to start", () -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // the file is no longer on the server
        service[0].putExtra("url", backend.origin() + "/gone/update.apk");
        Robolectric.buildService(DownloadService.class, service[0]).create().startCommand(0, 1);
        waitFor("the failed download to close the dialog", () -> !progress.isShowing());
    }

    @Test
    public void requestsAreCancelledByTheirTag() {
        IOException[] failure = new IOException[1];
        OkHttpClientManger manger = OkHttpClientManger.getInstance(RuntimeEnvironment.getApplication());
        manger.postAsyn(2020, backend.baseUrl() + "getAbout", new CallBackString() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure[0] = e;
            }

            @Override
            public void onSuccess(Call call, String content) {
            }
        });
        // Cancelling tag 2020 right after the request is queued must end in onFailure with an
        // IOException; a success would leave failure null, and the wait would then fail.
        manger.cancleCall(2020);
        waitFor("the cancelled request to fail", () -> failure[0] != null);
    }

    @Test
    public void equalVersionShowsNoDialog() {
        backend.store.conf("version", "3.0.0");
        start(MainActivity.class, null);
        // No event marks the absence of a dialog, so the test waits a fixed 1.5 s of wall time for
        // the version reply before checking.
        long until = System.currentTimeMillis() + 1500;
        waitFor("the version reply", () -> System.currentTimeMillis() > until);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void versionRule() {
        // True means the second argument is newer than the first. Parts compare as numbers, so
        // 3.10.0 beats 3.9.0. A missing trailing part also matters: 3.0 to 3.0.1 counts as newer,
        // while 3.0.0 to 3.0 does not.
        assertTrue(VersionUtils.isAppNewVersion("3.0.0", "3.0.1"));
        assertTrue(VersionUtils.isAppNewVersion("3.9.0", "3.10.0"));
        assertTrue(VersionUtils.isAppNewVersion("3.0", "3.0.1"));
        assertFalse(VersionUtils.isAppNewVersion("3.0.0", "3.0.0"));
        assertFalse(VersionUtils.isAppNewVersion("3.0.0", "3.0"));
        assertFalse(VersionUtils.isAppNewVersion("3.1.0", "3.0.9"));
    }

    @Test
    public void firstOpenIsReportedOnce() {
        // a device that has not been seen before
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "f1r5t0pen" + System.nanoTime());
        int before = backend.store.list("installs").size();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the first-open report", () -> backend.store.list("installs").size() == before + 1);
        // The first MainActivity is destroyed before the second start, and after a further second
        // of waiting the count must still be before + 1.
        first.pause().stop().destroy();
        start(MainActivity.class, null);
        long until = System.currentTimeMillis() + 1000;
        waitFor("any second report", () -> System.currentTimeMillis() > until);
        assertEquals(before + 1, backend.store.list("installs").size());
    }

    @Test
    public void expiredSessionClearsUserAndOpensLoginThenLoginRestoresData() {
        login("13800000001");
        // Clearing every backend session leaves the client's stored session unknown to the server,
        // as an expiry would.
        backend.store.sessions.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.linear_main_tab_mine).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // the started activities also hold the screen's permission request
        waitFor("the login screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null && LoginActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertFalse(UserInfo.getInstance().isLogin());
        assertEquals("登录已过期，请重新登录", lastToast());
        // Pausing MainActivity while the login screen is in front lets resume below run its
        // return-to-front path.
        controller.pause();

        LoginActivity loginScreen = start(LoginActivity.class, next[0]);
        ((TextView) loginScreen.findViewById(R.id.edt_login_phone)).setText("13800000001");
        loginScreen.findViewById(R.id.text_login_get_code).performClick();
        waitFor("the code", () -> backend.store.codes.containsKey("13800000001"));
        ((TextView) loginScreen.findViewById(R.id.edt_login_code)).setText(backend.store.codes.get("13800000001"));
        ((android.widget.CheckBox) loginScreen.findViewById(R.id.ck_login)).setChecked(true);
        loginScreen.findViewById(R.id.btn_login_sure).performClick();
        waitFor("login", loginScreen::isFinishing);
        // On resume the Mine tab must reload with the new session; the masked prefix 138**** shows
        // that the profile came back.
        controller.resume();
        TextView phone = main.findViewById(R.id.tv_user_phone);
        waitFor("the Mine tab's data", () -> phone.getText().toString().startsWith("138****"));
    }
}

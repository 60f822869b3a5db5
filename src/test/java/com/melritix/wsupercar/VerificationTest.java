/*
 * Covers the verification dialog on the Mine tab, identity and driving-licence verification, and
 * the head-image upload, end to end against the backend fixture. mine signs a user in through the
 * login screen the tab opens, then delivers the login result to MainActivity by hand with
 * receiveResult; shoot does the same for the camera screen. Tests pause the MainActivity
 * controller while a verification screen is in front and resume it afterwards, and that resume is
 * when the tab reopens the dialog. Backend users are created with idVerifiedUser or looked up with
 * user, and uploads are decoded with ImageIO to prove real pictures were stored. The class runs in
 * NATIVE graphics mode so bitmaps carry real pixels, which the head-colour check needs.
 */
package com.melritix.wsupercar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.activity.mine.AuthenticationActivity;
import com.melritix.wsupercar.activity.mine.CameraActivity;
import com.melritix.wsupercar.activity.mine.DrivingLicenceActivity;
import com.melritix.wsupercar.activity.mine.OfflineFaceLivenessActivity;
import com.melritix.wsupercar.activity.mine.UpHeadActivity;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the verification dialog, identity and driving licence verification, the head image. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationTest extends AppTest {

    @Before
    public void allowWhatTheScreensAsk() {
        // Granted before each test so that screens checking these permissions find them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE);
    }

    /** The Mine tab of a user signed in through the login screen the tab opens (a new phone is a new user). */
    private static ActivityController<MainActivity> mine(String phone) {
        // Loads the stored user into the shared UserInfo instance before MainActivity is built, so
        // the Mine tab starts from whatever login state is saved.
        UserInfo.readUserInfo(RuntimeEnvironment.getApplication(), UserInfo.getInstance());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.linear_main_tab_mine).performClick();
        // peek reads the login request without removing it, leaving the started intent for follow
        // while keeping it to match the result against later.
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        login.findViewById(R.id.text_login_get_code).performClick();
        waitFor("the code", () -> backend.store.codes.containsKey(phone));
        ((CheckBox) login.findViewById(R.id.ck_login)).setChecked(true);
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(backend.store.codes.get(phone));
        login.findViewById(R.id.btn_login_sure).performClick();
        waitFor("login", login::isFinishing);
        // The login screen's result code is passed to MainActivity against the original request,
        // as if the screen had returned by itself.
        shadowOf(main).receiveResult(asked, shadowOf(login).getResultCode(), null);
        waitFor("the profile", () -> {
            TextView shown = main.findViewById(R.id.tv_user_phone);
            // The profile shows the phone masked, so only the last four digits are compared:
            // substring(7) of an 11-digit phone, e.g. 7101 for 13900007101.
            return shown != null && shown.getText().toString().endsWith(phone.substring(7));
        });
        return c;
    }

    /** A user (made here) whose ID card is already verified, as authIdCard leaves it. */
    private static void idVerifiedUser(String phone, String name, String idcard) {
        // deepCopy keeps the existing 13800000002 record untouched while the copy gets a fresh id,
        // the new phone and the identity fields.
        JsonObject u = backend.store.find("users", "phone", "13800000002").deepCopy();
        u.addProperty("id", String.valueOf(backend.store.nextId("users")));
        u.addProperty("phone", phone);
        u.addProperty("real_name", name);
        u.addProperty("idcard", idcard);
        u.addProperty("auth_status", "1");
        u.addProperty("auth_idcard", "3");
        u.addProperty("auth_driving", "0");
        // The record must be in the users list before this phone signs in.
        backend.store.list("users").add(u);
    }

    private static JsonObject user(String phone) {
        return backend.store.find("users", "phone", phone);
    }

    private static List<String> latestDialogTexts() {
        // Comparing the latest dialog's texts as one ordered list checks title, both statuses and
        // the close button together.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Takes a picture with the camera screen the button opens and hands it back to the screen. */
    private static void shoot(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The request is read before follow consumes it, because receiveResult has to be matched
        // to that exact intent.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        CameraActivity cam = follow(screen, CameraActivity.class);
        cam.findViewById(R.id.tv_camera_take).performClick();
        // Taking the picture sets the camera screen's result, and that code and intent are handed
        // to the calling screen as a finished camera screen would.
        shadowOf(screen).receiveResult(asked, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
    }

    /** The stored upload behind an image path the stand-in returned, decoded. */
    private static java.awt.image.BufferedImage uploaded(JsonElement path) throws Exception {
        // Paths come back as /images/<name>; stripping the prefix gives the key into
        // backend.store.uploads. ImageIO.read returns null for bytes it cannot decode, so a later
        // getWidth would throw.
        String name = path.getAsString().substring("/images/".length());
        return ImageIO.read(new ByteArrayInputStream(backend.store.uploads.get(name)));
    }

    @Test
    public void dialogShowsAVerifiedProfileAndOpensNothing() {
        // 13800000001 is expected to be fully verified already, so both entries show the verified
        // status.
        MainActivity main = mine("13800000001").get();
        main.findViewById(R.id.linear_unverified).performClick();
        assertEquals(Arrays.asList("认证中心", "身份认证", "已认证", "驾驶证认证", "已认证", "关闭"), latestDialogTexts());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a verified profile both entries only toast; the dialog stays open and no screen is
        // started.
        dialog.findViewById(R.id.linear_auth_idcard).performClick();
        dialog.findViewById(R.id.linear_auth_driving).performClick();
        assertEquals("已认证", lastToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void identityVerificationFromTheDialogUploadsThreeImagesAndLeadsToDrivingLicence() throws Exception {
        String phone = "13900007101";
        ActivityController<MainActivity> c = mine(phone);
        MainActivity main = c.get();
        main.findViewById(R.id.linear_unverified).performClick();
        // A freshly signed-in phone shows both entries as not yet verified.
        assertEquals(Arrays.asList("认证中心", "身份认证", "去认证", "驾驶证认证", "去认证", "关闭"), latestDialogTexts());
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_auth_idcard).performClick();
        AuthenticationActivity auth = follow(main, AuthenticationActivity.class);
        // Pausing MainActivity while the identity screen is in front lets the later resume run the
        // path that reopens the dialog.
        c.pause();

        shoot(auth, R.id.tv_identity_card_front);
        // The recognition step is expected to fail on the camera picture, so name and number are
        // then typed by hand.
        waitFor("the OCR answer", () -> "识别失败,请手动输入姓名和身份证号".equals(lastToast()));
        shoot(auth, R.id.tv_identity_card_back);
        ((EditText) auth.findViewById(R.id.et_user_name)).setText("李四");
        ((EditText) auth.findViewById(R.id.et_user_authentication)).setText("110105199003071239");
        auth.findViewById(R.id.tv_submit_user_info).performClick();
        // The liveness screen starts asynchronously after submit, so the test waits for it and
        // keeps its request before follow consumes it.
        waitFor("the liveness screen", () -> shadowOf(auth).peekNextStartedActivityForResult() != null);
        Intent faceAsked = shadowOf(auth).peekNextStartedActivityForResult().intent;
        OfflineFaceLivenessActivity face = follow(auth, OfflineFaceLivenessActivity.class);
        // The actions come from bioassay.
        assertTrue(texts(face.getWindow().getDecorView()).toString(),
                ((TextView) face.findViewById(R.id.tv_face_actions)).getText().toString().matches("请依次完成：\\S+、\\S+"));
        // Pressing start is expected to complete the liveness check and set the result that is
        // passed back to the identity screen.
        face.findViewById(R.id.tv_face_start).performClick();
        shadowOf(auth).receiveResult(faceAsked, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());

        // The idcard_pics field appearing on the backend user marks the identity submission as
        // handled.
        waitFor("authIdCard", () -> user(phone).has("idcard_pics"));
        JsonObject u = user(phone);
        assertEquals("李四", u.get("real_name").getAsString());
        assertEquals("110105199003071239", u.get("idcard").getAsString());
        // Each stored picture must decode to an image of positive width, i.e. a real upload rather
        // than empty bytes.
        for (JsonElement pic : u.getAsJsonArray("idcard_pics")) {
            assertTrue(uploaded(pic).getWidth() > 0);
        }
        assertEquals("1", u.get("auth_status").getAsString());
        // The screen closes after the promised five seconds and the Mine tab, back in front, opens the dialog again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After five simulated seconds the identity screen has closed itself.
        assertTrue(auth.isFinishing());
        // Resuming the paused MainActivity reopens the dialog, now with identity verified and the
        // driving licence still open.
        c.resume();
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AuthenticationInfoDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("认证中心", "身份认证", "已认证", "驾驶证认证", "去认证", "关闭"), latestDialogTexts());
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_auth_driving).performClick();
        // Only the start of DrivingLicenceActivity is checked here; the returned screen is not
        // used.
        follow(main, DrivingLicenceActivity.class);
    }

    @Test
    public void identityRefusesEmptyNameOrNumberAndANumberTheStandInRejects() {
        login("13800000002");
        AuthenticationActivity auth = start(AuthenticationActivity.class, null);
        EditText name = auth.findViewById(R.id.et_user_name), number = auth.findViewById(R.id.et_user_authentication);
        // Each case sets name and number and expects one toast, ordered so every earlier check
        // passes: empty name, empty number, a 17-digit number, then a valid 18-digit number that
        // fails only for the missing front photo.
        String[][] cases = {{"", "110105199003071239", "用户名不能为空"}, {"李四", "", "身份证不能为空"},
                {"李四", "11010519900307123", "请输入18位身份证号"}, {"李四", "110105199003071239", "请拍一张身份证的正面照"}};
        for (String[] k : cases) {
            name.setText(k[0]);
            number.setText(k[1]);
            auth.findViewById(R.id.tv_submit_user_info).performClick();
            // Each wait matches its exact toast, and consecutive texts differ, so a stale toast
            // from the previous case cannot satisfy it.
            waitFor(k[2], () -> k[2].equals(lastToast()));
        }
        // None of the refused submits may have started another screen.
        assertNull(shadowOf(auth).getNextStartedActivity());

        // A wrong check character passes the screen; the server's refusal is shown and the screen stays.
        shoot(auth, R.id.tv_identity_card_front);
        shoot(auth, R.id.tv_identity_card_back);
        // The number differs from the valid one only in its last character, 8 instead of 9, so the
        // screen's length check passes and the refusal must come from the backend.
        number.setText("110105199003071238");
        auth.findViewById(R.id.tv_submit_user_info).performClick();
        waitFor("the liveness screen", () -> shadowOf(auth).peekNextStartedActivityForResult() != null);
        Intent faceAsked = shadowOf(auth).peekNextStartedActivityForResult().intent;
        OfflineFaceLivenessActivity face = follow(auth, OfflineFaceLivenessActivity.class);
        face.findViewById(R.id.tv_face_start).performClick();
        shadowOf(auth).receiveResult(faceAsked, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        waitFor("the refusal", () -> "身份证号码有误，请核对后重新提交".equals(lastToast()));
        // After the refusal the wait dialog is closed, the screen stays open and auth_idcard is
        // still "0".
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(auth.isFinishing());
        assertEquals("0", user("13800000002").get("auth_idcard").getAsString());
    }

    @Test
    public void drivingLicenceUploadsBothSidesAndCompletesTheVerification() throws Exception {
        String phone = "13900007102";
        // Identity fields are written onto the backend user directly, so this test starts with
        // identity done and goes straight to the licence.
        idVerifiedUser(phone, "王五", "440304198506150023");
        ActivityController<MainActivity> c = mine(phone);
        MainActivity main = c.get();
        main.findViewById(R.id.linear_unverified).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_auth_driving).performClick();
        DrivingLicenceActivity driving = follow(main, DrivingLicenceActivity.class);
        c.pause();

        shoot(driving, R.id.iv_drving_card_front);
        // As with the ID card, recognition of the licence front fails and the details are typed by
        // hand.
        waitFor("the OCR answer", () -> "识别失败,请手动输入驾驶证号".equals(lastToast()));
        shoot(driving, R.id.iv_drving_card_back);
        ((EditText) driving.findViewById(R.id.et_drving_user_name)).setText("王五");
        ((EditText) driving.findViewById(R.id.et_user_drving_id)).setText("440304198506150023");
        driving.findViewById(R.id.tv_submit_user_drving).performClick();
        // The wait dialog appears synchronously on submit, before the upload finishes, so its
        // first text can be read at once.
        assertEquals("您的驾驶证信息已提交，信息正在处理中，请耐心等待5秒钟~", latestDialogTexts().get(0));
        // The driving_pics field appearing on the user marks the licence submission as handled.
        waitFor("authDrivingLicense", () -> user(phone).has("driving_pics"));
        for (JsonElement pic : user(phone).getAsJsonArray("driving_pics")) {
            assertTrue(uploaded(pic).getWidth() > 0);
        }
        assertEquals("2", user(phone).get("auth_status").getAsString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five simulated seconds after submitting, the licence screen has closed itself.
        assertTrue(driving.isFinishing());
        c.resume();
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AuthenticationInfoDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // After the licence is accepted, both entries show the verified status.
        assertEquals(Arrays.asList("认证中心", "身份认证", "已认证", "驾驶证认证", "已认证", "关闭"), latestDialogTexts());
    }

    @Test
    public void drivingLicenceRefusesMissingPhotosNameOrNumberAndAnotherPersonsLicence() {
        idVerifiedUser("13900007103", "赵六", "320102199211204518");
        login("13900007103");
        DrivingLicenceActivity driving = start(DrivingLicenceActivity.class, null);
        // With no photos taken, submit stops at the first check, the front photo, before name or
        // number are read, and no wait dialog stays open.
        driving.findViewById(R.id.tv_submit_user_drving).performClick();
        assertEquals("请拍一张驾驶证主证正面照片", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shoot(driving, R.id.iv_drving_card_front);
        shoot(driving, R.id.iv_drving_card_back);
        EditText name = driving.findViewById(R.id.et_drving_user_name), number = driving.findViewById(R.id.et_user_drving_id);
        // Both photos are in place, so each toast comes from the name or number check alone; these
        // checks answer synchronously, so lastToast is read right after the click.
        String[][] cases = {{"", "320102199211204518", "请输入您的本人姓名"}, {"赵六", "", "请输入您的本人的驾驶证件号"}};
        for (String[] k : cases) {
            name.setText(k[0]);
            number.setText(k[1]);
            driving.findViewById(R.id.tv_submit_user_drving).performClick();
            assertEquals(k[2], lastToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Someone else's licence: the server refuses it, the wait dialog closes and the screen stays.
        number.setText("110105199003071239");
        driving.findViewById(R.id.tv_submit_user_drving).performClick();
        waitFor("the refusal", () -> "驾驶证信息与实名认证信息不一致".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(driving.isFinishing());
        // The refusal leaves auth_driving at "0", so the user's licence state is unchanged.
        assertEquals("0", user("13900007103").get("auth_driving").getAsString());
    }

    @Test
    public void headImageFromTheGalleryIsCroppedUploadedAndShownOnTheMineTab() throws Exception {
        String phone = "13900007104";
        ActivityController<MainActivity> c = mine(phone);
        MainActivity main = c.get();
        // The current head_img path is kept so the test can show the upload replaced it.
        String before = user(phone).get("head_img").getAsString();
        main.findViewById(R.id.img_user_header).performClick();
        Intent upAsked = shadowOf(main).peekNextStartedActivityForResult().intent;
        UpHeadActivity up = follow(main, UpHeadActivity.class);

        // The camera is opened and left without a picture: nothing is uploaded.
        up.findViewById(R.id.img_up_head_more).performClick();
        // The camera choice starts request 909; cancelling it must leave UpHeadActivity open, with
        // nothing uploaded.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_go_camera).performClick();
        IntentForResult camera = shadowOf(up).getNextStartedActivityForResult();
        assertEquals(909, camera.requestCode);
        shadowOf(up).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertFalse(up.isFinishing());
        // PictureSelector ignores a second open within 800 ms.
        Thread.sleep(850);

        up.findViewById(R.id.img_up_head_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_go_photo).performClick();
        IntentForResult gallery = shadowOf(up).getNextStartedActivityForResult();
        // The gallery choice starts request 188, whose result PictureSelector reads back.
        assertEquals(188, gallery.requestCode);
        // The picker hands back the chosen picture with its 1:1 crop.
        LocalMedia media = new LocalMedia();
        // The original is 300x200 and the crop 200x200, both in HEAD_COLOUR; the 200x200 upload
        // asserted below shows the cropped file is the one sent.
        media.setPath(picture(up, "original.jpg", 300, 200).getAbsolutePath());
        media.setCut(true);
        media.setCutPath(picture(up, "crop.jpg", 200, 200).getAbsolutePath());
        media.setMimeType("image/jpeg");
        // putIntentResult packs the media list into a result intent in the form PictureSelector
        // reads, as the picker would on OK.
        shadowOf(up).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        waitFor("the upload", up::isFinishing);
        assertEquals("头像上传成功", lastToast());
        String after = user(phone).get("head_img").getAsString();
        // head_img must differ from its earlier value, confirming a new path was stored.
        assertFalse(before.equals(after));
        java.awt.image.BufferedImage stored = uploaded(user(phone).get("head_img"));
        assertEquals(200, stored.getWidth());
        assertEquals(200, stored.getHeight());

        // Passing UpHeadActivity's result code to MainActivity lets the Mine tab reload and show
        // the new head image.
        shadowOf(main).receiveResult(upAsked, shadowOf(up).getResultCode(), null);
        ImageView head = main.findViewById(R.id.img_user_header);
        // The shown image is recognised by its centre pixel matching HEAD_COLOUR, which relies on
        // the real pixel data that NATIVE graphics mode provides.
        waitFor("the new head image", () -> head.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) head.getDrawable()).getBitmap()) == HEAD_COLOUR);
    }

    /**
     * One strong colour fills both test pictures, so a single pixel of the image shown on the Mine
     * tab traces it back to the upload.
     */
    private static final int HEAD_COLOUR = Color.rgb(200, 30, 30);

    private static int centre(Bitmap b) {
        // For a 200x200 bitmap the sampled pixel is (100, 100), away from the edges of the image.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** A picture file of that size in the head colour, as the picker leaves it in the app's cache. */
    private static File picture(Activity a, String name, int w, int h) throws Exception {
        File f = new File(a.getCacheDir(), name);
        // An ARGB_8888 bitmap filled with HEAD_COLOUR is written as JPEG at quality 100 into the
        // activity's cache directory; FileOutputStream overwrites any earlier file of that name.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(HEAD_COLOUR);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f;
    }
}

/*
 * Drives the car-hosting, photo-picking and valuation screens under Robolectric as a user would,
 * then checks the toasts, dialogs, activity results and the records left in the test backend's
 * store. The shared helpers grant permissions before each test, sign a phone number up and log it
 * in, turn a click into a tap by idling the main looper, find the latest dialog of a class or a
 * view by its exact text, and feed generated gallery picks back as an activity result. Each test
 * that signs up uses its own phone number, and the assertions read the last stored entry, compare
 * against a count taken earlier or filter by phone.
 */
package com.melritix.wsupercar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melritix.standin.Req;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.activity.hosting.CreateHostingActivity;
import com.melritix.wsupercar.activity.mine.AccessCounterActivity;
import com.melritix.wsupercar.activity.mine.CarCollocationActivity;
import com.melritix.wsupercar.activity.mine.CreateAddPhotoActivity;
import com.melritix.wsupercar.activity.rentbuy.MyCarActivity;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.myview.CarTypeDialog;
import com.melritix.wsupercar.myview.UpHeadDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HostingTest extends AppTest {

    /**
     * Runs before every test, so each one starts with these grants already in place.
     */
    @Before
    public void device() {
        prepareDevice();
    }

    static void prepareDevice() {
        // The user allows storage and calls when the screens ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** A user that signed up with its phone through the stand-in's login, logged in on the device. */
    static void newUser(String phone) throws Exception {
        // The send step has to come first, because the login request reads the code it left in
        // backend.store.codes for this phone; without it the lookup gives null and Map.of throws
        // NullPointerException on a null value.
        backend.endpoints.get("userSend").handle(new Req(backend, Map.of("phone", phone)));
        backend.endpoints.get("userLogin").handle(new Req(backend, Map.of("phone", phone, "sms", backend.store.codes.get(phone))));
        login(phone);
    }

    /** A user's tap: the click, then the main looper runs what it queued (as between two taps). */
    static void tap(View v) {
        v.performClick();
        // Without the idle, work the click posted to the main looper, such as showing a dialog,
        // would not have run yet when the next assertion looks for it.
        ShadowLooper.idleMainLooper();
    }

    /** The latest shown dialog of that class. */
    static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks backwards because shown dialogs are listed in the order they appeared, so the
        // latest match wins; for example, with a CarTypeDialog, then an UpHeadDialog, then a
        // CarTypeDialog, asking for CarTypeDialog returns the one at index 2. isInstance also
        // matches subclasses.
        for (int k = all.size() - 1; k >= 0; k--) {
            if (cls.isInstance(all.get(k))) {
                return cls.cast(all.get(k));
            }
        }
        // Throwing here instead of returning null turns a missing dialog into a test failure that
        // names the expected class.
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** Clicks the first visible view under root whose text is exactly that. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view with text " + text, v);
        tap(v);
    }

    /**
     * Depth-first, checking each child in index order, and returns the first view whose full text
     * equals the target, so "确定 " with a trailing space would not match "确定".
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The AskServiceDialog shown, once getAbout has filled in its phone and picture. */
    static Dialog serviceDialog() {
        Dialog d = shown(AskServiceDialog.class);
        TextView phone = d.findViewById(R.id.tv_service_phone);
        ImageView pic = d.findViewById(R.id.img_service_weixin_img);
        // The phone text and the picture are filled in after the dialog shows, so the check waits
        // until both a non-empty phone and a set drawable are present.
        waitFor("the service phone and picture", () -> phone.getText().length() > 0 && pic.getDrawable() != null);
        return d;
    }

    /** Photos as the gallery picker hands them back: files on the device with their path. */
    private static Intent pickedPhotos(int count) throws Exception {
        List<LocalMedia> list = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            // Files are named car0.jpg, car1.jpg and so on in the cache directory, so later calls
            // overwrite the files written by earlier ones.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car" + k + ".jpg");
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Only the green channel changes with k, so each picture differs: k=0 gives (200, 0,
            // 0) and k=2 gives (200, 80, 0).
            b.eraseColor(Color.rgb(200, 40 * k, 0));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType("image/jpeg");
            list.add(m);
        }
        // putIntentResult wraps the list in the Intent form that PictureSelector reads back in the
        // receiving screen's result handling.
        return PictureSelector.putIntentResult(list);
    }

    /** Taps the add-photo row, chooses the gallery and hands the picker's result back. */
    private static void addPhotos(Activity a, int count) throws Exception {
        tap(a.findViewById(R.id.rl_add_photo));
        tap(shown(UpHeadDialog.class).findViewById(R.id.txt_go_photo));
        // Choosing the gallery starts the picker for a result; the test takes that pending start
        // so it can answer with the same intent and check its request code.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // Delivers the result straight to the activity with RESULT_OK, so the real picker never
        // runs.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, pickedPhotos(count));
    }

    @Test
    public void hostingTabShowsServiceDialogAndSavesItsPicture() throws Exception {
        MainActivity main = StartTest.startToHome();
        tap(main.findViewById(R.id.linear_main_tab_hosting));
        tap(main.findViewById(R.id.btn_click_host));
        Dialog d = serviceDialog();
        // The phone shown must be exactly the site_tel value held in the backend's about section.
        assertEquals(backend.store.section("about").get("site_tel").getAsString(), ((TextView) d.findViewById(R.id.tv_service_phone)).getText().toString());
        // A device has its storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The long press is expected to write the picture to this path under the external storage
        // root.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/examplecar.app.jpg");
        // Without a camera folder the picture can't be written: the user is told so and no gallery entry is made.
        d.findViewById(R.id.img_service_weixin_img).performLongClick();
        assertEquals("图片保存失败", lastToast());
        // An empty list of insert statements shows that nothing was registered with the content
        // resolver after the failed save.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
        // With a camera folder the long press saves the picture there.
        saved.getParentFile().mkdirs();
        d.findViewById(R.id.img_service_weixin_img).performLongClick();
        // Robolectric's media store refuses the file path the code registers (as Android 10+ does), so only the file is checked.
        assertNotNull(android.graphics.BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void createHostingEntryWithBrandYearAndPhotos() throws Exception {
        // Each test uses a distinct number (…501, …502, …503), which keeps their records apart in
        // the shared store.
        newUser("13700000501");
        MyCarActivity myCar = start(MyCarActivity.class, null);
        tap(myCar.findViewById(R.id.btn_go_hosting));
        CreateHostingActivity create = follow(myCar, CreateHostingActivity.class);
        tap(create.findViewById(R.id.txt_car_type));
        RecyclerView brands = shown(CarTypeDialog.class).findViewById(R.id.rv_car_type_list);
        waitFor("the brands", () -> brands.getAdapter().getItemCount() > 0);
        // A second idle runs work posted after the adapter filled, before clickText searches the
        // list's child views.
        ShadowLooper.idleMainLooper();
        clickText(brands, "保时捷");
        ((EditText) create.findViewById(R.id.ev_car_model)).setText("911 Carrera");
        ((EditText) create.findViewById(R.id.ev_car_user_distance)).setText("12000");
        ((EditText) create.findViewById(R.id.ev_car_sign_address)).setText("A12345");
        tap(create.findViewById(R.id.rl_car_birth_time));
        // Confirming without scrolling keeps the picker's default, which the production check
        // below expects to be the current year.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        addPhotos(create, 2);
        ShadowLooper.idleMainLooper();
        tap(create.findViewById(R.id.tv_start_submit));
        // The screen finishes after a successful submit, so isFinishing is the signal that the
        // request completed.
        waitFor("the entry to be stored", create::isFinishing);
        assertEquals("提交成功，客服会尽快与您联系", lastToast());
        JsonObject h = backend.store.list("hostings").get(backend.store.list("hostings").size() - 1).getAsJsonObject();
        assertEquals("保时捷", h.get("brand").getAsString());
        // The test types only "A12345"; the stored plate carries a leading "京" that the screen
        // adds.
        assertEquals("京A12345", h.get("license_plate").getAsString());
        assertEquals(String.valueOf(java.time.Year.now().getValue()), h.get("production").getAsString());
        assertEquals(2, h.getAsJsonArray("pics").size());
        String pic = h.getAsJsonArray("pics").get(0).getAsString();
        // Each stored picture path begins with "/images/"; stripping that prefix gives the key
        // under which the upload's bytes were kept, and a non-empty array shows the file arrived.
        assertTrue(backend.store.uploads.get(pic.substring("/images/".length())).length > 0);
    }

    @Test
    public void createHostingRefusesMissingFieldsInOrder() throws Exception {
        newUser("13700000502");
        // Counting first makes the final check independent of entries that other tests stored.
        int before = backend.store.list("hostings").size();
        CreateHostingActivity create = start(CreateHostingActivity.class, null);
        View submit = create.findViewById(R.id.tv_start_submit);
        // Each tap reports only the first missing field, so the fields are filled one step at a
        // time in the screen's check order: brand, model, year, then photos.
        tap(submit);
        assertEquals("*请选择车辆品牌", lastToast());
        ((TextView) create.findViewById(R.id.txt_car_type)).setText("宝马");
        tap(submit);
        assertEquals("*请输入车辆型号", lastToast());
        ((EditText) create.findViewById(R.id.ev_car_model)).setText("M5");
        ((EditText) create.findViewById(R.id.ev_car_user_distance)).setText("300");
        ((EditText) create.findViewById(R.id.ev_car_sign_address)).setText("B54321");
        tap(submit);
        assertEquals("*请选择出厂年份", lastToast());
        ((TextView) create.findViewById(R.id.tv_car_birth_time)).setText("2019");
        tap(submit);
        assertEquals("*请上传车辆照片", lastToast());
        // After the last refusal, nothing may have been stored and the screen must still be open.
        ShadowLooper.idleMainLooper();
        assertEquals(before, backend.store.list("hostings").size());
        assertFalse(create.isFinishing());
    }

    @Test
    public void addPhotoScreenReturnsThePickedPhotos() throws Exception {
        CreateAddPhotoActivity add = start(CreateAddPhotoActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateAddPhotoActivity.class));
        tap(add.findViewById(R.id.tv_app_right));
        // Submitting with no photos is refused before any picture is chosen.
        assertEquals("*请添加车辆图片", lastToast());
        addPhotos(add, 3);
        ShadowLooper.idleMainLooper();
        RecyclerView grid = add.findViewById(R.id.rv_add_photo);
        // Three photos plus one trailing add cell give four items.
        assertEquals(4, grid.getAdapter().getItemCount());
        // The grid's trailing add cell opens the same choice as the add row.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 1200);
        tap(grid.getChildAt(3).findViewById(R.id.rl_add_photo_item));
        assertTrue(shown(UpHeadDialog.class).isShowing());
        tap(add.findViewById(R.id.tv_app_right));
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The picks come back under "carPicture", and the count of 3 leaves out the add cell.
        List<LocalMedia> back = shadowOf(add).getResultIntent().getParcelableArrayListExtra("carPicture");
        assertEquals(3, back.size());
    }

    @Test
    public void carCollocationAsksServiceAndSendsValuation() {
        CarCollocationActivity col = start(CarCollocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarCollocationActivity.class));
        tap(col.findViewById(R.id.ll_ask_service));
        // Waits until the dialog's contents have loaded, then closes it so the form can be used.
        serviceDialog().dismiss();
        ((EditText) col.findViewById(R.id.et_colloction_phone)).setText("1370000050");
        tap(col.findViewById(R.id.tv_car_colloction_submit));
        assertEquals("请填写11位手机号", lastToast());
        ((EditText) col.findViewById(R.id.et_colloction_phone)).setText("13700000503");
        tap(col.findViewById(R.id.tv_car_colloction_submit));
        // A valid phone moves on to the valuation form with that number already filled in.
        AccessCounterActivity counter = follow(col, AccessCounterActivity.class);
        assertEquals("13700000503", ((EditText) counter.findViewById(R.id.et_car_receive_phone)).getText().toString());
        View submit = counter.findViewById(R.id.tv_start_submit);
        tap(submit);
        assertEquals("输入车辆品牌型号", lastToast());
        ((EditText) counter.findViewById(R.id.ev_car_type)).setText("奔驰 G500");
        ((EditText) counter.findViewById(R.id.ev_car_user_distance)).setText("8000");
        ((EditText) counter.findViewById(R.id.ev_car_sign_address)).setText("上海");
        tap(submit);
        assertEquals("请选择出厂年份", lastToast());
        tap(counter.findViewById(R.id.rl_car_birth_time));
        // tv_finish confirms the date picker with its current value.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        tap(submit);
        assertEquals("请输入整体车况", lastToast());
        ((EditText) counter.findViewById(R.id.et_car_status)).setText("无事故，原厂漆");
        tap(submit);
        waitFor("the valuation to be stored", counter::isFinishing);
        assertEquals("提交成功", lastToast());
        // Looking the record up by phone singles out this test's valuation in the shared store.
        JsonObject v = backend.store.where("valuations", "phone", "13700000503").get(0).getAsJsonObject();
        assertEquals("奔驰 G500", v.get("car_type").getAsString());
        assertEquals("无事故，原厂漆", v.get("brief").getAsString());
        // The production field is stored as a date and time text: a four-digit year, two-digit
        // month and day separated by slashes, then hours and minutes.
        assertTrue(v.get("production").getAsString().matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));
    }
}

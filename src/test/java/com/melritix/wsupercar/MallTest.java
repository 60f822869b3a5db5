/*
 * Runs the app's points mall screens end to end under Robolectric against an in-process backend,
 * whose store the tests read and edit directly. Each test makes a fresh logged-in user through the
 * backend's login endpoint and seeds or changes store records. It then starts an activity, taps
 * views and waits for the asynchronous loads. Finally it checks both the screen texts and the
 * records the backend wrote. The helpers build on one another: newUser feeds placeOrder,
 * openProduct leads into exchange, and pullUp and pullDown drive a refresh layout with synthetic
 * touch events. Shared settings a test changes (the base URL, the lottery items) are put back
 * before that test ends.
 */
package com.melritix.wsupercar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melritix.standin.Req;
import com.melritix.wsupercar.activity.malls.ApplyRefundActivity;
import com.melritix.wsupercar.activity.malls.ConfirmOrderActivity;
import com.melritix.wsupercar.activity.malls.GoodsDetailActivity;
import com.melritix.wsupercar.activity.malls.IntegralDetailActivity;
import com.melritix.wsupercar.activity.malls.IntegralListActivity;
import com.melritix.wsupercar.activity.malls.IntegralMallActivity;
import com.melritix.wsupercar.activity.malls.LogisticsActivity;
import com.melritix.wsupercar.activity.malls.LuckyDrawActivity;
import com.melritix.wsupercar.activity.malls.LucyRecordListActivity;
import com.melritix.wsupercar.activity.malls.MyMallListActivity;
import com.melritix.wsupercar.activity.malls.OrderDetailActivity;
import com.melritix.wsupercar.activity.malls.OrderResultActivity;
import com.melritix.wsupercar.activity.malls.SelAddressActivity;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;
import com.melritix.wsupercar.myview.LuckyGiftDialog;
import com.melritix.wsupercar.myview.PayMoneyDialog;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallTest extends AppTest {
    /**
     * Static and never reset, so it keeps rising across every test in the class and each newUser
     * call gets a phone number no earlier user has.
     */
    private static int seq;

    /** Calls a stand-in endpoint as the app would post to it. */
    private static Object call(String name, String... kv) throws Exception {
        // The varargs are read as alternating key and value, so call("x", "a", "1", "b", "2")
        // posts {a=1, b=2}; a repeated key keeps its last value.
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        // The endpoint's result is returned unchanged; callers here ignore it and read the store
        // instead.
        return backend.endpoints.get(name).handle(new Req(backend, p));
    }

    /** A new user as the stand-in's login makes one, logged in, with the given points and verification state. */
    private static JsonObject newUser(int points, String authStatus) throws Exception {
        // With %04d the first user gets 13688000001 and the tenth 13688000010; the number stays
        // eleven digits up to seq 9999.
        String phone = String.format("1368800%04d", ++seq);
        // Seeds the SMS code the login endpoint checks, so no code request is needed before
        // logging in.
        backend.store.codes.put(phone, "123456");
        // The backend's login creates the user record; login(phone) then logs the app side in
        // under the same phone.
        call("userLogin", "phone", phone, "sms", "123456");
        login(phone);
        // The returned object is the store's own record, so the edits below take effect on the
        // app's next request, and later asserts on it (such as integral after an exchange) see
        // what the backend changed.
        JsonObject u = backend.store.find("users", "phone", phone);
        u.addProperty("integral", String.valueOf(points));
        u.addProperty("auth_status", authStatus);
        return u;
    }

    private static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    private static JsonArray mine(String list, JsonObject u) {
        // Keeps the store's record order; tests rely on it, for example reading the last element
        // as the newest order.
        return backend.store.where(list, "member_id", id(u));
    }

    private static void saveAddress() throws Exception {
        // Gives the current session an address on file, which order submission and the cash
        // exchange test need.
        call("addressSave", "session", UserInfo.getInstance().getSession(), "username", "王五", "phone", "13688001111", "address", "广州市天河区测试街3号");
    }

    /** An order of the logged-in user, placed through the stand-in as the exchange screen places it. */
    private static JsonObject placeOrder(String productId) throws Exception {
        saveAddress();
        // Submits with the points pay method directly to the endpoint, without going through any
        // screen.
        call("productOrderSubmit", "session", UserInfo.getInstance().getSession(), "id", productId, "pay_method", "integral");
        JsonArray all = backend.store.list("productOrders");
        // Takes the last order in the store, assuming the submission just appended it; tests then
        // edit this record in place to act as the back office.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts: both INVISIBLE and GONE read as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits until Glide has put a picture fetched from the stand-in into the view. */
    private static void waitForImage(String what, ImageView v) {
        // A null drawable or any other drawable type keeps the wait going; only a BitmapDrawable
        // ends it.
        waitFor(what, () -> v.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Depth-first, pre-order: it returns the view itself if it is an ImageView, otherwise the
     * first match among the children in order, or null if none is found.
     */
    private static ImageView firstImage(View v) {
        if (v instanceof ImageView) return (ImageView) v;
        // Checking for a ViewGroup inside the loop condition lets a plain view skip the loop and
        // fall through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView found = firstImage(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Pushes the list up at its end, as a finger does for the next page. */
    private static void pullUp(View refresh, RecyclerView list) {
        // Scrolls to the last adapter item, then waits until the list cannot scroll further down,
        // so the refresh layout sees the drag as starting at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the end of the list", () -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t, which makes them one gesture: down at y=300, a move
        // to y=100 at t+50 and up at t+60, a 200-pixel upward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    /** A moment later (the footer of the last load closes), pulls the list down from its top and lets go, as a finger does to refresh. */
    private static void pullDown(View refresh, RecyclerView list) {
        // Advances the main looper's clock by two seconds, so delayed work posted by the last load
        // runs before the new gesture starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.scrollToPosition(0);
        waitFor("the top of the list", () -> !list.canScrollVertically(-1));
        long t = SystemClock.uptimeMillis();
        // Down at y=10, then moves at y=100, 200, 300 and 400, each timed t+y, and up at t+500: a
        // 390-pixel downward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 100; y <= 400; y += 100) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    private static void confirmDialog() {
        // Assumes the dialog with the sure button is the latest one shown; if no dialog has been
        // shown, the lookup fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
    }

    /** From the mall's grid (as the sign-in screen's mall link opens it) to a product's detail. */
    private static GoodsDetailActivity openProduct(int index) {
        IntegralMallActivity mall = start(IntegralMallActivity.class, new Intent());
        RecyclerView grid = mall.findViewById(R.id.rv_integral_mall);
        // Waits for more than index children, so getChildAt(index) below exists.
        waitFor("the products", () -> grid.getChildCount() > index);
        grid.getChildAt(index).performClick();
        GoodsDetailActivity detail = follow(mall, GoodsDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv_goods_detail);
        // At least two rows must be laid out before the detail is treated as loaded.
        waitFor("the product", () -> rows.getChildCount() >= 2);
        return detail;
    }

    private static ConfirmOrderActivity exchange(GoodsDetailActivity detail) {
        detail.findViewById(R.id.txt_goods_detail_exchange).performClick();
        // The wait is for any started activity; follow then requires it to be
        // ConfirmOrderActivity. A user who is not verified gets a dialog instead, which is why the
        // refusal test taps exchange by hand rather than using this helper.
        waitFor("the verification check", () -> shadowOf(detail).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = follow(detail, ConfirmOrderActivity.class);
        // The confirm screen fills its product name from a request, so an empty name means the
        // order data has not arrived yet.
        waitFor("the order to confirm", () -> text(confirm, R.id.txt_confirm_name).length() > 0);
        return confirm;
    }

    @Test
    public void productsArePagedAndAProductShowsItsDetailWithImages() throws Exception {
        newUser(0, "0");
        IntegralMallActivity mall = start(IntegralMallActivity.class, new Intent());
        RecyclerView grid = mall.findViewById(R.id.rv_integral_mall);
        // Exactly three cells: all the products the backend lists for the first page.
        waitFor("the products", () -> grid.getChildCount() == 3);
        assertTrue(texts(grid).containsAll(List.of("车载香薰", "300分", "行车记录仪", "2000分+399元", "洗车券", "150分")));
        waitForImage("the product's cover", grid.getChildAt(0).findViewById(R.id.img_integral_mall_head));
        pullUp(mall.findViewById(R.id.srl_integral_mall), grid);
        View refresh = mall.findViewById(R.id.srl_integral_mall);
        // A second page that brings nothing new shows the no-more-data footer; the count of 3
        // below proves nothing was appended twice.
        waitFor("the end of the products", () -> texts(refresh).contains("没有更多数据了"));
        assertEquals(3, grid.getAdapter().getItemCount());
        // A refresh replaces the data rather than appending, so the count stays 3 and the footer
        // returns to its pull-up text.
        pullDown(refresh, grid);
        waitFor("the products again", () -> texts(refresh).contains("上拉加载更多") && grid.getChildCount() == 3);
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.getChildAt(1).performClick();
        GoodsDetailActivity detail = follow(mall, GoodsDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv_goods_detail);
        // The expected stock text is built from product 2's store record, so it follows whatever
        // the store holds.
        String left = "剩余" + backend.store.find("products", "id", "2").get("store").getAsString() + "件";
        waitFor("the product", () -> texts(rows).containsAll(List.of("行车记录仪", left, "分辨率:1080P", "1080P高清夜视，停车监控")));
        waitForImage("the banner picture", firstImage(rows.getChildAt(0)));
        rows.scrollToPosition(2);
        // Row 2 is off screen until scrolled; its view holder is null until layout has run, hence
        // the wait.
        waitFor("the picture row", () -> rows.findViewHolderForAdapterPosition(2) != null);
        waitForImage("the detail picture", firstImage(rows.findViewHolderForAdapterPosition(2).itemView));
    }

    @Test
    public void exchangeWithANewAddressTakesThePointsAndShowsTheResult() throws Exception {
        // State "2" is the one that lets the exchange reach the confirm screen; the refusal test
        // shows "0" leading to the verification dialog.
        JsonObject u = newUser(500, "2");
        ConfirmOrderActivity confirm = exchange(openProduct(0));
        assertEquals("500", text(confirm, R.id.txt_confirm_integral));
        waitForImage("the product's picture", confirm.findViewById(R.id.img_confirm_head));
        confirm.findViewById(R.id.linear_confirm_address).performClick();
        SelAddressActivity sel = follow(confirm, SelAddressActivity.class);
        ((EditText) sel.findViewById(R.id.edt_address_name)).setText("李四");
        ((EditText) sel.findViewById(R.id.edt_address_phone)).setText("13688009999");
        ((EditText) sel.findViewById(R.id.edt_address_address)).setText("上海市浦东新区测试路8号");
        // Without network the save says so and the screen stays for another try.
        ApiUrl.MY_BASE_URL = "http://127.0.0.1:1/api/"; // a closed port
        // The base URL points at a closed port, so the request fails and a no-network toast
        // appears.
        sel.findViewById(R.id.tv_app_right).performClick();
        waitFor("the no-network message", () -> "网络连接失败，请检查网络".equals(lastToast()));
        assertFalse(sel.isFinishing());
        // Restores the backend URL before the retry; left as it was, every later request in this
        // test would fail too.
        ApiUrl.MY_BASE_URL = backend.baseUrl();
        sel.findViewById(R.id.tv_app_right).performClick();
        waitFor("the address to be saved", sel::isFinishing);
        // Robolectric does not hand a finished activity's result back by itself, so the address
        // screen's result intent is delivered to the confirm screen here.
        shadowOf(confirm).receiveResult(sel.getIntent(), Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        // The screen joins name and phone with two spaces.
        assertEquals("李四  13688009999", text(confirm, R.id.txt_confirm_address_name));
        confirm.findViewById(R.id.txt_confirm_submit).performClick();
        waitFor("the result", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderResultActivity result = follow(confirm, OrderResultActivity.class);
        assertEquals("兑换成功", text(result, R.id.txt_order_status_type));
        // 500 points less the product's 300 leaves 200, read from the same record newUser
        // returned.
        assertEquals("200", u.get("integral").getAsString());
        JsonArray log = mine("integralLog", u);
        // Cate "2" is the spending kind: the records test shows a cate "2" entry as "-10".
        assertEquals("兑换车载香薰 2 300", log.get(0).getAsJsonObject().get("summary").getAsString() + " "
                + log.get(0).getAsJsonObject().get("cate").getAsString() + " " + log.get(0).getAsJsonObject().get("number").getAsString());

        result.findViewById(R.id.txt_order_result_left_click).performClick();
        OrderDetailActivity order = follow(result, OrderDetailActivity.class);
        waitFor("the order", () -> text(order, R.id.txt_order_detail_num).length() > 0);
        assertEquals("待发货 李四  13688009999 上海市浦东新区测试路8号 300积分", text(order, R.id.txt_logistics_type) + " "
                + text(order, R.id.txt_address_name) + " " + text(order, R.id.txt_mall_address) + " " + text(order, R.id.txt_order_detail_all));
        waitForImage("the order's picture", order.findViewById(R.id.img_mall_head));
    }

    @Test
    public void myOrdersShowAShippedOrderToTrackAndReceive() throws Exception {
        JsonObject u = newUser(500, "2");
        JsonObject o = placeOrder("3");
        // The back office ships it.
        o.addProperty("status", "30");
        o.addProperty("express_company", "顺丰速运");
        o.addProperty("express_no", "SF2000" + id(o));
        o.addProperty("ship_time", "2026-12-06 09:00:00");
        IntegralMallActivity mall = start(IntegralMallActivity.class, new Intent());
        mall.findViewById(R.id.tv_app_right).performClick();
        MyMallListActivity list = follow(mall, MyMallListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_my_mall);
        // The new user has exactly this one order.
        waitFor("my orders", () -> rows.getChildCount() == 1);
        assertEquals(List.of("洗车券", "待收货"), texts(rows));
        waitForImage("the order's picture", rows.getChildAt(0).findViewById(R.id.img_my_mall));

        rows.getChildAt(0).performClick();
        OrderDetailActivity order = follow(list, OrderDetailActivity.class);
        waitFor("the order", () -> text(order, R.id.txt_order_detail_num).length() > 0);
        assertEquals("商品已发出：顺丰速运 SF2000" + id(o), text(order, R.id.txt_logistics_address));
        assertTrue(shown(order, R.id.txt_order_detail_click_3) && shown(order, R.id.txt_order_detail_click_4));
        // The contact tap opens a dialog whose phone number arrives from a request, hence the wait
        // on its text.
        order.findViewById(R.id.txt_order_detail_style).performClick();
        TextView phone = ShadowDialog.getLatestDialog().findViewById(R.id.tv_service_phone);
        waitFor("the service phone", () -> "400-000-0000".equals(phone.getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();
        order.findViewById(R.id.txt_order_detail_click_3).performClick();
        LogisticsActivity track = follow(order, LogisticsActivity.class);
        RecyclerView steps = track.findViewById(R.id.rv_logistics);
        // Two tracking steps, both stamped with the ship_time set above.
        waitFor("the steps", () -> steps.getChildCount() == 2);
        assertEquals(List.of("运输中", "快件运输中", "2026-12-06 09:00:00", "顺丰速运已揽收", "2026-12-06 09:00:00"), texts(steps));
        waitForImage("the product's picture", track.findViewById(R.id.img_mall_head));

        // Receipt needs the confirm dialog; afterwards the state becomes completed and the receive
        // button is hidden.
        order.findViewById(R.id.txt_order_detail_click_4).performClick();
        confirmDialog();
        waitFor("the receipt", () -> "已完成".equals(text(order, R.id.txt_logistics_type)));
        assertEquals("已确认收货", lastToast());
        assertFalse(shown(order, R.id.txt_order_detail_click_4));
        // Meanwhile the back office adds an order without a snapshot; it comes first and takes the row that showed the car wash.
        JsonObject bare = new JsonObject();
        // Appended at the end of the store but listed first, so the list does not follow store
        // order. Its empty snapshot gives it no name or picture.
        bare.addProperty("id", String.valueOf(backend.store.nextId("productOrders")));
        bare.addProperty("member_id", id(u));
        bare.addProperty("status", "20");
        bare.addProperty("snapshot", "");
        bare.addProperty("create_time", backend.store.now());
        backend.store.list("productOrders").add(bare);
        // Hands the detail screen's result code to the list by hand, which makes the list reload.
        shadowOf(list).receiveResult(order.getIntent(), shadowOf(order).getResultCode(), null);
        waitFor("the list to reload", () -> texts(rows).contains("已完成"));
        assertEquals(List.of("待发货", "洗车券", "已完成"), texts(rows));
        // With an empty snapshot there is no picture to load, so the drawable stays null.
        assertNull(((ImageView) rows.getChildAt(0).findViewById(R.id.img_my_mall)).getDrawable());
    }

    @Test
    public void refundWithStatusReasonRemarkAndThreePhotos() throws Exception {
        newUser(500, "2");
        JsonObject o = placeOrder("1");
        // Opens the order directly with its id extra instead of going through the list.
        OrderDetailActivity order = start(OrderDetailActivity.class, new Intent().putExtra("id", id(o)));
        waitFor("the order", () -> text(order, R.id.txt_order_detail_num).length() > 0);
        // click_2 is the refund entry of an order waiting to ship.
        order.findViewById(R.id.txt_order_detail_click_2).performClick();
        ApplyRefundActivity refund = follow(order, ApplyRefundActivity.class);
        waitFor("the refund form", () -> text(refund, R.id.txt_mall_name).length() > 0);
        assertEquals("车载香薰 300积分", text(refund, R.id.txt_mall_name) + " " + text(refund, R.id.txt_refund_money));
        waitForImage("the product's picture", refund.findViewById(R.id.img_mall_head));

        refund.findViewById(R.id.txt_refund_status).performClick();
        // One dialog list serves both pickers: the status tap fills it with two choices, the
        // reason tap refills it with three. Picking child 2 gives the reason "商品损坏" checked below.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_apply_dialog);
        waitFor("the goods states", () -> choices.getChildCount() == 2);
        assertEquals(List.of("未收到货", "已收到货"), texts(choices));
        choices.getChildAt(1).performClick();
        refund.findViewById(R.id.txt_refund_why).performClick();
        waitFor("the reasons", () -> choices.getChildCount() == 3);
        choices.getChildAt(2).performClick();
        ((EditText) refund.findViewById(R.id.edt_refund_remark)).setText("外包装破损");
        RecyclerView photos = refund.findViewById(R.id.rv_photo_credentials);
        photos.getChildAt(0).findViewById(R.id.rl_add_photo_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_go_photo).performClick();
        // The add-photo tile leads through a dialog to a picker started for result; its intent is
        // captured so a result can be sent back to it.
        Intent gallery = shadowOf(refund).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"product1.png", "product2.png", "product3.png"}) {
            // Copies three store images into temp files, because the picker result carries paths
            // to files on disk.
            File f = File.createTempFile("refund", ".png");
            Files.copy(backend.store.dir.resolve("images").resolve(name), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            picked.add(m);
        }
        // PictureSelector.putIntentResult builds the intent the picker itself would return.
        shadowOf(refund).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor("three photos and no add tile", () -> photos.getChildCount() == 3 && !texts(photos).contains("+ 添加图片"));
        refund.findViewById(R.id.btn_sub_refund).performClick();
        confirmDialog();
        waitFor("the refund to be sent", refund::isFinishing);
        assertEquals("退款申请已提交，请等待审核", lastToast());
        // The backend stores the refund on the order record itself, so the record placeOrder
        // returned holds it.
        JsonObject sent = o.getAsJsonObject("refund");
        assertEquals("已收到货 商品损坏 外包装破损 3", sent.get("goods_status").getAsString() + " " + sent.get("reason").getAsString()
                + " " + sent.get("remark").getAsString() + " " + sent.getAsJsonArray("pics").size());
        // Picture paths start with "/images/"; the rest is the key under which the uploaded bytes
        // are kept, and a non-empty entry proves the photo was uploaded.
        String pic = sent.getAsJsonArray("pics").get(0).getAsString().substring("/images/".length());
        assertTrue(backend.store.uploads.get(pic).length > 0);

        // Delivering the refund screen's OK result makes the order reload and show the refund
        // under review.
        shadowOf(order).receiveResult(refund.getIntent(), Activity.RESULT_OK, null);
        waitFor("the new state", () -> "退款审核中".equals(text(order, R.id.txt_logistics_type)));
        assertEquals("审核中", text(order, R.id.txt_order_detail_click_2));
    }

    @Test
    public void pointsRecordsArePagedAndARecordsDetailOpens() throws Exception {
        JsonObject u = newUser(170, "0");
        for (int i = 1; i <= 17; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("member_id", id(u));
            l.addProperty("summary", "每日签到" + i);
            // Only the newest record (17) is of the spending kind; the other sixteen add points.
            l.addProperty("cate", i == 17 ? "2" : "1");
            l.addProperty("number", "10");
            // The day of the month follows i, so record 17 is the newest and record 1 the oldest.
            l.addProperty("create_time", String.format("2026-11-%02d 09:00:00", i));
            backend.store.list("integralLog").add(l);
        }
        IntegralListActivity records = start(IntegralListActivity.class, new Intent());
        RecyclerView rows = records.findViewById(R.id.rv_integral_list);
        // The first page holds 15 records; the pull-up below brings the remaining 2, for 17.
        waitFor("the records", () -> rows.getAdapter().getItemCount() == 15);
        assertEquals("170", text(records, R.id.txt_integral_list));
        // Newest first: record 17 with its time and "-10", then record 16.
        assertEquals(List.of("每日签到17", "2026-11-17 09:00:00", "-10", "每日签到16"), texts(rows).subList(0, 4));
        pullUp(records.findViewById(R.id.srl_integral), rows);
        waitFor("the next page", () -> rows.getAdapter().getItemCount() == 17);
        rows.scrollToPosition(16);
        waitFor("the last record", () -> texts(rows).contains("每日签到1"));
        // The last three texts belong to the oldest record, which shows "+10".
        assertEquals(List.of("每日签到1", "2026-11-01 09:00:00", "+10"), texts(rows).subList(texts(rows).size() - 3, texts(rows).size()));

        // Started on its own with an empty intent; only the return button finishing the screen is
        // checked.
        IntegralDetailActivity detail = start(IntegralDetailActivity.class, new Intent());
        detail.findViewById(R.id.img_integral_detail_return).performClick();
        assertTrue(detail.isFinishing());
    }

    /** Waits for the wheel (it steps on a background thread for about ten seconds) to stop and show the prize. */
    private static LuckyGiftDialog spin() throws InterruptedException {
        // A 40-second real-time deadline. Each pass idles the main looper so the wheel thread's
        // posted steps run, then sleeps 20 ms to let that thread move on.
        long end = System.currentTimeMillis() + 40000;
        while (!(ShadowDialog.getLatestDialog() instanceof LuckyGiftDialog) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // If the deadline passes without the prize dialog, the test fails here with this message.
        assertTrue("the wheel stops", ShadowDialog.getLatestDialog() instanceof LuckyGiftDialog);
        return (LuckyGiftDialog) ShadowDialog.getLatestDialog();
    }

    private static void drawOnce(LuckyDrawActivity draw) {
        RecyclerView wheel = draw.findViewById(R.id.rv_lucky_view);
        // Position 4 is the centre of the 3x3 wheel (positions 0 to 8), which is the draw button.
        wheel.findViewHolderForAdapterPosition(4).itemView.performClick();
    }

    @Test
    public void luckyDrawStopsOnTheDrawnPrizeAndRecordsIt() throws Exception {
        JsonObject u = newUser(100, "0");
        LuckyDrawActivity draw = start(LuckyDrawActivity.class, new Intent());
        RecyclerView wheel = draw.findViewById(R.id.rv_lucky_view);
        waitFor("the prizes", () -> text(draw, R.id.txt_lucky_draw_content).length() > 0);
        // A new user with 100 points still has one draw; after it the label switches to the
        // per-draw cost.
        assertEquals("剩余积分:100 您有1次抽奖机会", text(draw, R.id.txt_lucky_draw_integral) + " " + text(draw, R.id.txt_lucky_draw_week_num));
        assertEquals(List.of("车载香薰", "谢谢参与", "20积分", "洗车券"), texts(wheel).subList(0, 4));
        waitForImage("a prize's picture", wheel.getChildAt(0).findViewById(R.id.img_title_mall_item));
        drawOnce(draw);
        confirmDialog();
        // a prize tapped while the wheel turns asks for no second draw
        waitFor("the wheel to turn", () -> text(draw, R.id.txt_lucky_draw_week_num).equals("每次抽奖消耗50积分"));
        Dialog asked = ShadowDialog.getLatestDialog();
        drawOnce(draw);
        // No new dialog appears: the latest one is still the one from before the second tap.
        assertSame(asked, ShadowDialog.getLatestDialog());
        LuckyGiftDialog gift = spin();
        // The user's only draw record, written by the backend when the draw was made.
        JsonObject h = mine("lotteryHistory", u).get(0).getAsJsonObject();
        String title = h.get("title").getAsString();
        assertEquals(title, ((TextView) gift.findViewById(R.id.txt_lucky_gift_title)).getText().toString());
        waitForImage("the prize's picture", gift.findViewById(R.id.img_lucky_gift));
        // The highlighted cell is the drawn prize's: prizes fill the border, the centre is the button.
        int k = Integer.parseInt(h.get("prize_id").getAsString()) - 1, cell = k < 4 ? k : k + 1;
        View stop = wheel.findViewHolderForAdapterPosition(cell).itemView;
        assertTrue(stop.findViewById(R.id.fl_select_lucky).isSelected());
        assertTrue(texts(stop).contains(title));
        assertEquals("每次抽奖消耗50积分", text(draw, R.id.txt_lucky_draw_week_num));

        draw.findViewById(R.id.txt_lucky_record).performClick();
        LucyRecordListActivity records = follow(draw, LucyRecordListActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_lucy_record);
        waitFor("the draw's record", () -> rows.getChildCount() == 1);
        // The draw record shows "-0" beside the title and time.
        assertEquals(List.of(title, h.get("create_time").getAsString(), "-0"), texts(rows));
    }

    @Test
    public void drawRecordsArePaged() throws Exception {
        JsonObject u = newUser(0, "0");
        for (int i = 1; i <= 12; i++) {
            JsonObject h = new JsonObject();
            h.addProperty("member_id", id(u));
            h.addProperty("title", "20积分");
            h.addProperty("integral", "50");
            // Not free, so these twelve records sit alongside the user's free draw.
            h.addProperty("free", "0");
            h.addProperty("create_time", String.format("2026-10-%02d 10:00:00", i));
            backend.store.list("lotteryHistory").add(h);
        }
        LucyRecordListActivity records = start(LucyRecordListActivity.class, new Intent());
        RecyclerView rows = records.findViewById(R.id.rv_lucy_record);
        View refresh = records.findViewById(R.id.srl_lucy_record);
        // Pages hold 10 records, so the pull-up adds the remaining 2, for 12.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        pullUp(refresh, rows);
        waitFor("the next page", () -> rows.getAdapter().getItemCount() == 12);
        rows.scrollToPosition(11);
        // The oldest record comes last, so it shows only after scrolling to the end.
        waitFor("the oldest record", () -> texts(rows).contains("2026-10-01 10:00:00"));
        // Loading ends (the footer then closes), so the list can be pulled again.
        waitFor("the loading to end", () -> texts(refresh).contains("加载完成"));
    }

    @Test
    public void exchangeRefusalsComeFromTheServerAndTakeNothing() throws Exception {
        // 100 points is below the first product's 300, so the server refuses the exchange.
        JsonObject poor = newUser(100, "2");
        ConfirmOrderActivity confirm = exchange(openProduct(0));
        confirm.findViewById(R.id.txt_confirm_submit).performClick();
        waitFor("the refusal", () -> "积分不足，兑换失败".equals(lastToast()));
        // After the refusal no screen is started, no points are taken and no order is stored.
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        assertEquals("100", poor.get("integral").getAsString());
        assertEquals(0, mine("productOrders", poor).size());

        // A user not fully verified is sent to verification instead, shown the server's states
        // whatever was saved before.
        JsonObject half = newUser(1000, "0");
        // The server record says ID card "3" (shown as verified) and driving "0" (shown as to
        // verify); the locally saved "0" for the ID card conflicts with it, and the dialog must
        // show the server's states.
        half.addProperty("auth_idcard", "3");
        half.addProperty("auth_driving", "0");
        UserInfo.saveOtherParam(RuntimeEnvironment.getApplication(), "authIdCard", "0");
        GoodsDetailActivity detail = openProduct(0);
        detail.findViewById(R.id.txt_goods_detail_exchange).performClick();
        waitFor("the verification dialog", () -> ShadowDialog.getLatestDialog() instanceof AuthenticationInfoDialog);
        // The verification dialog replaces the confirm screen, so no activity is started.
        assertNull(shadowOf(detail).peekNextStartedActivity());
        AuthenticationInfoDialog auth = (AuthenticationInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("已认证 去认证", ((TextView) auth.findViewById(R.id.txt_auth_idcard_state)).getText() + " "
                + ((TextView) auth.findViewById(R.id.txt_auth_driving_state)).getText());
    }

    @Test
    public void anExchangeWithCashWhosePaymentIsCancelledStaysToPay() throws Exception {
        // 2500 points covers the 2000-point part of product 1's price, leaving 500.
        JsonObject u = newUser(2500, "2");
        // The address is saved before the confirm screen opens, so the screen loads with one.
        saveAddress();
        ConfirmOrderActivity confirm = exchange(openProduct(1));
        // The 10 delivery fee is shown apart from the product's price.
        assertEquals("2000积分+399元 10元", text(confirm, R.id.txt_confirm_money) + " " + text(confirm, R.id.txt_confirm_express));
        confirm.findViewById(R.id.txt_confirm_submit).performClick();
        PayMoneyDialog pay = (PayMoneyDialog) ShadowDialog.getLatestDialog();
        // Selects the pay option row, ticks the agreement, then pays; the pay dialog must be the
        // latest dialog shown.
        pay.findViewById(R.id.rl_pay_alipy).performClick();
        pay.findViewById(R.id.iv_is_read_deal).performClick();
        pay.findViewById(R.id.tv_pay_now).performClick();
        waitFor("the payment", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        // Ping++ answers that the user cancelled.
        Intent payment = shadowOf(confirm).getNextStartedActivity();
        // The payment library's result is fed back through the activity result, as its own screen
        // would return it.
        shadowOf(confirm).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", Pingpp.nextResult));
        waitFor("the result", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderResultActivity result = follow(confirm, OrderResultActivity.class);
        assertFalse(text(result, R.id.txt_order_status_type).equals("兑换成功"));
        JsonArray orders = mine("productOrders", u);
        JsonObject o = orders.get(orders.size() - 1).getAsJsonObject();
        // Status "10", amount 399 + 10 fee = 409.00; the points are taken even though payment was
        // cancelled: 2500 - 2000 = 500.
        assertEquals("10 409.00 500", o.get("status").getAsString() + " " + o.get("amount").getAsString() + " " + u.get("integral").getAsString());
        OrderDetailActivity order = start(OrderDetailActivity.class, new Intent().putExtra("id", id(o)));
        waitFor("the order", () -> text(order, R.id.txt_order_detail_num).length() > 0);
        assertEquals("待付款 2000积分+409元", text(order, R.id.txt_logistics_type) + " " + text(order, R.id.txt_order_detail_all));
        // An unpaid order shows neither the refund nor the receive button.
        assertFalse(shown(order, R.id.txt_order_detail_click_2) || shown(order, R.id.txt_order_detail_click_4));
    }

    @Test
    public void eachDrawAfterTheFreeOneCostsPointsAndTooFewAreRefused() throws Exception {
        JsonObject u = newUser(60, "0");
        // A free draw dated now uses up the free chance, so the next draw costs points.
        JsonObject free = new JsonObject();
        free.addProperty("member_id", id(u));
        free.addProperty("free", "1");
        free.addProperty("create_time", backend.store.now());
        backend.store.list("lotteryHistory").add(free);
        // Only "谢谢参与" (prize 2, no points) can be drawn here.
        JsonObject lottery = backend.store.section("lottery");
        JsonArray items = lottery.getAsJsonArray("items");
        // The items are swapped for a deep copy before the weights are edited, so the original
        // array kept in items can be put back in finally.
        lottery.add("items", items.deepCopy());
        // Weight 1 only for prize 2 and 0 for the rest makes prize 2 the only possible draw.
        for (JsonElement e : lottery.getAsJsonArray("items")) e.getAsJsonObject().addProperty("weight", id(e.getAsJsonObject()).equals("2") ? 1 : 0);
        try {
            LuckyDrawActivity draw = start(LuckyDrawActivity.class, new Intent());
            waitFor("the prizes", () -> text(draw, R.id.txt_lucky_draw_week_num).length() > 0);
            assertEquals("每次抽奖消耗50积分", text(draw, R.id.txt_lucky_draw_week_num));
            drawOnce(draw);
            assertEquals("确定消耗积分抽奖", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_dialog_title)).getText().toString());
            confirmDialog();
            spin();
            JsonArray drawn = mine("lotteryHistory", u), log = mine("integralLog", u);
            // Index 1 is the new draw, after the free one; it cost 50, and 60 - 50 leaves 10.
            assertEquals("50 10", drawn.get(1).getAsJsonObject().get("integral").getAsString() + " " + u.get("integral").getAsString());
            assertEquals("积分抽奖 50", log.get(0).getAsJsonObject().get("summary").getAsString() + " " + log.get(0).getAsJsonObject().get("number").getAsString());
            assertEquals("剩余积分:10", text(draw, R.id.txt_lucky_draw_integral));

            // The 10 points left are below a draw's cost: refused, nothing drawn.
            drawOnce(draw);
            // With 10 points below the 50-point cost, the tap is refused with a toast. No confirm
            // dialog opens, so the latest dialog is still the prize dialog, and no record is
            // added.
            assertEquals("您得积分不足", lastToast());
            assertTrue(ShadowDialog.getLatestDialog() instanceof LuckyGiftDialog);
            assertEquals(2, mine("lotteryHistory", u).size());
        } finally {
            // Puts the original items back even if an assert failed, so other tests see every
            // prize with its weight.
            lottery.add("items", items);
        }
    }
}

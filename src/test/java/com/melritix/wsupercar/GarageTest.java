package com.melritix.wsupercar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.PoiItem;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.activity.carport.CarDetailsActivity;
import com.melritix.wsupercar.activity.carport.MapViewSearchActivity;
import com.melritix.wsupercar.activity.carport.ReserveNowActivity;
import com.melritix.wsupercar.activity.carport.SelectCouponActivity;
import com.melritix.wsupercar.activity.carport.ToViewPictureActivity;
import com.melritix.wsupercar.activity.carport.TransportInformationActivity;
import com.melritix.wsupercar.activity.mine.JourneyDetailActivity;
import com.melritix.wsupercar.activity.mine.PayStatusActivity;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.fragment.GarageContentFragment;
import com.melritix.wsupercar.fragment.GarageFragment;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;
import com.melritix.wsupercar.myview.MyProgressDialog;
import com.pingplusplus.android.PaymentActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the garage, car details, booking with times, addresses and a coupon, and the deposit. */
public class GarageTest extends AppTest {

    // ---- garage ----

    /** The garage tab's list of that car type, once its page shows. */
    private static LRecyclerView garageList(MainActivity main, String type) {
        LRecyclerView[] list = new LRecyclerView[1];
        waitFor("garage tab " + type, () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof GarageFragment)
                    for (Fragment c : f.getChildFragmentManager().getFragments())
                        if (c instanceof GarageContentFragment && type.equals(c.getArguments().getString("car_type")) && c.getView() != null)
                            list[0] = c.getView().findViewById(R.id.recyclerView);
            return list[0] != null;
        });
        return list[0];
    }

    /** The car rows of a list (without its refresh and load-more rows). */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    private static List<String> carsOfType(String type) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : backend.store.list("cars"))
            if (e.getAsJsonObject().getAsJsonArray("lists").toString().contains("\"" + type + "\""))
                out.add(e.getAsJsonObject().get("name").getAsString());
        return out;
    }

    /** The shown view with that text under root, or null. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static void tapRow(RecyclerView list, String text) {
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        v.performClick();
    }

    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static void scrollToEnd(RecyclerView list) {
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, list.getHeight());
            ShadowLooper.idleMainLooper();
        }
    }

    /** Job 1: the garage tab, one list per car type, paged by offset, pull to refresh, a tap opens the car. */
    @Test
    public void garageTabListsCarsByTypePagedAndRefreshed() throws Exception {
        // 15 more saloons than the seed has, so the saloon tab takes two pages
        JsonArray cars = backend.store.list("cars");
        List<JsonObject> extra = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            JsonObject c = cars.get(6).getAsJsonObject().deepCopy();
            c.addProperty("id", String.valueOf(900 + i));
            c.addProperty("name", "测试轿车 " + i);
            extra.add(c);
            cars.add(c);
        }
        try {
            MainActivity main = StartTest.startToHome();
            main.findViewById(R.id.img_main_tab_garage).performClick();
            LRecyclerView all = garageList(main, "0");
            waitFor("the first page of all cars", () -> rows(all) == 15);

            find(main.getWindow().getDecorView(), "轿车").performClick();
            LRecyclerView saloons = garageList(main, "4");
            waitFor("the first page of saloons", () -> rows(saloons) == 15);
            assertEquals(carsOfType("4").get(0), ((TextView) saloons.findViewById(R.id.tv_garage_item_name)).getText().toString());
            pullDown(saloons);
            waitFor("the refresh", () -> find(saloons, "正在刷新...") == null);
            assertEquals(15, rows(saloons));
            scrollToEnd(saloons);
            waitFor("the second page", () -> rows(saloons) == 16);
            scrollToEnd(saloons);
            waitFor("the end of the list", () -> find(saloons, "没有更多了") != null);
            assertEquals(16, rows(saloons));

            find(main.getWindow().getDecorView(), "SUV").performClick();
            LRecyclerView suvs = garageList(main, "3");
            waitFor("the SUVs", () -> rows(suvs) == carsOfType("3").size());
            tapRow(suvs, "宝马 X5");
            assertEquals("已售罄", lastToast());
            tapRow(suvs, "路虎 揽胜");
            assertEquals("5", follow(main, CarDetailsActivity.class).getIntent().getStringExtra("car_details_data"));
        } finally {
            for (JsonObject c : extra) cars.remove(c);
        }
    }

    // ---- car details ----

    /** Taps a view as a user would, letting the tap settle (ButterKnife drops taps until a posted task runs). */
    private static void tap(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A test that ends right after a ButterKnife tap leaves taps off: the looper is reset before its task runs. */
    @Before
    public void enableTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Job 2: banner, configuration, prices, service info, the two picture categories and the notes. */
    @Test
    public void carDetailsShowBannerPricesConfigurationPicturesAndNotes() {
        CarDetailsActivity details = start(CarDetailsActivity.class, new Intent().putExtra("car_details_data", "1"));
        waitFor("the details", () -> screen(details).contains("3.9T") && screen(details).contains("押金：¥50000"));
        String shown = screen(details).toString();
        for (String s : new String[]{"法拉利 488 GTB", "V8双涡轮增压，百公里加速3秒", "¥2800/天", "7挡双离合",
                "普通用户, 2800, 2600, 2400, 2200", "会员, 2660, 2470, 2280, 2090"})
            assertTrue(s + " in " + shown, shown.contains(s));

        tap(details, R.id.tv_car_details_service);
        waitFor("the service info", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("400-000-0000"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(details, R.id.tv_car_details_picture);
        ToViewPictureActivity pictures = follow(details, ToViewPictureActivity.class);
        RecyclerView photos = pictures.findViewById(R.id.rv_to_view);
        assertEquals("法拉利 488 GTB", text(pictures, R.id.tv_app_title));
        waitFor("2 outside pictures", () -> photos.getAdapter().getItemCount() == 2);
        tap(pictures, R.id.rb_to_view_2);
        waitFor("1 inside picture", () -> photos.getAdapter().getItemCount() == 1);

        tap(details, R.id.tv_car_details_transport);
        assertEquals("用车须知", text(follow(details, TransportInformationActivity.class), R.id.tv_app_title));
    }

    /** Job 2 without network: the failure is told and the loading indicator goes, so the screen can be left. */
    @Test
    public void carDetailsWithoutNetworkSayItAndStopLoading() {
        ApiUrl.MY_BASE_URL = "http://127.0.0.1:1/api/"; // a closed port: no backend answers
        CarDetailsActivity details = start(CarDetailsActivity.class, new Intent().putExtra("car_details_data", "1"));
        waitFor("the no-network message", () -> "网络连接失败，请检查网络".equals(lastToast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(details.isFinishing());
    }

    /** Job 2's booking check: a guest is sent to log in, an unverified user gets the verification dialog. */
    @Test
    public void bookingAsksGuestsToLogInAndUnverifiedUsersToVerify() {
        UserInfo.getInstance().clearUserInfo();
        CarDetailsActivity details = start(CarDetailsActivity.class, new Intent().putExtra("car_details_data", "5"));
        tap(details, R.id.tv_car_details_reserve);
        follow(details, LoginActivity.class);

        newUser("13900040004", "0", false);
        tap(details, R.id.tv_car_details_reserve);
        waitFor("the verification dialog", () -> ShadowDialog.getLatestDialog() instanceof AuthenticationInfoDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("去认证"));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    // ---- booking ----

    private static Intent asked;

    /** A new user with that rank, verified or not, logged in. */
    private static JsonObject newUser(String phone, String rank, boolean verified) {
        JsonObject u = backend.store.find("users", "phone", "13800000002").deepCopy();
        u.addProperty("id", String.valueOf(backend.store.nextId("users")));
        u.addProperty("phone", phone);
        u.addProperty("rank", rank);
        u.addProperty("auth_status", verified ? "2" : "0");
        u.addProperty("auth_idcard", verified ? "3" : "0");
        u.addProperty("auth_driving", verified ? "3" : "0");
        backend.store.list("users").add(u);
        login(phone);
        return u;
    }

    private static JsonObject coupon(JsonObject user, String cate, String amount, String status, String dateEnd) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(backend.store.nextId("coupons")));
        c.addProperty("member_id", user.get("id").getAsString());
        c.addProperty("cate", cate);
        c.addProperty("amount", amount);
        c.addProperty("status", status);
        c.addProperty("date_start", "2020-01-01");
        c.addProperty("date_end", dateEnd);
        backend.store.list("coupons").add(c);
        return c;
    }

    /** From the car's details through the booking check to the filled booking screen. */
    private static ReserveNowActivity reserve(String carId) {
        // a user who has allowed the booking screen's permissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CALL_PHONE");
        CarDetailsActivity details = start(CarDetailsActivity.class, new Intent().putExtra("car_details_data", carId));
        tap(details, R.id.tv_car_details_reserve);
        waitFor("the booking check", () -> shadowOf(details).peekNextStartedActivity() != null);
        ReserveNowActivity reserve = follow(details, ReserveNowActivity.class);
        waitFor("the booking data", () -> ((TextView) reserve.findViewById(R.id.tv_reserve_now_name)).length() > 0);
        return reserve;
    }

    private static void pickEnd(ReserveNowActivity reserve, int days) {
        pick(reserve, R.id.ll_reserve_now_end_time, days);
    }

    /** Sets the time picker's wheels of that field to the time so many days from now, and confirms. */
    private static void pick(ReserveNowActivity reserve, int field, int days) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DATE, days);
        tap(reserve, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] values = {when.get(Calendar.YEAR), when.get(Calendar.MONTH) + 1, when.get(Calendar.DAY_OF_MONTH),
                when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)};
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        picker.findViewById(R.id.tv_finish).performClick();
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Starts the screen that from asked for with a result. */
    private static <T extends Activity> T openForResult(Activity from, Class<T> cls) {
        asked = shadowOf(from).getNextStartedActivityForResult().intent;
        return follow(from, cls);
    }

    private static void returnTo(Activity to, Activity from) {
        shadowOf(to).receiveResult(asked, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The names a list of places shows, in order. */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            out.add(item instanceof PoiItem ? ((PoiItem) item).getTitle() : item.toString());
        }
        return out;
    }

    /** Picks the nearest place on the map for the address row. */
    private static void pickPlace(ReserveNowActivity reserve, int rowId) {
        tap(reserve, rowId);
        MapViewSearchActivity map = openForResult(reserve, MapViewSearchActivity.class);
        ListView places = map.findViewById(R.id.map_list);
        waitFor("places nearby", () -> !names(places).isEmpty());
        places.performItemClick(null, 0, 0);
        returnTo(reserve, map);
    }

    /** Pays the deposit: Ping++ answers, the order is queried, the pay status shows. */
    private static PayStatusActivity pay(ReserveNowActivity reserve) {
        tap(reserve, R.id.tv_reserve_now_pay_amount);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.iv_is_read_deal).performClick();
        pay.findViewById(R.id.tv_pay_now).performClick();
        waitFor("the payment", () -> shadowOf(reserve).peekNextStartedActivity() != null);
        returnTo(reserve, openForResult(reserve, PaymentActivity.class));
        waitFor("the pay status", () -> shadowOf(reserve).peekNextStartedActivity() != null);
        return follow(reserve, PayStatusActivity.class);
    }

    private static JsonObject lastOrder(JsonObject user) {
        JsonArray mine = backend.store.where("orders", "member_id", user.get("id").getAsString());
        return mine.get(mine.size() - 1).getAsJsonObject();
    }

    /** Job 3: times, refused without addresses, addresses from the map, createOrder, the cancelled deposit. */
    @Test
    public void reserveWithTimesAndAddressesThenTheDepositFailsAndTheOrderStaysUnpaid() {
        JsonObject user = newUser("13900040001", "2", true);
        ReserveNowActivity reserve = reserve("5");
        assertEquals("1500/天", text(reserve, R.id.tv_reserve_now_price));
        pickEnd(reserve, 8);
        assertEquals("8天", text(reserve, R.id.tv_reserve_now_select_days));
        assertEquals("¥11200", text(reserve, R.id.tv_reserve_car_rent_price));
        assertEquals("9576", text(reserve, R.id.tv_reserve_car_total_price)); // 8 days at 1400, *0.95 *0.9, no deposits for rank 2
        // an end before the start is refused and the shown end stays the one that counts
        pick(reserve, R.id.ll_reserve_now_start_time, 10);
        pickEnd(reserve, 9);
        assertEquals("时间选取有误", lastToast());
        pick(reserve, R.id.ll_reserve_now_start_time, 0);
        assertEquals("8天", text(reserve, R.id.tv_reserve_now_select_days));

        tap(reserve, R.id.tv_reserve_now_pay_amount);
        assertEquals("请选择取车地点", lastToast());
        pickPlace(reserve, R.id.ll_get_address);
        tap(reserve, R.id.tv_reserve_now_pay_amount);
        assertEquals("请选择还车地点", lastToast());
        pickPlace(reserve, R.id.ll_return_address);
        assertEquals("深圳市民中心-广东省福田区福中三路", text(reserve, R.id.tv_reserve_now_return_address));

        PayStatusActivity status = pay(reserve);
        assertEquals("支付失败", text(status, R.id.tv_pay_status_info));
        JsonObject order = lastOrder(user);
        assertEquals(Arrays.asList("10", "false", "8", "9576.00", "深圳市民中心-广东省福田区福中三路"), Arrays.asList(order.get("status").getAsString(),
                order.get("paid").getAsString(), order.get("preorder_days").getAsString(), order.get("rent").getAsString(), order.get("give_adress").getAsString()));
        tap(status, R.id.tv_close_order);
        JourneyDetailActivity trip = follow(status, JourneyDetailActivity.class);
        waitFor("the trip waiting for its deposit", () -> screen(trip).contains("订单定金待支付"));
    }

    /** Job 4: nearby places by distance from the device, typed tips, a tapped place returned as "address". */
    @Test
    public void mapPlacesNearbyTipsAndTheTappedPlaceReturned() {
        ActivityController<MapViewSearchActivity> c = setUp(MapViewSearchActivity.class, new Intent().putExtra("type", 1));
        MapViewSearchActivity map = c.get();
        assertEquals("还车地点", text(map, R.id.tv_app_title));
        ListView places = map.findViewById(R.id.map_list), tips = map.findViewById(R.id.listview_mapview_edt);
        waitFor("places nearby", () -> !names(places).isEmpty());
        assertEquals(Arrays.asList("深圳市民中心", "深圳中心书城", "福田站", "平安金融中心", "莲花山公园", "深圳会展中心", "华强北步行街", "车公庙地铁站"), names(places));

        // the location layer turned off and on again across a pause and resume: the places come again
        AMap aMap = ((MapView) map.findViewById(R.id.map_local)).getMap();
        aMap.setMyLocationEnabled(false);
        c.pause().resume();
        places.setAdapter(null);
        aMap.setMyLocationEnabled(true);
        waitFor("places nearby again", () -> names(places).size() == 8);

        // tips that come after the text was cleared are not shown
        EditText word = map.findViewById(R.id.edt_map_view);
        word.setText("公园");
        word.setText("");
        ShadowLooper.idleMainLooper();
        assertFalse(tips.isShown());
        word.setText("公园");
        waitFor("tips", tips::isShown);
        assertEquals(Arrays.asList("莲花山公园", "深圳湾公园"), names(tips));
        tips.performItemClick(null, 1, 1);
        waitFor("places at the tip", () -> names(places).equals(Arrays.asList("深圳湾公园")));
        assertFalse(tips.isShown());

        places.performItemClick(null, 0, 0);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("深圳湾公园-广东省南山区滨海大道", shadowOf(map).getResultIntent().getStringExtra("address"));
    }

    /** Picks the coupon row (or taps the chosen one again) on SelectCouponActivity and confirms. */
    private static SelectCouponActivity chooseCoupon(ReserveNowActivity reserve, int row, int usable) {
        tap(reserve, R.id.rl_coupon_rules);
        SelectCouponActivity select = openForResult(reserve, SelectCouponActivity.class);
        RecyclerView list = select.findViewById(R.id.rv_select_coupon);
        waitFor("the usable coupons", () -> list.getAdapter().getItemCount() == usable && list.getChildCount() == usable);
        list.getChildAt(row).performClick();
        return select;
    }

    /** Job 5: only usable coupons are listed; the choice comes back, and tapping it again means none (-1). */
    @Test
    public void selectCouponReturnsTheChoiceOrNone() {
        JsonObject user = newUser("13900040002", "2", true);
        coupon(user, "1", "100", "1", "2099-12-31");
        coupon(user, "2", "85", "1", "2099-12-31");
        coupon(user, "1", "300", "2", "2099-12-31"); // used
        coupon(user, "1", "50", "1", "2020-12-31"); // expired
        ReserveNowActivity reserve = reserve("5");
        assertEquals("2张可用", text(reserve, R.id.tv_coupon_rules_price));
        assertEquals("1282.5", text(reserve, R.id.tv_reserve_car_total_price)); // 1 day: 1500 *0.95 *0.9

        SelectCouponActivity select = chooseCoupon(reserve, 1, 2);
        assertEquals("确定使用该优惠券", text(select, R.id.txt_select_cou_click));
        tap(select, R.id.txt_select_cou_click);
        returnTo(reserve, select);
        assertEquals("8.5折", text(reserve, R.id.tv_coupon_rules_price));
        assertEquals("¥1090", text(reserve, R.id.tv_reserve_car_total_price));

        select = chooseCoupon(reserve, 1, 2); // shown as chosen; tapped again it is dropped
        assertEquals("不使用优惠券", text(select, R.id.txt_select_cou_click));
        tap(select, R.id.txt_select_cou_click);
        assertEquals("0", shadowOf(select).getResultIntent().getStringExtra("id"));
        assertEquals(-1, shadowOf(select).getResultIntent().getIntExtra("selectpos", 0));
        returnTo(reserve, select);
        assertEquals("2张可用", text(reserve, R.id.tv_coupon_rules_price));
        assertEquals("¥1282", text(reserve, R.id.tv_reserve_car_total_price));
    }

    /** Books a car for so many days (with the user's one coupon if given) and returns the total shown and the order's rent. */
    private static String[] book(String phone, String rank, String carId, int days, String couponCate, String couponAmount) {
        JsonObject user = newUser(phone, rank, true), c = couponCate == null ? null : coupon(user, couponCate, couponAmount, "1", "2099-12-31");
        ReserveNowActivity reserve = reserve(carId);
        pickEnd(reserve, days);
        if (c != null) {
            SelectCouponActivity select = chooseCoupon(reserve, 0, 1);
            tap(select, R.id.txt_select_cou_click);
            returnTo(reserve, select);
        }
        String total = text(reserve, R.id.tv_reserve_car_total_price);
        pickPlace(reserve, R.id.ll_get_address);
        pickPlace(reserve, R.id.ll_return_address);
        pay(reserve);
        JsonObject order = lastOrder(user);
        if (c != null) assertEquals("the coupon is spent", "2", c.get("status").getAsString());
        return new String[]{total, order.get("rent").getAsString()};
    }

    /** Rules: the price by rank, days and coupon is the rent the order is created with. */
    @Test
    public void priceByRankDaysAndCouponIsTheRentOfTheOrder() {
        // rank 0: 3 days at the daily rate 1500, plus deposits 25000 and 3000
        assertArrayEquals(new String[]{"32500", "4500.00"}, book("13900040011", "0", "5", 3, null, null));
        // rank 1: 10 days at the week rate 1400, *0.95, less a 100 coupon, plus both deposits
        assertArrayEquals(new String[]{"¥41200", "13200.00"}, book("13900040012", "1", "5", 10, "1", "100"));
        // rank 3 on a special-price car: 2 days at its price 2388 with no member discount, then 85%
        assertArrayEquals(new String[]{"¥4059", "4059.60"}, book("13900040013", "3", "1", 2, "2", "85"));
    }
}

package com.melritix.wsupercar;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melritix.standin.Req;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.activity.carport.ToViewPictureActivity;
import com.melritix.wsupercar.activity.rentbuy.InstallmentActivity;
import com.melritix.wsupercar.activity.rentbuy.InstallmentListActivity;
import com.melritix.wsupercar.activity.rentbuy.MyCarActivity;
import com.melritix.wsupercar.activity.rentbuy.PayDetailActivity;
import com.melritix.wsupercar.activity.rentbuy.RentBuyDetailActivity;
import com.melritix.wsupercar.activity.rentbuy.RentBuyListActivity;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.MyToastDialog;
import com.melritix.wsupercar.vr.VrHtmlActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RentBuyTest extends AppTest {

    /** A tap; ButterKnife lets the next tap through once the main looper has run. */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the window out (320 wide) so that lists make their rows. */
    static View shown(Window w) {
        View v = w.getDecorView();
        // The width is fixed at 320 and the height capped at 4000 with AT_MOST, so the decor view
        // takes its natural height and is laid out at exactly that size.
        v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 320, v.getMeasuredHeight());
        return v;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A new user on the login screen: phone, the texted code, the agreement, log in. */
    static void logIn(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        click(login.findViewById(R.id.text_login_get_code));
        waitFor("the code", () -> backend.store.codes.containsKey(phone));
        ((CheckBox) login.findViewById(R.id.ck_login)).setChecked(true);
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(backend.store.codes.get(phone));
        click(login.findViewById(R.id.btn_login_sure));
        // The login screen finishing is taken as a successful login.
        waitFor("the login", login::isFinishing);
    }

    /** The rent-to-buy list, from its own Intent (nothing in the app starts it), with its cars shown. */
    static RecyclerView openList(RentBuyListActivity list) {
        RecyclerView grid = list.findViewById(R.id.rv_rent_buy);
        // The rows come from a network load, so the wait is on the adapter before the layout pass
        // that turns them into child views.
        waitFor("the cars", () -> grid.getAdapter().getItemCount() > 0);
        shown(list.getWindow());
        return grid;
    }

    /** Taps the car at that place of the list and waits for its plan. */
    static RentBuyDetailActivity openCar(int place) {
        RentBuyListActivity list = start(RentBuyListActivity.class, new Intent());
        // place is a child index in the laid-out grid: in these tests 0 is the Huracan, 1 the S450
        // that gets ordered, and 2 a sold-out car.
        click(openList(list).getChildAt(place));
        RentBuyDetailActivity detail = follow(list, RentBuyDetailActivity.class);
        // A non-empty car name marks the plan as loaded.
        waitFor("the car's plan", () -> text(detail, R.id.txt_rent_detail_name).length() > 0);
        return detail;
    }

    static void orderOn(RentBuyDetailActivity detail) {
        // Each order attempt goes through the confirm dialog. Its title is checked so the confirm
        // tap lands on that dialog and not on an older one.
        click(detail.findViewById(R.id.linear_rent_buy_detail_right));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认租购", ((TextView) confirm.findViewById(R.id.tv_common_dialog_title)).getText().toString());
        click(confirm.findViewById(R.id.btn_sure));
    }

    /** A verified new user with a lease order on car 4 that the service has confirmed (status 20). */
    static JsonObject confirmedOrder(String phone) throws Exception {
        logIn(start(LoginActivity.class, null), phone);
        String session = UserInfo.getInstance().getSession();
        backend.store.userBySession(session).addProperty("auth_status", "2");
        // Orders car "4" by calling the endpoint directly with the new session.
        backend.endpoints.get("leasePurchaseOrder").handle(new Req(backend, Map.of("session", session, "id", "4")));
        // The user is new, so the first lease order found for their id is the one just made.
        JsonObject o = backend.store.where("leaseOrders", "member_id", backend.store.userBySession(session).get("id").getAsString())
                .get(0).getAsJsonObject();
        // Status is set on the stored object itself. The object is returned so callers can change
        // further fields, such as paid and start_date, which the backend then serves.
        o.addProperty("status", "20");
        return o;
    }

    static RecyclerView myCars(MyCarActivity my) {
        RecyclerView rows = my.findViewById(R.id.rv_my_car_list);
        waitFor("my cars", () -> rows.getAdapter().getItemCount() > 0);
        shown(my.getWindow());
        return rows;
    }

    /** Job 1: the list (banner, cars in two columns), its rule page, and "my cars" only after logging in. */
    @Test
    public void listShowsCarsInTwoColumnsAndAsksLoginBeforeMyCars() {
        RentBuyListActivity list = start(RentBuyListActivity.class, new Intent());
        RecyclerView grid = openList(list);
        assertTrue(texts(grid).containsAll(List.of("兰博基尼 Huracan", "¥58800", "奔驰 S450", "¥19800", "宝马 X5")));
        // Children 0 and 1 share a top, so they form one row. Child 2 starts left of child 1 and
        // below child 0, opening a second row: two columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getLeft() < grid.getChildAt(1).getLeft() && grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
        // The banner's first child is its ViewPager, which holds a single page.
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner_rent_buy_list)).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount());

        click(list.findViewById(R.id.txt_rent_buy_introduce));
        CommonWebViewActivity rule = follow(list, CommonWebViewActivity.class);
        assertTrue(shadowOf((WebView) rule.findViewById(R.id.baseweb_webview)).getLastLoadedUrl().endsWith("/zgsm.html"));

        // While logged out, the right title button opens login; after logging in, the same tap
        // opens my cars.
        click(list.findViewById(R.id.tv_app_right));
        LoginActivity login = follow(list, LoginActivity.class);
        logIn(login, "13600009001");
        click(list.findViewById(R.id.tv_app_right));
        follow(list, MyCarActivity.class);
    }

    /** Job 2: a car's plan with its rights, configuration and service contact. */
    @Test
    public void carPlanShowsItsRightsConfigurationAndServiceContact() {
        RentBuyDetailActivity detail = openCar(0);
        // The plan's texts include the title, name, monthly price, the 36 periods and the service
        // list.
        assertTrue(texts(shown(detail.getWindow())).containsAll(List.of("车型详情", "兰博基尼 Huracan", "¥58800", "36期", "保险 保养 过户 ")));

        click(detail.findViewById(R.id.linear_rent_detail_service));
        Dialog rights = ShadowDialog.getLatestDialog();
        assertTrue(texts(shown(rights.getWindow())).containsAll(List.of("保养", "两年四次免费保养", "过户", "付清后免费过户")));
        rights.dismiss();
        click(detail.findViewById(R.id.linear_rent_detail_config));
        // The configuration dialog's texts in exact order: its title, then each value followed by
        // its label.
        assertEquals(List.of("车辆配置", "380万", "市场价", "2门2座", "车门/座位", "7挡双离合", "变速箱", "5.2L", "排量", "3.2s加速", "百公里", "硬顶", "车顶"),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().dismiss();
        click(detail.findViewById(R.id.linear_rent_buy_detail_left));
        // The left button's dialog loads the service phone, so the wait is on the stored site_tel
        // appearing.
        Dialog ask = ShadowDialog.getLatestDialog();
        String tel = backend.store.section("about").get("site_tel").getAsString();
        waitFor("the service phone", () -> texts(ask.getWindow().getDecorView()).contains(tel));
    }

    /** Job 2: the plan's pictures (the garage's pictures of the same car) and its VR page from the stand-in. */
    @Test
    public void carPlanOpensItsPicturesAndVrPage() throws Exception {
        RentBuyDetailActivity detail = openCar(0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_car_detail_vr).getVisibility());
        click(detail.findViewById(R.id.linear_car_detail_picture));
        ToViewPictureActivity pictures = follow(detail, ToViewPictureActivity.class);
        RecyclerView rows = pictures.findViewById(R.id.rv_to_view);
        // The pictures screen shows one picture for this car.
        waitFor("the pictures", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("车型详情", text(pictures, R.id.tv_app_title));

        click(detail.findViewById(R.id.linear_car_detail_vr));
        VrHtmlActivity vr = follow(detail, VrHtmlActivity.class);
        String url = shadowOf((WebView) vr.findViewById(R.id.web_vr)).getLastLoadedUrl();
        // The VR page is loaded from the backend with id=2 for the car at place 0.
        assertEquals(backend.baseUrl() + "vr?id=2", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>兰博基尼 Huracan</h3>"));
        }
    }

    /** Job 2: ordering as a new user (login, then verification first); the car is then among my cars. */
    @Test
    public void orderingAsNewUserPutsTheCarAmongMyCars() {
        RentBuyDetailActivity detail = openCar(1);
        orderOn(detail);
        // While logged out, confirming the order starts the login screen through the application,
        // so the application's queue of started screens is polled.
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // LoginActivity is started from that Intent, so the login flow runs as the ordering screen
        // asked for it.
        logIn(start(LoginActivity.class, toLogin), "13600009002");

        orderOn(detail);
        // Logged in but not yet verified, the order is refused with the server's toast.
        waitFor("the server's answer", () -> "请先完成实名认证和驾照认证".equals(lastToast()));
        backend.store.userBySession(UserInfo.getInstance().getSession()).addProperty("auth_status", "2");
        orderOn(detail);
        // With the user verified, the accepted order shows a MyToastDialog with the submitted
        // message.
        waitFor("the order", () -> ShadowDialog.getLatestDialog() instanceof MyToastDialog);
        assertEquals("租购申请已提交，客服将尽快与您联系确认",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_my_toast_message)).getText().toString());
        // A second order for the same car is refused by the server.
        orderOn(detail);
        waitFor("the second order refused", () -> "您已提交过该车的租购申请".equals(lastToast()));

        // My cars lists exactly the one ordered S450 with its specs, monthly rent, total price and
        // both status texts.
        RecyclerView rows = myCars(start(MyCarActivity.class, null));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).containsAll(List.of("奔驰 S450  奔驰", "3.0T 9挡手自一体 商务行政", "19800/月", "总价 1200000", "订单确认中", "审核中")));
    }

    /** Job 3: my car leads to its installment (with the account to pay to) and its payment details. */
    @Test
    public void myCarLeadsToInstallmentAndPaymentDetails() throws Exception {
        JsonObject order = confirmedOrder("13600009003");
        MyCarActivity my = start(MyCarActivity.class, null);
        RecyclerView rows = myCars(my);
        String due = backend.store.today().plusMonths(1).toString();
        assertTrue(texts(rows).containsAll(List.of("租金待支付", "去支付", "第1期最晚支付时间" + due + "，请在最晚支付 时间前进行支付，以免造成您的损失。")));
        click(rows.getChildAt(0).findViewById(R.id.txt_my_car_type));
        InstallmentActivity ins = follow(my, InstallmentActivity.class);
        waitFor("the period", () -> text(ins, R.id.txt_last_time).equals(due));
        // On the first period the left tab is hidden, since there is no earlier period.
        assertEquals(View.INVISIBLE, ins.findViewById(R.id.txt_left_day).getVisibility());
        // The tab texts, the monthly amount, the due date and the unpaid button text of the first
        // period.
        assertEquals(List.of("第1期", "第2期", "19800", due, "未支付"), List.of(text(ins, R.id.txt_center_day), text(ins, R.id.txt_right_day),
                text(ins, R.id.txt_pay_money_installment), text(ins, R.id.txt_last_time), text(ins, R.id.txt_pay_installment)));

        // The pay dialog loads the account to pay to from the about section, and shows the car
        // name and amount.
        click(ins.findViewById(R.id.txt_pay_installment));
        Dialog pay = ShadowDialog.getLatestDialog();
        String account = backend.store.section("about").get("account_number").getAsString();
        waitFor("the account", () -> texts(pay.getWindow().getDecorView()).contains(account));
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(List.of("奔驰 S450", "¥19800")));
        pay.dismiss();

        click(ins.findViewById(R.id.txt_pay_detail_installment));
        PayDetailActivity detail = follow(ins, PayDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_pay_detail);
        // One payment row for each of the 24 periods.
        waitFor("the payments", () -> list.getAdapter().getItemCount() == 24);
        // Name, total price, monthly rent and "0/24" paid periods.
        assertEquals(List.of("奔驰 S450  奔驰", "120", "19800", "0/24"), List.of(text(detail, R.id.txt_name_pay_detail),
                text(detail, R.id.txt_all_money_pay_detail), text(detail, R.id.txt_month_money_pay_detail), text(detail, R.id.txt_day_pay_detail)));

        // Back on the installment: an order the server no longer has shows the server's message.
        detail.finish();
        // Once the order is gone from the store, moving to the next period asks the server, which
        // answers with its error toast.
        backend.store.list("leaseOrders").remove(order);
        click(ins.findViewById(R.id.txt_right_day));
        waitFor("the server's message", () -> "订单不存在".equals(lastToast()));
    }

    /** Job 3: the installment list has no data source in the code; from its own Intent it shows its title and an empty grid. */
    @Test
    public void installmentListOpensFromItsIntent() {
        InstallmentListActivity list = start(InstallmentListActivity.class, new Intent());
        assertEquals(List.of("分期租", "我的分期"), List.of(text(list, R.id.tv_app_title), text(list, R.id.tv_app_right)));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_installment_rent)).getAdapter().getItemCount());
    }

    /** Rules: a sold-out car opens nothing; an overdue period is marked; the tabs stop at the first and last period. */
    @Test
    public void soldOutOverdueAndLastPeriodRules() throws Exception {
        RentBuyListActivity list = start(RentBuyListActivity.class, new Intent());
        // Tapping the sold-out car only shows a toast and starts no screen.
        click(openList(list).getChildAt(2));
        assertEquals("已售罄", lastToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // 23 of 24 paid, the last one due a week ago
        JsonObject o = confirmedOrder("13600009004");
        o.addProperty("paid", "23");
        o.addProperty("start_date", backend.store.today().minusMonths(24).minusWeeks(1).toString());
        MyCarActivity my = start(MyCarActivity.class, null);
        RecyclerView rows = myCars(my);
        assertTrue(texts(rows).contains("已逾期"));
        // The overdue row shows its overdue text, and its type label is in the selected state.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.txt_my_car_type)).isSelected());
        click(rows.getChildAt(0).findViewById(R.id.txt_my_car_type));
        InstallmentActivity ins = follow(my, InstallmentActivity.class);
        // The installment opens on the unpaid 24th period, the last one, so the right tab is
        // hidden.
        waitFor("the period", () -> text(ins, R.id.txt_pay_installment).equals("未支付"));
        assertEquals("第24期", text(ins, R.id.txt_center_day));
        assertEquals(View.INVISIBLE, ins.findViewById(R.id.txt_right_day).getVisibility());
        // The left tab moves to period 23, which is paid, so its pay button is disabled.
        click(ins.findViewById(R.id.txt_left_day));
        waitFor("the period before", () -> text(ins, R.id.txt_pay_installment).equals("已支付"));
        assertFalse(ins.findViewById(R.id.txt_pay_installment).isEnabled());
    }
}

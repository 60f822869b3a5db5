package com.melritix.wsupercar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melritix.standin.Req;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.activity.mine.AboutMeActivity;
import com.melritix.wsupercar.activity.mine.AccountBalanceActivity;
import com.melritix.wsupercar.activity.mine.BillDetailsActivity;
import com.melritix.wsupercar.activity.mine.CouponsActivity;
import com.melritix.wsupercar.activity.mine.JourneyDetailActivity;
import com.melritix.wsupercar.activity.mine.MemberDetailActivity;
import com.melritix.wsupercar.activity.mine.MemberInfoActivity;
import com.melritix.wsupercar.activity.mine.MineJourenyActivity;
import com.melritix.wsupercar.activity.mine.OpenMemberActivity;
import com.melritix.wsupercar.activity.mine.PayStatusActivity;
import com.melritix.wsupercar.activity.mine.RefundOrderActivity;
import com.melritix.wsupercar.activity.mine.UseCarNoticeActivity;
import com.melritix.wsupercar.activity.mine.UserBaseInfoActivity;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.bean.MemberListBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.myview.AuthenticationInfoDialog;
import com.melritix.wsupercar.myview.CommonDialog;
import com.melritix.wsupercar.myview.PayAccountDialog;
import com.melritix.wsupercar.myview.PayMoneyDialog;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.melritix.wsupercar.HostingTest.newUser;
import static com.melritix.wsupercar.HostingTest.shown;
import static com.melritix.wsupercar.HostingTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {

    /**
     * Runs before every test, so each test starts from the same device preparation.
     */
    @Before
    public void device() {
        HostingTest.prepareDevice();
    }

    /**
     * Returns the store's own object for that phone, so the addProperty calls in the tests change
     * what the backend answers the next time a screen loads.
     */
    private static JsonObject user(String phone) {
        return backend.store.find("users", "phone", phone);
    }

    /** What the ID card and driving licence checks (issue 7) leave on the user. */
    private static void verified(String phone) {
        JsonObject u = user(phone);
        u.addProperty("auth_status", "2");
        u.addProperty("auth_idcard", "3");
        u.addProperty("auth_driving", "3");
    }

    /** A tier as the member page hands it on, with the background MemberFragment adds. */
    private static MemberListBean.MemberItem tier(String id) {
        // The title, discount, cost and brief are read from the stored card, so assertions on the
        // screens compare against the same values the backend serves.
        JsonObject c = backend.store.find("member_cards", "id", id);
        MemberListBean.MemberItem item = new MemberListBean.MemberItem();
        item.id = id;
        item.title = c.get("title").getAsString();
        item.discount = c.get("discount").getAsString();
        item.cost = c.get("cost").getAsString();
        item.brief = c.get("brief").getAsString();
        item.bg_id = R.mipmap.icon_bg_member_title;
        return item;
    }

    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Assumes the view with that id is a TextView; any other view type fails the cast.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The main screen on the Mine tab of the logged-in user, with its profile loaded. */
    private static ActivityController<MainActivity> mineTab(String phone) {
        // setUp builds the main screen and the Mine tab is tapped. The profile counts as loaded
        // once the phone shows masked: for "13700000603" the wait expects "137****0603" (first
        // three digits, four stars, then everything from index 7).
        ActivityController<MainActivity> c = setUp(MainActivity.class, null);
        tap(c.get().findViewById(R.id.linear_main_tab_mine));
        // The view may not exist yet when it is looked up, so the condition below checks it for
        // null before reading its text.
        TextView shown = c.get().findViewById(R.id.tv_user_phone);
        waitFor("the profile", () -> shown != null && shown.getText().toString().equals(phone.substring(0, 3) + "****" + phone.substring(7)));
        return c;
    }

    /** Waits for the screen to start the next one, then starts it as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Permission requests show up as Intents with no component. Each one is consumed and the
        // wait goes on, so only an Intent for a real screen ends the wait, and it stays queued for
        // follow to take.
        waitFor(cls.getSimpleName(), () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) {
                // the permission request the screen made (the test has granted them)
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        // Hands the queued Intent to follow, which returns the started screen of the given class.
        return follow(from, cls);
    }

    /** Ping++'s payment screen (the stand-in answers "cancel") and its result handed back to the caller. */
    private static void payThroughPingpp(Activity from) {
        String payment = PaymentActivity.class.getName();
        waitFor("the payment screen", () -> {
            // The payment screen is started for a result, so it is looked for in the for-result
            // queue. The check compares the component's class name with PaymentActivity's.
            ShadowActivity.IntentForResult r = shadowOf(from).peekNextStartedActivityForResult();
            return r != null && r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(payment);
        });
        // Takes the request off the for-result queue and keeps its Intent, which receiveResult
        // below matches against.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // Robolectric also lists it among the started screens (after any permission request).
        for (Intent i; (i = shadowOf(from).peekNextStartedActivity()) != null && (i.getComponent() == null || i.getComponent().getClassName().equals(payment)); ) {
            shadowOf(from).getNextStartedActivity();
        }
        // The payment screen is built from the same Intent, and its result code and data are then
        // read back from its shadow.
        PaymentActivity pay = start(PaymentActivity.class, asked.intent);
        // receiveResult delivers that result to the calling screen's onActivityResult, as if the
        // payment screen had closed.
        shadowOf(from).receiveResult(asked.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    /** A booking made through the stand-in's createOrder (as ReserveNowActivity sends it): unpaid, state 10. */
    private static String book(int day) throws Exception {
        // day shifts both dates by the same amount: day 3 books 2027-01-13 to 2027-01-15, two days
        // apart as "days" says. The tests pass days up to 15, which ends on the 27th.
        Map<String, String> p = new HashMap<>();
        p.put("session", UserInfo.getInstance().getSession());
        p.put("car_id", "1");
        p.put("days", "2");
        p.put("start_date", "2027-01-" + (10 + day) + " 10:00:00");
        p.put("end_date", "2027-01-" + (12 + day) + " 10:00:00");
        p.put("is_give", "0");
        p.put("give_adress", "北京市朝阳区示例路1号");
        p.put("is_repay", "0");
        p.put("repay_adress", "北京市海淀区示例路2号");
        p.put("pay_method", "wx");
        backend.endpoints.get("createOrder").handle(new Req(backend, p));
        // The new id is read from the last element of the orders list, so this relies on
        // createOrder appending the order at the end.
        JsonArray all = backend.store.list("orders");
        return all.get(all.size() - 1).getAsJsonObject().get("order_id").getAsString();
    }

    /** Rows of an LRecyclerView's list (without its refresh row, header views and footer). */
    private static int rows(LRecyclerView list, int headers) {
        // Example: 15 trips and no header give getItemCount 17, and 17 − 2 − 0 = 15.
        return list.getAdapter().getItemCount() - 2 - headers;
    }

    /** Time passes on the device (frames are drawn, delayed work runs). */
    private static void passTime() {
        // idleFor moves the main looper's clock one second ahead and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls the list to its end, a screen at a time, as the finger does. */
    private static void scrollToEnd(RecyclerView list) {
        // Lets pending layout run first. A list with height 0 would scroll by 0 and never reach
        // its end.
        passTime();
        // At most 50 screens, so the loop ends even if the list keeps reporting that it can
        // scroll. After each scroll the looper is idled, so new rows are laid out and the list can
        // react to reaching its end.
        for (int k = 0; k < 50 && list.canScrollVertically(1); k++) {
            list.scrollBy(0, list.getHeight());
            ShadowLooper.idleMainLooper();
        }
    }

    /** A finger pushing the content up at its end (SmartRefreshLayout loads more). */
    private static void pushUp(View layout) {
        passTime();
        // All three events share downTime t. The move, 50 ms later, drags from y=400 to y=100 at
        // x=100, a 300-pixel upward pull, and the up at 100 ms ends the gesture.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void memberTabReloadsOnResumeAndTierNeedsVerification() throws Exception {
        newUser("13700000601");
        // Built straight through Robolectric; the member tab loads its tiers itself, so no profile
        // wait is needed.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        tap(main.findViewById(R.id.linear_main_tab_member));
        TextView rights = main.findViewById(R.id.txt_content_member);
        // The rights text is the card's brief split at '@', with each part prefixed by "●  ". Tier
        // 1's stored brief "租车享九五折@会员专属活动" becomes the two marked parts expected here.
        waitFor("the member page", () -> rights.getText().toString().equals("●  租车享九五折●  会员专属活动"));
        JsonObject card = backend.store.find("member_cards", "id", "1");
        // The brief is changed on the stored card, then the screen is paused and resumed; the new
        // part appearing shows the page reloads on resume. The finally puts the stored brief back
        // even if the wait fails, because the card object stays in the store.
        try {
            card.addProperty("brief", "租车享九五折@生日礼包");
            c.pause().resume();
            waitFor("the page again", () -> rights.getText().toString().contains("生日礼包"));
        } finally {
            card.addProperty("brief", "租车享九五折@会员专属活动");
        }
        // The member button passes tier 1 on, so the info screen shows its title and its cost with
        // a ¥ prefix.
        tap(main.findViewById(R.id.txt_member_click));
        MemberInfoActivity info = follow(main, MemberInfoActivity.class);
        assertEquals("天天会员", text(info, R.id.txt_title_name));
        assertEquals("¥99", text(info, R.id.tv_member_money));
        // Not verified: getMemberAuth answers auth status 0, so the verification dialog shows instead.
        tap(info.findViewById(R.id.tv_open_member));
        // shown throws an AssertionError while no such dialog exists, so the condition treats that
        // as "not yet".
        waitFor("the verification dialog", () -> {
            try {
                return shown(AuthenticationInfoDialog.class).isShowing();
            } catch (AssertionError e) {
                return false;
            }
        });
        assertEquals("去认证", ((TextView) shown(AuthenticationInfoDialog.class).findViewById(R.id.txt_auth_idcard_state)).getText().toString());
        // Drains every Intent the info screen started; each must lack a component, so the
        // unverified tap opened no screen.
        for (Intent i; (i = shadowOf(info).getNextStartedActivity()) != null; ) {
            assertNull("only the permission request, no screen", i.getComponent());
        }
        // Once the store marks the user verified and the dialog is closed, the same tap passes the
        // check and opens the open-member screen.
        verified("13700000601");
        shown(AuthenticationInfoDialog.class).dismiss();
        tap(info.findViewById(R.id.tv_open_member));
        OpenMemberActivity open = next(info, OpenMemberActivity.class);
        assertEquals("开通天天会员,预充用车费用", text(open, R.id.tv_open_member_state));
        // opened by its own Intent without a tier, the screen still shows
        assertFalse(start(MemberInfoActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void prepaidTierShowsBankAccountAndDetailScreenShowsItsCard() {
        // Tier 3 is passed under "member_details_data", the extra both screens in this test read.
        // Its title, discount text and cost come from the stored card.
        MemberDetailActivity detail = start(MemberDetailActivity.class, intent(MemberDetailActivity.class).putExtra("member_details_data", tier("3")));
        assertEquals("金卡会员", text(detail, R.id.tv_app_title));
        assertEquals("开通会员立享0.85折", text(detail, R.id.txt_member_detail_des));
        assertEquals("¥5999", text(detail, R.id.txt_member_detail_money));
        OpenMemberActivity open = start(OpenMemberActivity.class, intent(OpenMemberActivity.class).putExtra("member_details_data", tier("3")));
        // The account number is loaded separately, so the wait is on it. The account name and bank
        // are then compared with the store's about section.
        waitFor("the bank account", () -> text(open, R.id.tv_open_member_account_num).length() > 0);
        JsonObject about = backend.store.section("about");
        assertEquals(about.get("account_name").getAsString(), text(open, R.id.tv_open_member_account_name));
        assertEquals(about.get("account_bank").getAsString(), text(open, R.id.tv_open_member_bank_name));
        assertEquals("联系客服", text(open, R.id.tv_pay_now));
    }

    @Test
    public void buyingTiantianEndsUnpaidWhenPaymentIsCancelled() throws Exception {
        newUser("13700000602");
        verified("13700000602");
        OpenMemberActivity open = start(OpenMemberActivity.class, intent(OpenMemberActivity.class).putExtra("member_details_data", tier("1")));
        tap(open.findViewById(R.id.tv_pay_now));
        // Paying before the agreement box is ticked only shows a toast; after the tick, the same
        // tap goes on to payment.
        assertEquals("请勾选协议", lastToast());
        tap(open.findViewById(R.id.iv_is_read_deal));
        tap(open.findViewById(R.id.tv_pay_now));
        payThroughPingpp(open);
        PayStatusActivity status = next(open, PayStatusActivity.class);
        assertEquals("支付失败", text(status, R.id.tv_pay_status_info));
        // The order is found through the user's id. It has kind member, amount 99 from tier 1's
        // cost, and is unpaid, and the user's rank stays "0" because nothing was paid.
        JsonObject order = backend.store.where("orders", "member_id", user("13700000602").get("id").getAsString()).get(0).getAsJsonObject();
        assertEquals("member", order.get("kind").getAsString());
        assertEquals("99", order.get("amount").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("0", user("13700000602").get("rank").getAsString());
    }

    @Test
    public void mineTabShowsProfileOnEachResumeAndLogoutReturnsHome() throws Exception {
        newUser("13700000603");
        // Both amounts are stored as two-decimal strings and shown with a ¥ prefix, e.g. 88.50 as
        // "¥88.50".
        user("13700000603").addProperty("balance", "88.50");
        user("13700000603").addProperty("consume_money", "120.00");
        ActivityController<MainActivity> c = mineTab("13700000603");
        MainActivity main = c.get();
        assertEquals("¥88.50", text(main, R.id.tv_user_residue_money));
        waitFor("the head image", () -> ((android.widget.ImageView) main.findViewById(R.id.img_user_header)).getDrawable() != null);
        assertEquals("¥120.00", text(main, R.id.tv_consumption_money));
        // A new user's auth status is "0", which is why tapping the unverified row below opens the
        // verification dialog.
        assertEquals("0", UserInfo.getInstance().getAuthStauts());
        // The stored balance is changed and the screen is paused and resumed; seeing ¥100.00 shows
        // the Mine tab reloads the profile on each resume.
        user("13700000603").addProperty("balance", "100.00");
        c.pause().resume();
        waitFor("the profile again", () -> text(main, R.id.tv_user_residue_money).equals("¥100.00"));
        tap(main.findViewById(R.id.linear_unverified));
        assertEquals("去认证", ((TextView) shown(AuthenticationInfoDialog.class).findViewById(R.id.txt_auth_driving_state)).getText().toString());
        shown(AuthenticationInfoDialog.class).dismiss();
        // Logging out needs the confirm button of the CommonDialog that the quit row opens.
        tap(main.findViewById(R.id.linear_quite));
        tap(shown(CommonDialog.class).findViewById(R.id.btn_sure));
        assertFalse(UserInfo.getInstance().isLogin());
        // The Intent that logout starts is for MainActivity, and follow gives back this same
        // instance, so the existing main screen is reused.
        assertSame(main, follow(main, MainActivity.class));
        // The home fragment is found by its tag "tab_home". Being resumed and having its tab
        // selected shows the screen switched back to Home.
        waitFor("the Home tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab_home").isResumed());
        assertTrue(main.findViewById(R.id.linear_main_tab_home).isSelected());
    }

    @Test
    public void tripsArePagedAndFilteredByState() throws Exception {
        newUser("13700000604");
        // 16 bookings, one more than the first page of 15, so the second page must bring exactly
        // one row.
        for (int k = 0; k < 16; k++) {
            book(k);
        }
        MainActivity main = mineTab("13700000604").get();
        tap(main.findViewById(R.id.linear_trip));
        MineJourenyActivity trips = follow(main, MineJourenyActivity.class);
        LRecyclerView list = trips.findViewById(R.id.lrv_mine_joureny);
        waitFor("the first page", () -> rows(list, 0) == 15);
        scrollToEnd(list);
        waitFor("the next page", () -> rows(list, 0) == 16);
        // All 16 bookings are unpaid (state 10), so this filter finds none and the no-data view
        // shows.
        tap(trips.findViewById(R.id.rb_order_5));
        waitFor("no cancelled trips", () -> trips.findViewById(R.id.fl_mine_joureny_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tripDetailPaysAgainThenCancelShowsNewState() throws Exception {
        newUser("13700000605");
        String id = book(0);
        // typePosition 10 matches the unpaid state of the booking, so that one trip is listed.
        MineJourenyActivity trips = start(MineJourenyActivity.class, intent(MineJourenyActivity.class).putExtra("typePosition", 10));
        LRecyclerView list = trips.findViewById(R.id.lrv_mine_joureny);
        waitFor("the trip", () -> rows(list, 0) == 1);
        // Adapter position 1 holds the trip, because position 0 is the list's refresh row.
        waitFor("its row", () -> list.findViewHolderForAdapterPosition(1) != null);
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        JourneyDetailActivity detail = follow(trips, JourneyDetailActivity.class);
        // The detail is loaded once its order number equals the id book returned.
        waitFor("the detail", () -> text(detail, R.id.tv_order_number).equals(id));
        assertEquals("订单定金待支付", text(detail, R.id.tv_order_wait_pay));
        tap(detail.findViewById(R.id.tv_go_to_pay));
        PayMoneyDialog payDialog = shown(PayMoneyDialog.class);
        // The pay dialog shows the ¥1000 deposit for this order.
        assertEquals("¥1000", ((TextView) payDialog.findViewById(R.id.tv_pay_sum)).getText().toString());
        tap(payDialog.findViewById(R.id.iv_is_read_deal));
        tap(payDialog.findViewById(R.id.tv_pay_now));
        payThroughPingpp(detail);
        PayStatusActivity status = next(detail, PayStatusActivity.class);
        // The detail screen finishes once it has handed over to the status screen.
        assertTrue(detail.isFinishing());
        assertEquals("支付失败", text(status, R.id.tv_pay_status_info));
        // Closing the status screen opens a new detail screen for the same order.
        tap(status.findViewById(R.id.tv_close_order));
        JourneyDetailActivity again = follow(status, JourneyDetailActivity.class);
        waitFor("the detail", () -> text(again, R.id.tv_order_number).equals(id));
        tap(again.findViewById(R.id.txt_refund_order));
        // The refund screen is started for a result. Its request is peeked and kept so the refund
        // screen's result can be matched to it below.
        ShadowActivity.IntentForResult asked = shadowOf(again).peekNextStartedActivityForResult();
        RefundOrderActivity refund = follow(again, RefundOrderActivity.class);
        assertEquals("未支付", text(refund, R.id.txt_pay_thom));
        tap(refund.findViewById(R.id.txt_click_refund));
        tap(shown(CommonDialog.class).findViewById(R.id.btn_sure));
        waitFor("the cancel", refund::isFinishing);
        // The refund screen's result code goes back without data. The detail then reloads the
        // cancelled order: the refund row is hidden, the remark is set and the status bar is gone.
        shadowOf(again).receiveResult(asked.intent, shadowOf(refund).getResultCode(), null);
        waitFor("the new state", () -> again.findViewById(R.id.txt_refund_order).getVisibility() == View.GONE);
        assertEquals("用户取消预订", text(again, R.id.tv_order_remark));
        assertEquals(View.GONE, again.findViewById(R.id.rl_joureny_details_status).getVisibility());
        // typePosition -10 lists cancelled trips, and the one just cancelled is the only one.
        MineJourenyActivity cancelled = start(MineJourenyActivity.class, intent(MineJourenyActivity.class).putExtra("typePosition", -10));
        waitFor("the cancelled trip", () -> rows(cancelled.findViewById(R.id.lrv_mine_joureny), 0) == 1);
    }

    @Test
    public void balanceIsPagedWithBillDetailsAndTopUpAccount() throws Exception {
        newUser("13700000606");
        JsonObject u = user("13700000606");
        u.addProperty("balance", "170.00");
        // 17 logs: the balance field climbs by 10.00 per row to 170.00 at k=17, the only refund
        // row (trade_type 50). pay_time runs from 2026-12-11 to 2026-12-27, so k=17 is the newest.
        for (int k = 1; k <= 17; k++) {
            JsonObject l = new JsonObject();
            l.addProperty("id", String.valueOf(backend.store.nextId("balanceLog")));
            l.addProperty("member_id", u.get("id").getAsString());
            l.addProperty("trade_type", k == 17 ? "50" : "10");
            l.addProperty("title", k == 17 ? "取消订单退还定金" : "账户充值");
            l.addProperty("trade_flag", "+");
            l.addProperty("amount", "10.00");
            l.addProperty("balance", k * 10 + ".00");
            l.addProperty("status", "10");
            l.addProperty("pay_time", "2026-12-" + (k + 10) + " 10:00:00");
            backend.store.list("balanceLog").add(l);
        }
        MainActivity main = mineTab("13700000606").get();
        tap(main.findViewById(R.id.tv_user_residue_money));
        AccountBalanceActivity balance = follow(main, AccountBalanceActivity.class);
        LRecyclerView list = balance.findViewById(R.id.lrv_deal_record);
        // This list has one header view; 15 of the 17 logs fill the first page and 2 remain.
        waitFor("the first page", () -> rows(list, 1) == 15);
        assertTrue(texts(list).contains("170"));
        // Without network the next page says so and stops loading; with it back, it loads.
        ApiUrl.MY_BASE_URL = "http://127.0.0.1:1/api/"; // a closed port
        scrollToEnd(list);
        // The failed page load shows the no-network toast, and the footer no longer reads as
        // loading.
        waitFor("the no-network message", () -> "网络连接失败，请检查网络".equals(lastToast()));
        assertFalse(texts(list).contains("正在加载..."));
        ApiUrl.MY_BASE_URL = backend.baseUrl();
        // Scrolling back 200 pixels and then down to the end again makes the list reach its end
        // anew, so it asks for the page again against the restored URL.
        list.scrollBy(0, -200);
        scrollToEnd(list);
        waitFor("the next page", () -> rows(list, 1) == 17);
        // Position 2 is past the refresh row and the header, so it is the first log row, the
        // newest (k=17).
        list.scrollToPosition(2);
        waitFor("the newest row", () -> list.findViewHolderForAdapterPosition(2) != null);
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        BillDetailsActivity bill = follow(balance, BillDetailsActivity.class);
        // The k=17 row, trade_type 50, opens a bill shown as a refund with its title and a success
        // status.
        assertEquals("退款", text(bill, R.id.tv_bill_details_type));
        assertEquals("取消订单退还定金", text(bill, R.id.tv_bill_details_car_name));
        assertEquals("交易成功", text(bill, R.id.tv_bill_details_status));
        // Back to the top, with a second of time passing so the list settles before the top-up
        // button is tapped.
        list.scrollToPosition(0);
        passTime();
        tap(balance.findViewById(R.id.txt_balance_top_up));
        PayAccountDialog top = shown(PayAccountDialog.class);
        TextView account = top.findViewById(R.id.tv_open_member_account_num);
        // The top-up dialog loads the account number, which must match the about section's
        // account_number.
        waitFor("the account", () -> account.getText().toString().equals(backend.store.section("about").get("account_number").getAsString()));
    }

    @Test
    public void couponsArePagedByOffsetPerState() throws Exception {
        newUser("13700000607");
        String uid = user("13700000607").get("id").getAsString();
        // 27 coupons with amounts 10 to 36. k=25 has status 2 and k=26 ended on 2025-12-31, so 25
        // stay in the first state.
        for (int k = 0; k < 27; k++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(backend.store.nextId("coupons")));
            c.addProperty("member_id", uid);
            c.addProperty("amount", String.valueOf(10 + k));
            c.addProperty("cate", "1");
            c.addProperty("status", k == 25 ? "2" : "1");
            c.addProperty("date_start", "2026-01-01");
            c.addProperty("date_end", k == 26 ? "2025-12-31" : "2099-12-31");
            backend.store.list("coupons").add(c);
        }
        CouponsActivity coupons = start(CouponsActivity.class, intent(CouponsActivity.class));
        RecyclerView rv = coupons.findViewById(R.id.rv_coupons);
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 10);
        // The first state pages by 10, so the counts run 10, then 20, then 25. Each round scrolls
        // to the end and pulls up to load the next offset.
        for (int want : new int[]{20, 25}) {
            scrollToEnd(rv);
            pushUp(coupons.findViewById(R.id.srl_coupons));
            waitFor(want + " coupons", () -> rv.getAdapter().getItemCount() == want);
        }
        // The second and third states each hold exactly one coupon: the used one (k=25) and the
        // expired one (k=26).
        tap(coupons.findViewById(R.id.rb_coupons_2));
        waitFor("the used coupon", () -> rv.getAdapter().getItemCount() == 1 && texts(rv).contains("已使用"));
        tap(coupons.findViewById(R.id.rb_coupons_3));
        waitFor("the expired coupon", () -> rv.getAdapter().getItemCount() == 1 && texts(rv).contains("已过期"));
    }

    @Test
    public void baseInfoAboutUsAndUseCarNotice() throws Exception {
        newUser("13700000608");
        user("13700000608").addProperty("real_name", "李四");
        // The expected sex and birthday match this 18-digit ID number: digits 7 to 14 read
        // 19900307, and the 17th digit, 1, is odd.
        user("13700000608").addProperty("idcard", "11010119900307451X");
        UserBaseInfoActivity base = start(UserBaseInfoActivity.class, intent(UserBaseInfoActivity.class));
        waitFor("the base info", () -> text(base, R.id.tv_user_name).equals("李四"));
        assertEquals("13700000608", text(base, R.id.tv_user_phone));
        assertEquals("男", text(base, R.id.tv_user_sex));
        assertEquals("1990-03-07", text(base, R.id.tv_user_birthday));
        // The age is computed from today's date, so the check holds on whatever day the test runs.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1990, 3, 7), LocalDate.now()).getYears()), text(base, R.id.tv_user_age));

        MainActivity main = mineTab("13700000608").get();
        tap(main.findViewById(R.id.linear_about));
        AboutMeActivity about = follow(main, AboutMeActivity.class);
        String tel = backend.store.section("about").get("site_tel").getAsString();
        waitFor("about us", () -> text(about, R.id.tv_guanfang_phone).equals(tel));
        assertEquals(backend.store.section("about").get("wx_public").getAsString(), text(about, R.id.tv_guanfang_wechat));
        tap(about.findViewById(R.id.tv_guanfang_phone));
        // Tapping the phone number starts an ACTION_CALL Intent whose data is "tel:" followed by
        // the stored site_tel.
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + tel, call.getDataString());

        UseCarNoticeActivity notice = start(UseCarNoticeActivity.class, intent(UseCarNoticeActivity.class));
        // Collects the texts of the whole window: the title is among them, and the second text is
        // the notice body starting with its first section.
        List<String> shown = texts(notice.getWindow().getDecorView());
        assertTrue(shown.contains("用车须知"));
        assertTrue(shown.get(1).startsWith("一、租车条件"));
    }
}

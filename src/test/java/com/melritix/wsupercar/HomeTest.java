/*
 * Drives the app's home-side screens under Robolectric against the backend inherited from AppTest:
 * the home tab's banner and discounted list, a car-type page in the home pager, search with its
 * history, messages, the daily sign-in, the open-cities picker and the web pages. Each test seeds
 * or edits rows in backend.store, drives views with clicks, synthetic touch drags and main-looper
 * idling, then polls with waitFor for the result to show. State outlives a test unless put back,
 * so clicks are re-enabled before each test, the clock and proxy are reset after it, and tests
 * that alter seed rows undo that in finally blocks.
 */
package com.melritix.wsupercar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.luck.picture.lib.tools.SPUtils;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.activity.carport.CarDetailsActivity;
import com.melritix.wsupercar.activity.home.MessageActivity;
import com.melritix.wsupercar.activity.home.OpenAddressActivity;
import com.melritix.wsupercar.activity.home.SearchActivity;
import com.melritix.wsupercar.activity.home.SearchResultActivity;
import com.melritix.wsupercar.activity.home.SignInActivity;
import com.melritix.wsupercar.activity.malls.GoodsDetailActivity;
import com.melritix.wsupercar.activity.malls.IntegralListActivity;
import com.melritix.wsupercar.activity.malls.IntegralMallActivity;
import com.melritix.wsupercar.activity.malls.LuckyDrawActivity;
import com.melritix.wsupercar.fragment.HomePerferentialListFragment;
import com.melritix.wsupercar.view.HomeViewPager;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.view.ProgressWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Runs before every test, so each one starts with ButterKnife clicks enabled whatever the
     * previous test left behind.
     */
    @Before
    public void clicksOn() throws Exception {
        // ButterKnife turns clicks back on from a task on the main looper; a test that ended before it ran leaves them off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // getDeclaredField finds the field whatever its access modifier, and setAccessible lets
        // reflection write it.
        enabled.setAccessible(true);
        // The null target works because the field is static and shared by every listener.
        enabled.set(null, true);
    }

    /**
     * Runs after every test so that time, the clock and the proxy settings do not carry into the
     * next one.
     */
    @After
    public void restore() {
        // Pending main-looper tasks from this test run now, while its state is still in place,
        // instead of running against the next test.
        ShadowLooper.idleMainLooper();
        // Undoes any fixed date set through today(), so the backend's notion of the current day
        // goes back to the real clock.
        backend.store.clock = Clock.systemDefaultZone();
        // Undoes the proxy that openSignIn sets; without this, later https traffic in the same JVM
        // would still be sent to the backend's port.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** A new user, signed up through the login screen; returns the stand-in's user. */
    private static JsonObject newUser() {
        // An 11-digit number starting 137, made from the clock's microseconds modulo 10^8. For
        // example, nanoTime 123456789012345 gives 123456789012, then 56789012, then phone
        // 13756789012. Repeats between calls are unlikely but not ruled out.
        String phone = String.valueOf(13700000000L + System.nanoTime() / 1000 % 100000000L);
        // Signing up goes through the real login screen, so the app's own user session is set as
        // it would be for a person.
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        // Requesting a code makes the backend record one under this phone in backend.store.codes.
        login.findViewById(R.id.text_login_get_code).performClick();
        // The code exists only after the request's reply, so the test waits for it before reading
        // it.
        waitFor("the code", () -> backend.store.codes.containsKey(phone));
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(backend.store.codes.get(phone));
        ((CheckBox) login.findViewById(R.id.ck_login)).setChecked(true);
        // The sure button is pressed only after the phone, the code and the checkbox are all set.
        login.findViewById(R.id.btn_login_sure).performClick();
        // The login screen finishes once login succeeds, so isFinishing marks the end of sign-up.
        waitFor("login", login::isFinishing);
        // Returns the store's own row. Later server-side changes to it, such as sign-in points,
        // are therefore visible through the returned object.
        return backend.store.find("users", "phone", phone);
    }

    /** A finger drag on a view from one height to another (pull down to refresh, push up to load more). */
    private static void drag(View v, float fromY, float toY) {
        // All events share one down time, as a single gesture's events must.
        long t = SystemClock.uptimeMillis();
        // The gesture runs down the horizontal middle of the view.
        float x = v.getWidth() / 2f;
        // The down event starts the gesture at fromY.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // There are four evenly spaced moves, each 10 ms apart. A drag from 300 to 200 moves
        // through 275, 250, 225 and 200. A falling y pulls down, a rising y pushes up.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 4, 0));
        }
        // The up event lands at toY 50 ms after the down, which ends the gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Lets the main looper's time pass (the refresh header and footer close after showing their result). */
    private static void settle() {
        // Advances the paused main looper's clock by 600 ms and runs every task due in that time,
        // such as the delayed closing of a refresh header or footer.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts every adapter item, so any header or footer item the adapter holds is counted too.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static void today(int year, int month, int day) {
        // Uses the JVM's default zone, so the fixed instant falls on the requested calendar day
        // for the app as well.
        ZoneId zone = ZoneId.systemDefault();
        // Fixes the store's clock at 10:00 on that day. The backend then treats it as today until
        // restore() puts back the system clock.
        backend.store.clock = Clock.fixed(LocalDate.of(year, month, day).atStartOfDay(zone).plusHours(10).toInstant(), zone);
    }

    // ---- Home tab ----

    @Test
    public void homeTabShowsBannerSpecialsAndPackagePricesAndOpensACar() throws Exception {
        // Starts from the home screen, reached the way StartTest does.
        MainActivity main = StartTest.startToHome();
        RecyclerView list = main.findViewById(R.id.rv_home_perferential);
        // The banner view's first child is its ViewPager, whose adapter count is the number of
        // banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        // All three pieces of home data arrive separately, so the test waits for 5 list rows, 2
        // banner pages and a filled third special price.
        waitFor("the home data", () -> rows(list) == 5 && banner.getAdapter().getCount() == 2
                && ((TextView) main.findViewById(R.id.txt_home_spe_price_3)).getText().length() > 0);
        // Texts are read from the whole refresh layout, which covers the specials, the banner and
        // the list.
        List<String> shown = texts(main.findViewById(R.id.srl_home));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("法拉利 488 GTB", "2388/天", "兰博基尼 Huracan", "2888/天", "保时捷 911", "1588/天")));
        // the discounted list: the package price over the car's least days
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2800/1天", "奔驰 S450", "3000/3天", "路虎 揽胜", "1500/1天")));
        // List.contains compares whole strings, so this checks that no price is shown with an
        // empty amount in front of its unit.
        assertFalse(shown.toString(), shown.contains("/1天"));

        // The fourth list row is the car with id 4. Its details then show the same package price
        // as the list.
        list.getChildAt(3).performClick();
        CarDetailsActivity details = follow(main, CarDetailsActivity.class);
        assertEquals("4", details.getIntent().getStringExtra("car_details_data"));
        TextView price = details.findViewById(R.id.tv_car_details_price);
        waitFor("the car's price", () -> "¥3000/3天".contentEquals(price.getText()));
    }

    @Test
    public void discountListPagesByOffsetAndPullToRefreshReloads() throws Exception {
        MainActivity main = StartTest.startToHome();
        // The list sits inside a nested scroll view, so it scrolls only through that view.
        RecyclerView list = main.findViewById(R.id.rv_home_perferential);
        View refresh = main.findViewById(R.id.srl_home);
        NestedScrollView scroll = main.findViewById(R.id.jsv_home);
        // The first page holds 5 rows.
        waitFor("the first page", () -> rows(list) == 5);

        // Scrolls to the bottom so that the following upward drag is taken as load-more, not as a
        // pull to refresh.
        scroll.scrollTo(0, 100000);
        settle();
        // The drag goes from 300 up to 200, which pushes up and triggers load-more.
        drag(refresh, 300, 200);
        // The second request starts at offset 5 and adds 2 rows, so the list holds 7.
        waitFor("the next page at offset 5", () -> rows(list) == 7);
        settle();
        assertTrue(texts(list).containsAll(Arrays.asList("宝马 X5", "奥迪 A8L", "1000/1天")));
        scroll.scrollTo(0, 100000);
        settle();
        drag(refresh, 300, 200);
        // A further load-more returns nothing, so the footer shows its no-more-data text and the
        // row count stays at 7.
        waitFor("the end of the list", () -> texts(refresh).contains("没有更多数据了"));
        assertEquals(7, rows(list));

        // a sold-out car only says so
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens started before (the launcher's timer starts MainActivity as time passes)
        }
        // The sixth row is a sold-out car. Tapping it only shows a toast, and the next assertion
        // checks that no screen was started.
        list.getChildAt(5).performClick();
        assertEquals("已售罄", lastToast());
        assertTrue(shadowOf(main).getNextStartedActivity() == null);

        // Back at the top, a downward drag from 10 to 400 is a pull to refresh.
        scroll.scrollTo(0, 0);
        settle();
        drag(refresh, 10, 400);
        // The refresh goes back to offset 0, so the list is replaced by the first 5 rows rather
        // than extended.
        waitFor("the reload from offset 0", () -> rows(list) == 5);
        settle();
        scroll.scrollTo(0, 100000);
        settle();
        drag(refresh, 300, 200);
        // After the reload, load-more starts from the reset offset and again reaches 7 rows.
        waitFor("load more works again", () -> rows(list) == 7);
    }

    @Test
    public void aCarTypePageInTheHomePagerListsEachCarOnceAndPagesOn() {
        // The back office files every car under type 7, the first page of the home pager.
        for (JsonElement c : backend.store.list("cars")) {
            // Adds type 7 to every car's lists array, so the type-7 page can hold all of them. The
            // finally block removes it again.
            c.getAsJsonObject().getAsJsonArray("lists").add("7");
        }
        try {
            // A screen holding the home pager with a page per car type (7, 8), as the fragment expects.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            HomeViewPager pager = new HomeViewPager(host, null);
            // The pager needs an id, because FragmentPagerAdapter uses the container id to name
            // the fragments it adds.
            pager.setId(View.generateViewId());
            host.setContentView(pager);
            HomePerferentialListFragment page = carTypePage(pager, "7");
            // A second page, for type 8, gives the pager somewhere to swipe to.
            HomePerferentialListFragment next = carTypePage(pager, "8");
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is resumed.
            pager.setAdapter(new FragmentPagerAdapter(host.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return position == 0 ? page : next;
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });
            // Runs the fragment transactions, so page 0's view exists before it is used.
            ShadowLooper.idleMainLooper();
            // with scrolling turned off a sideways swipe keeps the page
            pager.setScrollble(false);
            swipe(pager, 280, 20);
            settle();
            assertEquals(0, pager.getCurrentItem());
            RecyclerView list = page.getView().findViewById(R.id.rv_home_perferential);
            // At least five rows are required because the fragment may count more adapter items
            // than rows.
            waitFor("the first page", () -> rows(list) >= 5);
            settle();
            // Each car is shown once and in store order.
            assertEquals(Arrays.asList("法拉利 488 GTB", "兰博基尼 Huracan", "保时捷 911", "奔驰 S450", "路虎 揽胜"), names(list));
            // Pushing up on the fragment's own view loads the next page.
            drag(page.getView(), 300, 100);
            waitFor("the next page", () -> rows(list) > 5);
            settle();
            // The next page appends the remaining two cars without repeating the first five.
            assertEquals(Arrays.asList("法拉利 488 GTB", "兰博基尼 Huracan", "保时捷 911", "奔驰 S450", "路虎 揽胜", "宝马 X5", "奥迪 A8L"), names(list));
        } finally {
            for (JsonElement c : backend.store.list("cars")) {
                // JsonArray.remove(JsonElement) removes the first equal element, and Gson compares
                // primitives by value. This undoes exactly the add above.
                c.getAsJsonObject().getAsJsonArray("lists").remove(new JsonPrimitive("7"));
            }
        }
    }

    private static HomePerferentialListFragment carTypePage(HomeViewPager pager, String carType) {
        // The car type goes into the arguments under car_type, which the fragment reads.
        HomePerferentialListFragment page = new HomePerferentialListFragment();
        Bundle args = new Bundle();
        args.putString("car_type", carType);
        page.setArguments(args);
        // The page is given its pager through setViewPager.
        page.setViewPager(pager);
        return page;
    }

    /** A finger swipe across a view from one x to another at mid height. */
    private static void swipe(View v, float fromX, float toX) {
        // All events share one down time, so they form a single gesture.
        long t = SystemClock.uptimeMillis();
        // The gesture runs across the vertical middle of the view.
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Four evenly spaced moves go from fromX to toX, each 10 ms apart, and the up event comes
        // at 50 ms.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** The car names a list's rows show. */
    private static List<String> names(RecyclerView rv) {
        // Only children currently laid out are read, so rows outside the visible area are left
        // out.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.txt_lease_name_item)).getText().toString());
        }
        return out;
    }

    @Test
    public void aRefreshWithoutNetworkEndsSoThatPullingAgainReloads() throws Exception {
        // A normal first load comes first, so the refresh below has rows to replace.
        MainActivity main = StartTest.startToHome();
        RecyclerView list = main.findViewById(R.id.rv_home_perferential);
        View refresh = main.findViewById(R.id.srl_home);
        waitFor("the first page", () -> rows(list) == 5);
        // Port 1 on the loopback address refuses connections, so every request fails.
        ApiUrl.MY_BASE_URL = "http://127.0.0.1:1/api/"; // a closed port: the network is down
        drag(refresh, 10, 400);
        // Waits until the refreshing text is gone, which shows the refresh ended on failure
        // instead of staying open.
        waitFor("the refresh to end", () -> !texts(refresh).contains("正在刷新..."));
        settle();
        // Points requests back at the backend, so the next pull can succeed.
        ApiUrl.MY_BASE_URL = backend.baseUrl();
        drag(refresh, 10, 400);
        // The second pull reloads the first page, which could not start if the failed refresh had
        // stayed open.
        waitFor("the reload", () -> rows(list) == 5);
    }

    // ---- Search ----

    @Test
    public void searchFromHomeShowsOnlyMatchingCars() throws Exception {
        MainActivity main = StartTest.startToHome();
        main.findViewById(R.id.linear_search_home).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.edt_search)).setText(" 保时捷 ");
        search.findViewById(R.id.txt_search).performClick();
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recyclerView);
        waitFor("the results", () -> texts(list).contains("保时捷 911"));
        assertEquals("保时捷", ((TextView) result.findViewById(R.id.tv_app_title)).getText().toString());
        // Only the matching car and its daily price are listed.
        assertEquals(Arrays.asList("保时捷 911", "1600/天"), texts(list));

        list.getChildAt(1).performClick();
        Intent details = shadowOf(result).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The result row opens the details of car 3.
        assertEquals("3", details.getStringExtra("car_details_data"));
    }

    private static List<String> searchFor(String word) {
        // Opens a fresh search screen for each word, so earlier searches do not affect the list
        // that follows.
        SearchActivity search = start(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.edt_search)).setText(word);
        search.findViewById(R.id.txt_search).performClick();
        RecyclerView list = follow(search, SearchResultActivity.class).findViewById(R.id.recyclerView);
        // Waits until the refreshing text is gone, so the list shows the answer and not the
        // loading state.
        waitFor("the results for " + word, () -> !texts(list).contains("正在刷新..."));
        return texts(list);
    }

    @Test
    public void searchReturnsOnlyTheCarsMatchingTheWord() {
        assertEquals(Arrays.asList("奥迪 A8L", "900/天"), searchFor("奥迪"));
        assertEquals(Arrays.asList("法拉利 488 GTB", "2500/天"), searchFor("gtb"));
        // A word with no match leaves only the list's no-more footer text.
        assertEquals(Arrays.asList("没有更多了"), searchFor("特斯拉"));
    }

    @Test
    public void historyKeepsTheNewestTenWithoutRepeats() {
        SearchActivity search = start(SearchActivity.class, null);
        EditText word = search.findViewById(R.id.edt_search);
        View clear = search.findViewById(R.id.img_clear_history);
        // Nine distinct words are searched. Idling after each search lets it save before the next
        // one.
        for (String w : new String[]{"a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9"}) {
            word.setText(w);
            search.findViewById(R.id.txt_search).performClick();
            ShadowLooper.idleMainLooper();
        }
        // After these nine words, the clear button is still hidden.
        assertEquals(View.GONE, clear.getVisibility());
        // Two more new words make eleven, and repeating a5 moves it to the front instead of adding
        // it twice.
        for (String w : new String[]{"a10", "a11", "a5"}) {
            word.setText(w);
            search.findViewById(R.id.txt_search).performClick();
            ShadowLooper.idleMainLooper();
        }
        View labels = search.findViewById(R.id.fl_search_label);
        // Newest first, at most ten: a1 has dropped off and a5 appears once.
        assertEquals(Arrays.asList("a5", "a11", "a10", "a9", "a8", "a7", "a6", "a4", "a3", "a2"), texts(labels));
        assertEquals(View.VISIBLE, clear.getVisibility());

        // a tapped label moves to the front and is searched; the history stays on reopening
        ((ViewGroup) labels).getChildAt(8).findViewById(R.id.txt_label_content).performClick();
        // Child 8 is a3. Tapping it starts the search with a3 in the data extra.
        assertEquals("a3", shadowOf(search).getNextStartedActivity().getStringExtra("data"));
        SearchActivity again = start(SearchActivity.class, null);
        // The reopened screen shows a3 moved to the front and the rest in their previous order, so
        // the history is stored beyond the screen.
        assertEquals(Arrays.asList("a3", "a5", "a11", "a10", "a9", "a8", "a7", "a6", "a4", "a2"), texts(again.findViewById(R.id.fl_search_label)));

        // Clearing empties both the shown labels and the stored history, as the new screen below
        // shows.
        again.findViewById(R.id.img_clear_history).performClick();
        assertTrue(texts(again.findViewById(R.id.fl_search_label)).isEmpty());
        assertTrue(texts(start(SearchActivity.class, null).findViewById(R.id.fl_search_label)).isEmpty());
    }

    // ---- Messages ----

    private static void addMessages(JsonObject user, int count) {
        // Message i is created on day i of the same month, so a larger i means a newer message.
        for (int i = 1; i <= count; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(backend.store.nextId("messages")));
            m.addProperty("member_id", user.get("id").getAsString());
            m.addProperty("cate", "系统消息");
            m.addProperty("img", "/images/mail.png");
            m.addProperty("body", "消息" + i);
            m.addProperty("is_read", "0");
            // The format pads the day to two digits, which keeps the date strings in order when
            // compared as text.
            m.addProperty("create_time", String.format("2026-12-%02d 10:00:00", i));
            // The rows go straight into the store under the user's member_id, with no request
            // made.
            backend.store.list("messages").add(m);
        }
    }

    private static PopupWindow longPress(View row) {
        // One down time is shared by both events.
        long t = SystemClock.uptimeMillis();
        // The down event before the long click and the cancel after it give the row a complete
        // touch sequence without a click.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        row.performLongClick();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_CANCEL, 20, 20, 0));
        // The popup the long press opened is the most recent popup window shown in the
        // application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void messagesPageByTenAndClearedOnesAreGoneOnReload() {
        // A fresh user keeps the message counts exact, since no other test's messages share the
        // member_id.
        JsonObject user = newUser();
        addMessages(user, 12);
        MessageActivity messages = start(MessageActivity.class, new Intent());
        RecyclerView list = messages.findViewById(R.id.rv_message);
        View refresh = messages.findViewById(R.id.srl_message);
        // The first page holds the ten newest of the twelve messages.
        waitFor("the first page", () -> rows(list) == 10);
        // The first row is the newest message, so the list is sorted newest first.
        assertEquals(Arrays.asList("系统消息", "2026-12-12 10:00:00", "消息12"), texts(list.getChildAt(0)));
        list.scrollToPosition(9);
        settle();
        // The scroll to the last row and the push up trigger load-more at offset 10, which adds
        // the last two.
        drag(refresh, 300, 200);
        waitFor("the second page from offset 10", () -> rows(list) == 12);
        list.scrollToPosition(11);
        settle();
        drag(refresh, 300, 200);
        waitFor("the end", () -> texts(refresh).contains("没有更多数据了"));
        assertEquals(12, rows(list));

        // one, through the delete popup
        list.scrollToPosition(0);
        settle();
        // The popup is shown next to the first row, which holds the newest message.
        PopupWindow pop = longPress(list.getChildAt(0));
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.txt_delete_message).performClick();
        waitFor("the delete reply", () -> "删除成功".equals(lastToast()));
        // A successful delete closes the popup.
        assertFalse(pop.isShowing());
        list.scrollToPosition(0);
        settle();
        // The pull to refresh reloads from offset 0. The deleted newest message is gone, so the
        // next one down heads the list and ten of the eleven are shown.
        drag(refresh, 10, 400);
        waitFor("the reload", () -> rows(list) == 10 && texts(list.getChildAt(0)).contains("消息11"));

        // all, through the clear title the long press shows
        longPress(list.getChildAt(0)).dismiss();
        // The clear title becomes usable after a long press, which is why the popup was opened and
        // dismissed first.
        messages.findViewById(R.id.txt_clear_title).performClick();
        waitFor("the clear reply", () -> "清除成功".equals(lastToast()));
        // A new screen proves the clearing was done on the server and not only in the open list.
        MessageActivity reopened = start(MessageActivity.class, new Intent());
        waitFor("no messages", () -> reopened.findViewById(R.id.txt_message_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(reopened.findViewById(R.id.rv_message)));
        // No message for this user is left in the store.
        assertEquals(0, backend.store.where("messages", "member_id", user.get("id").getAsString()).size());
    }

    // ---- Daily sign-in ----

    /** SignInActivity shows an image from a fixed https address: Java's proxy points at the stand-in, so no run reaches it. */
    private static SignInActivity openSignIn() {
        // Java's https proxy properties send the image request to the backend's port on this
        // machine. restore() clears them again.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.port()));
        SignInActivity sign = start(SignInActivity.class, new Intent());
        RecyclerView products = sign.findViewById(R.id.rv_integral_exchange);
        // There are seven day marks, one for each weekday from Monday.
        int[] todayMarks = {R.id.img_sign_1, R.id.img_sign_2, R.id.img_sign_3, R.id.img_sign_4, R.id.img_sign_5, R.id.img_sign_6, R.id.img_sign_7};
        // The screen counts as loaded once products are listed and one day mark is visible, which
        // shows the week has arrived.
        waitFor("the week and the products", () -> rows(products) > 0
                && Arrays.stream(todayMarks).anyMatch(id -> sign.findViewById(id).getVisibility() == View.VISIBLE));
        return sign;
    }

    private static String button(Activity sign) {
        // This button's text shows the sign-in state, so the tests read it.
        return ((TextView) sign.findViewById(R.id.txt_click_sign)).getText().toString();
    }

    @Test
    public void signingInMarksTodayAndAddsPoints() {
        JsonObject user = newUser();
        // With today fixed, the week and today's mark do not depend on the real date.
        today(2026, 12, 16); // a Wednesday
        SignInActivity sign = openSignIn();
        assertEquals("点击签到", button(sign));
        // Wednesday is the third weekday, so mark 3 is today's mark.
        assertEquals(View.VISIBLE, sign.findViewById(R.id.img_sign_3).getVisibility());
        // Before signing, today's done mark is hidden.
        assertEquals(View.GONE, sign.findViewById(R.id.img_sign_ok_3).getVisibility());

        sign.findViewById(R.id.txt_click_sign).performClick();
        waitFor("signed", () -> "已签到".equals(button(sign)));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.img_sign_ok_3).getVisibility());
        // The done mark replaces the day's label.
        assertEquals(View.GONE, sign.findViewById(R.id.txt_sign_3).getVisibility());
        // Only today's mark changes, and Tuesday stays unsigned.
        assertEquals(View.GONE, sign.findViewById(R.id.img_sign_ok_2).getVisibility());
        // One sign-in adds 10 points to the user row that newUser returned.
        assertEquals("10", user.get("integral").getAsString());
    }

    @Test
    public void signInAddsPointsOnceADay() {
        JsonObject user = newUser();
        today(2026, 12, 16);
        // This screen is opened before the other one signs, so it still offers signing.
        SignInActivity openedBefore = openSignIn();
        SignInActivity sign = openSignIn();
        sign.findViewById(R.id.txt_click_sign).performClick();
        waitFor("signed", () -> "已签到".equals(button(sign)));

        openedBefore.findViewById(R.id.txt_click_sign).performClick();
        // The server refuses a second sign-in on the same day, and the points stay at 10.
        waitFor("the server's refusal", () -> "今天已经签到过了，明天再来吧".equals(lastToast()));
        assertEquals("10", user.get("integral").getAsString());

        // Moving the clock a day on lets a new sign-in count.
        today(2026, 12, 17);
        SignInActivity nextDay = openSignIn();
        assertEquals("点击签到", button(nextDay));
        // Yesterday's done mark is still shown on the new day.
        assertEquals(View.VISIBLE, nextDay.findViewById(R.id.img_sign_ok_3).getVisibility());
        nextDay.findViewById(R.id.txt_click_sign).performClick();
        waitFor("signed again", () -> "已签到".equals(button(nextDay)));
        // Each day adds another 10 points, so two days make 20.
        assertEquals("20", user.get("integral").getAsString());
    }

    @Test
    public void aFullWeekLeadsToTheDrawAndTheLinksOpenTheMall() {
        JsonObject user = newUser();
        // Six sign rows are inserted directly, one for each day from Monday to Saturday of that
        // week.
        for (int day = 14; day <= 19; day++) {
            JsonObject s = new JsonObject();
            s.addProperty("member_id", user.get("id").getAsString());
            s.addProperty("date", "2026-12-" + day);
            backend.store.list("signs").add(s);
        }
        // On the Sunday the seventh sign-in completes the week.
        today(2026, 12, 20); // the Sunday
        SignInActivity sign = openSignIn();
        sign.findViewById(R.id.txt_click_sign).performClick();
        // After a full week the sign button turns into the link to the draw.
        waitFor("the full week", () -> "去抽奖".equals(button(sign)));

        // The button and the banner both open the draw, and the two links open the points list and
        // the mall.
        sign.findViewById(R.id.txt_click_sign).performClick();
        follow(sign, LuckyDrawActivity.class);
        sign.findViewById(R.id.img_sign_adv).performClick();
        follow(sign, LuckyDrawActivity.class);
        sign.findViewById(R.id.txt_go_integral_list).performClick();
        follow(sign, IntegralListActivity.class);
        sign.findViewById(R.id.txt_sign_more).performClick();
        follow(sign, IntegralMallActivity.class);
        RecyclerView products = sign.findViewById(R.id.rv_integral_exchange);
        // The second product row shows the name, the points plus cash price, and the exchange
        // button.
        assertEquals(Arrays.asList("行车记录仪", "2000分+399元", "立即兑换"), texts(products.getChildAt(1)));
        products.getChildAt(1).performClick();
        // The tapped product opens its goods details with id 2.
        assertEquals("2", follow(sign, GoodsDetailActivity.class).getIntent().getStringExtra("id"));
    }

    // ---- Open cities ----

    @Test
    public void cityTextOpensTheCitiesAndAnOpenCityIsChosen() throws Exception {
        MainActivity main = StartTest.startToHome();
        main.findViewById(R.id.txt_home_city).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // A request started from a fragment carries extra high bits, so only the low 16 bits are
        // compared with 1001.
        assertEquals(1001, asked.requestCode & 0xffff);
        // Robolectric does not launch the requested activity, so it is started here with the same
        // intent.
        OpenAddressActivity cities = start(OpenAddressActivity.class, asked.intent);
        RecyclerView open = cities.findViewById(R.id.rv_open_add), coming = cities.findViewById(R.id.rv_the_add);
        // The lists hold three open cities and two coming ones.
        waitFor("the cities", () -> rows(open) == 3 && rows(coming) == 2);
        assertEquals(Arrays.asList("北京", "上海", "深圳"), texts(open));
        assertEquals(Arrays.asList("广州", "杭州"), texts(coming));
        // Coming cities have no click listener, so they cannot be chosen.
        assertFalse(coming.getChildAt(0).findViewById(R.id.txt_the_address_item).hasOnClickListeners());

        // Choosing Shanghai stores it under stoAddress and finishes the picker.
        open.getChildAt(1).findViewById(R.id.txt_address_item).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("上海", SPUtils.getInstance().getString("stoAddress"));
        // The result is handed back to the home screen here, since Robolectric does not deliver it
        // by itself.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals("上海", ((TextView) main.findViewById(R.id.txt_home_city)).getText().toString());

        main.findViewById(R.id.txt_home_city).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult askedAgain = shadowOf(main).getNextStartedActivityForResult();
        OpenAddressActivity again = start(OpenAddressActivity.class, askedAgain.intent);
        RecyclerView openAgain = again.findViewById(R.id.rv_open_add);
        waitFor("the cities", () -> rows(openAgain) == 3);
        // On reopening, the stored city is shown selected and the others are not.
        assertTrue(openAgain.getChildAt(1).findViewById(R.id.txt_address_item).isSelected());
        assertFalse(openAgain.getChildAt(0).findViewById(R.id.txt_address_item).isSelected());
        openAgain.getChildAt(0).findViewById(R.id.txt_address_item).performClick();
        shadowOf(main).receiveResult(askedAgain.intent, Activity.RESULT_OK, null);
        assertEquals("北京", ((TextView) main.findViewById(R.id.txt_home_city)).getText().toString());
        // Home shows the stored city when it is next created.
        MainActivity next = start(MainActivity.class, null);
        // A newly created home screen reads the city back from storage.
        assertEquals("北京", ((TextView) next.findViewById(R.id.txt_home_city)).getText().toString());
    }

    // ---- Web pages ----

    @Test
    public void bannerLinkShowsThePageWithItsOwnTitleAndHostingBannerOpensItsTab() throws Exception {
        // Both banner rows are changed for the test, and the finally block writes back their
        // earlier values.
        JsonObject banner = backend.store.find("banners", "id", "2"), hosting = backend.store.find("banners", "id", "3");
        String link = backend.origin() + "/html/spring.html";
        banner.addProperty("event_link", link);
        hosting.addProperty("title", "车辆托管");
        try {
            MainActivity main = StartTest.startToHome();
            ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
            // The test waits for both banner pages and a laid-out child to tap.
            waitFor("the banner", () -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
            pager.getChildAt(0).performClick();
            CommonWebViewActivity web = follow(main, CommonWebViewActivity.class);
            ProgressWebView page = web.findViewById(R.id.baseweb_webview);
            TextView title = web.findViewById(R.id.tv_app_title);
            assertEquals(link, shadowOf(page).getLastLoadedUrl());
            // Until the page reports a title, the title bar stays empty.
            assertEquals("", title.getText().toString());
            // The web chrome client is called by hand, since Robolectric's WebView loads nothing
            // and reports no progress.
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
            assertEquals(View.VISIBLE, page.progressbar.getVisibility());
            assertEquals(40, page.progressbar.getProgress());
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, "新春租车季活动");
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
            assertEquals("新春租车季活动", title.getText().toString());
            // At 100 the progress bar hides, and the title bar shows the title the page reported.
            assertEquals(View.GONE, page.progressbar.getVisibility());

            // The 车辆托管 banner brings the running main screen to its hosting tab.
            pager.setCurrentItem(1);
            ShadowLooper.idleMainLooper();
            pager.getChildAt(1).performClick();
            // The hosting banner restarts MainActivity, and the intent reaches the instance
            // already running instead of a new one.
            assertSame(main, follow(main, MainActivity.class));
            // The hosting tab's fragment is found by its tag and must reach resumed.
            waitFor("the hosting tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab_hosting").isResumed());
            assertTrue(main.findViewById(R.id.linear_main_tab_hosting).isSelected());
        } finally {
            // The earlier values are written back even when an assertion fails, so the seeded
            // banners stay the same for later tests.
            banner.addProperty("event_link", "");
            hosting.addProperty("title", "会员专享");
        }
    }

    @Test
    public void rulePageKeepsTheTitleItIsGiven() {
        // The points list needs a logged-in user.
        newUser();
        IntegralListActivity points = start(IntegralListActivity.class, null);
        // The right title-bar text opens the points rule page.
        points.findViewById(R.id.tv_app_right).performClick();
        CommonWebViewActivity web = follow(points, CommonWebViewActivity.class);
        ProgressWebView page = web.findViewById(R.id.baseweb_webview);
        assertEquals("https://mall.example/html/jfsm.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "page title");
        // A title reported by the page does not replace the title this screen was opened with.
        assertEquals("积分说明", ((TextView) web.findViewById(R.id.tv_app_title)).getText().toString());
    }
}

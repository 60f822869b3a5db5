package com.melritix.wsupercar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.tools.DoubleUtils;
import com.melritix.standin.Backend;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.bean.LoginBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.OkHttpClientManger;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in on a free local port for the whole run, the app
 * pointed at it, and helpers to wait for replies and to follow the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.NullTextToast.class)
public abstract class AppTest {
    protected static Backend backend;
    /** The activities this test started, for an intent that Android hands to a running one. */
    private static final List<ActivityController<?>> running = new ArrayList<>();

    @Before
    public void pointAppAtBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        ApiUrl.MY_BASE_URL = backend.baseUrl();
        running.clear();
        // A device has an id; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        // The network singleton keeps the first application's context; each test has a new one.
        Field f = OkHttpClientManger.class.getDeclaredField("mOkHttpClientManger");
        f.setAccessible(true);
        f.set(null, null);
        // ButterKnife turns clicks back on from a main-looper task; a test that ended before it ran
        // would leave clicks off for the next one.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // PictureSelector ignores an open within 800 ms of the last one, timed by a static.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.set(null, 0L);
    }

    /** Runs the main looper until cond holds (network replies arrive on OkHttp's threads). */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return setUp(cls, intent).get();
    }

    protected static <T extends Activity> ActivityController<T> setUp(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        running.add(c);
        return c;
    }

    /**
     * Starts the activity that the given one asked for, as Android would: one whose manifest
     * launch mode is not standard gets the intent in onNewIntent if it is running.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // a permission request, say
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        if (next.resolveActivityInfo(from.getPackageManager(), 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            for (ActivityController<?> c : running) {
                if (expected.isInstance(c.get()) && !c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.newIntent(next);
                    return (T) c.get();
                }
            }
        }
        return start(expected, next);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs the phone's user in as the login screen would leave it. */
    protected static void login(String phone) {
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.session = backend.store.login(phone);
        data.isLogin = true;
        UserInfo.saveUserInfoParam(RuntimeEnvironment.getApplication(), data);
        UserInfo.readUserInfo(RuntimeEnvironment.getApplication(), UserInfo.getInstance());
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Android's Toast.makeText takes null text (BaseActivity sets it afterwards); Robolectric's shadow does not. */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }
}

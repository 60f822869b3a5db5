/*
 * Drives start-up and login under Robolectric against the backend fixture inherited from AppTest.
 * launch follows the manifest's launch intent, and startToHome builds on it by accepting the
 * first-start agreement and following on to MainActivity. The Welcome test wraps the getPicList
 * endpoint with a counter and puts the original handler back in finally. Both login tests use
 * typePhoneAndGetCode and read the code from backend.store.codes only after waiting for that
 * phone's entry to appear.
 */
package com.melritix.wsupercar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.activity.MainActivity;
import com.melritix.wsupercar.activity.WelcomeActivity;
import com.melritix.standin.Endpoint;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /** The launcher activity, from the manifest, as Android starts the app. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the MAIN/LAUNCHER intent the home screen would use, or
        // null if the manifest has none, in which case getComponent below throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // real launch would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** From the launcher through the first start's agreement to the Home tab with the stand-in's cars. */
    static MainActivity startToHome() throws Exception {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_dialog_user_agreement_yes).performClick();
        return follow(welcome, MainActivity.class);
    }

    @Test
    public void appStartsFromLauncherToHomeWithBackendData() throws Exception {
        MainActivity main = startToHome();
        TextView special = main.findViewById(R.id.txt_home_spe_name_1);
        // The name arrives after an asynchronous reply, so the test first waits for any text; the
        // check below only proves that text occurs somewhere in the cars list's JSON text.
        waitFor("the special cars", () -> special.getText().length() > 0);
        String first = backend.store.list("cars").toString();
        assertTrue(special.getText() + " is a stand-in car", first.contains(special.getText()));
    }

    /** A later start (agreed before): resumed again, as after the permission prompt, it still asks once and opens Home once. */
    @Test
    public void welcomeResumedAgainCountsDownOnceToHome() throws Exception {
        // With the agreement already stored, no agreement dialog stands before the countdown.
        new SharePreferenceUtils(RuntimeEnvironment.getApplication()).put("agreement_is_sure", true);
        AtomicInteger asked = new AtomicInteger();
        Endpoint pics = backend.endpoints.get("getPicList");
        // The wrapper counts each call and delegates to the saved handler, so the replies are
        // unchanged.
        backend.endpoints.put("getPicList", r -> {
            asked.incrementAndGet();
            return pics.handle(r);
        });
        try {
            ActivityController<WelcomeActivity> c = setUp(WelcomeActivity.class, new Intent());
            // The extra pause/resume runs onResume twice, as returning from a permission prompt
            // does; the test still demands one countdown and one picture request.
            c.pause().resume();
            WelcomeActivity welcome = c.get();
            waitFor("the countdown to end", () -> {
                // Each poll advances the main looper by one simulated second, driving the
                // countdown's delayed ticks.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return shadowOf(welcome).peekNextStartedActivity() != null;
            });
            // After the first start appears, a real half second and five more simulated seconds
            // give any duplicate countdown time to start Home again.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            int homes = 0;
            // getNextStartedActivity removes each intent it returns, so the loop drains all
            // recorded starts and counts only those aimed at MainActivity, skipping others such as
            // a permission request.
            for (Intent i; (i = shadowOf(welcome).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName())) homes++;
            }
            assertEquals("Home opens once", 1, homes);
            assertEquals("the welcome picture is asked for once", 1, asked.get());
        } finally {
            backend.endpoints.put("getPicList", pics);
        }
    }

    private LoginActivity typePhoneAndGetCode(String phone) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        login.findViewById(R.id.text_login_get_code).performClick();
        // Waiting for both the stored code and a toast means the get-code reply has been handled
        // on screen before the agreement box is ticked.
        waitFor("the code", () -> backend.store.codes.containsKey(phone) && lastToast() != null);
        ((CheckBox) login.findViewById(R.id.ck_login)).setChecked(true);
        return login;
    }

    @Test
    public void loginWithTheSentCodeStoresTheSession() {
        LoginActivity login = typePhoneAndGetCode("13900000011");
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(backend.store.codes.get("13900000011"));
        login.findViewById(R.id.btn_login_sure).performClick();
        waitFor("login", login::isFinishing);
        assertTrue(UserInfo.getInstance().isLogin());
        String stored = login.getSharedPreferences("user_info_key", Context.MODE_PRIVATE).getString("session", "");
        // The session saved in user_info_key is resolved back to a backend user, proving that it
        // belongs to this phone.
        assertEquals("13900000011", backend.store.userBySession(stored).get("phone").getAsString());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStoresNothing() {
        LoginActivity login = typePhoneAndGetCode("13900000012");
        ((EditText) login.findViewById(R.id.edt_login_code)).setText("000000".equals(backend.store.codes.get("13900000012")) ? "111111" : "000000");
        login.findViewById(R.id.btn_login_sure).performClick();
        waitFor("the server's message", () -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserInfo.getInstance().isLogin());
        // An empty default means no session was written at all.
        assertEquals("", login.getSharedPreferences("user_info_key", Context.MODE_PRIVATE).getString("session", ""));
    }
}

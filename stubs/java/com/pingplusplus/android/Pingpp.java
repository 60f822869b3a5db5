// Stand-in for the Ping++ payment SDK (not served here): createPayment opens PaymentActivity, which answers
// the caller's onActivityResult(REQUEST_CODE_PAYMENT) with "pay_result" = nextResult. Nothing here can pay, so
// it is "cancel"; only a test sets it to another result.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    // "success" / "fail" / "cancel" / "invalid"
    public static String nextResult = "cancel";

    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class), REQUEST_CODE_PAYMENT);
    }
}

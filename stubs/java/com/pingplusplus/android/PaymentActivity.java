// Stand-in for the Ping++ payment SDK's payment screen (not served here): it shows nothing and at once returns
// Pingpp.nextResult as "pay_result", with the messages Ping++ gives for it.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = Pingpp.nextResult;
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", "cancel".equals(result) ? "user_cancelled" : "");
        data.putExtra("extra_msg", "cancel".equals(result) ? "User cancelled the operation" : "");
        setResult(RESULT_OK, data);
        finish();
    }
}

// Stand-in for the Android-PickerView library (not served here): lets the caller wire up its own title bar layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

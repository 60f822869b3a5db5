// Stand-in for LRecyclerView (not served here): a tap on a row; position counts the wrapped adapter's rows only.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

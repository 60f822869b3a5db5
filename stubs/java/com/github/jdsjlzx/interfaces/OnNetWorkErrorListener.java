// Stand-in for LRecyclerView (not served here): asked to load again after a network error.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}

// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;

/** A header shown by the layout while it refreshes. */
public interface RefreshHeader {

    View getView();

    void setPrimaryColors(@ColorInt int... colors);
}

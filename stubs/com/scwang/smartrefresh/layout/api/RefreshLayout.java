// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

/** The refresh layout as its listeners and the header creator see it. */
public interface RefreshLayout {

    /** Theme colours from resources: [0] header background, [1] header text. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}

/*
 * Passes its fragment manager, fragments and titles unchanged to BaseFragmentAdapter and adds no
 * behaviour of its own beyond the constant NEWS_TYPE1.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import health.lm.com.component_base.base.adapter.BaseFragmentAdapter;

import java.util.List;

public class ViewPageAdapter extends BaseFragmentAdapter {

    public ViewPageAdapter(FragmentManager fm, List<Fragment> frags, List<String> titles) {
        super(fm,frags,titles);
    }

    public final static int NEWS_TYPE1 = 1;
}

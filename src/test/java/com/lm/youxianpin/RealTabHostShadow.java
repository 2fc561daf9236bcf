package com.lm.youxianpin;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's built-in ShadowTabHost (and its ShadowTabSpec) replace TabHost.addTab() and
 * TabSpec.setIndicator() and only keep the specs in a list, so no tab indicator views are ever
 * added: FragmentTabHost shows no tabs in a screenshot. These shadows, registered in
 * robolectric.properties (shadows=...), take their place and implement nothing, so the real
 * TabHost code runs.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}

/*
 * Registers five activity routes of the entrance group into the caller's path-to-RouteMeta map.
 * Each entry is keyed by its mixed-case path. Each RouteMeta carries a lowercased copy of that
 * path and the group name "entrance".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.login.LoginActivity;
import com.lm.youxianpin.ui.activity.mine.message.XTMessageActivity;
import com.lm.youxianpin.ui.jsweb.JSWalletWebActivity;
import com.lm.youxianpin.ui.jsweb.JSWebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$entrance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes without parameters pass null rather than an empty map. Map.put replaces any earlier
    // value for the same key, so each path must stay distinct within atlas.
    atlas.put("/entrance/JSWalletWebActivity", RouteMeta.build(RouteType.ACTIVITY, JSWalletWebActivity.class, "/entrance/jswalletwebactivity", "entrance", null, -1, -2147483648));
    // Only this entrance route declares a parameter: key "type" with the integer 3. It is built as
    // an anonymous HashMap subclass filled by an instance initializer.
    atlas.put("/entrance/JSWebActivity", RouteMeta.build(RouteType.ACTIVITY, JSWebActivity.class, "/entrance/jswebactivity", "entrance", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/entrance/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/entrance/loginactivity", "entrance", null, -1, -2147483648));
    // The path says MainActivity but the target is JMainActivity. Callers reach it by the path
    // string, not the class name.
    atlas.put("/entrance/MainActivity", RouteMeta.build(RouteType.ACTIVITY, JMainActivity.class, "/entrance/mainactivity", "entrance", null, -1, -2147483648));
    atlas.put("/entrance/XTMessageActivity", RouteMeta.build(RouteType.ACTIVITY, XTMessageActivity.class, "/entrance/xtmessageactivity", "entrance", null, -1, -2147483648));
  }
}

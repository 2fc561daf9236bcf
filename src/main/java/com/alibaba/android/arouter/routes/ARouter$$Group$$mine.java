/*
 * Adds the mine group's single activity route to the caller's map, along with its lowercased path,
 * the group name and two integer-valued parameter keys, "topbar_title" and "type".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.youxianpin.ui.jsweb.InfoWebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/InfoWebviewActivity", RouteMeta.build(RouteType.ACTIVITY, InfoWebviewActivity.class, "/mine/infowebviewactivity", "mine", new HashMap<String, Integer>() {{put("topbar_title", 8); put("type", 3); }}, -1, -2147483648));
  }
}

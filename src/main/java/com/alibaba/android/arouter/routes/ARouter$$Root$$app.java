/*
 * Maps each group name to the class whose loadInto fills that group's routes. The keys match the
 * group strings used inside each RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("entrance", ARouter$$Group$$entrance.class);
    routes.put("mine", ARouter$$Group$$mine.class);
  }
}

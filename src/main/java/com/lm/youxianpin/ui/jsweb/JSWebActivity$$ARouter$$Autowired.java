/*
 * Copies the "type" int extra of the launching intent into a JSWebActivity's autowired field when
 * inject is called with that activity; the field's current value is the default, so a missing
 * extra leaves it unchanged.
 */
package com.lm.youxianpin.ui.jsweb;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JSWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JSWebActivity substitute = (JSWebActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

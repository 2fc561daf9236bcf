/*
 * Copies the "type" and "topbar_title" Intent extras into the matching InfoWebviewActivity fields.
 */
package com.lm.youxianpin.ui.jsweb;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InfoWebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InfoWebviewActivity substitute = (InfoWebviewActivity)target;
    // A missing "type" extra keeps the field's current value, 0 by default, so initData then
    // matches no branch. A missing "topbar_title" extra sets the field to null instead of keeping
    // its "" default.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.topbar_title = substitute.getIntent().getStringExtra("topbar_title");
  }
}

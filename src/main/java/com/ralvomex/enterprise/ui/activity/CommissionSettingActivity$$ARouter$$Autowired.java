/*
 * Fills a CommissionSettingActivity from its launch intent by copying the "id" extra into mID and
 * the "type" extra into mType, casting the given target.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommissionSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommissionSettingActivity substitute = (CommissionSettingActivity)target;
    substitute.mID = substitute.getIntent().getStringExtra("id");
    // The field's current value is the default, so mType keeps its value when no "type" extra
    // exists; an unset int field is 0, which matches neither type constant.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}

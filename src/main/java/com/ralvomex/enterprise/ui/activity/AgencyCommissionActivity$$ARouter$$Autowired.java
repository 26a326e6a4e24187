/*
 * Fills an AgencyCommissionActivity's fields from the Intent that launched it. The "id" string
 * extra becomes mID. The "type" int extra becomes mType, which keeps its current value when the
 * extra is absent. It also looks up ARouter's SerializationService.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgencyCommissionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgencyCommissionActivity substitute = (AgencyCommissionActivity)target;
    substitute.mID = substitute.getIntent().getStringExtra("id");
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}

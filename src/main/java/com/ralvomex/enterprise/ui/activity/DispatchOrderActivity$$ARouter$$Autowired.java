/*
 * Fills a DispatchOrderActivity from its launch intent: the "id" string extra goes to mID, and the
 * "RoleUserIDs" int extra goes to mRoleUserIDs, which keeps its current value when that extra is
 * missing.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DispatchOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DispatchOrderActivity substitute = (DispatchOrderActivity)target;
    substitute.mID = substitute.getIntent().getStringExtra("id");
    substitute.mRoleUserIDs = substitute.getIntent().getIntExtra("RoleUserIDs", substitute.mRoleUserIDs);
  }
}

/*
 * When ARouter injects an OrderPayStepListActivity, this copies the launching intent's "FXOrderID"
 * string extra into its mFXOrderID field.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderPayStepListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPayStepListActivity substitute = (OrderPayStepListActivity)target;
    // getStringExtra returns null when the extra is absent, so the field may be null.
    substitute.mFXOrderID = substitute.getIntent().getStringExtra("FXOrderID");
  }
}

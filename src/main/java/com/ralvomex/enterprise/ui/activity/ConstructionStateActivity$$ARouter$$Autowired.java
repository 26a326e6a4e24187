/*
 * Fills a ConstructionStateActivity from its launch intent by reading the "data" Parcelable extra
 * into mData.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConstructionStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConstructionStateActivity substitute = (ConstructionStateActivity)target;
    // getParcelableExtra returns null when the extra is absent, so mData stays null in that case.
    substitute.mData = substitute.getIntent().getParcelableExtra("data");
  }
}

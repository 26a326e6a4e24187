/*
 * When ARouter injects an AddDistributionShopActivity, this copies the launch intent's "type" and
 * "id" extras into its mType and mID fields.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDistributionShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDistributionShopActivity substitute = (AddDistributionShopActivity)target;
    // The current mType is passed as the default, so a missing "type" extra leaves the field
    // unchanged.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    // getStringExtra returns null for a missing extra, so mID is null when no "id" was sent.
    substitute.mID = substitute.getIntent().getStringExtra("id");
  }
}

/*
 * Sets DetailedActivity's mTitle from the launching intent's "title" string extra when ARouter
 * injects the activity, which DetailedActivity does in getHeadView. It also looks up ARouter's
 * serialization service.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailedActivity substitute = (DetailedActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}

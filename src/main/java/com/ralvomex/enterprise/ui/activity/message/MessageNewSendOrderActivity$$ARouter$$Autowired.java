/*
 * Copies the "keyword" string extra from the launching intent into a MessageNewSendOrderActivity's
 * keyword field when ARouter injection runs. It also fetches the router's SerializationService,
 * which the shown copy leaves unused.
 */
package com.ralvomex.enterprise.ui.activity.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageNewSendOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageNewSendOrderActivity substitute = (MessageNewSendOrderActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }
}

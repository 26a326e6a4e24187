/*
 * Fills the keyword field of the notice detail activity from the launching intent's "keyword"
 * string extra when router injection runs for it. Each call also fetches the router's
 * serialization service.
 */
package com.ralvomex.enterprise.ui.activity.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageSystemNoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a
    // MessageSystemNoticeDetailActivity.
    MessageSystemNoticeDetailActivity substitute = (MessageSystemNoticeDetailActivity)target;
    // A missing extra leaves keyword null.
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");

  }
}

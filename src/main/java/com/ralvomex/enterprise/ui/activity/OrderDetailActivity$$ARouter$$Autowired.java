/*
 * Copies the "id" string extra from the launching intent into OrderDetailActivity.mID when ARouter
 * injects the activity, after first looking up the router's SerializationService and storing it in
 * a field.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The router's dependency-injection hook for OrderDetailActivity; it runs when
 * ARouter.getInstance().inject(activity) is called.
 */
public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // getStringExtra returns null when the intent carries no "id", so mID stays null in that case.
    substitute.mID = substitute.getIntent().getStringExtra("id");
  }
}

/*
 * Copies the "data" and "isModify" intent extras into an OrderContractActivity's fields, so its
 * code can read them as plain fields once inject has run.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.DesignerBean;

public class OrderContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderContractActivity substitute = (OrderContractActivity)target;
    // Reads the parcelable "data" extra; mData stays null if the extra is absent.
    substitute.mData = (DesignerBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
    // Passing the current field value as the default leaves isModify unchanged (false unless
    // already set) when the intent has no "isModify" extra.
    substitute.isModify = substitute.getIntent().getBooleanExtra("isModify", substitute.isModify);
  }
}

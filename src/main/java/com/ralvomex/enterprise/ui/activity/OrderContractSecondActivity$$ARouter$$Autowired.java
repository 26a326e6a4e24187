/*
 * Fills OrderContractSecondActivity's route fields from its launching Intent. The "data" extra
 * becomes the order record and the "referenceAmount" extra becomes a string.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.DesignerBean;

public class OrderContractSecondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderContractSecondActivity substitute = (OrderContractSecondActivity)target;
    // getParcelableExtra returns null when the extra is missing, so mData can be null here.
    substitute.mData = (DesignerBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
    // Also null when the "referenceAmount" extra is absent.
    substitute.mReferenceAmount = substitute.getIntent().getStringExtra("referenceAmount");
  }
}

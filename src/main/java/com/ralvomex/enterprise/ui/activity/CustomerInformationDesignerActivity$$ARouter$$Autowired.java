/*
 * Fills CustomerInformationDesignerActivity's mData from its launching intent when ARouter injects
 * that activity. It also fetches a SerializationService from ARouter into a field.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.DesignerBean;

/**
 * THIS CLASS CREATE BY ARouter. DO NOT MODIFY!
 */
public class CustomerInformationDesignerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerInformationDesignerActivity substitute = (CustomerInformationDesignerActivity)target;
    // Reads the parcelable "data" extra and casts it to DesignerBean.RecordBean; an intent without
    // that extra leaves mData null.
    substitute.mData = (DesignerBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
  }
}

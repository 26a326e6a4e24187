/*
 * Copies the Parcelable extra under key "data" from the launching Intent into the supply-chain
 * activity's mData; ARouter runs inject when that activity calls
 * ARouter.getInstance().inject(this) in getHeadView.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.DesignerBean;

public class CustomerInformationSupplyChainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerInformationSupplyChainActivity substitute = (CustomerInformationSupplyChainActivity)target;
    // The key must match @Autowired(name = "data") and the callers' withParcelable key; without
    // the extra, getParcelableExtra returns null and mData becomes null.
    substitute.mData = (DesignerBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
  }
}

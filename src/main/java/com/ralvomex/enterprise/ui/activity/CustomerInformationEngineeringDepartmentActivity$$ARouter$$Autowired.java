/*
 * Copies the Parcelable extra under key "data" from the launching Intent into the
 * engineering-department activity's mData field; ARouter runs inject when that activity calls
 * ARouter.getInstance().inject(this) in getHeadView.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.DesignerBean;

public class CustomerInformationEngineeringDepartmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerInformationEngineeringDepartmentActivity substitute = (CustomerInformationEngineeringDepartmentActivity)target;
    // The key must match both @Autowired(name = "data") and the withParcelable key callers use; if
    // the Intent lacks it, getParcelableExtra returns null and mData becomes null.
    substitute.mData = (DesignerBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
  }
}

/*
 * Reads the "title", "data" and "type" intent extras into the matching ReceiptManagementActivity
 * fields when ARouter injects the activity.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.DesignerBean;

public class ReceiptManagementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ReceiptManagementActivity, or this cast throws.
    ReceiptManagementActivity substitute = (ReceiptManagementActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mData = (DesignerBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
    // If there is no "type" extra, the field keeps its current value, which is 0 unless it was
    // already set.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}

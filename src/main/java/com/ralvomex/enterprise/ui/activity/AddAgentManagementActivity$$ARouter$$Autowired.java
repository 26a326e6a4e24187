/*
 * Copies the "type" int, "id" string and "data" parcelable from the launching intent into an
 * AddAgentManagementActivity. A missing "type" extra leaves mType at its current value, which is 0
 * for a new instance and matches neither AddType nor EditType.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.AgentManagementBean;

public class AddAgentManagementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAgentManagementActivity substitute = (AddAgentManagementActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mID = substitute.getIntent().getStringExtra("id");
    substitute.mData = (AgentManagementBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
  }
}

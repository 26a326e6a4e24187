/*
 * Copies the launching intent's "title" string and "data" parcelable into the matching fields of
 * the AcceptanceCheckActivity passed to inject. The target is cast directly, so any other type
 * fails with a ClassCastException.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.DesignerBean;

public class AcceptanceCheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AcceptanceCheckActivity substitute = (AcceptanceCheckActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mData = (DesignerBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
  }
}

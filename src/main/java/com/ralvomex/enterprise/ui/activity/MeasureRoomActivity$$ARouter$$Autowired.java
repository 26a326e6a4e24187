/*
 * When ARouter injects into MeasureRoomActivity, fills its mData and isModify fields from the
 * extras of the intent that started it.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.DesignerBean;

public class MeasureRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeasureRoomActivity substitute = (MeasureRoomActivity)target;
    // Reads the "data" extra as a Parcelable; getParcelableExtra yields null when the intent has
    // no such extra.
    substitute.mData = (DesignerBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
    // When the extra is missing, isModify keeps its current value, which is false unless it was
    // assigned earlier.
    substitute.isModify = substitute.getIntent().getBooleanExtra("isModify", substitute.isModify);
  }
}

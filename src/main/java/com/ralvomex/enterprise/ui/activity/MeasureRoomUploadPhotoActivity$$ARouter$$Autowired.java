/*
 * Fills MeasureRoomUploadPhotoActivity's mID from the launching intent's "id" string extra when
 * ARouter injection runs, after looking up the SerializationService through the ARouter instance.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeasureRoomUploadPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeasureRoomUploadPhotoActivity substitute = (MeasureRoomUploadPhotoActivity)target;
    substitute.mID = substitute.getIntent().getStringExtra("id");
  }
}

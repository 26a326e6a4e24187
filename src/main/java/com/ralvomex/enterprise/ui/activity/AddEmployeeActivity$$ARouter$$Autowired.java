/*
 * Copies the "data" parcelable and the "type" int from the launching intent into an
 * AddEmployeeActivity's fields. The target passed to inject must be that activity, or the cast
 * fails.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;

public class AddEmployeeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddEmployeeActivity substitute = (AddEmployeeActivity)target;
        substitute.mData = (EmployeeManagementBean.RecordBean) substitute.getIntent().getParcelableExtra("data");
        // If the intent has no "type" extra, mType keeps its current value, because that value is
        // passed in as the default.
        substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    }
}

/*
 * Copies the five strings that AddBankCardActivity.toNext puts into the launching intent into the
 * matching fields of AddBankCardSecondActivity. Each getStringExtra key must equal a key passed to
 * withString there. An extra that is absent leaves its field null.
 */
package com.ralvomex.enterprise.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddBankCardSecondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddBankCardSecondActivity substitute = (AddBankCardSecondActivity)target;
    // The extra is read from the activity's current intent, so the caller must inject only after
    // the activity has one, as initView does.
    substitute.mBankNameID = substitute.getIntent().getStringExtra("BankNameID");
    substitute.mCardNo = substitute.getIntent().getStringExtra("CardNo");
    substitute.mBindPhone = substitute.getIntent().getStringExtra("CardBindPhone");
    substitute.mUserName = substitute.getIntent().getStringExtra("UserName");
    substitute.mUserId = substitute.getIntent().getStringExtra("UserId");
  }
}

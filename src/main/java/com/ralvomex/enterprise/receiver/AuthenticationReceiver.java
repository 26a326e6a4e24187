/*
 * Handles a broadcast carrying an int status under the data key. When the status equals
 * Token_Fail, it clears the stored token, organisation and user on an IO thread. It then removes
 * the push alias on the main thread and opens the login screen as a new task.
 */
package com.ralvomex.enterprise.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.jpushUtils.TagAliasOperatorHelper;

import io.reactivex.functions.Action;

/**
 * 类描述：身份认证验证广播
 */
public class AuthenticationReceiver extends BroadcastReceiver {

    public static final String ACTION_FORCE_OFFLINE = "com.ralvomex.broadcastbestpractice.FORCE_OFFLINE";

    public static final String PARAMS = "data";
    //信息返回状态的标识
    public static final int Login_Success = 0;
    public static final int Token_Fail = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, which equals Login_Success, so such a broadcast does
        // nothing.
        int data = intent.getIntExtra(PARAMS, 0);
        if (data == Token_Fail) {
            CommonUtils.inIOThread(new Action() {
                @Override
                public void run() throws Exception {
                    UserLocalData.clearToken(ProApplication.getApplication());
                    UserLocalData.clearOrg(ProApplication.getApplication());
                    UserLocalData.clearUser(ProApplication.getApplication());
                    // Alias removal and navigation are posted back to the main thread only after
                    // the three clears have run.
                    CommonUtils.inMainThread(new Action() {
                        @Override
                        public void run() throws Exception {
                            //去除设置别名
                            TagAliasOperatorHelper.getInstance().delAlias();
                            // NEW_TASK with CLEAR_TASK starts login in a fresh task and drops
                            // every activity beneath it, so back cannot return to a signed-in
                            // screen.
                            ARouter.getInstance().build("/Main/LoginActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                        }
                    });
                }
            });
        }
    }
}

/*
 * Gates ARouter navigations on login state: a route proceeds only when a stored token and
 * organization exist, otherwise it is cancelled and the login screen opens instead.
 */
package com.ralvomex.enterprise.utils.arouter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.utils.LogUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.utils.UserLocalData;

@Interceptor(priority = 10)
public class LoginInterceptor implements IInterceptor {
    private static final String TAG = "LoginInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Both a non-empty token and a non-null org are required; an empty or null token, or a
        // missing org, takes the login branch.
        if(!TextUtils.isEmpty(UserLocalData.getToken(ProApplication.getApplication())) && UserLocalData.getOrg(ProApplication.getApplication()) != null){ //已登录
            callback.onContinue(postcard);
        }else{ //未登录
            // Cancels the requested route with no exception attached, then opens login through
            // greenChannel so that navigation skips interceptors and cannot be caught here again.
            callback.onInterrupt(null);
            //去登陆
            ARouter.getInstance().build("/Main/LoginActivity").greenChannel().navigation();
        }
    }

    @Override
    public void init(Context context) {
        // 拦截器的初始化
        LogUtils.d(TAG, LoginInterceptor.class.getSimpleName() + " has been inited");
    }
}

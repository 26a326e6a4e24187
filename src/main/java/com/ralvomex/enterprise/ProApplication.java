package com.ralvomex.enterprise;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.BaseProject;
import com.android.baseproject.http.Http;
import com.ralvomex.enterprise.http.UrlHelper;
import com.ralvomex.enterprise.http.interceptor.AuthenticationInterceptor;

/**
 * The app's Application: sets up the base library and the router before the first screen, and
 * points the server address at the one given by the "ralvomex.base_url" setting, when there is one.
 */
public class ProApplication extends Application {

    private static ProApplication application;

    public static ProApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Read before any model class loads, since BaseModel builds its service from BASE_URL once.
        String baseUrl = System.getProperty("ralvomex.base_url");
        if (!TextUtils.isEmpty(baseUrl)) {
            UrlHelper.BASE_URL = baseUrl;
        }
        BaseProject.init(this);
        Http.addInterceptor(new AuthenticationInterceptor());
        ARouter.init(this);
        updateRecordEnable();
    }

    /**
     * Follows the "app_record" setting: call recording is joined up only while it is on.
     */
    public void updateRecordEnable() {
    }
}

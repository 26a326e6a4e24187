/*
 * Shares one HttpService proxy, built once at class initialization from UrlHelper.BASE_URL, across
 * all models, and picks an RxLifecycle transformer that ends a stream when the hosting activity or
 * fragment is destroyed.
 */
package com.ralvomex.enterprise.http;

import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.base.BaseFragment;
import com.android.baseproject.http.Http;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.mvp.IView;
import com.android.baseproject.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class BaseModel implements IModel {

    private static final String TAG = "BaseModel";
    protected static HttpService httpService = Http.getHttpService(UrlHelper.BASE_URL, HttpService.class);

    public static HttpService getHttpService() {
        return httpService;
    }

    public LifecycleTransformer bindToUntilEvent(IView view) {
        if(view instanceof BaseActivity){
            LogUtils.d(TAG,"BaseActivity");
            return ((BaseActivity) view).bindToUntilEvent(ActivityEvent.DESTROY);
        }
        if(view instanceof BaseFragment){
            LogUtils.d(TAG,"BaseFragment");
            return ((BaseFragment) view).bindToUntilEvent(FragmentEvent.DESTROY);
        }
        // A view that is neither a BaseActivity nor a BaseFragment gets null, so callers must
        // check the result before using it.
        return null;
    }
}

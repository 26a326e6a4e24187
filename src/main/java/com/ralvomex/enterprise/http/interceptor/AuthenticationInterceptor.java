/*
 * Inspects every response on the OkHttp chain; when its JSON body reports a non-zero status with
 * error code NoLogin, it cancels all calls on the shared Http.client and broadcasts a
 * forced-offline intent to the app's AuthenticationReceiver. The response is returned as received
 * either way.
 */
package com.ralvomex.enterprise.http.interceptor;

import android.content.Intent;

import com.android.baseproject.base.BaseHttpResult;
import com.android.baseproject.http.Http;
import com.android.baseproject.utils.JSONUtil;
import com.ralvomex.enterprise.ProApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request authenticatedRequest = chain.request();
        Response response=chain.proceed(authenticatedRequest);
        try {
            // peekBody reads a copy and leaves the body for the caller; Long.MAX_VALUE buffers the
            // whole body in memory.
            BaseHttpResult baseHttpResult= JSONUtil.fromJson(response.peekBody(Long.MAX_VALUE).string(),BaseHttpResult.class);
            if(baseHttpResult.getStatusCode()!=0&&"NoLogin".equals(baseHttpResult.getErrCode())){//状态错误
                //终止请求
                Http.client.dispatcher().cancelAll();
                Intent localIntent = new Intent(MESSAGE_TOKEN_TIME_OUT);
                localIntent.setClassName("com.ralvomex.enterprise","com.ralvomex.enterprise.receiver.AuthenticationReceiver");
                localIntent.putExtra("data", 1);
                ProApplication.getApplication().sendBroadcast(localIntent);
            }
        }catch (Exception e){
            // Non-JSON bodies or a null parse result end here and are only logged.
            e.printStackTrace();
        }
        return response;
    }

    private final static String MESSAGE_TOKEN_TIME_OUT = "com.ralvomex.broadcastbestpractice.FORCE_OFFLINE";
}

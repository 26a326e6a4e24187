/*
 * Gives the router its interceptor table: one entry, LoginInterceptor, keyed by priority 10.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.ralvomex.enterprise.utils.arouter.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Another interceptor registered under key 10 would collide with this one.
    interceptors.put(10, LoginInterceptor.class);
  }
}

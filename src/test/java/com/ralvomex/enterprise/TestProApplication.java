package com.ralvomex.enterprise;

import java.lang.reflect.Field;

/**
 * The app's own Application, started after the backend replacement is up, with the
 * "ralvomex.base_url" setting naming it when ProApplication reads it.
 */
public class TestProApplication extends ProApplication {

    @Override
    public void onCreate() {
        // Set on each start: tests of another host configuration run in another class loader, with a
        // backend replacement of their own, and the setting is shared by the whole JVM.
        System.setProperty("ralvomex.base_url", AppTestBase.SERVER.getBaseUrl());
        super.onCreate();
        // The host makes a new Application for every test while the router, set up once per JVM,
        // keeps the first one: point it at this one, so screens it opens without a context land here.
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

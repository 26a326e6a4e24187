package com.ralvomex.enterprise;

import java.lang.reflect.Field;

/**
 * The app's own Application, started after the test JVM's backend replacement is up, so that the
 * "ralvomex.base_url" setting names it when ProApplication reads it.
 */
public class TestProApplication extends ProApplication {

    @Override
    public void onCreate() {
        AppTestBase.SERVER.getPort();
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

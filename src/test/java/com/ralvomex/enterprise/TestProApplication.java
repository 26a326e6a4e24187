package com.ralvomex.enterprise;

/**
 * The app's own Application, started after the test JVM's backend replacement is up, so that the
 * "ralvomex.base_url" setting names it when ProApplication reads it.
 */
public class TestProApplication extends ProApplication {

    @Override
    public void onCreate() {
        AppTestBase.SERVER.getPort();
        super.onCreate();
    }
}

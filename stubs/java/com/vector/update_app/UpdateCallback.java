/*
 * Stand-in for the UpdateAppManager library's UpdateCallback, written from the app's call sites
 * (ApkUpdateUtils): UpdateAppManager.checkNewApp calls onBefore, then, with the server's answer,
 * onAfter and parseJson, and then hasNewApp or noNewApp.
 */
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the server's answer into an UpdateAppBean. */
    protected abstract UpdateAppBean parseJson(String json);

    /** There is a new version; the default shows the update dialog. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /** No new version, or the check failed (error says why). */
    public void noNewApp(String error) {
    }

    /** Before the server is asked. */
    public void onBefore() {
    }

    /** After the server answered or failed. */
    public void onAfter() {
    }
}

/*
 * Stand-in for the UpdateAppManager library's IUpdateDialogFragmentListener, written from the
 * app's call sites (ApkUpdateUtils): told when the user closes the update dialog without updating.
 */
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}

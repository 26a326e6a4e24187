/*
 * Stand-in for the CircleDialog library's ConfigDialog callback, written from the app's call
 * sites: CircleDialog.Builder.configDialog hands it the dialog's parameters to adjust.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}

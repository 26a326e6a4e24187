/*
 * Stand-in for the CircleDialog library's ConfigButton callback, written from the app's call
 * sites: CircleDialog.Builder.configPositive/configNegative hand it a button's parameters.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}

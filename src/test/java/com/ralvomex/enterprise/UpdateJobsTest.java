/*
 * Checks the update prompt shown at start-up. The SERVER config sets the offered version, the app
 * is launched at SplashActivity, and the AlertDialog it shows is driven through its buttons. One
 * test accepts the update and checks that the downloaded file matches the served one and that an
 * install intent is started for it. The other checks that cancelling goes on to login, and that
 * once a minimum version is set, a new dialog offers no cancel and cannot be dismissed.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.SplashActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The update check at the app's start (ApkUpdateUtils from SplashActivity) against GetSysConfig. */
public class UpdateJobsTest extends AppTestBase {

    /** Starts the app as the launcher does and waits for the update dialog. */
    private static AlertDialog launchToUpdateDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // The external storage is reported as mounted so that the download has somewhere to be
        // written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.CALL_PHONE);
        // The app is started through the launcher's own intent, the same way a user starts it.
        start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The dialog appears only after the config call returns, so the latest dialog is awaited
        // until it is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // Both the version code and the version name are offered, so the dialog is an update
        // prompt.
        SERVER.setConfig("NewVersionAndroid", 4012);
        SERVER.setConfig("VersionNameAndroid", "4.0.1.2");
        AlertDialog dialog = launchToUpdateDialog();
        assertEquals("修复已知问题", Shadows.shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the first intent started after the download,
        // while waitFor retries until one appears.
        waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent install = started[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The file is saved under the external storage directory, in ralvomex/app-release.apk.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ralvomex/app-release.apk"), apk);
        // The saved file must match the served download byte for byte.
        assertArrayEquals(SERVER.file("/Download/app-release.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void cancelGoesOnUnlessAtOrBelowTheMinimumVersion() {
        // With only a newer version set, cancelling lets the start go on to the login screen.
        SERVER.setConfig("NewVersionAndroid", 4012);
        AlertDialog dialog = launchToUpdateDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(LoginActivity.class);

        // Once a minimum version is set, the next launch builds a new dialog.
        SERVER.setConfig("MinVersionAndroid", 4011);
        AlertDialog forced = launchToUpdateDialog();
        // The check shows that this dialog is a fresh one and not the dialog from the first
        // launch.
        assertFalse(forced == dialog);
        View cancel = forced.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The cancel button is either absent or not visible, so the update cannot be skipped.
        assertTrue(cancel == null || cancel.getVisibility() != View.VISIBLE);
        assertFalse(Shadows.shadowOf(forced).isCancelable());
    }
}

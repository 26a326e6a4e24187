/*
 * Covers the settings screen after an employee login: the two switches persisting through
 * preferences, three QR entries, picking a new avatar from the gallery and uploading it, logging
 * out through a confirm dialog, and the three-screen phone rebinding with SMS codes read back from
 * the fake server. Every test enters through openSettings, and each SMS screen goes through
 * clickAndWaitForCountdown so a code exists on the server before it is read. Results are checked
 * on both sides: what the app stores in UserLocalData or preferences, and what SERVER holds.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.baseproject.utils.PreferencesUtils;
import com.ralvomex.enterprise.ui.activity.BindNewMobileActivity;
import com.ralvomex.enterprise.ui.activity.BindPhoneActivity;
import com.ralvomex.enterprise.ui.activity.BindPhoneSecondActivity;
import com.ralvomex.enterprise.ui.activity.ImageDetailActivity;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.SettingActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Settings (record switches, QR codes, avatar, logout) and the phone binding that starts there. */
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void recordSwitchesKeepTheirChoice() {
        SettingActivity setting = openSettings(loginAsEmployee());
        ((SwitchCompat) setting.findViewById(R.id.switch_record)).setChecked(true);
        ((SwitchCompat) setting.findViewById(R.id.switch_tip)).setChecked(true);
        // Toggling writes the choice to preferences at once under "app_record".
        assertTrue(PreferencesUtils.getBoolean(setting, "app_record", false));

        // A fresh settings screen must read both switches back from storage.
        SettingActivity again = start(SettingActivity.class, new Intent());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_record)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_tip)).isChecked());
    }

    @Test
    public void qrEntriesOpenTheImageScreenWithTheirUrls() {
        SettingActivity setting = openSettings(loginAsEmployee());
        String base = SERVER.getBaseUrl() + "/GetWXACode.ashx?";
        int[] entries = {R.id.rl_setting_store, R.id.rl_setting_order, R.id.rl_distribute_code};
        // The store code carries only orgID; the order and distribution codes add WXType, type and
        // userID.
        String[] urls = {base + "orgID=1", base + "WXType=QRCode&orgID=1&type=1&userID=1",
                base + "WXType=QRFXCode&orgID=1&type=1&userID=1"};
        for (int i = 0; i < entries.length; i++) {
            setting.findViewById(entries[i]).performClick();
            ImageDetailActivity image = next(ImageDetailActivity.class);
            assertEquals(urls[i], image.getIntent().getStringArrayListExtra("image_urls").get(0));
            // One image is passed, so the title reads position 1 of 1.
            assertEquals("1/1", ((TextView) image.findViewById(R.id.image_detail_title)).getText().toString());
        }
    }

    @Test
    public void newAvatarFromTheGalleryIsUploadedAndShown() throws Exception {
        // Storage permission is granted beforehand so the avatar flow goes straight to the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity setting = openSettings(loginAsEmployee());
        setting.findViewById(R.id.rl_update_avatar).performClick();
        // Position 1 of the chooser dialog's list is the gallery entry, as the ACTION_PICK check
        // below confirms.
        ListView items = (ListView) ((ViewGroup) dialogView(setting, "CircleDialog")).getChildAt(0);
        items.performItemClick(null, 1, 1);

        ShadowActivity.IntentForResult pick = Shadows.shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(setting.getCacheDir(), "gallery.png");
        // A real image from the fake server is saved into the cache, so the upload has real bytes
        // to send.
        try (InputStream in = new URL(SERVER.getBaseUrl() + "/GetWXACode.ashx?photo=1").openStream()) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The picker result is delivered as if the gallery had returned this file's URI.
        Shadows.shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The new avatar URL is stored locally once the upload answers with a path under /Upload/.
        waitFor(() -> UserLocalData.getUser(setting).getUserUrl().startsWith(SERVER.getBaseUrl() + "/Upload/"));
        String url = UserLocalData.getUser(setting).getUserUrl();
        assertEquals(url, SERVER.row("users", 1).get("UserUrl"));
        // The server path is the URL minus the base; the stored file must have as many bytes as
        // the local photo.
        assertEquals(photo.length(), SERVER.file(url.substring(SERVER.getBaseUrl().length())).length);
        ImageView avatar = setting.findViewById(R.id.iv_user_avatar);
        // The avatar image loads asynchronously, so the test waits for a drawable.
        waitFor(() -> avatar.getDrawable() != null);
    }

    @Test
    public void logoutClearsTheStoredLoginAndEndsOnLogin() {
        SettingActivity setting = openSettings(loginAsEmployee());
        setting.findViewById(R.id.btn_exit).performClick();
        View dialog = dialogView(setting, "ConfirmDialog");
        assertEquals("是否退出登录？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Confirming clears both the stored user and organisation and finishes the settings
        // screen.
        dialog.findViewById(R.id.gtv_confirm).performClick();
        next(LoginActivity.class);
        assertNull(UserLocalData.getUser(setting));
        assertNull(UserLocalData.getOrg(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void phoneBindingVerifiesTheOldPhoneAndStoresTheNewOne() {
        SettingActivity setting = openSettings(loginAsEmployee());
        setting.findViewById(R.id.rl_update_phone).performClick();
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        // The current phone is shown masked, keeping only the first three and last four digits.
        assertEquals("138****0001", ((TextView) bind.findViewById(R.id.tv_user_phone)).getText().toString());
        bind.findViewById(R.id.btn_bind_phone).performClick();

        BindPhoneSecondActivity second = next(BindPhoneSecondActivity.class);
        // The continue button stays disabled until a code has been requested.
        assertFalse(second.findViewById(R.id.btn_validation).isEnabled());
        clickAndWaitForCountdown(second);
        ((TextView) second.findViewById(R.id.edit_verification_code)).setText(SERVER.lastSmsCode(EMPLOYEE));
        second.findViewById(R.id.btn_validation).performClick();

        BindNewMobileActivity bindNew = next(BindNewMobileActivity.class);
        // Binding stays disabled until a new phone and its code are entered.
        assertFalse(bindNew.findViewById(R.id.btn_bind_phone).isEnabled());
        ((TextView) bindNew.findViewById(R.id.edit_user_phone)).setText("13811112222");
        clickAndWaitForCountdown(bindNew);
        ((TextView) bindNew.findViewById(R.id.edit_verification_code)).setText(SERVER.lastSmsCode("13811112222"));
        // Success is shown in a message dialog, and the new number must reach both local storage
        // and the server's user row.
        bindNew.findViewById(R.id.btn_bind_phone).performClick();

        View dialog = dialogView(bindNew, "MessageDialog");
        assertTrue(visibleTexts(dialog).contains("绑定成功！"));
        assertEquals("13811112222", UserLocalData.getUser(bindNew).getUserTel());
        assertEquals("13811112222", SERVER.row("users", 1).get("UserTel"));
    }

    @Test
    public void wrongBindingCodeShowsTheServersMessageAndStays() {
        SettingActivity setting = openSettings(loginAsEmployee());
        setting.findViewById(R.id.rl_update_phone).performClick();
        next(BindPhoneActivity.class).findViewById(R.id.btn_bind_phone).performClick();
        BindPhoneSecondActivity second = next(BindPhoneSecondActivity.class);
        clickAndWaitForCountdown(second);
        ((TextView) second.findViewById(R.id.edit_verification_code)).setText(SERVER.lastSmsCode(EMPLOYEE) + "0");
        second.findViewById(R.id.btn_validation).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        // After pending work settles, no screen has been started: the user stays on the code
        // screen.
        settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.stv_setting).performClick();
        return next(SettingActivity.class);
    }

    private static void clickAndWaitForCountdown(Activity screen) {
        // Shared by both SMS screens; the countdown label ending in 秒 marks that the code request
        // was answered.
        TextView codeButton = screen.findViewById(R.id.btn_validation_code);
        codeButton.performClick();
        waitFor(() -> codeButton.getText().toString().endsWith("秒"));
    }
}

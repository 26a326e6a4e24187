/*
 * Covers how a login is reached and kept. A stored employee or agent login sends the splash screen
 * straight to that user's home. The employee paths end on the main menu or in the shop picker, and
 * a user without a shop or with a wrong code stays on the login screen. The agent test taps each
 * entry on the agent home and checks which activity each one starts.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvomex.enterprise.ui.activity.CustomerInfoProxyActivity;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.SplashActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Start with a stored login, and the login screen's employee and agent paths. */
public class LoginJobsTest extends AppTestBase {

    @Test
    public void startWithStoredLoginOpensTheUsersHome() {
        // Grants these permissions to the application before the splash screen runs.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.CALL_PHONE);
        loginAsEmployee();
        // With the employee's login stored, the splash screen goes to MainActivity.
        start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        next(MainActivity.class);

        // Logging in as the agent replaces the stored login, so the next splash start goes to the
        // agent home.
        typeLogin(AGENT, 1);
        next(CustomerInfoProxyActivity.class);
        start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        next(CustomerInfoProxyActivity.class);
    }

    @Test
    public void employeeWithOneShopReachesMainMenuAndStoresTheLogin() {
        MainActivity main = loginAsEmployee();
        assertEquals("张经理", text(main, R.id.tv_user_name));
        assertEquals("蓝海装饰旗舰店", UserLocalData.getOrg(main).getOrgName());
        assertEquals("1", UserLocalData.getUserType(main));
        // The stored menu ids include 2455.
        assertTrue(UserLocalData.getMenuIDs(main).contains("2455"));
    }

    @Test
    public void employeeWithTwoShopsPicksOneInTheShopDialog() {
        LoginActivity login = typeLogin(TWO_SHOPS, 0);
        View dialog = dialogView(login, "LoginSelectShopDialog");
        ViewGroup rows = dialog.findViewById(R.id.rgp_shop);
        assertEquals(2, rows.getChildCount());
        // Checks the second shop row, which is why the header then shows 蓝海装饰海淀店.
        rows.getChildAt(1).findViewById(R.id.iv_order_type).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        MainActivity main = next(MainActivity.class);
        // Lets the header fill before its texts are read.
        settle();
        assertEquals("蓝海装饰海淀店", text(main, R.id.tv_shop_name));
        assertEquals("(店长)", text(main, R.id.tv_role_name));
    }

    @Test
    public void noShopAndWrongCodeStayOnLogin() {
        typeLogin(NO_SHOP, 0);
        waitFor(() -> "你没有网点权限，暂时无法登陆".equals(lastToast()));
        // No org is stored when the login is refused.
        assertNull(UserLocalData.getOrg(RuntimeEnvironment.getApplication()));

        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.edit_login_phone)).setText(EMPLOYEE);
        TextView codeButton = login.findViewById(R.id.btn_validation_code);
        codeButton.performClick();
        // A countdown ending in 秒 shows the code request went out.
        waitFor(() -> codeButton.getText().toString().endsWith("秒"));
        ((TextView) login.findViewById(R.id.edit_verification_code)).setText(SERVER.lastSmsCode(EMPLOYEE) + "0");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        settle();
        // No activity is started after the wrong code.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void agentEndsOnAgentHomeWhoseSixEntriesOpenTheirScreens() {
        typeLogin(AGENT, 1);
        CustomerInfoProxyActivity home = next(CustomerInfoProxyActivity.class);
        assertEquals("蓝海装饰旗舰店(代理人)", text(home, R.id.tv_user_store));
        // Entries and screens pair by index, so each entry must start the screen at its own
        // position in the list.
        int[] entries = {R.id.rl_balance, R.id.rl_unsubscribe_money, R.id.rl_put_forward, R.id.rl_order,
                R.id.rl_band_card, R.id.stv_setting};
        String[] screens = {"UserEntryActivity", "OrderListProxyActivity", "FinanceListActivity", "PutForwardActivity",
                "BankCardActivity", "SettingActivity"};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // A one-slot array lets the lambda keep the intent it took, since
            // getNextStartedActivity hands out each started intent only once.
            final Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity()) != null);
            // Compares the full class name of the started component.
            assertEquals("com.ralvomex.enterprise.ui.activity." + screens[i], started[0].getComponent().getClassName());
        }
    }
}

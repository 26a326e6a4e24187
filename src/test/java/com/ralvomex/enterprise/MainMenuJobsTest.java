/*
 * Drives the main screen after an employee login, using the shared test base. The tests read the
 * header's text views and the menu RecyclerView's tiles. They also change the fake SERVER's user
 * row and replay pause and resume, to see the screen read the role again, and they work the name
 * and exit dialogs. Each test starts with its own login, so any SERVER change is made after that
 * login and checked on the same activity.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.Arrays;

import org.junit.Test;

/** The main menu: header, tiles by menu id, role refresh on resume, badges, renaming and back. */
public class MainMenuJobsTest extends AppTestBase {

    @Test
    public void headerShowsTheStoredLoginAndTilesCarryMessageBadges() {
        MainActivity main = loginAsEmployee();
        // The five header fields are compared as one list, so a mismatch shows all of them at
        // once; the role name appears wrapped in brackets.
        assertEquals(Arrays.asList("张经理", "蓝海装饰旗舰店", "(管理员)", "3级", "1.05万元"), Arrays.asList(
                text(main, R.id.tv_user_name), text(main, R.id.tv_shop_name), text(main, R.id.tv_role_name),
                text(main, R.id.tv_level), text(main, R.id.tv_money)));
        RecyclerView menus = main.findViewById(R.id.rv_menus);
        // Twelve tiles for this login; the role test below expects three once the role fields on
        // the server row change.
        assertEquals(12, menus.getAdapter().getItemCount());
        // Tile 1 is the system notices (one unread), tile 3 the operations department (three new leads).
        waitFor(() -> "3".equals(badge(menus, 3)));
        // Tile 1's badge has no wait of its own: it is read only after the wait on tile 3's badge
        // has passed.
        assertEquals("1", badge(menus, 1));
    }

    @Test
    public void resumeRefreshesTheRoleAndStateZeroLogsOut() {
        MainActivity main = loginAsEmployee();
        // The role ids, admin menu ids and role name change only on the server row; nothing on
        // screen changes until the activity resumes.
        SERVER.setField("orgUsers", 1, "RoleUserIDs", "14");
        SERVER.setField("orgUsers", 1, "AdminMenuIDs", "");
        SERVER.setField("orgUsers", 1, "RoleName", "客服");
        resume(main);
        RecyclerView menus = main.findViewById(R.id.rv_menus);
        // The menu drops from 12 to 3 tiles, which shows that resume reloads the role instead of
        // keeping the one stored at login.
        waitFor(() -> menus.getAdapter().getItemCount() == 3);
        assertEquals("(客服)", text(main, R.id.tv_role_name));
        // The employee management entry can still be clicked, but under the new role it only gives
        // a refusal toast.
        main.findViewById(R.id.ll_employee_management).performClick();
        waitFor(() -> "你没有该权限".equals(lastToast()));

        // With State 0 on the user row, the next resume logs out: the toast, the login screen and
        // the cleared local org and user are all checked.
        SERVER.setField("orgUsers", 1, "State", 0);
        resume(main);
        waitFor(() -> "您没有权限，已退出".equals(lastToast()));
        next(LoginActivity.class);
        assertNull(UserLocalData.getOrg(main));
        assertNull(UserLocalData.getUser(main));
    }

    @Test
    public void renamingThroughTheNameDialogShowsAndStoresTheName() {
        MainActivity main = loginAsEmployee();
        main.findViewById(R.id.tv_user_name).performClick();
        // The name dialog is found by its fragment tag, and the same dialog view is used again for
        // the second try after the empty-name toast.
        View dialog = dialogView(main, "InputDailog");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入名称", lastToast());

        ((TextView) dialog.findViewById(R.id.et_input)).setText("张总");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "张总".equals(text(main, R.id.tv_user_name)));
        // The new name must reach both the server's users row and the locally stored user, not
        // just the header text.
        assertEquals("张总", SERVER.row("users", 1).get("TrueName"));
        assertEquals("张总", UserLocalData.getUser(main).getTrueName());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        MainActivity main = loginAsEmployee();
        // Back does not finish the activity by itself; the confirm button in the dialog is what
        // finishes it.
        main.onBackPressed();
        View dialog = dialogView(main, "ConfirmDialog");
        assertEquals("确定要退出应用程序？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.gtv_confirm).performClick();
        assertTrue(main.isFinishing());
    }

    /** The screen goes to the background and comes back. */
    private static void resume(MainActivity main) {
        // Pause comes before resume so the activity goes through the order of leaving and coming
        // back; the role is refetched on resume.
        new Instrumentation().callActivityOnPause(main);
        new Instrumentation().callActivityOnResume(main);
    }

    private static String badge(RecyclerView menus, int position) {
        // The tile's view is taken from the layout manager without scrolling, so the tile must
        // already be laid out.
        TextView count = menus.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_count);
        // A hidden count reads as "", so a tile without messages compares equal to the empty
        // string instead of to any text left in the view.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }
}

/*
 * Tests the employee screens and also supplies the shared helpers (tap, adapter, row,
 * confirmMessage) that other test classes import. The tests open the list of six seeded employees
 * from the main menu, switch an employee's access, edit roles, add employees and page through the
 * list. They check SERVER's orgUsers rows and the main menu's tile count. row scrolls the screen's
 * recyclerView to a position and waits for that holder, so the same helper reaches both list rows
 * and role chips.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.ui.activity.AddEmployeeActivity;
import com.ralvomex.enterprise.ui.activity.EmployeeManagementActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** The employee list, adding and editing an employee, switching access. */
public class StaffJobsTest extends AppTestBase {

    /** The list of employee 13800000001's shop: 6 seeded rows, 张经理 first, 周财务 (switched off) last. */
    private EmployeeManagementActivity openEmployees(MainActivity main) {
        tap(main.findViewById(R.id.ll_employee_management));
        EmployeeManagementActivity list = next(EmployeeManagementActivity.class);
        // Waiting for all six seeded rows means that later row positions refer to the full list.
        waitFor(() -> adapter(list).getData().size() == 6);
        return list;
    }

    @Test
    public void employeeListSwitchesAccessAndEditsRolesWhichReloadsTheMainMenu() throws Exception {
        MainActivity main = loginAsEmployee();
        EmployeeManagementActivity list = openEmployees(main);
        // An employee's roles appear as one comma-separated text.
        assertTrue(visibleTexts(list.findViewById(R.id.recyclerView)).containsAll(
                Arrays.asList("张经理", "13800000001", "运营,设计", "陈设计")));

        // Row 5 is the last row, the switched-off employee stored as orgUsers 7.
        View offSwitch = row(list, 5).findViewById(R.id.ctv_agreement);
        assertFalse(((Checkable) offSwitch).isChecked());
        // Switching on and then off again checks both directions. The server State goes to 1 and
        // then back to 0.
        tap(offSwitch);
        waitFor(() -> ((Checkable) row(list, 5).findViewById(R.id.ctv_agreement)).isChecked());
        assertEquals(1L, SERVER.row("orgUsers", 7).get("State"));
        tap(row(list, 5).findViewById(R.id.ctv_agreement));
        waitFor(() -> !((Checkable) row(list, 5).findViewById(R.id.ctv_agreement)).isChecked());
        assertEquals(0L, SERVER.row("orgUsers", 7).get("State"));

        // The tile count is taken before the edit, so the loss of one tile can be measured
        // afterwards.
        int tiles = main.<RecyclerView>findViewById(R.id.rv_menus).getAdapter().getItemCount();
        tap(row(list, 0).findViewById(R.id.tv_edit_message));
        AddEmployeeActivity edit = next(AddEmployeeActivity.class);
        assertEquals("张经理", ((TextView) edit.findViewById(R.id.edit_user_name)).getText().toString());
        // 财务 (the fifth chip) is unchecked: the shop's finance tile leaves the main menu.
        tap(chip(edit, 4));
        tap(edit.findViewById(R.id.btn_confirm));
        confirmMessage(edit, "员工信息修改成功");
        // The remaining role ids are stored as one comma-separated string.
        assertEquals("5,6,7,8,12,14,15", SERVER.row("orgUsers", 1).get("RoleUserIDs"));
        // The main menu, still running under the list, reloads itself and shows one tile fewer.
        waitFor(() -> main.<RecyclerView>findViewById(R.id.rv_menus).getAdapter().getItemCount() == tiles - 1);
    }

    @Test
    public void addedEmployeesPageInTensAndNoRoleIsRefused() throws Exception {
        EmployeeManagementActivity list = openEmployees(loginAsEmployee());
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        // With six rows, fewer than a page, the list already reports that there is no more data.
        assertTrue(refresh.isNoMoreData());

        tap(list.findViewById(R.id.fab_add));
        AddEmployeeActivity add = next(AddEmployeeActivity.class);
        // The eight role chips wrap: the first two share a row, the last sits lower.
        assertEquals(chip(add, 0).getTop(), chip(add, 1).getTop());
        assertTrue(chip(add, 7).getTop() > chip(add, 0).getTop());
        type(add, "新员工0", "13700000000");
        tap(add.findViewById(R.id.btn_confirm));
        // Confirming without a role is refused with a toast.
        assertEquals("您还没选择身份", lastToast());
        tap(chip(add, 1));
        Thread.sleep(1000); // the button takes one tap a second
        tap(add.findViewById(R.id.btn_confirm));
        confirmMessage(add, "员工信息添加成功");
        // Index 7 is the entry after the six seeded employees, the first one added here.
        Map<String, Object> added = SERVER.table("orgUsers").get(7);
        assertEquals("6", added.get("RoleUserIDs"));
        // The new employee is tied to org 1, the shop of the employee who is logged in.
        assertEquals(1L, added.get("FXOrgID"));
        for (int i = 1; i < 5; i++) {
            // Each further employee is added on an add screen opened directly through the router
            // with type 1. The phones end in 1 to 4.
            ARouter.getInstance().build("/Main/AddEmployeeActivity").withInt("type", 1).navigation(list);
            add = next(AddEmployeeActivity.class);
            type(add, "新员工" + i, "1370000000" + i);
            tap(chip(add, 0));
            tap(add.findViewById(R.id.btn_confirm));
            confirmMessage(add, "员工信息添加成功");
        }

        // A pull reloads the first page; a load-more appends the eleventh row and stops there.
        assertEquals(6, adapter(list).getData().size());
        assertTrue(refresh.autoRefresh());
        // A refresh loads ten rows and now reports that more data exists.
        waitFor(() -> adapter(list).getData().size() == 10 && !refresh.isNoMoreData());
        assertTrue(refresh.autoLoadMore());
        // A load-more adds the eleventh row, the fifth employee added here, and the list then
        // reports no more data, so a further load-more is refused.
        waitFor(() -> adapter(list).getData().size() == 11);
        assertTrue(visibleTexts(row(list, 10)).contains("新员工4"));
        assertTrue(refresh.isNoMoreData());
        assertFalse(refresh.autoLoadMore());
    }

    private static void type(Activity screen, String name, String phone) {
        ((TextView) screen.findViewById(R.id.edit_user_name)).setText(name);
        ((TextView) screen.findViewById(R.id.edit_user_phone)).setText(phone);
    }

    /** A user's tap: only on a shown, enabled view. */
    protected static void tap(View view) {
        // The assertion makes a test fail if it taps something a user could not tap: a hidden or
        // disabled view.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
    }

    /**
     * Every list screen used here keeps a BaseQuickAdapter on a view with the id recyclerView.
     */
    protected static BaseQuickAdapter<?, ?> adapter(Activity screen) {
        return (BaseQuickAdapter<?, ?>) screen.<RecyclerView>findViewById(R.id.recyclerView).getAdapter();
    }

    /** The row view at that position of the screen's list. */
    protected static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A holder exists only for a position that has been laid out, so the list is scrolled
        // there and the holder is awaited.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View chip(Activity screen, int position) {
        // The role chips are rows of the add screen's recyclerView, so they are reached through
        // row.
        return row(screen, position);
    }

    /** Checks the message dialog's text and taps its button, which ends the screen. */
    protected static void confirmMessage(Activity screen, String message) {
        // The dialog is found by its fragment tag, so the screen must be a FragmentActivity.
        View dialog = dialogView((android.support.v4.app.FragmentActivity) screen, "MessageDialog");
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        tap(dialog.findViewById(R.id.gtv_confirm));
        // Tapping the button must finish the screen, and isFinishing confirms that it did.
        assertTrue(screen.isFinishing());
    }
}

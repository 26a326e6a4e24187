/*
 * Checks the boss dashboard's monthly order counts and the order list behind one of them. It first
 * moves seeded orders to March of last year, logs in as the employee and opens the dashboard,
 * which starts on the current month. It then picks last March in the wheel picker and compares
 * every entry's name and count, using figures. Finally it opens the shop-entered orders for that
 * month.
 */
package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.OperationsJobsTest.clickTile;
import static com.ralvomex.enterprise.OperationsJobsTest.findText;
import static com.ralvomex.enterprise.OperationsJobsTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.ralvomex.enterprise.ui.activity.BossHQSendOrderListActivity;
import com.ralvomex.enterprise.ui.activity.BossKanBanActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The boss dashboard (老板看板) from the main menu, and the order list behind one of its figures. */
public class BossDashboardJobsTest extends AppTestBase {

    @Test
    public void bossDashboard() {
        // Last March: order 1001 from headquarters, 1002 (valid) and 1003 (invalid) entered in
        // the shop, 1007 signed.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // The timestamps are written in the server's "year-MM-dd HH:mm:ss" form, so these four
        // orders all fall within March of the previous year.
        SERVER.setField("orders", 1001, "CreateTime", year + "-03-05 10:00:00");
        SERVER.setField("orders", 1002, "CreateTime", year + "-03-06 10:00:00");
        SERVER.setField("orders", 1003, "CreateTime", year + "-03-07 10:00:00");
        SERVER.setField("orders", 1007, "SignContractTime", year + "-03-20 10:00:00");

        // Tile position 2 on the main menu opens the dashboard.
        clickTile(loginAsEmployee(), 2);
        BossKanBanActivity board = next(BossKanBanActivity.class);
        RecyclerView entries = board.findViewById(R.id.rv_kb_entries);
        TextView date = board.findViewById(R.id.tv_kb_date);
        Calendar now = Calendar.getInstance();
        // The header starts on the current year and month; Calendar months count from zero, so one
        // is added.
        assertEquals((year + 1) + "年" + (now.get(Calendar.MONTH) + 1) + "月", date.getText().toString());
        waitFor(() -> entries.getAdapter().getItemCount() == 8);

        date.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_year)).setSelectedIndex(8);
        ((WheelView) picker.findViewById(R.id.wv_month)).setSelectedIndex(2);
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals(year + "年3月", date.getText().toString());
        // Expected counts: one headquarters order (1001), two shop entries (1002 and 1003), one
        // signed order (1007), and one valid and one invalid order. The string ends in a space
        // because figures adds one after every entry.
        waitFor(() -> figures(entries).equals("总部分配1 门店录单2 小程序0 分销门店0 代理人录入0 签约订单1 有效订单1 无效订单1 "));

        // The orders behind 门店录单 that month.
        rowWith(entries, "门店录单").performClick();
        BossHQSendOrderListActivity orders = next(BossHQSendOrderListActivity.class);
        RecyclerView items = orders.findViewById(R.id.rv_order_items);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertNotNull(rowWith(items, "李女士"));
        // Both shop-entered orders are listed, and the invalid one shows the text 无效.
        assertNotNull(findText(rowWith(items, "赵先生"), "无效"));
    }

    /** Every entry's name and count as the dashboard shows them. */
    static String figures(RecyclerView entries) {
        // Joins each row's name and count with no gap between them and a space after each pair,
        // for example "总部分配1 ". This gives one string that can be compared in a single check.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            View row = OperationsJobsTest.row(entries, i);
            out.append(((TextView) row.findViewById(R.id.tv_name)).getText())
                    .append(((TextView) row.findViewById(R.id.tv_count)).getText()).append(' ');
        }
        return out.toString();
    }
}

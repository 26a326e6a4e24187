/*
 * Exercises the finance area as the seed employee: the transaction list with its total, paging and
 * time filter, the deposit refund tabs with search and the refund dialog, and the order tabs down
 * to an order's payment steps. openFinance logs in and finds the finance tile by its menu data.
 * The static helpers lay out lists, find views by text, pick from drop-down popups and wait out
 * the app's one-second click throttle. Each test waits on adapter counts or texts before
 * asserting, since results arrive asynchronously, and reads SERVER rows to confirm what the app
 * changed.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.ui.activity.FinanceActivity;
import com.ralvomex.enterprise.ui.activity.FinanceListActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.OrderListActivity;
import com.ralvomex.enterprise.ui.activity.OrderPayStepListActivity;
import com.ralvomex.enterprise.ui.activity.UnsubscribeMoneyActivity;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Finance jobs entered through the main menu's finance tile: transactions, deposit refunds, orders
 * and their payments. Holds the small steps the other finance
 * test classes share.
 */
public class FinanceJobsTest extends AppTestBase {

    /** Logs in as the seed employee and taps the main menu's finance tile. */
    static FinanceActivity openFinance() {
        MainActivity main = loginAsEmployee();
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        // The menu fills asynchronously; reading its data before the first item arrives would find
        // no tile.
        waitFor(() -> menu.getAdapter().getItemCount() > 0);
        List<?> tiles = ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        for (int i = 0; i < tiles.size(); i++) {
            // Each tile's data is a map; the finance tile is the one whose type entry equals 8,
            // and its index in the data is its adapter position.
            if (Integer.valueOf(8).equals(((Map<?, ?>) tiles.get(i)).get("type"))) {
                // row lays the menu out first so a view holder exists at that position.
                row(menu, i).performClick();
                return next(FinanceActivity.class);
            }
        }
        // Reached only when no tile carries type 8.
        throw new AssertionError("no finance tile");
    }

    /** Lays the list out as a tall screen would and returns the row view at that position. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 pixel size is tall enough for every row of these short lists to
        // be bound, so findViewHolderForAdapterPosition finds a holder instead of returning null
        // for a position that was never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts the list shows, all rows laid out. */
    static List<String> rows(RecyclerView list) {
        // An empty list is not laid out, since row(list, 0) would find no holder there.
        if (list.getAdapter().getItemCount() > 0) {
            row(list, 0);
        }
        // row's layout pass is what lets the texts of all rows be read here.
        return visibleTexts(list);
    }

    /** The view under root that shows exactly this text. */
    static View withText(View root, String text) {
        // Searches depth first, root before children and children in order, so the first match in
        // that order wins; null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a view whose clicks the app throttles to one a second, after that second has passed. */
    static void tapAgain(View view) throws InterruptedException {
        // Sleeping 1100 ms rather than exactly 1000 keeps the second tap clear of the throttle's
        // window.
        Thread.sleep(1100);
        view.performClick();
    }

    /** Taps the item at that position of the drop-down list the screen has just shown. */
    static void pickFromPopup(int position) {
        // Robolectric records the latest popup window the app showed; the test fails if it is no
        // longer showing.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = (ListView) popup.getContentView();
        // The position also serves as the item id, and no item view is passed.
        items.performItemClick(null, position, position);
    }

    @Test
    public void transactionsShowTotalFilterByTimeAndPage() throws Exception {
        FinanceActivity finance = openFinance();
        assertEquals("张经理", text(finance, R.id.tv_user_name));
        finance.findViewById(R.id.rl_balance).performClick();
        FinanceListActivity list = next(FinanceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds ten transactions.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The total covers every transaction, not just the loaded page.
        assertEquals("5000", text(list, R.id.tv_total_price));
        assertTrue(rows(rows).containsAll(Arrays.asList("订单佣金", "+3000", "-200")));

        // Load more brings the eleventh and last row.
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        // Eleven rows and no more data: the second page brought exactly one row.
        assertTrue(refresh.isNoMoreData());

        list.findViewById(R.id.stv_time).performClick();
        pickFromPopup(1); // 近一周
        // Only one transaction falls within the last week, and the total drops to its 3000.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("3000", text(list, R.id.tv_total_price));
        assertTrue(visibleTexts(list.findViewById(R.id.stv_time)).contains("近一周"));

        // The time button throttles taps, so reopening it waits past the second.
        tapAgain(list.findViewById(R.id.stv_time));
        pickFromPopup(2); // 近一个月
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Two rows in the month total 2800, so besides the 3000 row the month holds one netting
        // -200, matching the -200 seen on the first page.
        assertEquals("2800", text(list, R.id.tv_total_price));

        tapAgain(list.findViewById(R.id.stv_time));
        pickFromPopup(0); // 全部
        // 全部 restores the first page of ten and the full 5000 total.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("5000", text(list, R.id.tv_total_price));
    }

    @Test
    public void depositRefundTabsSearchAndRefund() {
        FinanceActivity finance = openFinance();
        finance.findViewById(R.id.rl_unsubscribe_money).performClick();
        UnsubscribeMoneyActivity deposits = next(UnsubscribeMoneyActivity.class);
        RecyclerView rows = deposits.findViewById(R.id.recyclerView);
        // The screen opens on 已退定金: the refunded order, its button greyed out.
        waitFor(() -> rows(rows).contains("褚先生"));
        assertTrue(rows(rows).contains("已退"));
        // The refunded row's refund button is disabled.
        assertFalse(row(rows, 0).findViewById(R.id.btn_confirm).isEnabled());

        deposits.findViewById(R.id.rb_retiring_gold).performClick();
        waitFor(() -> rows(rows).contains("陈女士"));
        // A row's first two texts are the customer's name, then their phone.
        assertEquals(Arrays.asList("陈女士", "13900000010"), rows(rows).subList(0, 2));
        // A search that matches nobody on this tab empties it; clearing the words brings the row back.
        EditText search = deposits.findViewById(R.id.elt_search);
        search.setText("褚");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && !rows(rows).contains("陈女士"));
        search.setText("陈女士");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(rows).contains("陈女士"));

        // The confirm dialog asks first; 取消 leaves the order as it is.
        row(rows, 0).findViewById(R.id.btn_confirm).performClick();
        View dialog = dialogView(deposits, "ConfirmDialog");
        assertTrue(visibleTexts(dialog).containsAll(Arrays.asList("是否确定退还定金？", "取消", "确定")));
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel only dismisses; waiting for the fragment to go and settling lets any request the
        // app sent reach the server before its row is read.
        waitFor(() -> deposits.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") == null);
        settle();
        // The order keeps OrderState 120 after a cancel.
        assertEquals(120L, SERVER.row("orders", 1010).get("OrderState"));

        row(rows, 0).findViewById(R.id.btn_confirm).performClick();
        dialogView(deposits, "ConfirmDialog").findViewById(R.id.gtv_confirm).performClick();
        // 确定 refunds the deposit: the row leaves the pending tab and the order moves from 120 to
        // 130.
        waitFor(() -> "退还定金成功".equals(lastToast()));
        assertFalse(rows(rows).contains("陈女士"));
        assertEquals(130L, SERVER.row("orders", 1010).get("OrderState"));

        deposits.findViewById(R.id.rb_retired_gold).performClick();
        // The refunded order now appears on the 已退定金 tab.
        waitFor(() -> rows(rows).contains("陈女士"));
    }

    @Test
    public void ordersTabsTimeFilterAndPaymentSteps() throws Exception {
        FinanceActivity finance = openFinance();
        finance.findViewById(R.id.rl_order).performClick();
        OrderListActivity orders = next(OrderListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        // 已完成 first: the finished order only.
        waitFor(() -> rows(rows).contains("冯先生"));
        // The 已完成 tab holds only that one finished order.
        assertEquals(1, rows.getAdapter().getItemCount());

        orders.findViewById(R.id.rb_under_way_order).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // The under way tab holds five orders; the fourth, at position 3, is 吴先生's.
        assertEquals("吴先生", ((TextView) row(rows, 3).findViewById(R.id.tv_user_name)).getText().toString());

        MyToolBar toolbar = orders.findViewById(R.id.toolbar);
        toolbar.getRightButton().performClick();
        pickFromPopup(1); // 近一周
        // Only 钱女士's order falls in the last week.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rows(rows).contains("钱女士"));
        toolbar.getRightButton().performClick();
        pickFromPopup(0); // 全部
        waitFor(() -> rows.getAdapter().getItemCount() == 5);

        // Once the filter is back to all five, position 3 is 吴先生's order again.
        row(rows, 3).performClick();
        OrderPayStepListActivity steps = next(OrderPayStepListActivity.class);
        RecyclerView stepRows = steps.findViewById(R.id.recyclerView);
        waitFor(() -> stepRows.getAdapter().getItemCount() == 3);
        // That order has three payment steps: the first payment made, and the middle and final
        // payments still due, each with its amount.
        assertTrue(rows(stepRows).containsAll(Arrays.asList("已支付首期款30000元", "待支付中期款40000元", "待支付尾款29500元")));
    }
}

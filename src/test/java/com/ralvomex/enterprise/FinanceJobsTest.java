package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvomex.enterprise.ui.activity.FinanceActivity;
import com.ralvomex.enterprise.ui.activity.FinanceListActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Finance jobs entered through the main menu's finance tile: transactions, deposit refunds, orders
 * and their payments. Holds the small steps the other finance test classes share.
 */
public class FinanceJobsTest extends AppTestBase {

    /** Logs in as the seed employee and taps the main menu's finance tile. */
    static FinanceActivity openFinance() {
        MainActivity main = loginAsEmployee();
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        waitFor(() -> menu.getAdapter().getItemCount() > 0);
        List<?> tiles = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        for (int i = 0; i < tiles.size(); i++) {
            if (Integer.valueOf(8).equals(((Map<?, ?>) tiles.get(i)).get("type"))) {
                row(menu, i).performClick();
                return next(FinanceActivity.class);
            }
        }
        throw new AssertionError("no finance tile");
    }

    /** Lays the list out as a tall screen would and returns the row view at that position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts the list shows, all rows laid out. */
    static List<String> rows(RecyclerView list) {
        if (list.getAdapter().getItemCount() > 0) {
            row(list, 0);
        }
        return visibleTexts(list);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view whose clicks the app throttles to one a second, after that second has passed. */
    static void tapAgain(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
    }

    /** Taps the item at that position of the drop-down list the screen has just shown. */
    static void pickFromPopup(int position) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = (ListView) popup.getContentView();
        items.performItemClick(null, position, position);
    }

    @Test
    public void transactionsShowTotalFilterByTimeAndPage() throws Exception {
        FinanceListActivity list = startTransactions();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("5000", text(list, R.id.tv_total_price));
        assertTrue(rows(rows).containsAll(java.util.Arrays.asList("订单佣金", "+3000", "-200")));

        // Load more brings the eleventh and last row.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);

        list.findViewById(R.id.stv_time).performClick();
        pickFromPopup(1); // 近一周
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("3000", text(list, R.id.tv_total_price));
        assertTrue(visibleTexts(list.findViewById(R.id.stv_time)).contains("近一周"));

        tapAgain(list.findViewById(R.id.stv_time));
        pickFromPopup(2); // 近一个月
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2800", text(list, R.id.tv_total_price));

        tapAgain(list.findViewById(R.id.stv_time));
        pickFromPopup(0); // 全部
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("5000", text(list, R.id.tv_total_price));
    }

    private static FinanceListActivity startTransactions() {
        FinanceActivity finance = openFinance();
        assertEquals("张经理", text(finance, R.id.tv_user_name));
        finance.findViewById(R.id.rl_balance).performClick();
        return next(FinanceListActivity.class);
    }
}

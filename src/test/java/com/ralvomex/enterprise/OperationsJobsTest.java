package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.adapter.MainMenuAdapter;
import com.ralvomex.enterprise.bean.OperationDepartmentBean;
import com.ralvomex.enterprise.ui.activity.DiscardedOrderActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.OperationDepartmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Operations (运营部), order detail, reasons and dispatch, entered from the main menu's 运营部 tile.
 */
public class OperationsJobsTest extends AppTestBase {

    @Test
    public void operationsOrders() {
        OperationDepartmentActivity ops = openOperations();
        RecyclerView list = ops.findViewById(R.id.recyclerView);
        // Shop 1 has 15 orders: a page of 10, then the rest on load-more.
        assertEquals(10, ids(list).size());
        ((SmartRefreshLayout) ops.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitFor(() -> ids(list).size() == 15);

        // 门店录单 with the state 已派单, then a search.
        ops.findViewById(R.id.rgp_menu).findViewById(20).performClick();
        waitFor(() -> ids(list).size() == 7);
        ops.findViewById(R.id.tv_order_state).performClick();
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.wv_state);
        ((WheelView) picker).setSelectedIndex(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> ids(list).equals(list("1005", "1007", "1011", "1009")));
        assertEquals("已派单", ((TextView) ops.findViewById(R.id.tv_order_state)).getText().toString());
        ((TextView) ops.findViewById(R.id.elt_search)).setText("孙先生");
        ops.findViewById(R.id.btn_search).performClick();
        waitFor(() -> ids(list).equals(list("1005")));

        // Search emptied from the keyboard, back on all orders: mark 1001 valid, and 1002 invalid
        // through its reason.
        ((TextView) ops.findViewById(R.id.elt_search)).setText("");
        ((TextView) ops.findViewById(R.id.elt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ids(list).size() == 4);
        ops.findViewById(R.id.rgp_menu).findViewById(100).performClick();
        waitFor(() -> ids(list).contains("1001"));
        row(list, ids(list).indexOf("1001")).findViewById(R.id.gtv_valid_order).performClick();
        assertEquals("是否设置为有效？", confirmText(ops));
        confirm(ops);
        waitFor(() -> SERVER.row("orders", 1001).get("State").equals(10L));
        row(list, ids(list).indexOf("1002")).findViewById(R.id.gtv_invalid_order).performClick();
        DiscardedOrderActivity reason = next(DiscardedOrderActivity.class);
        assertEquals("无效理由提交成功", submitReason(reason, "空号"));
        Shadows.shadowOf(ops).receiveResult(reason.getIntent(), Shadows.shadowOf(reason).getResultCode(),
                Shadows.shadowOf(reason).getResultIntent());
        waitFor(() -> SERVER.row("orders", 1002).get("State").equals(20L));
        assertEquals(20, record(list, "1002").getState());

        // The recycle bin lists the invalid and discarded orders and removes one for good.
        ops.findViewById(R.id.rgp_menu).findViewById(60).performClick();
        waitFor(() -> ids(list).equals(list("1002", "1003", "1016")));
        row(list, 0).findViewById(R.id.tv_discarded_order).performClick();
        assertEquals("是否移除订单", confirmText(ops));
        confirm(ops);
        waitFor(() -> ids(list).equals(list("1003", "1016")));
        assertNull(SERVER.row("orders", 1002));

        // The mini-program tab's registered users, one set handled.
        ops.findViewById(R.id.rgp_menu).findViewById(25).performClick();
        waitFor(() -> ids(list).equals(list("1014")));
        ops.findViewById(R.id.rgp_ptype).findViewById(1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 0).findViewById(R.id.tv_set_handled) != null);
        TextView handled = row(list, 0).findViewById(R.id.tv_set_handled);
        assertEquals("设置为已处理", handled.getText().toString());
        handled.performClick();
        waitFor(() -> "设置成功".equals(lastToast()));
        assertEquals(1L, SERVER.row("wechatOrders", 1).get("State"));
        assertEquals("已处理", ((TextView) row(list, 0).findViewById(R.id.tv_order_state)).getText().toString());
    }

    // ---- helpers ----

    static OperationDepartmentActivity openOperations() {
        MainActivity main = loginAsEmployee();
        clickTile(main, 3);
        OperationDepartmentActivity ops = next(OperationDepartmentActivity.class);
        RecyclerView list = ops.findViewById(R.id.recyclerView);
        waitFor(() -> !ids(list).isEmpty());
        return ops;
    }

    /** Types the reason on the reason screen, submits it, confirms the message and returns its text. */
    static String submitReason(DiscardedOrderActivity reason, String text) {
        waitFor(() -> ((TextView) reason.findViewById(R.id.tv_user_name)).length() > 0);
        ((TextView) reason.findViewById(R.id.edit_reason)).setText(text);
        reason.findViewById(R.id.btn_submit).performClick();
        View message = dialogView(reason, "MessageDialog");
        String shown = ((TextView) message.findViewById(R.id.tv_content)).getText().toString();
        message.findViewById(R.id.gtv_confirm).performClick();
        assertTrue(reason.isFinishing());
        return shown;
    }

    static String confirmText(FragmentActivity activity) {
        return ((TextView) dialogView(activity, "ConfirmDialog").findViewById(R.id.tv_content)).getText().toString();
    }

    static void confirm(FragmentActivity activity) {
        dialogView(activity, "ConfirmDialog").findViewById(R.id.gtv_confirm).performClick();
    }

    static List<String> list(String... ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            out.add(id);
        }
        return out;
    }

    /** The order IDs the operations list shows, in order. */
    static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((OperationDepartmentBean.RecordBean) item).getID());
        }
        return out;
    }

    static OperationDepartmentBean.RecordBean record(RecyclerView list, String id) {
        return (OperationDepartmentBean.RecordBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(ids(list).indexOf(id));
    }

    /** Taps the main menu tile of that type (MainActivity.initMenu's index). */
    static void clickTile(MainActivity main, int type) {
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        MainMenuAdapter adapter = (MainMenuAdapter) menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            HashMap<String, Object> item = adapter.getItem(i);
            if ((int) item.get("type") == type) {
                row(menu, i).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + type);
    }

    /** The row at that adapter position, scrolled to and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Works through the operations list, order detail, reason screen and dispatch screen against the
 * fake SERVER. Each step checks both what the screen shows and the order fields it writes. The
 * operations list is reached through the main menu tile of type 3 and read by order ID from its
 * adapter data; rows are taken by adapter position after a forced scroll and layout. Dialogs are
 * found by fragment tag. Screens that return a result are finished by the helpers, and that result
 * is handed back to the caller with receiveResult.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.adapter.MainMenuAdapter;
import com.ralvomex.enterprise.bean.OperationDepartmentBean;
import com.ralvomex.enterprise.ui.activity.DiscardedOrderActivity;
import com.ralvomex.enterprise.ui.activity.DispatchOrderActivity;
import com.ralvomex.enterprise.ui.activity.DistributeOrderListActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.OperationDepartmentActivity;
import com.ralvomex.enterprise.ui.activity.OrderDetailActivity;
import com.ralvomex.enterprise.record.PhoneRecordSpHelper;
import com.ralvomex.enterprise.widget.KeyValueView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

/**
 * Operations (运营部), order detail, reasons and dispatch, entered from the main menu's 运营部 tile.
 */
public class OperationsJobsTest extends AppTestBase {

    @Test
    public void operationsOrders() {
        // openOperations returns only once the first page is in the adapter, so the count can be
        // checked right away.
        OperationDepartmentActivity ops = openOperations(loginAsEmployee());
        RecyclerView list = ops.findViewById(R.id.recyclerView);
        // Shop 1 has 15 orders: a page of 10, then the rest on load-more.
        assertEquals(10, ids(list).size());
        ((SmartRefreshLayout) ops.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // After load-more the list holds 15 orders: the remaining 5 are added to the first page
        // instead of replacing it.
        waitFor(() -> ids(list).size() == 15);

        // 门店录单 with the state 已派单, then a search.
        ops.findViewById(R.id.rgp_menu).findViewById(20).performClick();
        // This tab shows seven orders before any state filter is chosen.
        waitFor(() -> ids(list).size() == 7);
        ops.findViewById(R.id.tv_order_state).performClick();
        // The state picker is the latest dialog; wheel index 2 is 已派单, as the label check after
        // the filter confirms.
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.wv_state);
        ((WheelView) picker).setSelectedIndex(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The four orders are expected in this exact order, the order the server returns, which is
        // not sorted by ID.
        waitFor(() -> ids(list).equals(Arrays.asList("1005", "1007", "1011", "1009")));
        assertEquals("已派单", ((TextView) ops.findViewById(R.id.tv_order_state)).getText().toString());
        ((TextView) ops.findViewById(R.id.elt_search)).setText("孙先生");
        ops.findViewById(R.id.btn_search).performClick();
        // The keyword narrows the list to a single order.
        waitFor(() -> ids(list).equals(Arrays.asList("1005")));

        // Search emptied from the keyboard, back on all orders: mark 1001 valid, and 1002 invalid
        // through its reason.
        ((TextView) ops.findViewById(R.id.elt_search)).setText("");
        ((TextView) ops.findViewById(R.id.elt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action runs the same search as the button; with the keyword gone
        // the list returns to the four filtered orders.
        waitFor(() -> ids(list).size() == 4);
        ops.findViewById(R.id.rgp_menu).findViewById(100).performClick();
        waitFor(() -> ids(list).contains("1001"));
        // The row is chosen by the ID's index in the adapter data; row() then scrolls to it and
        // lays it out.
        row(list, ids(list).indexOf("1001")).findViewById(R.id.gtv_valid_order).performClick();
        assertEquals("是否设置为有效？", confirmText(ops));
        confirm(ops);
        // State is stored as a Long, so the comparison uses 10L; Long.equals against an Integer is
        // always false.
        waitFor(() -> SERVER.row("orders", 1001).get("State").equals(10L));
        row(list, ids(list).indexOf("1002")).findViewById(R.id.gtv_invalid_order).performClick();
        // Marking an order invalid opens the reason screen instead of a confirm dialog.
        DiscardedOrderActivity reason = next(DiscardedOrderActivity.class);
        assertEquals("无效理由提交成功", submitReason(reason, "空号"));
        // The reason screen finishes without returning to ops by itself, so its result is handed
        // to ops with receiveResult, which leads to the reload checked below.
        Shadows.shadowOf(ops).receiveResult(reason.getIntent(), Shadows.shadowOf(reason).getResultCode(),
                Shadows.shadowOf(reason).getResultIntent());
        waitFor(() -> SERVER.row("orders", 1002).get("State").equals(20L));
        assertEquals("空号", SERVER.row("orders", 1002).get("CancelReason"));
        // The item's own bean in the adapter must show state 20 too, not just the server row.
        waitFor(() -> ((OperationDepartmentBean.RecordBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()
                .get(ids(list).indexOf("1002"))).getState() == 20);

        // The recycle bin lists the invalid and discarded orders and removes one for good.
        ops.findViewById(R.id.rgp_menu).findViewById(60).performClick();
        // The recycle bin now lists 1002, which was marked invalid above, together with two other
        // orders.
        waitFor(() -> ids(list).equals(Arrays.asList("1002", "1003", "1016")));
        // Row 0 is 1002; removing it deletes the server row completely instead of changing its
        // state.
        row(list, 0).findViewById(R.id.tv_discarded_order).performClick();
        assertEquals("是否移除订单", confirmText(ops));
        confirm(ops);
        waitFor(() -> ids(list).equals(Arrays.asList("1003", "1016")));
        assertNull(SERVER.row("orders", 1002));

        // The mini-program tab's registered users, one set handled.
        ops.findViewById(R.id.rgp_menu).findViewById(25).performClick();
        // Only order 1014 is listed on this tab before the type button is chosen.
        waitFor(() -> ids(list).equals(Arrays.asList("1014")));
        // The wait checks both the count and the presence of tv_set_handled, so it ends only once
        // row 0 shows the new kind of item.
        ops.findViewById(R.id.rgp_ptype).findViewById(1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 0).findViewById(R.id.tv_set_handled) != null);
        TextView handled = row(list, 0).findViewById(R.id.tv_set_handled);
        assertEquals("设置为已处理", handled.getText().toString());
        handled.performClick();
        waitFor(() -> "设置成功".equals(lastToast()));
        // The handled flag is stored as 1L on the wechatOrders row, and row 0's label changes at
        // once.
        assertEquals(1L, SERVER.row("wechatOrders", 1).get("State"));
        assertEquals("已处理", ((TextView) row(list, 0).findViewById(R.id.tv_order_state)).getText().toString());
    }

    @Test
    public void orderDetail() {
        OperationDepartmentActivity ops = openOperations(loginAsEmployee());
        OrderDetailActivity detail = openDetail(ops, "1001");
        // Fields are read right after openDetail's wait on the order number.
        assertEquals("王先生", ((KeyValueView) detail.findViewById(R.id.item_order_name)).getValue());
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        // The contact history shows an earlier remark and a call record with its duration.
        assertTrue(texts.contains("已电话联系，客户周末看房"));
        assertTrue(texts.contains("时长:2分5秒"));

        // An empty remark stays here; a date beyond 7 days is refused; then remark and date are kept.
        tap(detail.findViewById(R.id.btn_confirm));
        // tap has already idled the main looper, so the toast is there without any waiting.
        assertEquals("跟踪备注为空，不能提交", lastToast());
        Calendar day = Calendar.getInstance();
        // Nine days ahead is beyond the 7-day limit, so the picker refuses the date.
        day.add(Calendar.DAY_OF_MONTH, 9);
        pickDate(detail, day);
        assertEquals("仅能选择7天以内", lastToast());
        // Going back 6 days gives 3 days ahead, which is inside the limit; the same Calendar is
        // reused for the accepted date.
        day.add(Calendar.DAY_OF_MONTH, -6);
        pickDate(detail, day);
        String next = ((TextView) detail.findViewById(R.id.item_order_next_time)).getText().toString();
        // Only the date part is fixed; the shown text may carry more after it.
        assertTrue(next.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime())));
        ((TextView) detail.findViewById(R.id.et_order_remark)).setText("客户想周六量房");
        tap(detail.findViewById(R.id.btn_confirm));
        // The save has finished once the new remark appears in the history and the input box is
        // empty again.
        waitFor(() -> visibleTexts(detail.getWindow().getDecorView()).contains("客户想周六量房")
                && ((TextView) detail.findViewById(R.id.et_order_remark)).length() == 0);
        assertEquals("客户想周六量房", SERVER.row("orders", 1001).get("Memo"));
        // NextContactTime is stored exactly as the screen shows it.
        assertEquals(next, SERVER.row("orders", 1001).get("NextContactTime"));

        // The extra-budget request with its reason, then valid, then invalid through its reason.
        tap(detail.findViewById(R.id.btn_jiatou));
        // The extra-budget request asks for its reason in the show_input dialog.
        View input = dialogView(detail, "show_input");
        ((TextView) input.findViewById(R.id.et_input)).setText("客户追加厨房预算");
        input.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "申请成功".equals(lastToast()));
        // The request sets State to 4 and stores the typed reason.
        assertEquals(4L, SERVER.row("orders", 1001).get("State"));
        assertEquals("客户追加厨房预算", SERVER.row("orders", 1001).get("JiaTouReason"));
        tap(detail.findViewById(R.id.btn_valid));
        assertEquals("是否设置为有效？", confirmText(detail));
        confirm(detail);
        // After confirming, the detail reloads; its state field reads 有效 once the server holds 10.
        waitFor(() -> "有效".equals(((KeyValueView) detail.findViewById(R.id.item_order_state)).getValue()));
        assertEquals(10L, SERVER.row("orders", 1001).get("State"));
        tap(detail.findViewById(R.id.btn_invalid));
        DiscardedOrderActivity reason = next(DiscardedOrderActivity.class);
        assertEquals("无效理由提交成功", submitReason(reason, "联系不上"));
        // The reason screen's result is passed back to the detail, which then reloads and shows
        // 无效.
        Shadows.shadowOf(detail).receiveResult(reason.getIntent(), Shadows.shadowOf(reason).getResultCode(),
                Shadows.shadowOf(reason).getResultIntent());
        waitFor(() -> "无效".equals(((KeyValueView) detail.findViewById(R.id.item_order_state)).getValue()));
        assertEquals(20L, SERVER.row("orders", 1001).get("State"));

        // Calling asks once about recording (and opens the dialer), then places the call.
        allowCalls(detail);
        tap(detail.findViewById(R.id.btn_call));
        assertEquals("开启通话录音", ((TextView) dialogView(detail, "tip").findViewById(R.id.tv_title)).getText().toString());
        dialogView(detail, "tip").findViewById(R.id.gtv_confirm).performClick();
        // Confirming the tip opens the dialer with ACTION_DIAL instead of placing a call.
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(detail).getNextStartedActivity().getAction());
        // The call button is throttled, so the second tap comes after just over a second of real
        // time.
        pause(1100);
        tap(detail.findViewById(R.id.btn_call));
        // The second tap places the call with ACTION_CALL and stores the pending call for number
        // and order.
        waitFor(() -> PhoneRecordSpHelper.getPendingCall() != null);
        Intent call = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        assertEquals("13900000001", PhoneRecordSpHelper.getPendingCall().getPhoneNumber());
        assertEquals("1001", PhoneRecordSpHelper.getPendingCall().getOrderNo());

        // Deleting another order closes its detail.
        detail.finish();
        OrderDetailActivity other = openDetail(ops, "1003");
        tap(other.findViewById(R.id.btn_delete));
        assertEquals("是否移除订单", confirmText(other));
        confirm(other);
        // Removing the order finishes its detail screen, and the server row is deleted.
        waitFor(other::isFinishing);
        assertNull(SERVER.row("orders", 1003));
    }

    @Test
    public void reasons() {
        OrderDetailActivity detail = openDetail(openOperations(loginAsEmployee()), "1004");
        tap(detail.findViewById(R.id.btn_discarded));
        DiscardedOrderActivity discard = next(DiscardedOrderActivity.class);
        // The reason screen loads the order on its own; the test waits for the customer name
        // before reading the title.
        waitFor(() -> "钱女士".equals(((TextView) discard.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals("废单理由", ((TextView) discard.findViewById(R.id.tv_reason_title)).getText().toString());
        // Submit is disabled before any reason has been typed.
        assertFalse(discard.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("废单理由提交成功", submitReason(discard, "客户已签别家"));
        assertEquals("客户已签别家", SERVER.row("orders", 1004).get("CancelReason"));
        // Discarding stores the reason in CancelReason and sets State to 40.
        assertEquals(40L, SERVER.row("orders", 1004).get("State"));

        // Cancelling uses other fields than discarding: CloseMemo and OrderState 120.
        tap(detail.findViewById(R.id.btn_concel_order));
        DiscardedOrderActivity cancel = next(DiscardedOrderActivity.class);
        assertEquals("取消订单理由提交成功", submitReason(cancel, "客户搬家"));
        assertEquals("客户搬家", SERVER.row("orders", 1004).get("CloseMemo"));
        assertEquals(120L, SERVER.row("orders", 1004).get("OrderState"));
    }

    @Test
    public void dispatch() {
        MainActivity main = loginAsEmployee();
        OperationDepartmentActivity ops = openOperations(main);
        // To a designer from the order detail, which reloads as dispatched.
        OrderDetailActivity detail = openDetail(ops, "1001");
        tap(detail.findViewById(R.id.btn_dispatch));
        // With shop false the default tab is kept and the designer is picked by name.
        assertEquals("派单成功", dispatchTo(next(DispatchOrderActivity.class), false, "陈设计"));
        assertEquals(4L, SERVER.row("orders", 1001).get("DesignerID"));
        // The detail shows 待量房 after the dispatch screen closes, with no receiveResult call in
        // this test.
        waitFor(() -> "待量房".equals(((KeyValueView) detail.findViewById(R.id.item_order_state)).getValue()));

        // To another shop from the operations list.
        RecyclerView list = ops.findViewById(R.id.recyclerView);
        // This dispatch starts from the row of 1013 in the ops list, which is still open behind
        // the detail.
        row(list, ids(list).indexOf("1013")).findViewById(R.id.tv_dispatch_order).performClick();
        // With shop true the shop tab is selected before the shop name is looked up.
        assertEquals("转单成功", dispatchTo(next(DispatchOrderActivity.class), true, "南山合作店"));
        assertEquals(5L, SERVER.row("orders", 1013).get("CurrentOrgID"));

        // To the supply chain and to the engineers from 分单管理.
        clickTile(main, 4);
        DistributeOrderListActivity distribute = next(DistributeOrderListActivity.class);
        RecyclerView orders = distribute.findViewById(R.id.recyclerView);
        waitFor(() -> rowWith(orders, "1007") != null);
        rowWith(orders, "1007").findViewById(R.id.tv_dispatch_order).performClick();
        DispatchOrderActivity supply = next(DispatchOrderActivity.class);
        // The tab group is hidden for this dispatch, so dispatchTo must be called with shop false.
        assertEquals(View.GONE, supply.findViewById(R.id.rgp_menu).getVisibility());
        assertEquals("派单成功", dispatchTo(supply, false, "刘供应"));
        assertEquals(5L, SERVER.row("orders", 1007).get("SupplierID"));
        // The engineering button reloads the list, and the same order 1007 is dispatched again,
        // now to an engineer.
        distribute.findViewById(R.id.rb_engineering).performClick();
        waitFor(() -> rowWith(orders, "1007") != null);
        rowWith(orders, "1007").findViewById(R.id.tv_dispatch_order).performClick();
        assertEquals("派单成功", dispatchTo(next(DispatchOrderActivity.class), false, "孙工程"));
        assertEquals(6L, SERVER.row("orders", 1007).get("EngineerinID"));
        // The engineer dispatch also sets OrderState to 70.
        assertEquals(70L, SERVER.row("orders", 1007).get("OrderState"));
    }

    // ---- helpers ----

    /**
     * On the dispatch screen: the shop tab when asked, the row with that name, confirm; returns the
     * message shown, after confirming it closes the screen.
     */
    static String dispatchTo(DispatchOrderActivity dispatch, boolean shop, String name) {
        RecyclerView people = dispatch.findViewById(R.id.recyclerView);
        // In shop mode any loaded row is enough, because the shop tab is clicked only after the
        // first list has arrived; otherwise the test waits for the named row.
        waitFor(() -> rowWith(people, name) != null || (shop && people.getAdapter().getItemCount() > 0));
        if (shop) {
            // Clicking the shop tab reloads the list, so the test waits for the name again.
            dispatch.findViewById(R.id.rb_shop).performClick();
            waitFor(() -> rowWith(people, name) != null);
        }
        rowWith(people, name).performClick();
        dispatch.findViewById(R.id.btn_confirm).performClick();
        // Confirming shows the MessageDialog; its text is read before its button finishes the
        // dispatch screen.
        View message = dialogView(dispatch, "MessageDialog");
        String shown = ((TextView) message.findViewById(R.id.tv_content)).getText().toString();
        message.findViewById(R.id.gtv_confirm).performClick();
        assertTrue(dispatch.isFinishing());
        return shown;
    }

    /** The first row of the list that shows that text, or null. */
    static View rowWith(RecyclerView list, String text) {
        // row() scrolls to and lays out each position, so rows that start off screen are checked
        // too; the first match is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (findText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * The user allows the call permissions. The phone's call log is there too (empty): the
     * permission library reads it to make sure the call-log permission really works.
     */
    static void allowCalls(Activity screen) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.CALL_PHONE);
        // An empty cursor whose count is 0 and whose close does nothing, so the call-log read
        // finds no entries.
        Shadows.shadowOf(screen.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, new BaseCursor() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public void close() {
            }
        });
    }

    /** Taps the order's row in the operations list and returns its loaded detail screen. */
    static OrderDetailActivity openDetail(OperationDepartmentActivity ops, String id) {
        RecyclerView list = ops.findViewById(R.id.recyclerView);
        // indexOf gives -1 for an ID that is not listed, so callers must pass an ID the list
        // already shows.
        row(list, ids(list).indexOf(id)).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor(() -> id.equals(((KeyValueView) detail.findViewById(R.id.item_order_no)).getValue()));
        return detail;
    }

    /** Opens the next-contact date picker, turns its wheels to that day and taps 确定. */
    static void pickDate(OrderDetailActivity detail, Calendar day) {
        tap(detail.findViewById(R.id.rl_order_next_time));
        // The picker's wheels are found by their tags in the latest dialog's window.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("year")).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) picker.findViewWithTag("month")).setValue(day.get(Calendar.MONTH) + 1);
        ((NumberPicker) picker.findViewWithTag("day")).setValue(day.get(Calendar.DAY_OF_MONTH));
        // The confirm button is found by its text through a walk of the whole dialog tree.
        findText(picker, "确定").performClick();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; it returns the
     * first match or null.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's clicks wait for that). */
    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the posted click handler before the caller looks for toasts
        // or dialogs.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out a throttled button's window (real time), letting the main looper run. */
    static void pause(long millis) {
        // The end time is wall-clock time, and settle runs the main looper again and again until
        // it passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
        }
    }

    static OperationDepartmentActivity openOperations(MainActivity main) {
        // Tile type 3 is the operations department.
        clickTile(main, 3);
        OperationDepartmentActivity ops = next(OperationDepartmentActivity.class);
        RecyclerView list = ops.findViewById(R.id.recyclerView);
        // This returns only once the first page of order IDs is in the adapter.
        waitFor(() -> !ids(list).isEmpty());
        return ops;
    }

    /** Types the reason on the reason screen, submits it, confirms the message and returns its text. */
    static String submitReason(DiscardedOrderActivity reason, String text) {
        // Waiting for the customer name makes sure the order has loaded before the reason is
        // typed.
        waitFor(() -> ((TextView) reason.findViewById(R.id.tv_user_name)).length() > 0);
        ((TextView) reason.findViewById(R.id.edit_reason)).setText(text);
        reason.findViewById(R.id.btn_submit).performClick();
        View message = dialogView(reason, "MessageDialog");
        String shown = ((TextView) message.findViewById(R.id.tv_content)).getText().toString();
        message.findViewById(R.id.gtv_confirm).performClick();
        // Confirming the message finishes the reason screen; callers that need the result still
        // pass it on with receiveResult.
        assertTrue(reason.isFinishing());
        return shown;
    }

    static String confirmText(FragmentActivity activity) {
        // Both confirm helpers look up the ConfirmDialog fragment by its tag.
        return ((TextView) dialogView(activity, "ConfirmDialog").findViewById(R.id.tv_content)).getText().toString();
    }

    static void confirm(FragmentActivity activity) {
        dialogView(activity, "ConfirmDialog").findViewById(R.id.gtv_confirm).performClick();
    }

    /** The order IDs the operations list shows, in order. */
    static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Every adapter item is cast to RecordBean, so this helper suits only lists of orders.
            out.add(((OperationDepartmentBean.RecordBean) item).getID());
        }
        return out;
    }

    /** Taps the main menu tile of that type (MainActivity.initMenu's index). */
    static void clickTile(MainActivity main, int type) {
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        MainMenuAdapter adapter = (MainMenuAdapter) menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            HashMap<String, Object> item = adapter.getItem(i);
            // A tile is matched by the integer stored under "type" in its item map, not by its
            // position; type 3, for example, opens operations.
            if ((int) item.get("type") == type) {
                row(menu, i).performClick();
                return;
            }
        }
        // A type that is not in the menu fails the test instead of silently clicking nothing.
        throw new AssertionError("no tile " + type);
    }

    /** The row at that adapter position, scrolled to and laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolling, measuring and laying out at the list's current size creates the holder for an
        // off-screen position before it is looked up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The holder can still be null for a position outside the adapter, and the call then
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

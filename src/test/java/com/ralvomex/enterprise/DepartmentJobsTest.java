/*
 * Drives the engineering and supply chain screens end to end against the test server, from the
 * main menu down to each customer information tile. Each test seeds or reads server rows through
 * SERVER, logs in as the employee, then walks screens with next(). Lists fill asynchronously, so
 * each step waits on an adapter count or a row before it acts. The first test checks paging, tabs
 * and search on the order lists; goods moves products through stock in, stock out and receipt and
 * checks each product's State on the server; the third adds and notifies order steps. The helpers
 * open order 1008's customer information from either department and pick tiles by their text.
 */
package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.OperationsJobsTest.clickTile;
import static com.ralvomex.enterprise.OperationsJobsTest.confirm;
import static com.ralvomex.enterprise.OperationsJobsTest.confirmText;
import static com.ralvomex.enterprise.OperationsJobsTest.findText;
import static com.ralvomex.enterprise.OperationsJobsTest.pause;
import static com.ralvomex.enterprise.OperationsJobsTest.rowWith;
import static com.ralvomex.enterprise.OperationsJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.ui.activity.AcceptanceCheckActivity;
import com.ralvomex.enterprise.ui.activity.ConstructionStateActivity;
import com.ralvomex.enterprise.ui.activity.CustomerInformationEngineeringDepartmentActivity;
import com.ralvomex.enterprise.ui.activity.CustomerInformationSupplyChainActivity;
import com.ralvomex.enterprise.ui.activity.EngineeringDepartmentActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.OrderContractSecondActivity;
import com.ralvomex.enterprise.ui.activity.OrderStateActivity;
import com.ralvomex.enterprise.ui.activity.ReceiptManagementActivity;
import com.ralvomex.enterprise.ui.activity.SupplyChainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/**
 * Engineering (工程部) and supply chain (供应链) with their customer information tiles, goods, order
 * state and acceptance, entered from the main menu.
 */
public class DepartmentJobsTest extends AppTestBase {

    @Test
    public void engineeringAndSupplyChain() {
        // Order 1008 is with the engineers now, 1009 done; eleven more are given to them for paging.
        for (int id : new int[]{1001, 1002, 1003, 1004, 1005, 1006, 1007, 1012, 1013, 1014, 1016}) {
            // Runs before login so the engineering list's first load already counts these orders;
            // with 1008 that makes twelve current orders.
            SERVER.setField("orders", id, "EngineerinID", 6);
        }
        MainActivity main = loginAsEmployee();
        clickTile(main, 7);
        EngineeringDepartmentActivity engineering = next(EngineeringDepartmentActivity.class);
        RecyclerView list = engineering.findViewById(R.id.recyclerView);
        // The first page holds ten of the twelve rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) engineering.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Load more fetches the remaining two: 10 + 2 = 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        engineering.findViewById(R.id.rb_history_order).performClick();
        // The history tab holds only the finished order 1009.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowWith(list, "1009") != null);
        engineering.findViewById(R.id.rb_current_order).performClick();
        // Switching back reloads from the first page, so the count returns to 10, not 12.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Searching by customer name narrows the current list to order 1008 alone.
        search(engineering, "郑女士");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowWith(list, "1008") != null);

        // The row's customer information and its six tiles.
        rowWith(list, "1008").performClick();
        CustomerInformationEngineeringDepartmentActivity info = next(CustomerInformationEngineeringDepartmentActivity.class);
        assertEquals("郑女士", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        // The 材料清单 and 收货管理 tiles both open ReceiptManagementActivity, so the toolbar title is
        // what tells their modes apart.
        assertEquals("材料清单", toolbarTitle(openTile(info, "材料清单", ReceiptManagementActivity.class)));
        assertEquals("收货管理", toolbarTitle(openTile(info, "收货管理", ReceiptManagementActivity.class)));
        // Only that the construction state screen opens is checked here.
        openTile(info, "施工状态", ConstructionStateActivity.class);
        assertEquals("订单状态", toolbarTitle(openTile(info, "订单状态", OrderStateActivity.class)));
        assertEquals("验收", toolbarTitle(openTile(info, "验收", AcceptanceCheckActivity.class)));
        // The payment tile hands the order's reference amount to the contract screen as a string
        // extra; for this order it is 150000.
        assertEquals("150000", openTile(info, "付款清单", OrderContractSecondActivity.class).getIntent()
                .getStringExtra("referenceAmount"));

        // Supply chain: current and history orders, and its four tiles.
        clickTile(main, 6);
        SupplyChainActivity supply = next(SupplyChainActivity.class);
        RecyclerView orders = supply.findViewById(R.id.recyclerView);
        // The supply chain's current list holds 1008 and nothing else.
        waitFor(() -> rowWith(orders, "1008") != null && orders.getAdapter().getItemCount() == 1);
        supply.findViewById(R.id.rb_history_order).performClick();
        waitFor(() -> rowWith(orders, "1009") != null && orders.getAdapter().getItemCount() == 1);
        supply.findViewById(R.id.rb_current_order).performClick();
        // No count is checked after switching back; the row being present is enough to open it.
        waitFor(() -> rowWith(orders, "1008") != null);
        rowWith(orders, "1008").performClick();
        CustomerInformationSupplyChainActivity chain = next(CustomerInformationSupplyChainActivity.class);
        // 入库 and 出库 also reuse ReceiptManagementActivity, titled by mode like the engineering
        // tiles.
        assertEquals("入库", toolbarTitle(openTile(chain, "入库", ReceiptManagementActivity.class)));
        assertEquals("出库", toolbarTitle(openTile(chain, "出库", ReceiptManagementActivity.class)));
        openTile(chain, "施工状态", ConstructionStateActivity.class);
        assertEquals("材料清单", toolbarTitle(openTile(chain, "材料清单", ReceiptManagementActivity.class)));
    }

    @Test
    public void goods() {
        MainActivity main = loginAsEmployee();
        CustomerInformationSupplyChainActivity chain = supplyChainInfo(main);
        ReceiptManagementActivity all = openTile(chain, "材料清单", ReceiptManagementActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // The bill of materials lists all five goods of the order.
        waitFor(() -> goods(list) == 5);
        // This list offers no batch action, so its confirm button is hidden.
        assertEquals(View.GONE, all.findViewById(R.id.btn_confirm).getVisibility());

        // In stock: none checked; the step filter; then the checked row.
        ReceiptManagementActivity in = openTile(chain, "入库", ReceiptManagementActivity.class);
        RecyclerView incoming = in.findViewById(R.id.recyclerView);
        // Only two goods wait to be put in stock.
        waitFor(() -> goods(incoming) == 2);
        in.findViewById(R.id.btn_confirm).performClick();
        assertEquals("是否确定批量入库？", confirmText(in));
        // With nothing checked the dialog still appears; the empty selection is refused only after
        // 确定.
        confirm(in);
        assertEquals("您还没选择产品", lastToast());
        in.findViewById(R.id.toolbar_rightButton).performClick();
        View filter = dialogView(in, "ProductStateFilterDialog");
        ((ViewGroup) filter.findViewById(R.id.rgp_shop)).getChildAt(2).findViewById(R.id.iv_order_type).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> goods(incoming) == 1 && rowWith(incoming, "木地板") != null);
        // The row's image is what checks it.
        rowWith(incoming, "木地板").findViewById(R.id.imageview).performClick();
        // Lets more than a second pass, as FinanceJobsTest.tapAgain does for throttled taps,
        // before the confirm tap.
        pause(1100);
        in.findViewById(R.id.btn_confirm).performClick();
        confirm(in);
        waitFor(() -> "入库成功".equals(lastToast()) && goods(incoming) == 0);
        // Putting product 3 in stock sets its State to 10.
        assertEquals(10L, SERVER.row("products", 3).get("State"));

        // Out of stock: all checked.
        ReceiptManagementActivity out = openTile(chain, "出库", ReceiptManagementActivity.class);
        RecyclerView outgoing = out.findViewById(R.id.recyclerView);
        waitFor(() -> goods(outgoing) == 2);
        // Check all selects both rows, so the confirm goes ahead without tapping each one.
        out.findViewById(R.id.rb_check_all).performClick();
        out.findViewById(R.id.btn_confirm).performClick();
        assertEquals("是否确定批量出库？", confirmText(out));
        confirm(out);
        waitFor(() -> "出库成功".equals(lastToast()) && goods(outgoing) == 0);
        // Stock out moves both products to State 15; product 3 goes from 10 to 15.
        assertEquals(15L, SERVER.row("products", 2).get("State"));
        assertEquals(15L, SERVER.row("products", 3).get("State"));

        // Receipt, from the engineers' 收货管理.
        ReceiptManagementActivity receipt = openTile(engineeringInfo(main), "收货管理", ReceiptManagementActivity.class);
        RecyclerView received = receipt.findViewById(R.id.recyclerView);
        // Three goods await receipt; only 橱柜 is checked, so one is received and two remain.
        waitFor(() -> goods(received) == 3 && rowWith(received, "橱柜") != null);
        rowWith(received, "橱柜").findViewById(R.id.imageview).performClick();
        receipt.findViewById(R.id.btn_confirm).performClick();
        assertEquals("是否确定批量收货？", confirmText(receipt));
        confirm(receipt);
        waitFor(() -> goods(received) == 2);
        // Receiving product 5 sets its State to 20.
        assertEquals(20L, SERVER.row("products", 5).get("State"));
    }

    @Test
    public void orderStateAndAcceptance() {
        MainActivity main = loginAsEmployee();
        CustomerInformationEngineeringDepartmentActivity info = engineeringInfo(main);
        OrderStateActivity state = openTile(info, "订单状态", OrderStateActivity.class);
        RecyclerView steps = state.findViewById(R.id.recyclerView);
        // The order starts with a single step, 泥木验收.
        waitFor(() -> rowWith(steps, "泥木验收") != null);
        assertEquals(1, steps.getAdapter().getItemCount());

        // Adding a step needs its name.
        tap(state.findViewById(R.id.fab_add));
        View add = dialogView(state, "OrderStateDialog");
        // Confirming with the name empty is refused with a toast and adds nothing.
        add.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写通知验收名称", lastToast());
        ((TextView) add.findViewById(R.id.edit_stage)).setText("吊顶验收");
        add.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> rowWith(steps, "吊顶验收") != null);
        // The new step is stored against order 1008 with State 30.
        assertNotNull(SERVER.table("steps").stream().filter(x -> "吊顶验收".equals(x.get("FXStepName"))
                && x.get("FXOrderID").equals(1008L) && x.get("State").equals(30L)).findFirst().orElse(null));

        // Notifying acceptance needs a checked step.
        state.findViewById(R.id.btn_confirm).performClick();
        // Without a checked step the confirm only shows a toast.
        assertEquals("您还没选择", lastToast());
        rowWith(steps, "泥木验收").findViewById(R.id.rb).performClick();
        // The same one-second wait as before the confirm in goods.
        pause(1100);
        state.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "已通知验收".equals(lastToast()));
        // Notifying moves step 2 to State 40.
        assertEquals(40L, SERVER.row("steps", 2).get("State"));

        // Acceptance lists every step with its state, read-only.
        AcceptanceCheckActivity acceptance = openTile(info, "验收", AcceptanceCheckActivity.class);
        RecyclerView all = acceptance.findViewById(R.id.recyclerView);
        // Acceptance lists four steps, more than the order state screen showed, including 水电验收,
        // which that screen never listed.
        waitFor(() -> all.getAdapter().getItemCount() == 4 && rowWith(all, "水电验收") != null);
        // The notified step now reads 已通知验收 on its row.
        assertNotNull(findText(rowWith(all, "泥木验收"), "已通知验收"));
        assertEquals(View.GONE, acceptance.findViewById(R.id.btn_confirm).getVisibility());
    }

    // ---- helpers ----

    /** Main menu 工程部, order 1008 found by its customer's name, its customer information. */
    static CustomerInformationEngineeringDepartmentActivity engineeringInfo(MainActivity main) {
        // Tile 7 leads to the engineering list, as in engineeringAndSupplyChain; only the searched
        // row matters here, so no page count is awaited.
        clickTile(main, 7);
        EngineeringDepartmentActivity engineering = next(EngineeringDepartmentActivity.class);
        RecyclerView list = engineering.findViewById(R.id.recyclerView);
        search(engineering, "郑女士");
        // Waiting for the row itself covers both the first load and the search result.
        waitFor(() -> rowWith(list, "1008") != null);
        rowWith(list, "1008").performClick();
        return next(CustomerInformationEngineeringDepartmentActivity.class);
    }

    /** Main menu 供应链, order 1008's customer information. */
    static CustomerInformationSupplyChainActivity supplyChainInfo(MainActivity main) {
        // Tile 6 opens supply chain, whose current list already holds 1008 without any search.
        clickTile(main, 6);
        SupplyChainActivity supply = next(SupplyChainActivity.class);
        RecyclerView orders = supply.findViewById(R.id.recyclerView);
        waitFor(() -> rowWith(orders, "1008") != null);
        rowWith(orders, "1008").performClick();
        return next(CustomerInformationSupplyChainActivity.class);
    }

    /** How many goods rows the list holds. */
    static int goods(RecyclerView list) {
        // Counts the adapter's data rather than laid-out views, so rows off screen count too; the
        // cast holds only for lists backed by BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps the customer information tile with that name and returns the screen it opens. */
    static <T extends Activity> T openTile(Activity info, String name, Class<T> screen) {
        // The tiles are rows of the info screen's own recycler view, found by their label; when
        // the label is missing rowWith returns null and the click throws.
        RecyclerView tiles = info.findViewById(R.id.recyclerView);
        rowWith(tiles, name).performClick();
        return next(screen);
    }

    /**
     * Fails with an assertion rather than a null pointer when the screen has no toolbar; otherwise
     * returns the title view's text.
     */
    static String toolbarTitle(Activity screen) {
        View toolbar = screen.findViewById(R.id.toolbar);
        assertNotNull(toolbar);
        return ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString();
    }
}

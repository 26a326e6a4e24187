package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.OperationsJobsTest.clickTile;
import static com.ralvomex.enterprise.OperationsJobsTest.confirm;
import static com.ralvomex.enterprise.OperationsJobsTest.confirmText;
import static com.ralvomex.enterprise.OperationsJobsTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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

import org.junit.Before;
import org.junit.Test;

/**
 * Engineering (工程部) and supply chain (供应链) with their customer information tiles, goods, order
 * state and acceptance, entered from the main menu.
 */
public class DepartmentJobsTest extends AppTestBase {

    @Before
    public void routerOnThisApplication() throws Exception {
        OperationsJobsTest.useThisApplicationInRouter();
    }

    @Test
    public void engineeringAndSupplyChain() {
        // Order 1008 is with the engineers now, 1009 done; eleven more are given to them for paging.
        for (int id : new int[]{1001, 1002, 1003, 1004, 1005, 1006, 1007, 1012, 1013, 1014, 1016}) {
            SERVER.setField("orders", id, "EngineerinID", 6);
        }
        MainActivity main = loginAsEmployee();
        clickTile(main, 7);
        EngineeringDepartmentActivity engineering = next(EngineeringDepartmentActivity.class);
        RecyclerView list = engineering.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) engineering.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        engineering.findViewById(R.id.rb_history_order).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowWith(list, "1009") != null);
        engineering.findViewById(R.id.rb_current_order).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        search(engineering, "郑女士");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowWith(list, "1008") != null);

        // The row's customer information and its six tiles.
        rowWith(list, "1008").performClick();
        CustomerInformationEngineeringDepartmentActivity info = next(CustomerInformationEngineeringDepartmentActivity.class);
        assertEquals("郑女士", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("材料清单", toolbarTitle(openTile(info, "材料清单", ReceiptManagementActivity.class)));
        assertEquals("收货管理", toolbarTitle(openTile(info, "收货管理", ReceiptManagementActivity.class)));
        openTile(info, "施工状态", ConstructionStateActivity.class);
        assertEquals("订单状态", toolbarTitle(openTile(info, "订单状态", OrderStateActivity.class)));
        assertEquals("验收", toolbarTitle(openTile(info, "验收", AcceptanceCheckActivity.class)));
        assertEquals("150000", openTile(info, "付款清单", OrderContractSecondActivity.class).getIntent()
                .getStringExtra("referenceAmount"));

        // Supply chain: current and history orders, and its four tiles.
        clickTile(main, 6);
        SupplyChainActivity supply = next(SupplyChainActivity.class);
        RecyclerView orders = supply.findViewById(R.id.recyclerView);
        waitFor(() -> rowWith(orders, "1008") != null && orders.getAdapter().getItemCount() == 1);
        supply.findViewById(R.id.rb_history_order).performClick();
        waitFor(() -> rowWith(orders, "1009") != null && orders.getAdapter().getItemCount() == 1);
        supply.findViewById(R.id.rb_current_order).performClick();
        waitFor(() -> rowWith(orders, "1008") != null);
        rowWith(orders, "1008").performClick();
        CustomerInformationSupplyChainActivity chain = next(CustomerInformationSupplyChainActivity.class);
        assertEquals("入库", toolbarTitle(openTile(chain, "入库", ReceiptManagementActivity.class)));
        assertEquals("出库", toolbarTitle(openTile(chain, "出库", ReceiptManagementActivity.class)));
        openTile(chain, "施工状态", ConstructionStateActivity.class);
        assertEquals("材料清单", toolbarTitle(openTile(chain, "材料清单", ReceiptManagementActivity.class)));
    }

    // ---- helpers ----

    static void search(Activity screen, String text) {
        TextView field = screen.findViewById(R.id.elt_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the customer information tile with that name and returns the screen it opens. */
    static <T extends Activity> T openTile(Activity info, String name, Class<T> screen) {
        RecyclerView tiles = info.findViewById(R.id.recyclerView);
        rowWith(tiles, name).performClick();
        return next(screen);
    }

    static String toolbarTitle(Activity screen) {
        View toolbar = screen.findViewById(R.id.toolbar);
        assertNotNull(toolbar);
        return ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString();
    }
}

/*
 * Tests tier commissions on CommissionSettingActivity, opened from both the distribution-shop list
 * and the agent list, and per-order-type rates on AgencyCommissionActivity. The tier test adds,
 * rejects, edits and deletes tiers, checking the retPoints table after each change. The rate test
 * covers validation, filtering of types already in use, row deletion and saving into typeRates.
 * List access, taps and confirm checks reuse StaffJobsTest's helpers adapter, row, tap and
 * confirmMessage.
 */
package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.StaffJobsTest.adapter;
import static com.ralvomex.enterprise.StaffJobsTest.confirmMessage;
import static com.ralvomex.enterprise.StaffJobsTest.row;
import static com.ralvomex.enterprise.StaffJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.ui.activity.AgencyCommissionActivity;
import com.ralvomex.enterprise.ui.activity.AgentManagementActivity;
import com.ralvomex.enterprise.ui.activity.CommissionSettingActivity;
import com.ralvomex.enterprise.ui.activity.DistributionShopActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Tiered commissions, and commissions by order type. */
public class CommissionJobsTest extends AppTestBase {

    @Test
    public void shopTiersAreAddedChangedAndDeletedAndAnAgentHasItsOwn() {
        MainActivity main = loginAsEmployee();
        tap(main.findViewById(R.id.ll_distribution_shop));
        DistributionShopActivity shops = next(DistributionShopActivity.class);
        waitFor(() -> adapter(shops).getData().size() == 2);
        tap(row(shops, 0).findViewById(R.id.tv_edit_commission_setting));
        CommissionSettingActivity tiers = next(CommissionSettingActivity.class);
        assertTrue(visibleTexts(tiers.getWindow().getDecorView()).contains("转单佣金"));
        waitFor(() -> adapter(tiers).getData().size() == 2);
        // The percent entered is shown as a fraction: 0.03 is 3%.
        assertTrue(visibleTexts(row(tiers, 1)).containsAll(Arrays.asList("100000.0", "0.03")));

        tap(tiers.findViewById(R.id.btn_add));
        fillTier(tiers, "添加新项", "50000", "150");
        // 150 falls outside 0–100, so the dialog rejects it and no tier is added.
        assertEquals("请输入0 - 100之间的数字", lastToast());
        fillTier(tiers, "添加新项", "50000", "5");
        waitFor(() -> adapter(tiers).getData().size() == 3);
        // The 50000 tier now sits at index 1, where the 100000 tier was before, and its 5 shows as
        // 0.05.
        assertTrue(visibleTexts(row(tiers, 1)).containsAll(Arrays.asList("50000.0", "0.05")));

        tap(row(tiers, 1).findViewById(R.id.gtv_update_order));
        fillTier(tiers, "修改", "60000", "6");
        waitFor(() -> visibleTexts(row(tiers, 1)).contains("60000.0"));
        Map<String, Object> changed = SERVER.table("retPoints").get(3);
        // Index 3 of retPoints holds the edited tier: 60000 and 6 → 0.06, owned by id 3.
        assertEquals(60000L, changed.get("PriceOver"));
        assertEquals(0.06, changed.get("RetPoint"));
        assertEquals(3L, changed.get("OwnerID"));

        tap(row(tiers, 0).findViewById(R.id.ll_delete));
        View confirm = dialogView(tiers, "ConfirmDialog");
        assertEquals("是否删除订单", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        tap(confirm.findViewById(R.id.gtv_confirm));
        waitFor(() -> adapter(tiers).getData().size() == 2);
        // After the confirmed delete, SERVER.row finds no retPoints entry with id 1.
        assertNull(SERVER.row("retPoints", 1));

        tap(main.findViewById(R.id.ll_agent_management));
        AgentManagementActivity agents = next(AgentManagementActivity.class);
        waitFor(() -> adapter(agents).getData().size() == 2);
        tap(row(agents, 0).findViewById(R.id.tv_edit_commission_setting));
        CommissionSettingActivity agentTiers = next(CommissionSettingActivity.class);
        assertTrue(visibleTexts(agentTiers.getWindow().getDecorView()).contains("返佣设置"));
        waitFor(() -> adapter(agentTiers).getData().size() == 1);
        assertTrue(visibleTexts(row(agentTiers, 0)).contains("0.05"));
    }

    @Test
    public void orderTypeRatesAreAddedDeletedAndSaved() {
        MainActivity main = loginAsEmployee();
        // Opens the rate screen with int extra type = 1 and string extra id = "1".
        ARouter.getInstance().build("/Main/AgencyCommissionActivity").withInt("type", 1).withString("id", "1").navigation(main);
        AgencyCommissionActivity rates = next(AgencyCommissionActivity.class);
        android.widget.LinearLayout rows = rates.findViewById(R.id.ll_content);
        // The single existing rate row is 整装 at 5.0.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("整装", text(rows.getChildAt(0), R.id.tv_commission_type));
        assertEquals("5.0", text(rows.getChildAt(0), R.id.edit_commission_rate));

        tap(rates.findViewById(R.id.btn_add));
        View added = rows.getChildAt(1);
        save(rates);
        // Entries are numbered from 1 in the message, so the added row is "第2条目".
        assertEquals("第2条目还未选择订单类型", lastToast());
        tap(added.findViewById(R.id.rl_commission_type));
        View types = dialogView(rates, "OrderTypeSelectDialog");
        // The types already used (整装) are not offered.
        assertEquals(Arrays.asList("取消", "订单类型选择", "确定", "局装", "软装"), visibleTexts(types));
        // Confirming without picking a type selects the first one offered, 局装.
        tap(types.findViewById(R.id.tv_confirm));
        assertEquals("局装", text(added, R.id.tv_commission_type));
        ((TextView) added.findViewById(R.id.edit_commission_rate)).setText("150");
        save(rates);
        // The rate check names the entry by its type and limits the rate to 0–100.
        assertEquals("类型：局装的佣金比例需要在0至100之间", lastToast());
        ((TextView) added.findViewById(R.id.edit_commission_rate)).setText("8");

        tap(rows.getChildAt(0).findViewById(R.id.ll_delete));
        tap(dialogView(rates, "ConfirmDialog").findViewById(R.id.gtv_confirm));
        // The confirmed delete removes the 整装 row at once, leaving only the new 局装 row.
        assertEquals(1, rows.getChildCount());
        save(rates);
        confirmMessage(rates, "佣金设置修改成功");
        List<Map<String, Object>> stored = SERVER.table("typeRates");
        assertEquals(2, stored.size());
        assertEquals(2L, stored.get(1).get("FXOrderTypeID"));
        assertEquals(0.08, stored.get(1).get("RetPoint"));
        // Saved as type id 2 with 8 → 0.08, owner type "agent"; typeRates ends with 2 entries.
        assertEquals("agent", stored.get(1).get("OwnerType"));
    }

    /** Fills the tier dialog under its title and confirms. */
    private static void fillTier(FragmentActivity screen, String title, String amount, String percent) {
        // Adding and editing share the CommisionAddDialog tag; only the title tells them apart.
        View dialog = dialogView(screen, "CommisionAddDialog");
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) dialog.findViewById(R.id.edit_stage)).setText(amount);
        ((TextView) dialog.findViewById(R.id.edit_actual_amount)).setText(percent);
        tap(dialog.findViewById(R.id.btn_confirm));
    }

    private static void save(FragmentActivity screen) {
        // The toolbar's right button saves the whole rate list.
        tap(screen.findViewById(R.id.toolbar_rightButton));
    }
}

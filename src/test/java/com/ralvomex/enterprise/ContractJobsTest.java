/*
 * Tests the contract screen and the payment steps that follow it, using OrderFlowJobsTest's
 * helpers to reach the screens. The first test fills in order 1006's contract: type, amount, two
 * coupons, start date and work days. It triggers each validation message in turn, then checks the
 * fields the server stored on submit. The second test reaches signed order 1007's read-only
 * contract through paymentSteps, then adds, edits, deletes and reminds payment steps. Each step
 * change is checked against the running total and the paySteps table.
 */
package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.OrderFlowJobsTest.clickText;
import static com.ralvomex.enterprise.OrderFlowJobsTest.customerInformation;
import static com.ralvomex.enterprise.OrderFlowJobsTest.fromMenu;
import static com.ralvomex.enterprise.OrderFlowJobsTest.pickFromGallery;
import static com.ralvomex.enterprise.OrderFlowJobsTest.row;
import static com.ralvomex.enterprise.OrderFlowJobsTest.texts;
import static com.ralvomex.enterprise.OrderFlowJobsTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralvomex.enterprise.ui.activity.CustomerInformationDesignerActivity;
import com.ralvomex.enterprise.ui.activity.DesignerActivity;
import com.ralvomex.enterprise.ui.activity.OrderContractActivity;
import com.ralvomex.enterprise.ui.activity.OrderContractSecondActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The contract and its payment steps. */
public class ContractJobsTest extends AppTestBase {

    @Test
    public void contractWithTypeCouponsAndPhotoIsSubmittedAndOpensPaymentSteps() throws Exception {
        // 1006 waits to sign; its customer holds two coupons (500 and 300).
        CustomerInformationDesignerActivity info = customerInformation(2);
        tile(info, "合同").performClick();
        OrderContractActivity contract = next(OrderContractActivity.class);
        // Waits until the order's 2000.0 deposit has loaded before editing anything.
        waitFor(() -> "2000.0".equals(text(contract, R.id.tv_order_deposit)));
        settle();
        contract.findViewById(R.id.rl_order_type).performClick();
        // The type list comes up in a popup window, not a dialog; its index 1 is 局装.
        View types = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(types.findViewById(R.id.recycle_customview), 1).findViewById(R.id.rl_custom).performClick();
        types.findViewById(R.id.tv_ture).performClick();
        assertEquals("局装", text(contract, R.id.tv_order_type));

        ((TextView) contract.findViewById(R.id.edit_order_amount)).setText("50000");
        contract.findViewById(R.id.tv_coupon).performClick();
        View coupons = dialogView(contract, "CouponsSelectDialog");
        coupons.findViewWithTag(0).performClick();
        coupons.findViewWithTag(1).performClick();
        coupons.findViewById(R.id.tv_confirm).performClick();
        assertEquals("800.0", text(contract, R.id.tv_coupon));
        // Coupons 500 + 300 = 800, so the actual payment is 50000 − 800 = 49200.
        assertEquals("49200.0", text(contract, R.id.edit_actual_payment));

        contract.findViewById(R.id.tv_start_time).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("year")).setValue(2031);
        ((NumberPicker) picker.findViewWithTag("month")).setValue(3);
        ((NumberPicker) picker.findViewWithTag("day")).setValue(1);
        clickText(picker, "确定");
        // The picked date is shown as year-month-day with zero padding.
        assertEquals("2031-03-01", text(contract, R.id.tv_start_time));
        ((TextView) contract.findViewById(R.id.edit_time_limit)).setText("0");
        contract.findViewById(R.id.btn_setting).performClick();
        // Work days are still 0 here, yet the missing photo is reported first, so the photo check
        // comes before the work-day check.
        assertEquals("您还未拍照。", lastToast());

        pickFromGallery(contract);
        ViewGroup photos = contract.findViewById(R.id.fbl_take_photo);
        waitFor(() -> photos.getChildCount() == 2);
        Thread.sleep(1100);
        contract.findViewById(R.id.btn_setting).performClick();
        assertEquals("工作日需大于0", lastToast());
        ((TextView) contract.findViewById(R.id.edit_time_limit)).setText("30");
        Thread.sleep(1100);
        contract.findViewById(R.id.btn_setting).performClick();
        OrderContractSecondActivity steps = next(OrderContractSecondActivity.class);
        assertEquals("50000", text(steps, R.id.gtv_reference_amount));
        Map<String, Object> order = SERVER.row("orders", 1006);
        assertEquals(50000L, order.get("TotalPrice"));
        assertEquals(49200L, order.get("RealAmount"));
        // Both picked coupons are sent as comma-joined ids.
        assertEquals("1,2", order.get("UserCouponIDs"));
        assertEquals(2L, order.get("FXOrderTypeID"));
        assertEquals(30L, order.get("DateRange"));
        assertEquals("2031-03-01", order.get("StartTime"));
        assertEquals(photos.getChildAt(1).getTag(), order.get("ContractImgUrls"));
        // The order state is 60 once the contract has been submitted.
        assertEquals(60L, order.get("OrderState"));
    }

    @Test
    public void paymentStepsAreAddedChangedDeletedAndRemindedWithTheTotalKept() {
        OrderContractSecondActivity steps = paymentSteps();
        RecyclerView rows = steps.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows).contains("尾款"));
        // 1007's payment steps start at a total of 99500.0.
        assertEquals("99500.0", text(steps, R.id.gtv_statistical_amount));

        steps.findViewById(R.id.btn_add).performClick();
        View add = dialogView(steps, "OrderPaymentTermsDialog");
        add.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写付款阶段", lastToast());
        ((TextView) add.findViewById(R.id.edit_stage)).setText("增项款");
        add.findViewById(R.id.btn_confirm).performClick();
        // The stage name is checked before the amount, so one missing field is reported at a time.
        assertEquals("请填写实际金额", lastToast());
        ((TextView) add.findViewById(R.id.edit_actual_amount)).setText("500");
        add.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> texts(rows).contains("增项款"));
        // 99500 + 500 for the new step = 100000.
        assertEquals("100000.0", text(steps, R.id.gtv_statistical_amount));

        row(rows, 1).findViewById(R.id.gtv_update_order).performClick();
        View change = dialogView(steps, "OrderPaymentTermsDialog");
        ((TextView) change.findViewById(R.id.edit_stage)).setText("中期款二");
        ((TextView) change.findViewById(R.id.edit_actual_amount)).setText("41000");
        change.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "修改付款项成功".equals(lastToast()));
        // Going from 100000 to 101000 means step 2 rose by 1000, so it held 40000 before the edit.
        assertEquals("101000.0", text(steps, R.id.gtv_statistical_amount));
        assertEquals(41000L, SERVER.row("paySteps", 2).get("RealAmount"));

        row(rows, 2).findViewById(R.id.ll_delete).performClick();
        dialogView(steps, "ConfirmDialog").findViewById(R.id.gtv_confirm).performClick();
        waitFor(() -> "删除付款项成功".equals(lastToast()));
        // 101000 − 71500 = 29500, the amount of the deleted row 2.
        assertEquals("71500.0", text(steps, R.id.gtv_statistical_amount));
        assertNull(SERVER.row("paySteps", 3));

        row(rows, 1).findViewById(R.id.gtv_reminder_order).performClick();
        dialogView(steps, "ConfirmDialog").findViewById(R.id.gtv_confirm).performClick();
        waitFor(() -> "催单成功".equals(lastToast()));
        // A reminder sets step 2's State to 10.
        assertEquals(10L, SERVER.row("paySteps", 2).get("State"));
    }

    /** 1007 has signed: its read-only contract leads to the payment steps. */
    private static OrderContractSecondActivity paymentSteps() {
        // Waits for the current list to load (1004), then switches to history orders and searches
        // "吴" to narrow the list to a single order.
        DesignerActivity list = fromMenu(5, DesignerActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows).contains("1004"));
        list.findViewById(R.id.rb_history_order).performClick();
        waitFor(() -> texts(rows).contains("1007"));
        TextView search = list.findViewById(R.id.elt_search);
        search.setText("吴");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        tile(next(CustomerInformationDesignerActivity.class), "合同").performClick();
        OrderContractActivity contract = next(OrderContractActivity.class);
        waitFor(() -> text(contract, R.id.edit_order_amount).startsWith("100000"));
        // btn_check is shown on this signed order's contract, and it opens the payment steps.
        assertTrue(contract.findViewById(R.id.btn_check).isShown());
        contract.findViewById(R.id.btn_check).performClick();
        return next(OrderContractSecondActivity.class);
    }
}

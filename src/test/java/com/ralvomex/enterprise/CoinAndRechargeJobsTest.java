/*
 * Tests the coin screen and the recharge screen, both reached from the finance tile through
 * FinanceJobsTest.openFinance. The first test checks the totals and the log, then filters them to
 * a past month. The second test walks recharge validation, a bank recharge that fails while
 * unpaid, a balance recharge, and a bank recharge paid through SERVER.markPaid before submit. The
 * amounts chain from one step to the next: the balance goes 5000 → 4040 and the coins go 100 →
 * 1100 → 1200. Clicks go through tap, which drains the main looper after each one.
 */
package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.FinanceJobsTest.openFinance;
import static com.ralvomex.enterprise.FinanceJobsTest.rows;
import static com.ralvomex.enterprise.FinanceJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.ui.activity.CoinActivity;
import com.ralvomex.enterprise.ui.activity.RechargeActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Coins and their recharge, entered through the main menu's finance tile. */
public class CoinAndRechargeJobsTest extends AppTestBase {

    /**
     * Returns only once the total shows 100, the coin balance each test starts from.
     */
    private static CoinActivity openCoins() {
        openFinance().findViewById(R.id.rl_coin).performClick();
        CoinActivity coins = next(CoinActivity.class);
        waitFor(() -> "100".equals(text(coins, R.id.tv_total_price)));
        return coins;
    }

    @Test
    public void coinsShowBalanceLogAndPickedMonth() {
        CoinActivity coins = openCoins();
        // 120 recharged minus 20 consumed gives the balance of 100.
        assertEquals("充值花生币：120个", text(coins, R.id.tv_recharge));
        assertEquals("消费花生币：20个", text(coins, R.id.tv_consume));
        RecyclerView log = coins.findViewById(R.id.recyclerView);
        assertTrue(rows(log).containsAll(Arrays.asList("充值花生币", "+120个", "派单消耗", "-20个")));

        // A month with no coin log: the picker's year and month land on the screen and filter it.
        Calendar month = Calendar.getInstance();
        // Three months back, a month with no coin log, so the filtered screen must come up empty.
        month.add(Calendar.MONTH, -3);
        coins.findViewById(R.id.tv_select_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheels = picker.getWindow().getDecorView();
        ((NumberPicker) wheels.findViewWithTag("year")).setValue(month.get(Calendar.YEAR));
        ((NumberPicker) wheels.findViewWithTag("month")).setValue(month.get(Calendar.MONTH) + 1);
        withText(wheels, "确定").performClick();
        // Formats the picked month as four-digit year, a dash and a zero-padded month, taking both
        // from the same Calendar through %<.
        String picked = String.format("%tY-%<tm", month);
        waitFor(() -> "充值花生币：0个".equals(text(coins, R.id.tv_recharge)));
        assertEquals(picked, text(coins, R.id.tv_time));
        assertTrue(visibleTexts(coins.findViewById(R.id.tv_select_time)).contains(picked));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) log.getAdapter()).getData().size());
        // Filtering by month changes the log and the monthly totals but leaves the total balance
        // at 100.
        assertEquals("100", text(coins, R.id.tv_total_price));
    }

    @Test
    public void rechargeFromBalanceAndByBankStaysUnpaidUntilMarkedPaid() {
        CoinActivity coins = openCoins();
        tap(coins.findViewById(R.id.tv_action_recharge));
        RechargeActivity recharge = next(RechargeActivity.class);
        waitFor(() -> "(余额：5000.0元)".equals(text(recharge, R.id.tv_balance_hint)));
        tap(recharge.findViewById(R.id.btn_confirm));
        // Confirming with no package picked is rejected before any quantity check.
        assertEquals("请选择花生币套餐", lastToast());

        pickPackage(recharge, 1); // 500个花生币 for 480
        // A cleared quantity counts as none: minus keeps it, confirm asks for one, plus makes it 1.
        ((TextView) recharge.findViewById(R.id.ev_value)).setText("");
        tap(recharge.findViewById(R.id.tv_sub));
        tap(recharge.findViewById(R.id.btn_confirm));
        assertEquals("套餐数量必须大于0", lastToast());
        tap(recharge.findViewById(R.id.tv_add));
        assertEquals("需支付：480元", text(recharge, R.id.tv_need_pay));
        tap(recharge.findViewById(R.id.tv_add));
        // Price times quantity: 2 × 480 = 960.
        assertEquals("需支付：960元", text(recharge, R.id.tv_need_pay));

        // By bank: the transfer details show, and the confirmation finds it unpaid.
        tap(recharge.findViewById(R.id.rl_bank));
        tap(recharge.findViewById(R.id.btn_confirm));
        View bank = dialogView(recharge, "RechargeBankDialog");
        assertTrue(text(bank, R.id.tv_content).contains("蓝海装饰"));
        bank.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "充值失败".equals(lastToast()));
        // A failed bank recharge leaves SurplusPeanut at its starting 100.
        assertEquals(100L, account().get("SurplusPeanut"));

        // From the balance: the money goes, the coins come, and the coin screen shows them.
        tap(recharge.findViewById(R.id.rl_balance));
        tap(recharge.findViewById(R.id.btn_confirm));
        waitFor(recharge::isFinishing);
        waitFor(() -> "1100".equals(text(coins, R.id.tv_total_price)));
        // 5000 − 960 = 4040; the coin total rises by 2 × 500 to 1100.
        assertEquals(4040L, account().get("Amount"));

        // By bank again, this time paid before the confirmation.
        tap(coins.findViewById(R.id.tv_action_recharge));
        RechargeActivity again = next(RechargeActivity.class);
        waitFor(() -> "(余额：4040.0元)".equals(text(again, R.id.tv_balance_hint)));
        pickPackage(again, 0); // 100个花生币
        tap(again.findViewById(R.id.rl_bank));
        tap(again.findViewById(R.id.btn_confirm));
        View bankAgain = dialogView(again, "RechargeBankDialog");
        // Marks the payOrderID in payments row 1 as paid before submit, and markPaid must report
        // success.
        assertTrue(SERVER.markPaid((String) SERVER.table("payments").get(1).get("payOrderID")));
        bankAgain.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "充值成功".equals(lastToast()));
        // 1100 + 100 from package 0 gives 1200.
        assertEquals(1200L, account().get("SurplusPeanut"));
    }

    /**
     * Picks the package row at position and confirms, then checks the shown title against the
     * peanutMenus row with the same index, so on-screen order must follow the server's order.
     */
    private static void pickPackage(RechargeActivity recharge, int position) {
        tap(recharge.findViewById(R.id.rl_select_meal));
        View meals = dialogView(recharge, "RechargeSelectMealDialog");
        ViewGroup rows = meals.findViewById(R.id.rgp_shop);
        rows.getChildAt(position).findViewById(R.id.iv_order_type).performClick();
        meals.findViewById(R.id.tv_confirm).performClick();
        String title = SERVER.table("peanutMenus").get(position).get("Title").toString();
        assertEquals(title, text(recharge, R.id.et_meal));
    }

    /** A tap on a view bound with @OnClick, whose clicks wait for the previous one to settle. */
    private static void tap(View view) {
        view.performClick();
        // Running queued main-thread work after the click lets the next tap start only after this
        // one has finished.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> account() {
        // Row 1 of accounts holds the balance (Amount) and the coins (SurplusPeanut).
        return SERVER.row("accounts", 1);
    }
}

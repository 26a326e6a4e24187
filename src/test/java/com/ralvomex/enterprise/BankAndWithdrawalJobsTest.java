/*
 * Drives the bank card and withdrawal screens end to end against the stub server, starting from
 * the finance screen. The first test lists the two seeded cards, adds a third in two steps with an
 * SMS code, then cancels and confirms an unbinding. The second test changes the withdrawal card
 * through the card list and checks the amount rules. It then withdraws 100 and follows the changed
 * balances into the request history. Both tests read SMS codes and table rows straight from the
 * server.
 */
package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.FinanceJobsTest.openFinance;
import static com.ralvomex.enterprise.FinanceJobsTest.row;
import static com.ralvomex.enterprise.FinanceJobsTest.rows;
import static com.ralvomex.enterprise.FinanceJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvomex.enterprise.ui.activity.AddBankCardActivity;
import com.ralvomex.enterprise.ui.activity.AddBankCardSecondActivity;
import com.ralvomex.enterprise.ui.activity.BankCardActivity;
import com.ralvomex.enterprise.ui.activity.BankDetailActivity;
import com.ralvomex.enterprise.ui.activity.DetailedActivity;
import com.ralvomex.enterprise.ui.activity.PutForwardActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowInstrumentation;

/** Bank cards and withdrawal, entered through the main menu's finance tile. */
public class BankAndWithdrawalJobsTest extends AppTestBase {

    /** The user comes back to a screen that the screens opened from it had covered. */
    static void comeBackTo(Activity activity) {
        // Pausing and then resuming runs the screen's onResume again; the tests rely on this for
        // the list to show rows that were added or removed meanwhile.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
    }

    /** Taps the view of a dialog the screen shows (under that tag) that shows exactly this text. */
    static void tapText(FragmentActivity activity, String tag, String text) {
        // withText finds the view inside the dialog by its exact text; dialogView first waits
        // until the fragment under that tag has a view.
        withText(dialogView(activity, tag), text).performClick();
    }

    @Test
    public void bankCardsListAddInTwoStepsDetailAndUnbind() throws Exception {
        openFinance().findViewById(R.id.rl_band_card).performClick();
        BankCardActivity cards = next(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // The seeded user starts with two cards; the adapter count is polled because the list
        // fills from a server answer.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rows(list).containsAll(Arrays.asList("中国工商银行", "6222020200001234567", "中国建设银行")));

        cards.findViewById(R.id.btn_add_bank).performClick();
        AddBankCardActivity add = next(AddBankCardActivity.class);
        ((TextView) add.findViewById(R.id.user_name)).setText("张经理");
        ((TextView) add.findViewById(R.id.edit_user_id)).setText("110101198001011234");
        add.findViewById(R.id.rl_select_card_type).performClick();
        RecyclerView banks = add.findViewById(R.id.rv_select_card);
        waitFor(() -> banks.getAdapter().getItemCount() == 4);
        row(banks, 2).performClick(); // 招商银行
        assertEquals("招商银行", text(add, R.id.tv_card_type));
        ((TextView) add.findViewById(R.id.edit_card_no)).setText("6225880100001111");
        // With the bind phone still empty, the next button stays disabled; it is tapped only after
        // the phone is typed.
        assertFalse(add.findViewById(R.id.btn_next).isEnabled());
        ((TextView) add.findViewById(R.id.edit_card_bind_phone)).setText("13800000001");
        add.findViewById(R.id.btn_next).performClick();

        AddBankCardSecondActivity code = next(AddBankCardSecondActivity.class);
        // The tip masks the bind phone, keeping the first three and the last four digits.
        assertEquals("请输入银行卡绑定手机号138****0001收到的验证码", text(code, R.id.tv_tip));
        ((TextView) code.findViewById(R.id.edit_verification_code)).setText(SERVER.lastSmsCode("13800000001"));
        code.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "添加银行卡成功".equals(lastToast()));
        // A successful add finishes both add screens, leaving the card list underneath still open.
        assertTrue(add.isFinishing() && code.isFinishing() && !cards.isFinishing());
        comeBackTo(cards);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(rows(list).contains("6225880100001111"));

        row(list, 0).performClick();
        BankDetailActivity detail = next(BankDetailActivity.class);
        waitFor(() -> "中国工商银行".equals(text(detail, R.id.tv_bank_name)));
        assertEquals("*经理", text(detail, R.id.tv_user_name));
        assertEquals("138****0001", text(detail, R.id.tv_user_phone));
        // The unbinding dialog asks first: 取消 keeps the card, 确定 unbinds it.
        detail.findViewById(R.id.btn_confirm).performClick();
        assertTrue(visibleTexts(dialogView(detail, "CircleDialog")).containsAll(Arrays.asList("是否解除银行的绑定？", "取消", "确定")));
        tapText(detail, "CircleDialog", "取消");
        // Once the dialog has closed, settle gives any request a chance to finish; card row 1 must
        // still be on the server and the detail screen must stay open.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("CircleDialog") == null);
        settle();
        assertTrue(SERVER.row("userBanks", 1) != null && !detail.isFinishing());
        FinanceJobsTest.tapAgain(detail.findViewById(R.id.btn_confirm));
        tapText(detail, "CircleDialog", "确定");
        waitFor(detail::isFinishing);
        assertEquals("解除绑定成功", lastToast());
        // Confirming removes card row 1 from the server, and the list shows two cards again once
        // it is resumed.
        assertNull(SERVER.row("userBanks", 1));
        comeBackTo(cards);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void withdrawalWithCodeAndCardFromListLowersBalance() {
        openFinance().findViewById(R.id.rl_put_forward).performClick();
        PutForwardActivity put = next(PutForwardActivity.class);
        // The balances are the seeded ones, 5000.0 available and 200.0 in the second figure; the
        // default card is the first seeded card.
        waitFor(() -> "5000.0".equals(text(put, R.id.gtv_reference_amount)));
        assertEquals("200.0", text(put, R.id.gtv_statistical_amount));
        assertEquals("中国工商银行", text(put, R.id.tv_bank));

        // Another card, picked from the card list.
        put.findViewById(R.id.tv_add_bank_card).performClick();
        BankCardActivity cards = next(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        assertTrue(cards.isFinishing());
        // Robolectric does not deliver activity results on its own, so the card list's result code
        // and intent are passed to the withdrawal screen by hand.
        Shadows.shadowOf(put).receiveResult(cards.getIntent(), Shadows.shadowOf(cards).getResultCode(),
                Shadows.shadowOf(cards).getResultIntent());
        waitFor(() -> "中国建设银行".equals(text(put, R.id.tv_bank)));

        TextView money = put.findViewById(R.id.et_money);
        View submit = put.findViewById(R.id.bt_ture);
        submit.performClick();
        // Each invalid amount is rejected with a toast: empty input, 0.5 (below the minimum of 1)
        // and 5000.5 (above the 5000.0 available).
        assertEquals("请输入提现金额", lastToast());
        money.setText("0.5");
        submit.performClick();
        assertEquals("提现金额至少为1元", lastToast());
        money.setText("5000.5");
        submit.performClick();
        assertEquals("提现金额不能大于可提现金额", lastToast());

        money.setText("100");
        submit.performClick();
        View dialog = dialogView(put, "PutForawrdDialog");
        assertEquals("请输入手机号138****0001收到的验证码", text(dialog, R.id.tv_phone_number));
        // The code is typed only after the app has stored a withdrawal serial number locally.
        waitFor(() -> !UserLocalData.getPUT_FORWARD_SERIAL_NO(put).isEmpty());
        ((TextView) dialog.findViewById(R.id.et_verification_code)).setText(SERVER.lastSmsCode("13800000001"));
        dialog.findViewById(R.id.tv_ture).performClick();
        View done = dialogView(put, "MessageDialog");
        assertTrue(visibleTexts(done).contains("提现申请成功，你的资金预计36小时内到账"));
        // Withdrawing 100 moves it from the available figure, 5000.0 to 4900.0, into the second
        // figure, 200.0 to 300.0. The new second withdrawal row carries bank ID 3.
        waitFor(() -> "4900.0".equals(text(put, R.id.gtv_reference_amount)));
        assertEquals("300.0", text(put, R.id.gtv_statistical_amount));
        assertEquals(3L, SERVER.table("withdrawals").get(1).get("BankID"));

        put.findViewById(R.id.tv_detailed).performClick();
        DetailedActivity detail = next(DetailedActivity.class);
        RecyclerView requests = detail.findViewById(R.id.recyclerView);
        // The history holds two requests, and one of them shows the amount 100.
        waitFor(() -> requests.getAdapter().getItemCount() == 2);
        assertTrue(rows(requests).contains("100"));
    }
}

/*
 * Opens the message center from the main menu's first tile after logging in and checks its groups.
 * For each group it checks the counts and labels in the row, the extras the row puts into the
 * intent for its screen, and what those screens then load from the fake SERVER. Rows are found by
 * their visible text through RoutesTest helpers. tap returns the intent a row started, while next
 * returns the started screen itself. The call test grants permissions, toggles activity checks and
 * installs a call-log cursor, then checks the dialer, the placed call and the pending-call record.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvomex.enterprise.record.PendingCall;
import com.ralvomex.enterprise.record.PhoneRecordSpHelper;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.MessageCenterActivity;
import com.ralvomex.enterprise.ui.activity.OrderDetailActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageMonthLeftActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageNewSendOrderActivity;
import com.ralvomex.enterprise.ui.activity.message.MessagePlanDetailActivity;
import com.ralvomex.enterprise.ui.activity.message.MessagePlanListActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageSystemNoticeDetailActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageSystemNoticeListActivity;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboCursor;

/** The message center and the screens its groups open. */
public class MessageJobsTest extends AppTestBase {

    @Test
    public void messageCenterListsGroupCountsAndOpensEachGroupWithItsExtras() {
        // One extra-budget request becomes a new lead: the counts follow what is stored, and a
        // group with nothing in it shows no badge.
        SERVER.setField("orders", 1013, "State", 0);
        // Each texts list holds the row's visible strings in order: the badge first when shown,
        // then two labels; 订单加投处理 has no leading count, so its list has only two items.
        RecyclerView groups = openMessageCenter().findViewById(R.id.rv_message_center);
        assertEquals(Arrays.asList("4", "新派订单", "新派订单"), texts(groups, "新派订单"));
        assertEquals(Arrays.asList("1", "今日跟进提醒", "今日跟进提醒"), texts(groups, "今日跟进提醒"));
        assertEquals(Arrays.asList("订单加投处理", "订单加投处理"), texts(groups, "订单加投处理"));
        assertEquals(Arrays.asList("1", "推广计划", "门店推广计划"), texts(groups, "推广计划"));
        assertEquals(Arrays.asList("1", "系统公告", "系统公告"), texts(groups, "系统公告"));
        // The warning's count is not fixed by the test: it is read from its row here and reused to
        // check the extras of both screens that carry it.
        int left = Integer.parseInt(texts(groups, "剩余订单预警").get(0));

        // The three order groups open the same screen and differ only in their title and keyword
        // extras.
        for (String group : new String[] {"新派订单", "今日跟进提醒", "订单加投处理"}) {
            Intent orders = tap(groups, group, MessageNewSendOrderActivity.class);
            assertEquals(group, orders.getStringExtra("title"));
            assertEquals(group.equals("新派订单") ? "NewSend" : group.equals("今日跟进提醒") ? "TodayFollow" : "OrderAbandon",
                    orders.getStringExtra("keyword"));
        }
        Intent plans = tap(groups, "推广计划", MessagePlanListActivity.class);
        assertEquals("Plan", plans.getStringExtra("keyword"));
        assertEquals("推广计划", plans.getStringExtra("title"));
        // The default of -9 makes a missing extra fail, where a default of 0 could match a real
        // zero count.
        assertEquals(left, plans.getIntExtra("count", -9));
        Intent monthLeft = tap(groups, "剩余订单预警", MessageMonthLeftActivity.class);
        assertEquals("MonthLeft", monthLeft.getStringExtra("keyword"));
        // order_count equals the 新派订单 badge, 4 after the State change above.
        assertEquals(4, monthLeft.getIntExtra("order_count", -9));
        assertEquals(left, monthLeft.getIntExtra("less_count", -9));
        assertEquals("SystemNotice", tap(groups, "系统公告", MessageSystemNoticeListActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void newOrdersOpenTheOrderAndCallAfterAskingOnceAboutRecording() {
        // The call, recording, phone-state and storage permissions are granted up front, so each
        // tap below is decided by the tip and the activity check.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.CALL_PHONE);
        RoutesTest.clickRow(openMessageCenter().findViewById(R.id.rv_message_center), "新派订单");
        MessageNewSendOrderActivity screen = next(MessageNewSendOrderActivity.class);
        RecyclerView orders = screen.findViewById(R.id.rv_order_list);
        // The order list loads after the screen opens, so the test waits for three rows.
        waitFor(() -> RoutesTest.rows(orders).size() == 3);
        assertTrue(visibleTexts(RoutesTest.row(orders, "王先生")).containsAll(Arrays.asList("1001", "王先生", "13900000001", "需求：三居室翻新")));
        RoutesTest.clickRow(orders, "王先生");
        assertEquals("1001", next(OrderDetailActivity.class).getIntent().getStringExtra("id"));

        View call = RoutesTest.row(orders, "王先生").findViewById(R.id.btn_call);
        // No dialer: the tip stays due and the user is told.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With no dialer to resolve, confirming the tip only gives the toast, and the tip is shown
        // again on the next tap.
        call.performClick();
        dialogView(screen, "tip").findViewById(R.id.gtv_confirm).performClick();
        assertEquals("无法打开电话~", lastToast());
        // With activity checks off the start succeeds: confirming the tip now starts a dial
        // intent, not a call, and no pending call is stored.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        call.performClick();
        View tip = dialogView(screen, "tip");
        assertTrue(visibleTexts(tip).contains("开启通话录音"));
        tip.findViewById(R.id.gtv_confirm).performClick();
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(PhoneRecordSpHelper.getPendingCall());

        // The phone has a call log, which the permission check reads.
        Shadows.shadowOf(screen.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, new RoboCursor());
        // Third tap, with a readable call log and the tip already confirmed once: the number is
        // called directly and no tip is shown.
        call.performClick();
        settle();
        assertEquals("tel:13900000001", Shadows.shadowOf(screen).getNextStartedActivity().getDataString());
        // The pending call ties the dialed number to order 1001.
        PendingCall pending = PhoneRecordSpHelper.getPendingCall();
        assertEquals("13900000001", pending.getPhoneNumber());
        assertEquals("1001", pending.getOrderNo());
        // No tip fragment is left, so the recording question was asked only once.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("tip"));
    }

    @Test
    public void monthWarningShowsPlannedAndRemainingCounts() {
        RecyclerView groups = openMessageCenter().findViewById(R.id.rv_message_center);
        // Both counts come from the center's rows, so the warning screen is checked against what
        // the center showed, not against fixed numbers.
        String left = texts(groups, "剩余订单预警").get(0);
        String newSend = texts(groups, "新派订单").get(0);
        RoutesTest.clickRow(groups, "剩余订单预警");
        MessageMonthLeftActivity screen = next(MessageMonthLeftActivity.class);
        // The test waits for the tip text, then settles so the fields filled at the same time are
        // in place before they are read.
        waitFor(() -> text(screen, R.id.tv_tip).length() > 0);
        settle();
        assertEquals("本月计划派单数：" + newSend + "条", text(screen, R.id.tv_order_count));
        // The date is today's, formatted by the same helper, so the check holds on any day.
        assertEquals("截止" + CommonUtils.formatDateV2(new Date()) + "还剩余：", text(screen, R.id.tv_less_date));
        assertEquals(left + "条", text(screen, R.id.tv_less_count));
        // Only the start of the tip is fixed; 30 matches the monthly count shown in the plan
        // detail test below.
        assertTrue(text(screen, R.id.tv_tip).startsWith("本月计划派单30条，"));
    }

    @Test
    public void promotionPlanListOpensThePlansItems() {
        RoutesTest.clickRow(openMessageCenter().findViewById(R.id.rv_message_center), "推广计划");
        MessagePlanListActivity list = next(MessagePlanListActivity.class);
        RecyclerView plans = list.findViewById(R.id.rv_order_list);
        waitFor(() -> RoutesTest.rows(plans).size() == 1);
        // The plan's row title is built from its creation date, so CreateTime is read from the
        // SERVER row and formatted the same way.
        Date created = CommonUtils.parseDate(String.valueOf(SERVER.row("msgPlans", 1).get("CreateTime")));
        RoutesTest.clickRow(plans, CommonUtils.formatDateV2(created) + "推广获客计划");
        MessagePlanDetailActivity plan = next(MessagePlanDetailActivity.class);
        // Six rows are loaded, but only the first five label and value pairs, ten texts, are
        // compared.
        waitFor(() -> RoutesTest.rows(plan.findViewById(R.id.rv_message_center)).size() == 6);
        assertEquals(Arrays.asList("季度计划派单数", "90条", "月度计划派单数", "30条", "订单包单数", "30条", "赠送单数", "5条", "上月剩余单数", "3条"),
                visibleTexts(plan.findViewById(R.id.rv_message_center)).subList(0, 10));
    }

    @Test
    public void systemNoticesListNewestFirstAndShowANoticesText() {
        RoutesTest.clickRow(openMessageCenter().findViewById(R.id.rv_message_center), "系统公告");
        MessageSystemNoticeListActivity list = next(MessageSystemNoticeListActivity.class);
        RecyclerView notices = list.findViewById(R.id.rv_list);
        waitFor(() -> RoutesTest.rows(notices).size() == 3);
        // The first ten characters of CreateTime are what both the list row and the detail show as
        // the day.
        String day = String.valueOf(SERVER.row("notices", 1).get("CreateTime")).substring(0, 10);
        // The notice stored as row 1 is expected in the second list row, because the list puts the
        // newest notices first.
        assertEquals(Arrays.asList("1", "系统升级通知", day), visibleTexts(RoutesTest.rows(notices).get(1)));
        RoutesTest.clickRow(notices, "系统升级通知");
        MessageSystemNoticeDetailActivity notice = next(MessageSystemNoticeDetailActivity.class);
        assertEquals(Arrays.asList("公告详情", "系统升级通知", day, "本周六凌晨系统升级，届时暂停服务两小时。"),
                visibleTexts(notice.getWindow().getDecorView()));
    }

    /** Logs in and opens the message center from its main menu tile, once its groups are shown. */
    private static MessageCenterActivity openMessageCenter() {
        MainActivity main = loginAsEmployee();
        // The message center tile is taken by position 0, not by its menu type.
        RoutesTest.rows(main.findViewById(R.id.rv_menus)).get(0).performClick();
        MessageCenterActivity center = next(MessageCenterActivity.class);
        // Seven group rows must be in place before any test reads them; this class looks up six of
        // them by name.
        waitFor(() -> RoutesTest.rows(center.findViewById(R.id.rv_message_center)).size() == 7);
        return center;
    }

    private static List<String> texts(RecyclerView list, String name) {
        return visibleTexts(RoutesTest.row(list, name));
    }

    /** Taps a row and returns the intent of the screen it opened, without opening it. */
    private static Intent tap(RecyclerView list, String text, Class<?> cls) {
        RoutesTest.clickRow(list, text);
        // The intent is looked up for cls after the click, so the tapped row must have started
        // that screen.
        return RoutesTest.started(cls);
    }
}

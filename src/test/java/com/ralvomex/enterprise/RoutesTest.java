/*
 * Checks the route table as a whole: each path of the generated Main route group is navigated with
 * the extras its callers send, Robolectric builds the recorded intent into a live activity, and
 * that screen's layout is checked before it is torn down. Further tests cover navigation without
 * login, which lands on the login screen, and screens whose contents come from the fake server.
 * Its package-level static helpers are shared with other test classes: one waits for and consumes
 * the next started intent, one forces a RecyclerView to lay out so it has child rows, and the
 * others find and tap views by their visible text.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Main;
import com.google.gson.Gson;
import com.ralvomex.enterprise.bean.AgentManagementBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.MessagePlanListBean;
import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;
import com.ralvomex.enterprise.ui.activity.BossHQSendOrderListActivity;
import com.ralvomex.enterprise.ui.activity.BossKanBanActivity;
import com.ralvomex.enterprise.ui.activity.BusinessSchoolDetailActivity;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Every route of the route table opens its screen from a navigation call with the extras its
 * callers pass, and the login interceptor turns an unlogged navigation to the login screen.
 */
public class RoutesTest extends AppTestBase {

    @Test
    public void everyRouteOpensItsScreenWithItsLayout() {
        MainActivity main = loginAsEmployee();
        Map<String, RouteMeta> routes = new TreeMap<>();
        // The generated route group is loaded straight into a TreeMap, so routes are walked in
        // sorted path order on every run.
        new ARouter$$Group$$Main().loadInto(routes);
        // Pins the route count at 66, so adding or removing a route fails here until the extras
        // switch below is brought in line.
        assertEquals(66, routes.size());
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            // Navigating from the main activity makes ARouter start the screen from it;
            // Robolectric only records the intent, which follow then builds.
            withCallersExtras(ARouter.getInstance().build(route.getKey())).navigation(main);
            // The route's destination class is both the expected component of the recorded intent
            // and the activity class to build.
            ActivityController<? extends Activity> screen = follow(route.getValue().getDestination());
            try {
                // The screen's own layout, placed under the base screen's state view.
                ViewGroup layout = screen.get().findViewById(R.id.fl_activity_child_container);
                // Two children mean the base screen's state view plus the screen's own layout; the
                // route key is the failure message, so a failing path names itself.
                assertTrue(route.getKey(), layout.getChildCount() == 2 && layout.isShown());
                // The dashboard fills in asynchronously, so the loop waits for one of its labels
                // before tearing it down.
                if (screen.get() instanceof BossKanBanActivity) {
                    waitFor(() -> visibleTexts(layout).contains("签约订单"));
                }
            } finally {
                // Teardown sits in finally so a failing route still leaves no resumed activity
                // behind.
                screen.pause().stop().destroy();
            }
        }
    }

    @Test
    public void unloggedNavigationLandsOnLogin() {
        // No context and no stored login: the login interceptor turns the navigation aside and the
        // next started screen must be LoginActivity.
        ARouter.getInstance().build("/Main/SettingActivity").navigation();
        next(LoginActivity.class);
    }

    @Test
    public void orderListSchoolDetailAndWebPageShowWhatTheServerReturns() {
        MainActivity main = loginAsEmployee();
        // Headquarters' leads (from type 10) of the month order 1001 came in, as the dashboard passes them.
        String[] created = String.valueOf(SERVER.row("orders", 1001).get("CreateTime")).split("-");
        ARouter.getInstance().build("/Main/BossHQSendOrderListActivity").withString("id", "10")
                .withInt("year", Integer.parseInt(created[0])).withInt("month", Integer.parseInt(created[1]))
                .withString("title", "总部派单").navigation(main);
        BossHQSendOrderListActivity orders = next(BossHQSendOrderListActivity.class);
        // The list is asynchronous; the test waits until a customer name known from the server
        // data shows anywhere in the window.
        waitFor(() -> visibleTexts(orders.getWindow().getDecorView()).contains("王先生"));

        ARouter.getInstance().build("/Main/BusinessSchoolDetailActivity").navigation(main);
        BusinessSchoolDetailActivity school = next(BusinessSchoolDetailActivity.class);
        waitFor(() -> visibleTexts(school.getWindow().getDecorView()).contains("量房的基本功"));
        // clickRow lays the list out before searching, so the course row exists even if nothing
        // has drawn yet.
        clickRow(school.findViewById(R.id.rv_school_list), "量房的基本功");
        WebViewActivity web = next(WebViewActivity.class);
        WebView page = web.findViewById(R.id.web_view);
        // The tapped course opens its page under /H5/ on the fake server, course-2 for this one.
        assertEquals(SERVER.getBaseUrl() + "/H5/course-2.html", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /** The extras each route's callers put on it (see the navigation calls in the app). */
    private static Postcard withCallersExtras(Postcard card) {
        // One order record serves every route that takes "data"; Gson parses the literal
        // leniently, so unquoted keys and single quotes are accepted.
        Parcelable order = bean(DesignerBean.RecordBean.class,
                "{ID:'1008',UserID:'105',State:'70',State__ShowText:'施工中',CreateTime:'2024-01-02 10:00:00',"
                + "TotalPrice:'150000',OrderAmount:'2000',FXPacID:'11',DateRange:'90',StartTime:'2024-01-10',"
                + "FXOrderBaseInfoMObj_UserName:'郑女士',FXOrderBaseInfoMObj_UserTel:'13900000008'}");
        // Routes are matched on the last path segment only; "/Main/OrderDetailActivity" becomes
        // "OrderDetailActivity".
        switch (card.getPath().substring(card.getPath().lastIndexOf('/') + 1)) {
            case "AcceptanceCheckActivity":
                return card.withString("title", "验收").withParcelable("data", order);
            case "OrderStateActivity":
                return card.withString("title", "订单状态").withParcelable("data", order);
            case "ReceiptManagementActivity":
                return card.withString("title", "入库").withInt("type", 10).withParcelable("data", order);
            case "AppointMeasureRoomActivity":
            case "MeasureRoomActivity":
            case "OrderContractActivity":
                return card.withParcelable("data", order).withBoolean("isModify", false);
            case "OrderContractSecondActivity":
                return card.withParcelable("data", order).withString("referenceAmount", "150000");
            case "ConstructionStateActivity":
            case "CustomerInformationDesignerActivity":
            case "CustomerInformationEngineeringDepartmentActivity":
            case "CustomerInformationSupplyChainActivity":
            case "PlanListActivity":
                return card.withParcelable("data", order);
            case "AddAgentManagementActivity":
                return card.withInt("type", 2).withString("id", "1").withParcelable("data",
                        bean(AgentManagementBean.RecordBean.class, "{ID:'1',Name:'王代理',UserMObj_UserTel:'13800000003',UserType__ShowText:'工长',State:1}"));
            case "AddBankCardSecondActivity":
                return card.withString("BankNameID", "1").withString("CardNo", "6222020200009999999")
                        .withString("CardBindPhone", EMPLOYEE).withString("UserName", "张经理").withString("UserId", "110101198001011234");
            case "AddDistributionShopActivity":
            case "CommissionSettingActivity":
                return card.withInt("type", 2).withString("id", "3");
            case "AgencyCommissionActivity":
                return card.withInt("type", 1).withString("id", "1");
            case "AddEmployeeActivity":
                return card.withInt("type", 1);
            case "BankDetailActivity":
                return card.withInt("BankID", 1);
            case "BossHQSendOrderListActivity":
                return card.withString("id", "10").withInt("year", 2024).withInt("month", 1).withString("title", "总部派单");
            case "DetailedActivity":
                return card.withString("title", "提现明细");
            case "DiscardedOrderActivity":
                return card.withString("id", "1001").withInt("KEY_TYPE", 1);
            case "DispatchOrderActivity":
                return card.withString("id", "1004").withInt("RoleUserIDs", 6);
            case "MeasureRoomUploadPhotoActivity":
                return card.withString("id", "1005");
            case "OrderDetailActivity":
                return card.withString("id", "1001");
            case "OrderPayStepListActivity":
                return card.withString("FXOrderID", "1007");
            case "MessageMonthLeftActivity":
                return card.withString("keyword", "MonthLeft").withInt("order_count", 3).withInt("less_count", 2);
            case "MessageNewSendOrderActivity":
                return card.withString("keyword", "NewSend").withString("title", "新派订单");
            case "MessagePlanListActivity":
                return card.withString("keyword", "Plan").withString("title", "推广计划").withInt("count", 2);
            case "MessagePlanDetailActivity":
                return card.withParcelable("data", bean(MessagePlanListBean.Item.class, "{ID:1,OrgID:1,CreateTime:'2024-01-02 10:00:00'}"));
            case "MessageSystemNoticeDetailActivity":
                return card.withParcelable("data", bean(MessageSystemNoticeListBean.Item.class,
                        "{ID:1,Title:'系统升级通知',Content:'暂停服务两小时',CreateTime:'2024-01-02 10:00:00'}"));
            case "MessageSystemNoticeListActivity":
                return card.withString("keyword", "SystemNotice");
            // Routes whose screens need no extras are navigated as built.
            default:
                return card;
        }
    }

    private static Parcelable bean(Class<? extends Parcelable> cls, String json) {
        // Gson fills the bean's fields from the JSON keys; the bean classes are Parcelable, so the
        // result can go into withParcelable.
        return new Gson().fromJson(json, cls);
    }

    /** Brings up the screen the app started, checks its class; the caller ends it. */
    private static ActivityController<? extends Activity> follow(Class<?> cls) {
        // The route metadata gives only Class<?>, hence the unchecked cast; setup() drives the
        // activity through create, start and resume.
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) cls, started(cls)).setup();
        // A screen that rejects its extras would finish itself during setup; the class name is the
        // failure message.
        assertFalse(cls.getName(), controller.get().isFinishing());
        return controller;
    }

    /** The intent of the next screen the app starts, checked to be of that class, not yet opened. */
    static Intent started(Class<?> cls) {
        // A one-slot array lets the polling lambda store the intent it found.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so polling stops at the first
        // recorded start, and each later call sees the start after it.
        waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        // The started intent must target exactly the expected activity class.
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Lays the list out and taps the row showing that text, as a user taps it. */
    static void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
    }

    /**
     * Returns the first laid-out row whose visible texts include the given text, exactly, as one
     * whole entry.
     */
    static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (visibleTexts(row).contains(text)) {
                return row;
            }
        }
        // A missing row fails the test with the text that was sought.
        throw new AssertionError("no row shows " + text);
    }

    /** The list's rows once laid out on a tall screen. */
    static List<View> rows(RecyclerView list) {
        // Width is fixed at 1080 px and height may grow to 8000 px, so the RecyclerView binds
        // every row that fits; rows past 8000 px are not created and are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // Layout is what makes the RecyclerView create and attach its child rows; measure alone
        // does not.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps what shows that text, as a user taps it: the view under it that listens for taps. */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the string; found.get(0) throws
        // if nothing shows it.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // The label itself often has no listener, so the loop climbs parents until one does, as a
        // real tap on the label would reach the clickable container.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}

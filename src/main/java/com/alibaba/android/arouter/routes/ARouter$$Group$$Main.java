/*
 * Fills a caller-supplied map with the routes of the "main" group, one put per screen. Each put
 * binds a mixed-case key such as "/Main/LoginActivity" to a RouteMeta holding an activity class, a
 * lowercased copy of the path, the group name and an optional table of parameter names. The single
 * method keeps no state of its own and writes only into the map it is handed, so its effect
 * depends on when the router calls it and what that map already holds. Every entry uses
 * RouteType.ACTIVITY and the same trailing pair, -1 and Integer.MIN_VALUE, passed as priority and
 * extra. Adding a screen means adding one more put here, with its class imported above.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralvomex.enterprise.ui.activity.AcceptanceCheckActivity;
import com.ralvomex.enterprise.ui.activity.AddAgentManagementActivity;
import com.ralvomex.enterprise.ui.activity.AddBankCardActivity;
import com.ralvomex.enterprise.ui.activity.AddBankCardSecondActivity;
import com.ralvomex.enterprise.ui.activity.AddDistributionShopActivity;
import com.ralvomex.enterprise.ui.activity.AddEmployeeActivity;
import com.ralvomex.enterprise.ui.activity.AgencyCommissionActivity;
import com.ralvomex.enterprise.ui.activity.AgentManagementActivity;
import com.ralvomex.enterprise.ui.activity.AppointMeasureRoomActivity;
import com.ralvomex.enterprise.ui.activity.BankCardActivity;
import com.ralvomex.enterprise.ui.activity.BankDetailActivity;
import com.ralvomex.enterprise.ui.activity.BindNewMobileActivity;
import com.ralvomex.enterprise.ui.activity.BindPhoneActivity;
import com.ralvomex.enterprise.ui.activity.BindPhoneSecondActivity;
import com.ralvomex.enterprise.ui.activity.BossHQSendOrderListActivity;
import com.ralvomex.enterprise.ui.activity.BossKanBanActivity;
import com.ralvomex.enterprise.ui.activity.BusinessSchoolDetailActivity;
import com.ralvomex.enterprise.ui.activity.BusinessSchoolListActivity;
import com.ralvomex.enterprise.ui.activity.CoinActivity;
import com.ralvomex.enterprise.ui.activity.CommissionSettingActivity;
import com.ralvomex.enterprise.ui.activity.ConstructionStateActivity;
import com.ralvomex.enterprise.ui.activity.CustomerInfoProxyActivity;
import com.ralvomex.enterprise.ui.activity.CustomerInformationDesignerActivity;
import com.ralvomex.enterprise.ui.activity.CustomerInformationEngineeringDepartmentActivity;
import com.ralvomex.enterprise.ui.activity.CustomerInformationSupplyChainActivity;
import com.ralvomex.enterprise.ui.activity.DesignerActivity;
import com.ralvomex.enterprise.ui.activity.DetailedActivity;
import com.ralvomex.enterprise.ui.activity.DiscardedOrderActivity;
import com.ralvomex.enterprise.ui.activity.DispatchOrderActivity;
import com.ralvomex.enterprise.ui.activity.DistributeOrderListActivity;
import com.ralvomex.enterprise.ui.activity.DistributionShopActivity;
import com.ralvomex.enterprise.ui.activity.EmployeeManagementActivity;
import com.ralvomex.enterprise.ui.activity.EngineeringDepartmentActivity;
import com.ralvomex.enterprise.ui.activity.FinanceActivity;
import com.ralvomex.enterprise.ui.activity.FinanceListActivity;
import com.ralvomex.enterprise.ui.activity.ImprovedInformationActivity;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.MeasureRoomActivity;
import com.ralvomex.enterprise.ui.activity.MeasureRoomUploadPhotoActivity;
import com.ralvomex.enterprise.ui.activity.MessageCenterActivity;
import com.ralvomex.enterprise.ui.activity.ModifyShopActivity;
import com.ralvomex.enterprise.ui.activity.MyRankListActivity;
import com.ralvomex.enterprise.ui.activity.OperationDepartmentActivity;
import com.ralvomex.enterprise.ui.activity.OrderContractActivity;
import com.ralvomex.enterprise.ui.activity.OrderContractSecondActivity;
import com.ralvomex.enterprise.ui.activity.OrderDetailActivity;
import com.ralvomex.enterprise.ui.activity.OrderListActivity;
import com.ralvomex.enterprise.ui.activity.OrderListProxyActivity;
import com.ralvomex.enterprise.ui.activity.OrderPayStepListActivity;
import com.ralvomex.enterprise.ui.activity.OrderStateActivity;
import com.ralvomex.enterprise.ui.activity.PlanListActivity;
import com.ralvomex.enterprise.ui.activity.PutForwardActivity;
import com.ralvomex.enterprise.ui.activity.RankListActivity;
import com.ralvomex.enterprise.ui.activity.ReceiptManagementActivity;
import com.ralvomex.enterprise.ui.activity.RechargeActivity;
import com.ralvomex.enterprise.ui.activity.SettingActivity;
import com.ralvomex.enterprise.ui.activity.SupplyChainActivity;
import com.ralvomex.enterprise.ui.activity.UnsubscribeMoneyActivity;
import com.ralvomex.enterprise.ui.activity.UserEntryActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageMonthLeftActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageNewSendOrderActivity;
import com.ralvomex.enterprise.ui.activity.message.MessagePlanDetailActivity;
import com.ralvomex.enterprise.ui.activity.message.MessagePlanListActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageSystemNoticeDetailActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageSystemNoticeListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can load every route of the "main" group in one call; the
 * class has no fields, so any two instances behave alike.
 */
public class ARouter$$Group$$Main implements IRouteGroup {
  /**
   * Each put replaces an earlier entry with the same key, so a path written twice keeps only the
   * last RouteMeta. The 66 keys below are all distinct, and calling the method again rewrites the
   * same 66 entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, the target class, the stored path, the
    // group, a table mapping parameter names to integer type codes, the priority -1 and the extra
    // value Integer.MIN_VALUE. The table uses double-brace initialisation: an anonymous HashMap
    // subclass whose instance block runs the puts. Here it declares "data" with code 9 and "title"
    // with code 8.
    atlas.put("/Main/AcceptanceCheckActivity", RouteMeta.build(RouteType.ACTIVITY, AcceptanceCheckActivity.class, "/main/acceptancecheckactivity", "main", new HashMap<String, Integer>() {{put("data", 9); put("title", 8); }}, -1, -2147483648));
    // Three parameters with three codes: "data" 9, "id" 8, "type" 3. ReceiptManagementActivity is
    // the only other route that declares three keys, and it uses the same three codes.
    atlas.put("/Main/AddAgentManagementActivity", RouteMeta.build(RouteType.ACTIVITY, AddAgentManagementActivity.class, "/main/addagentmanagementactivity", "main", new HashMap<String, Integer>() {{put("data", 9); put("id", 8); put("type", 3); }}, -1, -2147483648));
    // A null table rather than an empty map means the route declares no named parameters. Many
    // later routes, such as BindNewMobileActivity, follow the same pattern.
    atlas.put("/Main/AddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/main/addbankcardactivity", "main", null, -1, -2147483648));
    // All five keys share code 8, so CardNo, UserName, UserId, CardBindPhone and BankNameID are
    // expected as the same kind of value. Keys are plain case-sensitive strings, so "UserId" and
    // "userId" would be two different parameters.
    atlas.put("/Main/AddBankCardSecondActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardSecondActivity.class, "/main/addbankcardsecondactivity", "main", new HashMap<String, Integer>() {{put("CardNo", 8); put("UserName", 8); put("UserId", 8); put("CardBindPhone", 8); put("BankNameID", 8); }}, -1, -2147483648));
    // AddDistributionShopActivity, AgencyCommissionActivity and CommissionSettingActivity declare
    // the same pair, "id" 8 and "type" 3, so a caller can pass extras to all three the same way.
    atlas.put("/Main/AddDistributionShopActivity", RouteMeta.build(RouteType.ACTIVITY, AddDistributionShopActivity.class, "/main/adddistributionshopactivity", "main", new HashMap<String, Integer>() {{put("id", 8); put("type", 3); }}, -1, -2147483648));
    // "data" carries code 9 on every route that declares it, from AcceptanceCheckActivity through
    // ReceiptManagementActivity.
    atlas.put("/Main/AddEmployeeActivity", RouteMeta.build(RouteType.ACTIVITY, AddEmployeeActivity.class, "/main/addemployeeactivity", "main", new HashMap<String, Integer>() {{put("data", 9); put("type", 3); }}, -1, -2147483648));
    atlas.put("/Main/AgencyCommissionActivity", RouteMeta.build(RouteType.ACTIVITY, AgencyCommissionActivity.class, "/main/agencycommissionactivity", "main", new HashMap<String, Integer>() {{put("id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/Main/AgentManagementActivity", RouteMeta.build(RouteType.ACTIVITY, AgentManagementActivity.class, "/main/agentmanagementactivity", "main", null, -1, -2147483648));
    // "isModify" is the only key in this group with code 0. The same pair, "data" 9 and "isModify"
    // 0, repeats for MeasureRoomActivity and OrderContractActivity.
    atlas.put("/Main/AppointMeasureRoomActivity", RouteMeta.build(RouteType.ACTIVITY, AppointMeasureRoomActivity.class, "/main/appointmeasureroomactivity", "main", new HashMap<String, Integer>() {{put("data", 9); put("isModify", 0); }}, -1, -2147483648));
    // BankCardActivity declares only "type" with code 3. Every "type" key in this table uses code
    // 3.
    atlas.put("/Main/BankCardActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardActivity.class, "/main/bankcardactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    // Parameter names are not lowercased the way the stored path is, so "BankID" stays exactly as
    // written.
    atlas.put("/Main/BankDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BankDetailActivity.class, "/main/bankdetailactivity", "main", new HashMap<String, Integer>() {{put("BankID", 3); }}, -1, -2147483648));
    atlas.put("/Main/BindNewMobileActivity", RouteMeta.build(RouteType.ACTIVITY, BindNewMobileActivity.class, "/main/bindnewmobileactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/main/bindphoneactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/BindPhoneSecondActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneSecondActivity.class, "/main/bindphonesecondactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/BossHQSendOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, BossHQSendOrderListActivity.class, "/main/bosshqsendorderlistactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/BossKanBanActivity", RouteMeta.build(RouteType.ACTIVITY, BossKanBanActivity.class, "/main/bosskanbanactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/BusinessSchoolDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessSchoolDetailActivity.class, "/main/businessschooldetailactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/BusinessSchoolListActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessSchoolListActivity.class, "/main/businessschoollistactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/CoinActivity", RouteMeta.build(RouteType.ACTIVITY, CoinActivity.class, "/main/coinactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/CommissionSettingActivity", RouteMeta.build(RouteType.ACTIVITY, CommissionSettingActivity.class, "/main/commissionsettingactivity", "main", new HashMap<String, Integer>() {{put("id", 8); put("type", 3); }}, -1, -2147483648));
    // A route with a single parameter still gets a whole anonymous map. ConstructionStateActivity,
    // the three CustomerInformation screens and PlanListActivity each declare only "data" with
    // code 9.
    atlas.put("/Main/ConstructionStateActivity", RouteMeta.build(RouteType.ACTIVITY, ConstructionStateActivity.class, "/main/constructionstateactivity", "main", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/Main/CustomerInfoProxyActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerInfoProxyActivity.class, "/main/customerinfoproxyactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/CustomerInformationDesignerActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerInformationDesignerActivity.class, "/main/customerinformationdesigneractivity", "main", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/Main/CustomerInformationEngineeringDepartmentActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerInformationEngineeringDepartmentActivity.class, "/main/customerinformationengineeringdepartmentactivity", "main", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/Main/CustomerInformationSupplyChainActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerInformationSupplyChainActivity.class, "/main/customerinformationsupplychainactivity", "main", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/Main/DesignerActivity", RouteMeta.build(RouteType.ACTIVITY, DesignerActivity.class, "/main/designeractivity", "main", null, -1, -2147483648));
    // DetailedActivity takes only "title" with code 8, the code "title" has on every route that
    // declares it.
    atlas.put("/Main/DetailedActivity", RouteMeta.build(RouteType.ACTIVITY, DetailedActivity.class, "/main/detailedactivity", "main", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    // "KEY_TYPE" takes code 3, the same code other routes give to "type", while "id" uses 8 as it
    // does elsewhere.
    atlas.put("/Main/DiscardedOrderActivity", RouteMeta.build(RouteType.ACTIVITY, DiscardedOrderActivity.class, "/main/discardedorderactivity", "main", new HashMap<String, Integer>() {{put("id", 8); put("KEY_TYPE", 3); }}, -1, -2147483648));
    // "RoleUserIDs" carries code 3 while "id" carries 8. Because the table is a HashMap, its
    // iteration order need not match the order the puts are written in.
    atlas.put("/Main/DispatchOrderActivity", RouteMeta.build(RouteType.ACTIVITY, DispatchOrderActivity.class, "/main/dispatchorderactivity", "main", new HashMap<String, Integer>() {{put("RoleUserIDs", 3); put("id", 8); }}, -1, -2147483648));
    atlas.put("/Main/DistributeOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, DistributeOrderListActivity.class, "/main/distributeorderlistactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/DistributionShopActivity", RouteMeta.build(RouteType.ACTIVITY, DistributionShopActivity.class, "/main/distributionshopactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/EmployeeManagementActivity", RouteMeta.build(RouteType.ACTIVITY, EmployeeManagementActivity.class, "/main/employeemanagementactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/EngineeringDepartmentActivity", RouteMeta.build(RouteType.ACTIVITY, EngineeringDepartmentActivity.class, "/main/engineeringdepartmentactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/FinanceActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceActivity.class, "/main/financeactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/FinanceListActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceListActivity.class, "/main/financelistactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/ImprovedInformationActivity", RouteMeta.build(RouteType.ACTIVITY, ImprovedInformationActivity.class, "/main/improvedinformationactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", null, -1, -2147483648));
    // MainActivity is registered like its neighbours, with no parameters and the shared priority.
    // Nothing in this table marks it as a start screen.
    atlas.put("/Main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/MeasureRoomActivity", RouteMeta.build(RouteType.ACTIVITY, MeasureRoomActivity.class, "/main/measureroomactivity", "main", new HashMap<String, Integer>() {{put("data", 9); put("isModify", 0); }}, -1, -2147483648));
    // "id" carries code 8 on each route that declares it, from AddAgentManagementActivity to
    // OrderDetailActivity.
    atlas.put("/Main/MeasureRoomUploadPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, MeasureRoomUploadPhotoActivity.class, "/main/measureroomuploadphotoactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/Main/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/main/messagecenteractivity", "main", null, -1, -2147483648));
    // The six message screens come from a sub-package, yet they still register under "/Main/" with
    // group "main". The group string passed here, not the package, is what places them in this
    // group. Five of the six take a single "keyword" with code 8.
    atlas.put("/Main/MessageMonthLeftActivity", RouteMeta.build(RouteType.ACTIVITY, MessageMonthLeftActivity.class, "/main/messagemonthleftactivity", "main", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/Main/MessageNewSendOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MessageNewSendOrderActivity.class, "/main/messagenewsendorderactivity", "main", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    // MessagePlanDetailActivity is the one message screen with a null table, so unlike its
    // neighbours it declares no "keyword".
    atlas.put("/Main/MessagePlanDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessagePlanDetailActivity.class, "/main/messageplandetailactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/MessagePlanListActivity", RouteMeta.build(RouteType.ACTIVITY, MessagePlanListActivity.class, "/main/messageplanlistactivity", "main", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/Main/MessageSystemNoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessageSystemNoticeDetailActivity.class, "/main/messagesystemnoticedetailactivity", "main", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/Main/MessageSystemNoticeListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageSystemNoticeListActivity.class, "/main/messagesystemnoticelistactivity", "main", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/Main/ModifyShopActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyShopActivity.class, "/main/modifyshopactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/MyRankListActivity", RouteMeta.build(RouteType.ACTIVITY, MyRankListActivity.class, "/main/myranklistactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/OperationDepartmentActivity", RouteMeta.build(RouteType.ACTIVITY, OperationDepartmentActivity.class, "/main/operationdepartmentactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/OrderContractActivity", RouteMeta.build(RouteType.ACTIVITY, OrderContractActivity.class, "/main/ordercontractactivity", "main", new HashMap<String, Integer>() {{put("data", 9); put("isModify", 0); }}, -1, -2147483648));
    // The order of puts inside a table has no effect: "referenceAmount" 8 and "data" 9 give the
    // same map in either order.
    atlas.put("/Main/OrderContractSecondActivity", RouteMeta.build(RouteType.ACTIVITY, OrderContractSecondActivity.class, "/main/ordercontractsecondactivity", "main", new HashMap<String, Integer>() {{put("referenceAmount", 8); put("data", 9); }}, -1, -2147483648));
    atlas.put("/Main/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/main/orderdetailactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/Main/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/main/orderlistactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/OrderListProxyActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListProxyActivity.class, "/main/orderlistproxyactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/OrderPayStepListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderPayStepListActivity.class, "/main/orderpaysteplistactivity", "main", new HashMap<String, Integer>() {{put("FXOrderID", 8); }}, -1, -2147483648));
    atlas.put("/Main/OrderStateActivity", RouteMeta.build(RouteType.ACTIVITY, OrderStateActivity.class, "/main/orderstateactivity", "main", new HashMap<String, Integer>() {{put("data", 9); put("title", 8); }}, -1, -2147483648));
    atlas.put("/Main/PlanListActivity", RouteMeta.build(RouteType.ACTIVITY, PlanListActivity.class, "/main/planlistactivity", "main", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/Main/PutForwardActivity", RouteMeta.build(RouteType.ACTIVITY, PutForwardActivity.class, "/main/putforwardactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/RankListActivity", RouteMeta.build(RouteType.ACTIVITY, RankListActivity.class, "/main/ranklistactivity", "main", null, -1, -2147483648));
    // Declares "data" 9, "title" 8 and "type" 3. A new parameter for this screen would go into
    // this same inner block.
    atlas.put("/Main/ReceiptManagementActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptManagementActivity.class, "/main/receiptmanagementactivity", "main", new HashMap<String, Integer>() {{put("data", 9); put("title", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/Main/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/main/rechargeactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/SupplyChainActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyChainActivity.class, "/main/supplychainactivity", "main", null, -1, -2147483648));
    atlas.put("/Main/UnsubscribeMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, UnsubscribeMoneyActivity.class, "/main/unsubscribemoneyactivity", "main", null, -1, -2147483648));
    // Entries run alphabetically by simple class name, message screens included. The order only
    // makes the table easier to scan; the map is keyed by path, so it has no bearing on which
    // entry a path resolves to.
    atlas.put("/Main/UserEntryActivity", RouteMeta.build(RouteType.ACTIVITY, UserEntryActivity.class, "/main/userentryactivity", "main", null, -1, -2147483648));
  }
}

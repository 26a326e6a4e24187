/*
 * Holds the route path strings that name each screen in the app, grouped by feature area under the
 * section comments. Every value is the text "/Main/" followed by the constant's own name, so all
 * routes share one first segment and differ only in the second. The class has no behaviour.
 * Keeping the strings in one place lets code refer to a route by field name rather than by literal
 * text.
 */
package com.ralvomex.enterprise.utils;

/**
 * The fields are public static final String compile-time constants, so the Java compiler inlines
 * their values into any class that reads them; changing a path means rebuilding those classes too.
 */
public class ARouterPath {
    /**
     * 公共模块
     */
    public static final String SplashActivity = "/Main/SplashActivity";
    /**
     * Like its neighbours, this value repeats the field name after /Main/. A new route should
     * follow the same pattern so that name and path stay in step.
     */
    public static final String GuideActivity = "/Main/GuideActivity";
    public static final String MainActivity = "/Main/MainActivity";

    /**
     * 个人中心模块
     */
    public static final String LoginActivity = "/Main/LoginActivity";
    /**
     * The section comments group fields for reading only. The path itself has no module segment,
     * so moving a field between sections changes nothing.
     */
    public static final String OrderListActivity = "/Main/OrderListActivity";
    public static final String RechargeActivity = "/Main/RechargeActivity";
    public static final String PutForwardActivity = "/Main/PutForwardActivity";
    public static final String CoinActivity = "/Main/CoinActivity";
    public static final String ImprovedInformationActivity = "/Main/ImprovedInformationActivity";
    public static final String RankListActivity = "/Main/RankListActivity";
    /**
     * AddAgentManagementActivity and AgentManagementActivity are separate paths that differ only
     * by the Add prefix.
     */
    public static final String AddAgentManagementActivity = "/Main/AddAgentManagementActivity";
    public static final String SettingActivity = "/Main/SettingActivity";
    public static final String AgentManagementActivity = "/Main/AgentManagementActivity";
    public static final String AcceptanceCheckActivity = "/Main/AcceptanceCheckActivity";
    public static final String OrderStateActivity = "/Main/OrderStateActivity";
    public static final String AddEmployeeActivity = "/Main/AddEmployeeActivity";
    public static final String AgencyCommissionActivity = "/Main/AgencyCommissionActivity";
    public static final String ModifyShopActivity = "/Main/ModifyShopActivity";
    public static final String MyRankListActivity = "/Main/MyRankListActivity";
    public static final String EmployeeManagementActivity = "/Main/EmployeeManagementActivity";
    public static final String OperationDepartmentActivity = "/Main/OperationDepartmentActivity";
    public static final String DesignerActivity = "/Main/DesignerActivity";
    public static final String CommissionSettingActivity = "/Main/CommissionSettingActivity";
    /**
     * The Proxy-suffixed routes are entries in their own right, not aliases of the CustomerInfo or
     * OrderListActivity paths.
     */
    public static final String CustomerInfoProxyActivity = "/Main/CustomerInfoProxyActivity";
    public static final String OrderListProxyActivity = "/Main/OrderListProxyActivity";

    /**
     * 财务管理
     */
    public static final String FinanceActivity = "/Main/FinanceActivity";
    public static final String FinanceListActivity = "/Main/FinanceListActivity";
    public static final String BankCardActivity = "/Main/BankCardActivity";
    public static final String AddBankCardActivity = "/Main/AddBankCardActivity";
    /**
     * Adding a bank card spans two paths, the plain one and this Second one. They are independent
     * strings, so each step is a separate destination.
     */
    public static final String AddBankCardSecondActivity = "/Main/AddBankCardSecondActivity";
    public static final String UnsubscribeMoneyActivity = "/Main/UnsubscribeMoneyActivity";
    public static final String BankDetailActivity = "/Main/BankDetailActivity";

    /**
     * 设置模块
     */
    public static final String BindPhoneActivity = "/Main/BindPhoneActivity";
    /**
     * Phone binding uses three separate paths, and BindNewMobileActivity is not derived from the
     * other two.
     */
    public static final String BindPhoneSecondActivity = "/Main/BindPhoneSecondActivity";
    public static final String BindNewMobileActivity = "/Main/BindNewMobileActivity";

    /**
     * 消息中心模块
     */
    public static final String MessageCenterActivity = "/Main/MessageCenterActivity";
    public static final String MessageNewSendOrderActivity = "/Main/MessageNewSendOrderActivity";
    public static final String MessageMonthLeftActivity = "/Main/MessageMonthLeftActivity";
    public static final String MessageSystemNoticeListActivity = "/Main/MessageSystemNoticeListActivity";
    /**
     * List and detail pairs such as these notice routes each need their own constant; the detail
     * path is not built from the list path.
     */
    public static final String MessageSystemNoticeDetailActivity = "/Main/MessageSystemNoticeDetailActivity";
    public static final String MessagePlanListActivity = "/Main/MessagePlanListActivity";
    public static final String MessagePlanDetailActivity = "/Main/MessagePlanDetailActivity";

    /**
     * 订单模块
     */
    public static final String OrderDetailActivity = "/Main/OrderDetailActivity";
    public static final String ReceiptManagementActivity = "/Main/ReceiptManagementActivity";
    /**
     * OrderContractSecondActivity is declared before OrderContractActivity, but field order has no
     * effect on the values.
     */
    public static final String OrderContractSecondActivity = "/Main/OrderContractSecondActivity";
    public static final String OrderContractActivity = "/Main/OrderContractActivity";
    public static final String DispatchOrderActivity = "/Main/DispatchOrderActivity";
    public static final String DistributeOrderListActivity = "/Main/DistributeOrderListActivity";
    public static final String ConstructionStateActivity = "/Main/ConstructionStateActivity";
    public static final String AppointMeasureRoomActivity = "/Main/AppointMeasureRoomActivity";
    public static final String OrderPayStepListActivity = "/Main/OrderPayStepListActivity";

    /**
     * 经销商模块
     */
    public static final String DistributionShopActivity = "/Main/DistributionShopActivity";
    public static final String AddDistributionShopActivity = "/Main/AddDistributionShopActivity";

    /**
     * 量房模块
     */
    public static final String MeasureRoomActivity = "/Main/MeasureRoomActivity";
    public static final String MeasureRoomUploadPhotoActivity = "/Main/MeasureRoomUploadPhotoActivity";
    public static final String BusinessSchoolListActivity = "/Main/BusinessSchoolListActivity";
    public static final String BusinessSchoolDetailActivity = "/Main/BusinessSchoolDetailActivity";

    /**
     * 老板看板模块
     */
    public static final String BossKanBanActivity = "/Main/BossKanBanActivity";
    public static final String BossHQSendOrderListActivity = "/Main/BossHQSendOrderListActivity";
    public static final String DiscardedOrderActivity = "/Main/DiscardedOrderActivity";
    public static final String DetailedActivity = "/Main/DetailedActivity";

    /**
     * 首次保存资料
     */
    public static final String UserEntryActivity = "/Main/UserEntryActivity";

    /**
     * 工程部模块
     */
    public static final String EngineeringDepartmentActivity = "/Main/EngineeringDepartmentActivity";
    /**
     * Even the longest names keep the same rule: the full field name is reproduced after /Main/
     * with no shortening.
     */
    public static final String CustomerInformationEngineeringDepartmentActivity = "/Main/CustomerInformationEngineeringDepartmentActivity";
    public static final String SupplyChainActivity = "/Main/SupplyChainActivity";
    public static final String CustomerInformationSupplyChainActivity = "/Main/CustomerInformationSupplyChainActivity";
    public static final String CustomerInformationDesignerActivity = "/Main/CustomerInformationDesignerActivity";
    /**
     * PlanListActivity and MessagePlanListActivity are different paths despite the shared PlanList
     * part.
     */
    public static final String PlanListActivity = "/Main/PlanListActivity";

}

/*
 * Holds the server base address and the text names of server actions as string constants, so
 * request code can refer to them by field instead of repeating literals. Each constant in the
 * nested API class is a static final String set from a literal, so the compiler inlines its value
 * into every class that reads it, and changing one means recompiling those users; BASE_URL, by
 * contrast, is read from the field each time.
 */
package com.ralvomex.enterprise.http;

import com.android.baseproject.url.BaseUrlHelper;

public class UrlHelper extends BaseUrlHelper {
    /**
     * Not final, so any code can reassign it at runtime, and each read picks up whatever value was
     * last stored.
     */
    public static String BASE_URL = "http://admin.example";

    /**
     * Every constant below holds exactly its own field name as its value, except API, KEY, Partner
     * and LOGIN, so for the rest the identifier in code is the same text as the value.
     */
    public static class API {
        /**
         * Like KEY, Partner and LOGIN, the value here differs from the field name, so searching
         * the code for the value will not find uses of the field.
         */
        public static final String API = "Api.ashx";
        public static final String Ajax = "Ajax";

        public static final String GetSysConfig = "GetSysConfig";
        public static final String UpdateUserInfo = "UpdateUserInfo";
        public static final String GetUserRole = "GetUserRole";
        public static final String OnlinePay = "OnlinePay";
        public static final String BossKB = "BossKB";
        public static final String ImgUrlSubmit= "ImgUrlSubmit";

        public static final String AddUserBank= "AddUserBank";
        /**
         * Differs from GetUserBanks below only by the final s; the two are distinct values, so a
         * typo silently selects the other action.
         */
        public static final String GetUserBank="GetUserBank";
        public static final String DeleteBank="DeleteBank";
        public static final String GetBankList="GetBankList";
        public static final String GetUserBanks="GetUserBanks";
        /**
         * WalletModel also uses this value as the RxApiManager tag for withdrawal requests, so
         * anything else registered under the same string is cancelled whenever a new withdrawal
         * starts.
         */
        public static final String Withdrawals="Withdrawals";
        public static final String PingAnConfirm="PingAnConfirm";
        public static final String GetPeanutLogList="GetPeanutLogList";//获取花生米变化记录
        public static final String AddPeanutLog="AddPeanutLog";
        public static final String GetWithdraw="GetWithdraw";//获取提现日志


        public static final String PhoneValidate="PhoneValidate";
        public static final String Validation="Validation";
        public static final String UpdateUser="UpdateUser";

        public static final String KEY="YOUR_API_KEY";
        public static final String Partner="YOUR_PARTNER_ID";

        /**
         * Field name and value differ here: code using LOGIN gets the text UserLogin.
         */
        public static final String LOGIN="UserLogin";

        public static final String T_MOrderFXList_60="T_MOrderFXList_60";//客户报价
        public static final String T_MOrderFXAdd_20="T_MOrderFXAdd_20";//新增定金预算
        public static final String T_MOrderFXList_TDJ="T_MOrderFXList_TDJ";//准客人量
        public static final String T_MOrderFXList_YTDJ="T_MOrderFXList_YTDJ";//签约管理
        //下定界面
        public static final String T_MOrderFXUpdate_50="T_MOrderFXUpdate_50";
        public static final String T_MOrderFXAdd_PD="T_MOrderFXAdd_PD";
        //签约留样管理
        public static final String T_MOrderFXList_LS="T_MOrderFXList_LS";
        public static final String T_MOrderFXList_LSGC="T_MOrderFXList_LSGC";
        public static final String T_MOrderFXList_LSGY="T_MOrderFXList_LSGY";
        public static final String T_MOrderFXList_LSSJ="T_MOrderFXList_LSSJ";
        //签样定样
        public static final String T_MOrderFXList_DQ="T_MOrderFXList_DQ";
        public static final String T_MOrderFXList_DQGC="T_MOrderFXList_DQGC";
        public static final String T_MOrderFXList_DQGY="T_MOrderFXList_DQGY";
        public static final String T_MOrderFXList_DQSJ="T_MOrderFXList_DQSJ";

        //修改用户资料
        public static final String T_MFXUserDesignerUpdate="T_MFXUserDesignerUpdate";
        public static final String T_MOrderFXDetail="T_MOrderFXDetail";

        public static final String T_MUserCouponList="T_MUserCouponList";
        //厂商
        public static final String T_MFXPreOrderList="T_MFXPreOrderList";
        public static final String T_MFXPreOrderAdd="T_MFXPreOrderAdd";
        public static final String DeleteFXPreOrder="DeleteFXPreOrder";
        public static final String T_MFXOrderLogList="T_MFXOrderLogList";
        public static final String T_MFXOrderLogAdd="T_MFXOrderLogAdd";
        public static final String T_MFXOrderStepList="T_MFXOrderStepList";
        public static final String T_MFXOrderStepAdd="T_MFXOrderStepAdd";
        public static final String T_MFXMoneyLogList="T_MFXMoneyLogList";
        public static final String T_MFXOrderProductItemList="T_MFXOrderProductItemList";
        public static final String T_MFXPreOrderUpdateReason="T_MFXPreOrderUpdateReason";
        public static final String T_MFXPreOrderUpdate_DDGZ="T_MFXPreOrderUpdate_DDGZ";
        /**
         * Same stem as T_MFXPreOrderList with an extra suffix; each such variant is a separate
         * value, not a parameter of the base name.
         */
        public static final String T_MFXPreOrderList_DLR="T_MFXPreOrderList_DLR";
        public static final String T_MFXPacList="T_MFXPacList";
        public static final String T_MFXOrderUpdate_ZPGY="T_MFXOrderUpdate_ZPGY";
        public static final String T_MFXOrderUpdate_ZPGC="T_MFXOrderUpdate_ZPGC";
        public static final String T_MFXOrderUpdate_GXDZ="T_MFXOrderUpdate_GXDZ";
        //账户管理
        public static final String T_MFXOrgList="T_MFXOrgList";
        public static final String T_MFXOrgAdd="T_MFXOrgAdd";
        public static final String T_MFXOrgUpdate="T_MFXOrgUpdate";
        public static final String T_MFXOrgUpdateRate="T_MFXOrgUpdateRate";
        public static final String T_MFXOrgDelete="T_MFXOrgDelete";
        public static final String T_MFXOrgRetPointItem="T_MFXOrgRetPointItem";
        //用户管理
        public static final String T_MFXOrgUserAdd="T_MFXOrgUserAdd";
        public static final String T_MFXOrgUserList="T_MFXOrgUserList";
        public static final String T_MFXOrgUserUpdate="T_MFXOrgUserUpdate";
        //经纪人下单
        public static final String T_MFXAgentList="T_MFXAgentList";
        public static final String T_MFXAgentAdd="T_MFXAgentAdd";
        public static final String T_MFXAgentUpdate="T_MFXAgentUpdate";
        public static final String T_MFXAgentRetPointItem="T_MFXAgentRetPointItem";
        //提交用户转单
        public static final String T_FXPreOrderUpdateCurrentOrgID="T_FXPreOrderUpdateCurrentOrgID";
        //提成设置
        public static final String T_FXAgentUpdateRetPointItem="T_FXAgentUpdateRetPointItem";

        //下单流程设置
        public static final String T_MFXOrderPayStepAdd="T_MFXOrderPayStepAdd";
        public static final String T_MFXOrderPayStepUpdate="T_MFXOrderPayStepUpdate";
        public static final String T_MFXOrderPayStepList="T_MFXOrderPayStepList";
        public static final String T_MFXOrderPayStepDelete="T_MFXOrderPayStepDelete";

        public static final String T_MFXOrderMeasureDataAdd="T_MFXOrderMeasureDataAdd";

        public static final String T_MFXOrderUpdateCloseMemo="T_MFXOrderUpdateCloseMemo";

        public static final String GetDomainUrl="GetDomainUrl";//获取所有域名


    }
}

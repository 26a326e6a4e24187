/*
 * Declares the Retrofit endpoints the app calls; BaseModel obtains its shared instance from
 * Http.getHttpService, passing UrlHelper.BASE_URL. Every method except the file download posts to
 * the same relative Api.ashx path, so the path alone does not select the operation. Most send a
 * form-encoded field map and return an Observable that issues the request only when subscribed.
 * ImgUrlSubmit, AddFeedBack, UpdateUser, uploadCallRecordFile and uploadCallRecordFileV2 send a
 * caller-built RequestBody instead. downloadFileWithDynamicUrlAsync, uploadCallRecordFileV2 and
 * updateOrderRecord return a Call, which does nothing until the caller runs execute or enqueue.
 */
package com.ralvomex.enterprise.http;

import com.android.baseproject.base.BaseHttpResult;
import com.ralvomex.enterprise.bean.AddAgentManagementBean;
import com.ralvomex.enterprise.bean.AddDistributionShopBean;
import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.AgencyCommissionBean;
import com.ralvomex.enterprise.bean.AgentManagementBean;
import com.ralvomex.enterprise.bean.AppointMeasureRoomBean;
import com.ralvomex.enterprise.bean.BankListBean;
import com.ralvomex.enterprise.bean.BossKBNewDataBean;
import com.ralvomex.enterprise.bean.BossKBOrderListBean;
import com.ralvomex.enterprise.bean.BusinessSchoolListBean;
import com.ralvomex.enterprise.bean.CoinBean;
import com.ralvomex.enterprise.bean.CommissionSettingBean;
import com.ralvomex.enterprise.bean.ConstructionStateBean;
import com.ralvomex.enterprise.bean.CouponsBean;
import com.ralvomex.enterprise.bean.CustomerInformationDesignerBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.DetailedBean;
import com.ralvomex.enterprise.bean.DiscardedOrderBean;
import com.ralvomex.enterprise.bean.DistributeOrderListBean;
import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.bean.FinanceListBean;
import com.ralvomex.enterprise.bean.GetDomainUrlBean;
import com.ralvomex.enterprise.bean.GetServerRecordPathBean;
import com.ralvomex.enterprise.bean.GetUserBankItemBean;
import com.ralvomex.enterprise.bean.GetUserBankListBean;
import com.ralvomex.enterprise.bean.GetWechatOrderListBean;
import com.ralvomex.enterprise.bean.MFXUserDesignerUpdateBean;
import com.ralvomex.enterprise.bean.MeasureRoomBean;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.bean.MessageMonthLeftBean;
import com.ralvomex.enterprise.bean.MessagePlanDetailItemBean;
import com.ralvomex.enterprise.bean.MessagePlanListBean;
import com.ralvomex.enterprise.bean.MessageSendOrderBean;
import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;
import com.ralvomex.enterprise.bean.MyRankListBean;
import com.ralvomex.enterprise.bean.OnlinePayBean;
import com.ralvomex.enterprise.bean.OperationDepartmentBean;
import com.ralvomex.enterprise.bean.OrderContractBean;
import com.ralvomex.enterprise.bean.OrderContractSecondBean;
import com.ralvomex.enterprise.bean.OrderDetailBean;
import com.ralvomex.enterprise.bean.OrderListProxyBean;
import com.ralvomex.enterprise.bean.OrderProductBean;
import com.ralvomex.enterprise.bean.OrderStateBean;
import com.ralvomex.enterprise.bean.OrderTypeBean;
import com.ralvomex.enterprise.bean.PingAnConfirmBean;
import com.ralvomex.enterprise.bean.PlanListBean;
import com.ralvomex.enterprise.bean.PlanListHeadBean;
import com.ralvomex.enterprise.bean.PresentBalanceBean;
import com.ralvomex.enterprise.bean.PutForwardBean;
import com.ralvomex.enterprise.bean.RankListBean;
import com.ralvomex.enterprise.bean.RankTypeListBean;
import com.ralvomex.enterprise.bean.RechargeBean;
import com.ralvomex.enterprise.bean.StageFilterBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;
import com.ralvomex.enterprise.bean.UpdateUserBean;
import com.ralvomex.enterprise.bean.UploadPhotoBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.bean.UserEntryBean;
import com.ralvomex.enterprise.bean.WithdrawalsBean;
import com.ralvomex.enterprise.presenter.T_MFXOrderUpdateCloseMemoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {

    //登陆
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<UserBean>> login(@FieldMap Map<String, String> fieldMap);

    //获取地址域名
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<GetDomainUrlBean>> GetDomainUrl(@FieldMap Map<String, String> fieldMap);

    //获取app接口base地址
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<String> UpdateApp(@FieldMap Map<String, String> fieldMap);

    //验证码校验
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> validationCode(@FieldMap Map<String, String> fieldMap);

    //添加设计师
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<UserEntryBean>> MFXPreOrderAdd(@FieldMap Map<String, String> fieldMap);

    //操作功能选择列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OperationDepartmentBean>> MFXPreOrderList(@FieldMap Map<String, String> fieldMap);

    //删除预订单
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> DeleteFXPreOrder(@FieldMap Map<String, String> fieldMap);

    //设计师端首页销售列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<DistributeOrderListBean>> MOrderFXList_60(@FieldMap Map<String, String> fieldMap);

    //设计师端首页销售客户信息
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<CustomerInformationDesignerBean>> MOrderFXDetail(@FieldMap Map<String, String> fieldMap);

    //订单状态记录查询接口API
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OrderStateBean>> MFXOrderStepList(@FieldMap Map<String, String> fieldMap);

    //设计师端首页销售预约量房
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AppointMeasureRoomBean>> MOrderFXAdd_20(@FieldMap Map<String, String> fieldMap);



    //设计师端首页销售客户信息转派单
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MOrderFXAddPD(@FieldMap Map<String, String> fieldMap);


    //设计师端首页量房签合同
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OrderContractBean>> MOrderFXUpdate_50(@FieldMap Map<String, String> fieldMap);

    //设计师端首页量房检测人员测量
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MOrderFXList_DQ(@FieldMap Map<String, String> fieldMap);

    //设计师端首页量房流失
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MOrderFXList_LS(@FieldMap Map<String, String> fieldMap);

    //设计师端首页量房量房中
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<DesignerBean>> MOrderFXList_DQGC(@FieldMap Map<String, String> fieldMap);

    //设计师端首页量房量房取消
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MOrderFXList_YTDJ(@FieldMap Map<String, String> fieldMap);

    //设计师端首页量房量房取消-确认取消
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<UnsubscribeMoneyBean>> MOrderFXList_TDJ(@FieldMap Map<String, String> fieldMap);

    //设计师端首页量房量房完成
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<DesignerBean>> MOrderFXList_DQGY(@FieldMap Map<String, String> fieldMap);

    //签单阶段筛选
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StageFilterBean>> StageFilter(@FieldMap Map<String, String> fieldMap);


    //订单状态记录添加接口API
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrderLogAdd(@FieldMap Map<String, String> fieldMap);

    //设计师列表查询
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<DesignerBean>> MOrderFXList_DQSJ(@FieldMap Map<String, String> fieldMap);

    //修改设计师
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MFXUserDesignerUpdateBean>> MFXUserDesignerUpdate(@FieldMap Map<String, String> fieldMap);


    //M端分销签单首页
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<PlanListHeadBean>> PlanListHead(@FieldMap Map<String, String> fieldMap);


    //M端分销签单
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<PlanListBean>> MFXPacList(@FieldMap Map<String, String> fieldMap);

    //M端分销签单-操作提交
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<ConstructionStateBean>> MFXOrderLogList(@FieldMap Map<String, String> fieldMap);

    //M端分销签单- 沟通待跟良工程
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrderUpdate_GXDZ(@FieldMap Map<String, String> fieldMap);

    //M端分销签单- 战报公示
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrderUpdate_ZPGY(@FieldMap Map<String, String> fieldMap);


    //M端分销签单- 提交战报(施工中)
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrderUpdate_ZPGC(@FieldMap Map<String, String> fieldMap);

    //M端分销签单- 量房测量
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MeasureRoomBean>> MFXOrderMeasureDataAdd(@FieldMap Map<String, String> fieldMap);

    //OSS上传图片
    @POST("Api.ashx")
    Observable<BaseHttpResult<UploadPhotoBean>> ImgUrlSubmit(@Body RequestBody requestBody);

    //M端分销-提成信息（总―任务信息）
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AgencyCommissionBean>> FXAgentUpdateRetPointItem(@FieldMap Map<String, String> fieldMap);

    //M端分销-代理管理-代理列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AgentManagementBean>> MFXAgentList(@FieldMap Map<String, String> fieldMap);

    //M端分销-代理管理-添加代理
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AddAgentManagementBean>> MFXAgentAdd(@FieldMap Map<String, String> fieldMap);

    //M端分销-代理管理-修改代理
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AddAgentManagementBean>> MFXAgentUpdate(@FieldMap Map<String, String> fieldMap);

    //M端分销-分销组织设置-分销组织列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<DistributionShopBean>> MFXOrgList(@FieldMap Map<String, String> fieldMap);

    //M端分销-分销组织设置-添加分销组织
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AddDistributionShopBean>> MFXOrgAdd(@FieldMap Map<String, String> fieldMap);

    //M端分销-分销组织设置-修改分销组织
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrgUpdate(@FieldMap Map<String, String> fieldMap);

    //M端分销-分销组织设置-获取区域
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AddDistributionShopBean.DdlCityID0Bean>> Ajax(@FieldMap Map<String, String> fieldMap);

    //M端分销-员工管理-获取岗位
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AddEmployeeBean>> GetUserRole(@FieldMap Map<String, String> fieldMap);

    //M端分销-分销组织设置-修改分销组织比例
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrgUpdateRate(@FieldMap Map<String, String> fieldMap);

    //M端分销-员工管理-添加员工
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrgUserAdd(@FieldMap Map<String, String> fieldMap);

    //M端分销-员工管理-修改员工
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<AddEmployeeBean>> MFXOrgUserUpdate(@FieldMap Map<String, String> fieldMap);

    //M端分销-员工管理-员工列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<EmployeeManagementBean>> MFXOrgUserList(@FieldMap Map<String, String> fieldMap);

    //M端分销-资金列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<FinanceListBean>> MFXMoneyLogList(@FieldMap Map<String, String> fieldMap);

    //M端分销-提现
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<WithdrawalsBean>> Withdrawals(@FieldMap Map<String, String> fieldMap);

    //提现申请
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<PutForwardBean>> PutForward(@FieldMap Map<String, String> fieldMap);

    //提现明细
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<DetailedBean>> GetT_MWithdrawList_Item(@FieldMap Map<String, String> fieldMap);

    //M端分销-详情
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXActivityDetail(@FieldMap Map<String, String> fieldMap);

    //M端分销-设计师拒绝订单
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<DiscardedOrderBean>> MFXPreOrderUpdateReason(@FieldMap Map<String, String> fieldMap);

    //T_M法学校终止合同
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<T_MFXOrderUpdateCloseMemoBean>> T_MFXOrderUpdateCloseMemo(@FieldMap Map<String, String> fieldMap);

    //T_M法学校订单跟踪
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OrderDetailBean>> T_MFXPreOrderUpdate_DDGZ(@FieldMap Map<String, String> fieldMap);

    //T_M法学校提成设置
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<CommissionSettingBean>> T_MFXOrgRetPointItem(@FieldMap Map<String, String> fieldMap);

    //获取可提现余额
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<PresentBalanceBean>> PresentBalance(@FieldMap Map<String, String> fieldMap);

    //订单合同二级页面
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OrderContractSecondBean>> MFXOrderPayStepList(@FieldMap Map<String, String> fieldMap);

    //订单合同二级页面-添加修改付款信息
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrderPayStepUpdate(@FieldMap Map<String, String> fieldMap);

    //订单合同二级页面-删除付款信息
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrderPayStepDelete(@FieldMap Map<String, String> fieldMap);

    //订单合同二级页面-新增付款信息
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> MFXOrderPayStepAdd(@FieldMap Map<String, String> fieldMap);

    //量房报价-已查看的订单数量
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<RechargeBean>> AddPeanutLog(@FieldMap Map<String, String> fieldMap);

    //获取花生记录列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<CoinBean>> GetPeanutLogList(@FieldMap Map<String, String> fieldMap);

    //落单跟踪-获取所有的订单信息
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OrderListProxyBean>> getAllOrder(@FieldMap Map<String, String> fieldMap);

    //修改用户信息
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> UpdateUserInfo(@FieldMap Map<String, String> fieldMap);

    //保存意见反馈
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> AddFeedBack(@Body RequestBody requestBody);

    /**
     * 战报商品列表
     */
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OrderProductBean>> MFXOrderProductItemList(@FieldMap Map<String, String> fieldMap);

    //添加收货人
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> addAcceptName(@FieldMap Map<String, String> fieldMap);

    /**
     * 商科-经营看板
     */
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<BossKBNewDataBean>> BossKB(@FieldMap Map<String, String> fieldMap);

    /**
     * 商科-CTO经营看板
     */
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<BossKBOrderListBean>> BossHQSendOrderList(@FieldMap Map<String, String> fieldMap);


    //M端落单跟踪-查询回传微信订单
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<GetWechatOrderListBean>> GetWechatOrderList(@FieldMap Map<String, String> fieldMap);

    //M端落单跟踪-设置已处理
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> SetWechatOrderHandled(@FieldMap Map<String, String> fieldMap);

    //学校Hr查看底薪
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<BusinessSchoolListBean>> BusinessSchoolList(@FieldMap Map<String, String> fieldMap);

    //获取用户银行列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<BankListBean>> GetBankList(@FieldMap Map<String, String> fieldMap);

    //添加用户银行卡
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> UserBank(@FieldMap Map<String, String> fieldMap);

    //获取用户银行卡列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<GetUserBankListBean>> GetUserBanks(@FieldMap Map<String, String> fieldMap);

    //删除用户银行卡
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> DeleteBank(@FieldMap Map<String, String> fieldMap);

    //根据ID获取用户银行卡
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<GetUserBankItemBean>> GetUserBankItem(@FieldMap Map<String, String> fieldMap);

    //平安确认
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<PingAnConfirmBean>> PingAnConfirm(@FieldMap Map<String, String> fieldMap);

    //用户优惠券列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<CouponsBean>> MUserCouponList(@FieldMap Map<String, String> fieldMap);

    /**
     * 下载文件的ASYNC方法
     *
     * @param fileUrl
     * @return Call
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    //修改app用户信息
    @POST("Api.ashx")
    Observable<BaseHttpResult<UpdateUserBean>> UpdateUser(@Body RequestBody body);

    //APP录音-图片文件上传
    @POST("Api.ashx")
    Observable<BaseHttpResult<UploadPhotoBean>> uploadCallRecordFile(@Body RequestBody body);

    //获取录音保存路径
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<GetServerRecordPathBean>> GetPhoneRecordPath(@FieldMap Map<String, String> fieldMap);

    //获取员工排名(个人)
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MyRankListBean>> MyRankList(@FieldMap Map<String, String> fieldMap);

    //获取员工排名(列表)
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<RankListBean>> RankList(@FieldMap Map<String, String> fieldMap);

    //获取排名类型列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<RankTypeListBean>> RankTypeList(@FieldMap Map<String, String> fieldMap);

    //获取小程序码
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<StringBean>> GetWXACode(@FieldMap Map<String, String> fieldMap);

    //40.2.获取月度完成比例
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MessageMonthLeftBean>> MessageMonthLeft(@FieldMap Map<String, String> fieldMap);

    //40.3.获取今日目标、任务、行动方案详情
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MessagePlanListBean>> MessagePlanList(@FieldMap Map<String, String> fieldMap);

    //40.4.获取今日行动方案明细
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MessagePlanDetailItemBean>> MessagePlanDetailList(@FieldMap Map<String, String> fieldMap);

    //40.5.获取系统工单列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MessageSystemNoticeListBean>> MessageSystemNoticeList(@FieldMap Map<String, String> fieldMap);

    //40.6.获取报单/自取件列表
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MessageSendOrderBean>> MessageNewSendOrderList(@FieldMap Map<String, String> fieldMap);

    //40.7.获取消息中心提醒
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<MessageCenterBean>> MessageCenter(@FieldMap Map<String, String> fieldMap);

    //OSS上传图片(新)
    @POST("Api.ashx")
    Call<BaseHttpResult<UploadPhotoBean>> uploadCallRecordFileV2(@Body RequestBody requestBody);
    //修改通话记录
    @FormUrlEncoded
    @POST("Api.ashx")
    Call<BaseHttpResult<Object>> updateOrderRecord(@FieldMap Map<String, String> fieldMap);

    //获取类型
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OrderTypeBean>> OraderType(@FieldMap Map<String, String> fieldMap);

    //在线支付
    @FormUrlEncoded
    @POST("Api.ashx")
    Observable<BaseHttpResult<OnlinePayBean>> OnlinePay(@FieldMap Map<String, String> fieldMap);
}

/*
 * Wraps remote API calls for presenters. Each public method passes its parameter map through
 * CommonUtils.getEncryption and hands the result to the matching httpService call inherited from
 * BaseModel. It then ties the stream to the caller's view lifecycle, applies CommonTransformer and
 * subscribes with a CommonSubscriber built from the application context. Results come back through
 * a small callback interface declared right after each method: successInfo gets the typed bean
 * from onNext, and failInfo gets ApiException.message after the base subscriber's onError has run.
 * Three methods (ImgUrlSubmit, RecordUrlSubmit, UpdateUser) build a multipart form with one file
 * part instead of sending the map. No method returns a result directly.
 */
package com.ralvomex.enterprise.model;

import android.support.annotation.NonNull;

import com.android.baseproject.exception.ApiException;
import com.android.baseproject.mvp.IView;
import com.android.baseproject.subscriber.CommonSubscriber;
import com.android.baseproject.transformer.CommonTransformer;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.AddAgentManagementBean;
import com.ralvomex.enterprise.bean.AddDistributionShopBean;
import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.AgencyCommissionBean;
import com.ralvomex.enterprise.bean.AgentManagementBean;
import com.ralvomex.enterprise.bean.BossKBOrderListBean;
import com.ralvomex.enterprise.bean.BusinessSchoolListBean;
import com.ralvomex.enterprise.bean.CommissionSettingBean;
import com.ralvomex.enterprise.bean.DiscardedOrderBean;
import com.ralvomex.enterprise.bean.DistributeOrderListBean;
import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.bean.GetServerRecordPathBean;
import com.ralvomex.enterprise.bean.GetWechatOrderListBean;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.bean.MessageMonthLeftBean;
import com.ralvomex.enterprise.bean.MessagePlanDetailItemBean;
import com.ralvomex.enterprise.bean.MessagePlanListBean;
import com.ralvomex.enterprise.bean.MessageSendOrderBean;
import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;
import com.ralvomex.enterprise.bean.MyRankListBean;
import com.ralvomex.enterprise.bean.OperationDepartmentBean;
import com.ralvomex.enterprise.bean.RankListBean;
import com.ralvomex.enterprise.bean.RankTypeListBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.bean.UpdateUserBean;
import com.ralvomex.enterprise.bean.UploadPhotoBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.bean.UserEntryBean;
import com.ralvomex.enterprise.http.BaseModel;
import com.ralvomex.enterprise.presenter.T_MFXOrderUpdateCloseMemoBean;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields of its own: httpService and bindToUntilEvent(iView) come from BaseModel, and
 * every call builds a fresh anonymous CommonSubscriber, so requests issued back to back share no
 * subscriber state.
 */
public class MainModel extends BaseModel{

    /**
     * Posts the login parameters to httpService.login and reports either a UserBean or the error
     * text through infoHint; the method itself returns void, so the outcome is only visible in the
     * callback.
     */
    public void login(Map<String,String> params, IView iView, @NonNull loginInfoHint infoHint){
        // This method and phoneIdValidate call iView.bindToUntilEvent(ActivityEvent.DESTROY)
        // directly instead of the BaseModel helper, so RxLifecycle ends the stream when the
        // activity emits DESTROY and a later reply reaches neither callback.
        httpService.login(CommonUtils.getEncryption(params))
                .compose(iView.bindToUntilEvent(ActivityEvent.DESTROY))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<UserBean>(ProApplication.getApplication()) {
                    // successInfo gets the bean exactly as CommonTransformer emitted it; no field
                    // of the UserBean is checked here, so an incomplete login reply is left for
                    // the caller to detect.
                    @Override
                    public void onNext(UserBean strBean) {
                        infoHint.successInfo(strBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // super.onError runs before the callback, so the CommonSubscriber base
                        // handling for the failure has finished by the time failInfo is called;
                        // removing this call would skip that handling for every login error.
                        super.onError(apiException);
                        // Only the message text leaves this class; the ApiException object and
                        // anything else it carries stay here, so the caller cannot branch on an
                        // error type.
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Caller-side result hook for login; successInfo and failInfo are the two outcomes, and
     * neither is invoked once the DESTROY binding above has ended the stream.
     */
    public interface loginInfoHint {
        void successInfo(UserBean strBean);

        /**
         * msg is apiException.message passed through unchanged, with nothing added.
         */
        void failInfo(String msg);
    }


    /**
     * Sends the processed map to httpService.validationCode, whose name differs from this
     * method's, and reports the StringBean reply; the stream binds to ActivityEvent.DESTROY the
     * same way login does.
     */
    public void phoneIdValidate(Map<String,String> params, IView iView, @NonNull phoneIdValidateInfoHint infoHint){
        httpService.validationCode(CommonUtils.getEncryption(params))
                .compose(iView.bindToUntilEvent(ActivityEvent.DESTROY))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean strBean) {
                        infoHint.successInfo(strBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // Same order as login: base CommonSubscriber handling first, then the
                        // caller's failInfo with the message text.
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for phoneIdValidate; successInfo takes a StringBean, the plain reply type that
     * many calls below also use.
     */
    public interface phoneIdValidateInfoHint {
        void successInfo(StringBean bean);

        void failInfo(String msg);
    }


    /**
     * Loads an EmployeeManagementBean from httpService.MFXOrgUserList. From here to the end, every
     * request binds through the inherited bindToUntilEvent(iView), so BaseModel decides when these
     * streams stop on lifecycle events, not each method.
     */
    public void MFXOrgUserList(Map<String,String> params, IView iView, @NonNull MFXOrgUserListInfoHint infoHint){
        // The lifecycle binding is composed before CommonTransformer, so the transformer sits
        // downstream of it and its output is what reaches the subscriber.
        httpService.MFXOrgUserList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<EmployeeManagementBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(EmployeeManagementBean listBean) {
                        // The bean is not inspected here; whatever it holds is passed to
                        // successInfo as one object.
                        infoHint.successInfo(listBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // As in every method here, the base handling runs before failInfo so the
                        // two stay in that order.
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrgUserList: successInfo gets the EmployeeManagementBean, failInfo gets
     * the error text.
     */
    public interface MFXOrgUserListInfoHint {
        void successInfo(EmployeeManagementBean employeeManagementBean);

        void failInfo(String msg);
    }



    /**
     * Calls httpService.MFXOrgUserAdd; success yields a StringBean rather than the
     * EmployeeManagementBean or AddEmployeeBean used by the neighbouring calls.
     */
    public void MFXOrgUserAdd(Map<String,String> params, IView iView, @NonNull MFXOrgUserAddInfoHint infoHint){
        httpService.MFXOrgUserAdd(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean listBean) {
                        infoHint.successInfo(listBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrgUserAdd; its successInfo takes a StringBean, so it cannot stand in for
     * MFXOrgUserUpdateInfoHint, whose success type differs.
     */
    public interface MFXOrgUserAddInfoHint {
        void successInfo(StringBean stringBean);

        void failInfo(String msg);
    }



    /**
     * Calls httpService.MFXOrgUserUpdate; unlike the add call, the reply is parsed as
     * AddEmployeeBean, and that typed bean is what successInfo receives.
     */
    public void MFXOrgUserUpdate(Map<String,String> params, IView iView, @NonNull MFXOrgUserUpdateInfoHint infoHint){
        httpService.MFXOrgUserUpdate(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<AddEmployeeBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(AddEmployeeBean listBean) {
                        infoHint.successInfo(listBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrgUserUpdate; successInfo receives the AddEmployeeBean from onNext.
     */
    public interface MFXOrgUserUpdateInfoHint {
        void successInfo(AddEmployeeBean addEmployeeBean);

        void failInfo(String msg);
    }



    /**
     * Calls httpService.MFXOrgList and delivers a DistributionShopBean; this method sets no keys
     * of its own, so the query is whatever the caller put in params before
     * CommonUtils.getEncryption.
     */
    public void MFXOrgList(Map<String,String> params, IView iView, @NonNull MFXOrgListInfoHint infoHint){
        httpService.MFXOrgList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<DistributionShopBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(DistributionShopBean distributionShopBean) {
                        infoHint.successInfo(distributionShopBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrgList, with a DistributionShopBean on success.
     */
    public interface MFXOrgListInfoHint {
        void successInfo(DistributionShopBean distributionShopBean);

        void failInfo(String msg);
    }



    /**
     * Calls httpService.MFXOrgAdd; the reply is an AddDistributionShopBean, the same outer type
     * whose nested DdlCityID0Bean the Ajax call returns.
     */
    public void MFXOrgAdd(Map<String,String> params, IView iView, @NonNull MFXOrgAddInfoHint infoHint){
        httpService.MFXOrgAdd(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<AddDistributionShopBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(AddDistributionShopBean addDistributionShopBean) {
                        infoHint.successInfo(addDistributionShopBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrgAdd; it is kept apart from MFXOrgUpdateInfoHint because the two
     * success types differ.
     */
    public interface MFXOrgAddInfoHint {
        void successInfo(AddDistributionShopBean addDistributionShopBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.MFXOrgUpdate; unlike MFXOrgAdd, success carries only a StringBean.
     */
    public void MFXOrgUpdate(Map<String,String> params, IView iView, @NonNull MFXOrgUpdateInfoHint infoHint){
        httpService.MFXOrgUpdate(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean stringBean) {
                        infoHint.successInfo(stringBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrgUpdate, with a StringBean on success.
     */
    public interface MFXOrgUpdateInfoHint {
        void successInfo(StringBean stringBean);

        void failInfo(String msg);
    }



    /**
     * Calls httpService.MFXAgentList and hands the AgentManagementBean to successInfo unchanged.
     */
    public void MFXAgentList(Map<String,String> params, IView iView, @NonNull MFXAgentListInfoHint infoHint){
        httpService.MFXAgentList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<AgentManagementBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(AgentManagementBean agentManagementBean) {
                        infoHint.successInfo(agentManagementBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXAgentList; failInfo gets the error message text.
     */
    public interface MFXAgentListInfoHint {
        void successInfo(AgentManagementBean agentManagementBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.MFXAgentAdd; the reply is an AddAgentManagementBean, the same type
     * MFXAgentUpdate returns.
     */
    public void MFXAgentAdd(Map<String,String> params, IView iView, @NonNull MFXAgentAddInfoHint infoHint){
        httpService.MFXAgentAdd(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<AddAgentManagementBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(AddAgentManagementBean addAgentManagementBean) {
                        infoHint.successInfo(addAgentManagementBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXAgentAdd; it has the same two signatures as MFXAgentUpdateInfoHint but is
     * a separate type, so a class that handles both replies must implement each interface.
     */
    public interface MFXAgentAddInfoHint {
        void successInfo(AddAgentManagementBean addAgentManagementBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.MFXAgentUpdate and, like the add call, delivers an AddAgentManagementBean.
     */
    public void MFXAgentUpdate(Map<String,String> params, IView iView, @NonNull MFXAgentUpdateInfoHint infoHint){
        httpService.MFXAgentUpdate(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<AddAgentManagementBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(AddAgentManagementBean addAgentManagementBean) {
                        infoHint.successInfo(addAgentManagementBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXAgentUpdate, with an AddAgentManagementBean on success.
     */
    public interface MFXAgentUpdateInfoHint {
        void successInfo(AddAgentManagementBean addAgentManagementBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.FXAgentUpdateRetPointItem and reports an AgencyCommissionBean; the name
     * lacks the M prefix of its neighbours and matches the service method exactly.
     */
    public void FXAgentUpdateRetPointItem(Map<String,String> params, IView iView, @NonNull FXAgentUpdateRetPointItemInfoHint infoHint){
        httpService.FXAgentUpdateRetPointItem(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<AgencyCommissionBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(AgencyCommissionBean agencyCommissionBean) {
                        infoHint.successInfo(agencyCommissionBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for FXAgentUpdateRetPointItem, with an AgencyCommissionBean on success.
     */
    public interface FXAgentUpdateRetPointItemInfoHint {
        void successInfo(AgencyCommissionBean agencyCommissionBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.Ajax and delivers the nested AddDistributionShopBean.DdlCityID0Bean rather
     * than a top-level bean, so the reply is parsed as that inner type alone.
     */
    public void Ajax(Map<String,String> params, IView iView, @NonNull AjaxInfoHint infoHint){
        httpService.Ajax(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<AddDistributionShopBean.DdlCityID0Bean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(AddDistributionShopBean.DdlCityID0Bean ddlCityID0Bean) {
                        infoHint.successInfo(ddlCityID0Bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for Ajax; successInfo takes the nested DdlCityID0Bean type, not the outer
     * AddDistributionShopBean.
     */
    public interface AjaxInfoHint {
        void successInfo(AddDistributionShopBean.DdlCityID0Bean ddlCityID0Bean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.MFXPreOrderAdd and reports a UserEntryBean on success.
     */
    public void MFXPreOrderAdd(Map<String,String> params, IView iView, @NonNull MFXPreOrderAddInfoHint infoHint){
        httpService.MFXPreOrderAdd(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<UserEntryBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(UserEntryBean userEntryBean) {
                        infoHint.successInfo(userEntryBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXPreOrderAdd, with a UserEntryBean on success.
     */
    public interface MFXPreOrderAddInfoHint {
        void successInfo(UserEntryBean userEntryBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.MFXPreOrderList; the reply type is OperationDepartmentBean, not a bean
     * named after the call, so implementers of MFXPreOrderListInfoHint work with that type.
     */
    public void MFXPreOrderList(Map<String,String> params, IView iView, @NonNull MFXPreOrderListInfoHint infoHint){
        httpService.MFXPreOrderList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<OperationDepartmentBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(OperationDepartmentBean operationDepartmentBean) {
                        infoHint.successInfo(operationDepartmentBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXPreOrderList, with an OperationDepartmentBean on success.
     */
    public interface MFXPreOrderListInfoHint {
        void successInfo(OperationDepartmentBean operationDepartmentBean);

        void failInfo(String msg);
    }



    /**
     * Calls httpService.MFXActivityDetail; the reply is parsed only as a StringBean.
     */
    public void MFXActivityDetail(Map<String,String> params, IView iView, @NonNull MFXActivityDetailInfoHint infoHint){
        httpService.MFXActivityDetail(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean stringBean) {
                        infoHint.successInfo(stringBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXActivityDetail, with a StringBean on success.
     */
    public interface MFXActivityDetailInfoHint {
        void successInfo(StringBean stringBean);

        void failInfo(String msg);
    }



    /**
     * Calls httpService.MFXPreOrderUpdateReason and reports a DiscardedOrderBean on success.
     */
    public void MFXPreOrderUpdateReason(Map<String,String> params, IView iView, @NonNull MFXPreOrderUpdateReasonInfoHint infoHint){
        httpService.MFXPreOrderUpdateReason(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<DiscardedOrderBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(DiscardedOrderBean discardedOrderBean) {
                        infoHint.successInfo(discardedOrderBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXPreOrderUpdateReason, with a DiscardedOrderBean on success.
     */
    public interface MFXPreOrderUpdateReasonInfoHint {
        void successInfo(DiscardedOrderBean discardedOrderBean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.T_MFXOrderUpdateCloseMemo. Its callback interface shares the method's
     * name, which Java allows because methods and nested types live in separate namespaces. The
     * bean type is imported from the presenter package.
     */
    public void T_MFXOrderUpdateCloseMemo(Map<String,String> params, IView iView, @NonNull T_MFXOrderUpdateCloseMemo infoHint){
        httpService.T_MFXOrderUpdateCloseMemo(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<T_MFXOrderUpdateCloseMemoBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(T_MFXOrderUpdateCloseMemoBean discardedOrderBean) {
                        // The parameter is named discardedOrderBean but holds a
                        // T_MFXOrderUpdateCloseMemoBean.
                        infoHint.successInfo(discardedOrderBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for T_MFXOrderUpdateCloseMemo; unlike most hooks here, its name has no InfoHint
     * or Callback suffix.
     */
    public interface T_MFXOrderUpdateCloseMemo {
        void successInfo(T_MFXOrderUpdateCloseMemoBean discardedOrderBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.MOrderFXAddPD and reports a StringBean on success.
     */
    public void MOrderFXAddPD(Map<String,String> params, IView iView, @NonNull MOrderFXAddPDInfoHint infoHint){
        httpService.MOrderFXAddPD(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean stringBean) {
                        infoHint.successInfo(stringBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MOrderFXAddPD, with a StringBean on success.
     */
    public interface MOrderFXAddPDInfoHint {
        void successInfo(StringBean stringBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.MOrderFXList_60 and delivers a DistributeOrderListBean; the _60 suffix is
     * part of the service method name and is used as it stands.
     */
    public void MOrderFXList_60(Map<String,String> params, IView iView, @NonNull MOrderFXList_60InfoHint infoHint){
        httpService.MOrderFXList_60(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<DistributeOrderListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(DistributeOrderListBean distributeOrderListBean) {
                        infoHint.successInfo(distributeOrderListBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MOrderFXList_60, with a DistributeOrderListBean on success.
     */
    public interface MOrderFXList_60InfoHint {
        void successInfo(DistributeOrderListBean distributeOrderListBean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.MFXOrderUpdate_ZPGC; success yields a StringBean, even though the onNext
     * parameter is named distributeOrderListBean.
     */
    public void MFXOrderUpdate_ZPGC(Map<String,String> params, IView iView, @NonNull MFXOrderUpdate_ZPGCInfoHint infoHint){
        httpService.MFXOrderUpdate_ZPGC(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean distributeOrderListBean) {
                        infoHint.successInfo(distributeOrderListBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrderUpdate_ZPGC, with a StringBean on success.
     */
    public interface MFXOrderUpdate_ZPGCInfoHint {
        void successInfo(StringBean stringBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.MFXOrderUpdate_ZPGY; it has the same shape as MFXOrderUpdate_ZPGC but its
     * own service method and interface.
     */
    public void MFXOrderUpdate_ZPGY(Map<String,String> params, IView iView, @NonNull MFXOrderUpdate_ZPGYInfoHint infoHint){
        httpService.MFXOrderUpdate_ZPGY(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean stringBean) {
                        infoHint.successInfo(stringBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrderUpdate_ZPGY, with a StringBean on success.
     */
    public interface MFXOrderUpdate_ZPGYInfoHint {
        void successInfo(StringBean stringBean);

        void failInfo(String msg);
    }


    /**
     * Uploads file together with the processed parameters as one multipart form to
     * httpService.ImgUrlSubmit, instead of passing a map like the calls above; the reply is an
     * UploadPhotoBean.
     */
    public void ImgUrlSubmit(Map<String,String> params,File file, IView iView, @NonNull ImgUrlSubmitInfoHint infoHint){
        // FORM type makes the body multipart/form-data, which lets text fields and a file travel
        // in one request.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Each entry of the map returned by getEncryption becomes its own text part, in that map's
        // iteration order, before the file part is added.
        for (Map.Entry<String, String> kv : CommonUtils.getEncryption(params).entrySet()) {
            multipartBody.addFormDataPart(kv.getKey(), kv.getValue());
        }
        // OkHttp reads a File body when the request is written, not here, so the file has to still
        // exist and be readable when the upload actually goes out.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // Field name and filename are both ImgUrl, so the local file's own name is never sent.
        multipartBody.addFormDataPart("ImgUrl", "ImgUrl", requestFile);

        // The built multipart body takes the place of the map the other calls pass; lifecycle
        // binding and transformer are applied as elsewhere.
        httpService.ImgUrlSubmit(multipartBody.build())
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<UploadPhotoBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(UploadPhotoBean uploadPhotoBean) {
                        infoHint.successInfo(uploadPhotoBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for ImgUrlSubmit, also reused by RecordUrlSubmit, so a change to its signature
     * affects both uploads.
     */
    public interface ImgUrlSubmitInfoHint {
        void successInfo(UploadPhotoBean uploadPhotoBean);

        void failInfo(String msg);
    }


    /**
     * Same flow as ImgUrlSubmit, but the file goes under TelRecordUrlFile. It reuses
     * ImgUrlSubmitInfoHint, so callers implement the image-upload interface and receive an
     * UploadPhotoBean.
     */
    public void RecordUrlSubmit(Map<String,String> params,File file, IView iView, @NonNull ImgUrlSubmitInfoHint infoHint){
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (Map.Entry<String, String> kv : CommonUtils.getEncryption(params).entrySet()) {
            multipartBody.addFormDataPart(kv.getKey(), kv.getValue());
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // Field name and filename are both TelRecordUrlFile; this part name is what separates this
        // request's body from ImgUrlSubmit's.
        multipartBody.addFormDataPart("TelRecordUrlFile", "TelRecordUrlFile", requestFile);

        // This posts through httpService.ImgUrlSubmit; the two requests differ on the client side
        // only in part name, filename and media type.
        httpService.ImgUrlSubmit(multipartBody.build())
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<UploadPhotoBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(UploadPhotoBean uploadPhotoBean) {
                        infoHint.successInfo(uploadPhotoBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // Failure handling matches ImgUrlSubmit: base handling first, then
                        // failInfo with the message text.
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }


    /**
     * Calls httpService.MFXOrgUpdateRate and reports a StringBean on success.
     */
    public void MFXOrgUpdateRate(Map<String,String> params, IView iView, @NonNull MFXOrgUpdateRateInfoHint infoHint){
        httpService.MFXOrgUpdateRate(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean stringBean) {
                        infoHint.successInfo(stringBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MFXOrgUpdateRate, with a StringBean on success.
     */
    public interface MFXOrgUpdateRateInfoHint {
        void successInfo(StringBean stringBean);

        void failInfo(String msg);
    }


    public void UpdateUser(Map<String,String> params,File file, IView iView, @NonNull UpdateUserInfoHint infoHint){
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Text parts are added before the file part, as in the other uploads.
        for (Map.Entry<String, String> kv : CommonUtils.getEncryption(params).entrySet()) {
            multipartBody.addFormDataPart(kv.getKey(), kv.getValue());
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        multipartBody.addFormDataPart("ImgUrl", "ImgUrl", requestFile);

        // The body layout is identical to ImgUrlSubmit's; only the service method and the reply
        // type differ.
        httpService.UpdateUser(multipartBody.build())
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<UpdateUserBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(UpdateUserBean stringBean) {
                        infoHint.successInfo(stringBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for UpdateUser; successInfo receives the UpdateUserBean, despite its parameter
     * being named stringBean.
     */
    public interface UpdateUserInfoHint {
        void successInfo(UpdateUserBean stringBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.DeleteFXPreOrder and reports a StringBean; the callback interface has the
     * same name as the method.
     */
    public void DeleteFXPreOrder(Map<String,String> params, IView iView, @NonNull DeleteFXPreOrder infoHint){
        httpService.DeleteFXPreOrder(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean stringBean) {
                        infoHint.successInfo(stringBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for DeleteFXPreOrder, with a StringBean on success.
     */
    public interface DeleteFXPreOrder {
        void successInfo(StringBean stringBean);

        void failInfo(String msg);
    }


    /**
     * Calls httpService.T_MFXOrgRetPointItem and delivers a CommissionSettingBean; like
     * DeleteFXPreOrder, its interface takes the method's name.
     */
    public void T_MFXOrgRetPointItem(Map<String,String> params, IView iView, @NonNull T_MFXOrgRetPointItem infoHint){
        httpService.T_MFXOrgRetPointItem(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<CommissionSettingBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(CommissionSettingBean stringBean) {
                        infoHint.successInfo(stringBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for T_MFXOrgRetPointItem; successInfo takes a CommissionSettingBean, despite its
     * parameter being named stringBean.
     */
    public interface T_MFXOrgRetPointItem {
        void successInfo(CommissionSettingBean stringBean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.MessageCenter, whose name is shorter than this method's, and delivers a
     * MessageCenterBean; from here on most interfaces use a Callback suffix instead of InfoHint.
     */
    public void MessageCenterList(Map<String,String> params, IView iView, @NonNull MessageCenterListCallback infoHint){
        httpService.MessageCenter(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<MessageCenterBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(MessageCenterBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MessageCenterList, with a MessageCenterBean on success.
     */
    public interface MessageCenterListCallback {
        void successInfo(MessageCenterBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.MessageNewSendOrderList and delivers a MessageSendOrderBean.
     */
    public void MessageNewSendOrderList(Map<String,String> params, IView iView, @NonNull MessageNewSendOrderListCallback infoHint){
        httpService.MessageNewSendOrderList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<MessageSendOrderBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(MessageSendOrderBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MessageNewSendOrderList, with a MessageSendOrderBean on success.
     */
    public interface MessageNewSendOrderListCallback {
        void successInfo(MessageSendOrderBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.MessagePlanList and delivers a MessagePlanListBean; item-level data comes
     * from the separate MessagePlanDetailList call further down.
     */
    public void MessagePlanList(Map<String,String> params, IView iView, @NonNull MessagePlanListCallback infoHint){
        httpService.MessagePlanList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<MessagePlanListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(MessagePlanListBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MessagePlanList, with a MessagePlanListBean on success.
     */
    public interface MessagePlanListCallback {
        void successInfo(MessagePlanListBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.MessageMonthLeft and delivers a MessageMonthLeftBean.
     */
    public void MessageMonthLeft(Map<String,String> params, IView iView, @NonNull MessageMonthLeftCallback infoHint){
        httpService.MessageMonthLeft(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<MessageMonthLeftBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(MessageMonthLeftBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MessageMonthLeft, with a MessageMonthLeftBean on success.
     */
    public interface MessageMonthLeftCallback {
        void successInfo(MessageMonthLeftBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.MessageSystemNoticeList and delivers a MessageSystemNoticeListBean.
     */
    public void MessageSystemNoticeList(Map<String,String> params, IView iView, @NonNull MessageSystemNoticeListCallback infoHint){
        httpService.MessageSystemNoticeList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<MessageSystemNoticeListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(MessageSystemNoticeListBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MessageSystemNoticeList, with a MessageSystemNoticeListBean on success.
     */
    public interface MessageSystemNoticeListCallback {
        void successInfo(MessageSystemNoticeListBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.BusinessSchoolList and delivers a BusinessSchoolListBean.
     */
    public void BusinessSchoolList(Map<String,String> params, IView iView, @NonNull BusinessSchoolListCallback infoHint){
        httpService.BusinessSchoolList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<BusinessSchoolListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(BusinessSchoolListBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for BusinessSchoolList, with a BusinessSchoolListBean on success.
     */
    public interface BusinessSchoolListCallback {
        void successInfo(BusinessSchoolListBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.RankTypeList and delivers a RankTypeListBean.
     */
    public void RankTypeList(Map<String,String> params, IView iView, @NonNull RankTypeListCallback infoHint){
        httpService.RankTypeList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<RankTypeListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(RankTypeListBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for RankTypeList, with a RankTypeListBean on success.
     */
    public interface RankTypeListCallback {
        void successInfo(RankTypeListBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.RankList and delivers a RankListBean; it is separate from MyRankList,
     * which has its own service method and bean.
     */
    public void RankList(Map<String,String> params, IView iView, @NonNull RankListCallback infoHint){
        httpService.RankList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<RankListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(RankListBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for RankList, with a RankListBean on success.
     */
    public interface RankListCallback {
        void successInfo(RankListBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.MyRankList and delivers a MyRankListBean.
     */
    public void MyRankList(Map<String,String> params, IView iView, @NonNull MyRankListCallback infoHint){
        httpService.MyRankList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<MyRankListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(MyRankListBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MyRankList, with a MyRankListBean on success.
     */
    public interface MyRankListCallback {
        void successInfo(MyRankListBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.BossHQSendOrderList; the reply type is BossKBOrderListBean, whose name
     * does not follow the call's.
     */
    public void BossHQSendOrderList(Map<String,String> params, IView iView, @NonNull BossHQSendOrderListCallback infoHint){
        httpService.BossHQSendOrderList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<BossKBOrderListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(BossKBOrderListBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for BossHQSendOrderList; successInfo takes a BossKBOrderListBean.
     */
    public interface BossHQSendOrderListCallback {
        void successInfo(BossKBOrderListBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.GetPhoneRecordPath and delivers a GetServerRecordPathBean; this call does
     * not upload anything, unlike RecordUrlSubmit.
     */
    public void GetPhoneRecordPath(Map<String,String> params, IView iView, @NonNull GetPhoneRecordPathCallback infoHint){
        httpService.GetPhoneRecordPath(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<GetServerRecordPathBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(GetServerRecordPathBean bean) {
                        infoHint.successInfo(bean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for GetPhoneRecordPath, with a GetServerRecordPathBean on success.
     */
    public interface GetPhoneRecordPathCallback {
        void successInfo(GetServerRecordPathBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.MessagePlanDetailList and passes each emitted MessagePlanDetailItemBean to
     * successInfo; the interface shares the method's name.
     */
    public void MessagePlanDetailList(Map<String,String> params, IView iView, @NonNull MessagePlanDetailList infoHint){
        httpService.MessagePlanDetailList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<MessagePlanDetailItemBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(MessagePlanDetailItemBean strBean) {
                        infoHint.successInfo(strBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for MessagePlanDetailList; successInfo is typed to the item bean, not to a list
     * bean.
     */
    public interface MessagePlanDetailList {
        void successInfo(MessagePlanDetailItemBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.GetWechatOrderList and delivers a GetWechatOrderListBean; its interface
     * keeps the InfoHint suffix, unlike the Callback ones above it.
     */
    public void GetWechatOrderList(Map<String,String> params, IView iView, @NonNull GetWechatOrderListInfoHint infoHint){
        httpService.GetWechatOrderList(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<GetWechatOrderListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(GetWechatOrderListBean strBean) {
                        infoHint.successInfo(strBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for GetWechatOrderList, with a GetWechatOrderListBean on success.
     */
    public interface GetWechatOrderListInfoHint {
        void successInfo(GetWechatOrderListBean bean);

        void failInfo(String msg);
    }

    /**
     * Calls httpService.SetWechatOrderHandled and reports a StringBean; the interface shares the
     * method's name.
     */
    public void SetWechatOrderHandled(Map<String,String> params, IView iView, @NonNull SetWechatOrderHandled infoHint){
        httpService.SetWechatOrderHandled(CommonUtils.getEncryption(params))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean strBean) {
                        infoHint.successInfo(strBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // Base handling runs first here too, so failInfo is always the last step
                        // of a failed request.
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
    /**
     * Result hook for SetWechatOrderHandled; successInfo takes the StringBean reply and failInfo
     * the error message text.
     */
    public interface SetWechatOrderHandled {
        void successInfo(StringBean bean);

        void failInfo(String msg);
    }
}

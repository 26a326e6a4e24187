/*
 * Wraps server operations for orders, staff, payments and withdrawals, with one public method and
 * one callback interface for each. Every method runs the same chain: the parameter map goes
 * through CommonUtils.getEncryption and is sent with the matching httpService call. The result is
 * composed with bindToUntilEvent for the given view and with a CommonTransformer typed to the
 * expected bean, then subscribed with a CommonSubscriber built on the application instance. A
 * delivered bean goes to the callback's successInfo, and an ApiException first runs the base error
 * handling and then hands its message to failInfo. The class keeps no fields of its own and sets
 * no call order; the only shared state is the inherited httpService.
 */
package com.ralvomex.enterprise.model;

import android.support.annotation.NonNull;

import com.android.baseproject.exception.ApiException;
import com.android.baseproject.mvp.IView;
import com.android.baseproject.subscriber.CommonSubscriber;
import com.android.baseproject.transformer.CommonTransformer;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.AppointMeasureRoomBean;
import com.ralvomex.enterprise.bean.BossKBNewDataBean;
import com.ralvomex.enterprise.bean.CoinBean;
import com.ralvomex.enterprise.bean.ConstructionStateBean;
import com.ralvomex.enterprise.bean.CouponsBean;
import com.ralvomex.enterprise.bean.CustomerInformationDesignerBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.DetailedBean;
import com.ralvomex.enterprise.bean.FinanceListBean;
import com.ralvomex.enterprise.bean.GetDomainUrlBean;
import com.ralvomex.enterprise.bean.MFXUserDesignerUpdateBean;
import com.ralvomex.enterprise.bean.MeasureRoomBean;
import com.ralvomex.enterprise.bean.OnlinePayBean;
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
import com.ralvomex.enterprise.bean.RechargeBean;
import com.ralvomex.enterprise.bean.StageFilterBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;
import com.ralvomex.enterprise.bean.WithdrawalsBean;
import com.ralvomex.enterprise.http.BaseModel;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.util.Map;

/**
 * Holds no fields and has no constructor of its own, so every method depends only on its arguments
 * and on httpService from BaseModel. To add an endpoint, copy one method together with its
 * interface and change the service call, the bean type in both generic arguments, and the onNext
 * parameter type, which must all match.
 */
public class OrderModel extends BaseModel {

    /**
     * Receives the AppointMeasureRoomBean produced by MOrderFXAdd_20, or the error message if the
     * call fails.
     */
    public interface MOrderFXAdd_20InfoHint {
        void successInfo(AppointMeasureRoomBean appointMeasureRoomBean);

        void failInfo(String s);
    }


    public void MOrderFXAdd_20(Map<String, String> params, IView iView, @NonNull MOrderFXAdd_20InfoHint infoHint) {
        // Order matters in this chain. getEncryption runs before the request is built, so the raw
        // map never reaches httpService directly. bindToUntilEvent is applied before
        // CommonTransformer, and the subscriber is created with the application object rather than
        // the view, so it does not hold the view itself.
        httpService.MOrderFXAdd_20(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<AppointMeasureRoomBean>()).subscribe(new CommonSubscriber<AppointMeasureRoomBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(AppointMeasureRoomBean appointMeasureRoomBean) {
                // Runs once for each item the transformed stream emits. The bean is passed on
                // unchanged, so any checks for missing or empty fields fall to the callback.
                infoHint.successInfo(appointMeasureRoomBean);
            }

            @Override
            protected void onError(ApiException e) {
                // The base onError runs before the callback, so whatever CommonSubscriber does on
                // failure has already happened by the time failInfo is called.
                super.onError(e);
                // Only the message field reaches the caller; nothing else in the ApiException is
                // passed on, and a null message is forwarded as null.
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Carries the MeasureRoomBean from MFXOrderMeasureDataAdd, or the failure message.
     */
    public interface MFXOrderMeasureDataAddInfoHint {
        void successInfo(MeasureRoomBean measureRoomBean);

        void failInfo(String s);
    }

    /**
     * Same chain as MOrderFXAdd_20, but calls httpService.MFXOrderMeasureDataAdd and expects a
     * MeasureRoomBean. The transformer and subscriber generics must both name MeasureRoomBean, or
     * onNext will not compile.
     */
    public void MFXOrderMeasureDataAdd(Map<String, String> params, IView iView, @NonNull MFXOrderMeasureDataAddInfoHint infoHint) {
        httpService.MFXOrderMeasureDataAdd(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<MeasureRoomBean>()).subscribe(new CommonSubscriber<MeasureRoomBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(MeasureRoomBean measureRoomBean) {
                infoHint.successInfo(measureRoomBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // The failure path mirrors the first method: base handling runs first, then only
                // the message is forwarded.
                infoHint.failInfo(e.message);
            }
        });
    }


    /**
     * Callback for MFXOrderLogList, which delivers a ConstructionStateBean.
     */
    public interface MFXOrderLogListInfoHint {
        void successInfo(ConstructionStateBean constructionStateBean);

        void failInfo(String s);
    }

    /**
     * Sends the encrypted params to httpService.MFXOrderLogList and delivers the
     * ConstructionStateBean it returns. Paging or filter keys, if any, travel inside params; this
     * method adds none of its own.
     */
    public void MFXOrderLogList(Map<String, String> params, IView iView, @NonNull MFXOrderLogListInfoHint infoHint) {
        httpService.MFXOrderLogList(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<ConstructionStateBean>()).subscribe(new CommonSubscriber<ConstructionStateBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(ConstructionStateBean constructionStateBean) {
                infoHint.successInfo(constructionStateBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MFXOrderLogAdd. Success yields a StringBean rather than a richer bean.
     */
    public interface MFXOrderLogAddInfoHint {
        void successInfo(StringBean bean);

        void failInfo(String s);
    }

    /**
     * Posts the encrypted params to httpService.MFXOrderLogAdd. The StringBean result is forwarded
     * as is, so the caller decides what counts as success beyond reaching onNext.
     */
    public void MFXOrderLogAdd(Map<String, String> params, IView iView, @NonNull MFXOrderLogAddInfoHint infoHint) {
        httpService.MFXOrderLogAdd(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean stringBean) {
                infoHint.successInfo(stringBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });

    }

    /**
     * Receives the DesignerBean from MOrderFXList_DQSJ. It has the same shape as the DQGY and DQGC
     * callbacks, but as a separate type it cannot be passed to those methods.
     */
    public interface MOrderFXList_DQSJInfoHint {
        void successInfo(DesignerBean designerBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MOrderFXList_DQSJ and delivers a DesignerBean.
     */
    public void MOrderFXList_DQSJ(Map<String, String> params, IView iView, @NonNull MOrderFXList_DQSJInfoHint infoHint) {
        httpService.MOrderFXList_DQSJ(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<DesignerBean>()).subscribe(new CommonSubscriber<DesignerBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(DesignerBean designerBean) {
                infoHint.successInfo(designerBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MOrderFXList_DQGY. It delivers the same DesignerBean type as DQSJ.
     */
    public interface MOrderFXList_DQGYInfoHint {
        void successInfo(DesignerBean designerBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MOrderFXList_DQGY. Apart from the service method and the callback type, it
     * is identical to MOrderFXList_DQSJ, so a change to one of the three DesignerBean methods
     * usually needs the same change in the others.
     */
    public void MOrderFXList_DQGY(Map<String, String> params, IView iView, @NonNull MOrderFXList_DQGYInfoHint infoHint) {
        httpService.MOrderFXList_DQGY(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<DesignerBean>()).subscribe(new CommonSubscriber<DesignerBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(DesignerBean designerBean) {
                infoHint.successInfo(designerBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MOrderFXList_DQGC, again typed to DesignerBean.
     */
    public interface MOrderFXList_DQGCInfoHint {
        void successInfo(DesignerBean designerBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MOrderFXList_DQGC and delivers a DesignerBean through the third of the
     * matching callbacks.
     */
    public void MOrderFXList_DQGC(Map<String, String> params, IView iView, @NonNull MOrderFXList_DQGCInfoHint infoHint) {
        httpService.MOrderFXList_DQGC(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<DesignerBean>()).subscribe(new CommonSubscriber<DesignerBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(DesignerBean designerBean) {
                infoHint.successInfo(designerBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the CustomerInformationDesignerBean returned by MOrderFXDetail.
     */
    public interface MOrderFXDetailInfoHint {
        void successInfo(CustomerInformationDesignerBean customerInformationDesignerBean);

        void failInfo(String s);
    }

    /**
     * Fetches a single record through httpService.MOrderFXDetail, with whatever identifies it
     * carried in params, and passes the CustomerInformationDesignerBean straight to successInfo.
     */
    public void MOrderFXDetail(Map<String, String> params, IView iView, @NonNull MOrderFXDetailInfoHint infoHint) {
        httpService.MOrderFXDetail(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<CustomerInformationDesignerBean>()).subscribe(new CommonSubscriber<CustomerInformationDesignerBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(CustomerInformationDesignerBean customerInformationDesignerBean) {
                infoHint.successInfo(customerInformationDesignerBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MFXOrderUpdate_GXDZ, which yields a StringBean.
     */
    public interface MFXOrderUpdate_GXDZInfoHint {
        void successInfo(StringBean bean);

        void failInfo(String s);
    }

    /**
     * Sends an update through httpService.MFXOrderUpdate_GXDZ. The result is a StringBean, and the
     * method does not retry on failure.
     */
    public void MFXOrderUpdate_GXDZ(Map<String, String> params, IView iView, @NonNull MFXOrderUpdate_GXDZInfoHint infoHint) {
        httpService.MFXOrderUpdate_GXDZ(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean stringBean) {
                infoHint.successInfo(stringBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the PlanListBean from MFXPacList.
     */
    public interface MFXPacListInfoHint {
        void successInfo(PlanListBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MFXPacList and forwards the PlanListBean. The onNext parameter is named
     * bean here, unlike most of the methods above.
     */
    public void MFXPacList(Map<String, String> params, IView iView, @NonNull MFXPacListInfoHint infoHint) {
        httpService.MFXPacList(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<PlanListBean>()).subscribe(new CommonSubscriber<PlanListBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(PlanListBean bean) {
                infoHint.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the OrderContractBean from MOrderFXUpdate_50. The response is a contract bean, not
     * a StringBean, even though the call is an update.
     */
    public interface MOrderFXUpdate_50InfoHint {
        void successInfo(OrderContractBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MOrderFXUpdate_50, expecting an OrderContractBean back from the update.
     */
    public void MOrderFXUpdate_50(Map<String, String> params, IView iView, @NonNull MOrderFXUpdate_50InfoHint infoHint) {
        httpService.MOrderFXUpdate_50(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<OrderContractBean>()).subscribe(new CommonSubscriber<OrderContractBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(OrderContractBean bean) {
                infoHint.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MUserCouponList. The implementing method gets a CouponsBean, although its
     * parameter is named deductionBean.
     */
    public interface MUserCouponListInfoHint {
        void successInfo(CouponsBean deductionBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MUserCouponList and delivers the CouponsBean unchanged.
     */
    public void MUserCouponList(Map<String, String> params, IView iView, @NonNull MUserCouponListInfoHint infoHint) {
        httpService.MUserCouponList(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<CouponsBean>()).subscribe(new CommonSubscriber<CouponsBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(CouponsBean deductionBean) {
                infoHint.successInfo(deductionBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });

    }

    /**
     * Receives the OrderContractSecondBean from MFXOrderPayStepList.
     */
    public interface MFXOrderPayStepListInfoHint {
        void successInfo(OrderContractSecondBean orderContractDetailBean);

        void failInfo(String s);
    }

    /**
     * Lists the steps through httpService.MFXOrderPayStepList. The bean type is
     * OrderContractSecondBean, even though the parameter is named orderContractDetailBean.
     */
    public void MFXOrderPayStepList(Map<String, String> params, IView iView, @NonNull MFXOrderPayStepListInfoHint infoHint) {
        httpService.MFXOrderPayStepList(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<OrderContractSecondBean>()).subscribe(new CommonSubscriber<OrderContractSecondBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(OrderContractSecondBean orderContractDetailBean) {
                infoHint.successInfo(orderContractDetailBean);

            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MFXOrderPayStepAdd. It is the first of three step-changing calls, all of which
     * return a StringBean.
     */
    public interface MFXOrderPayStepAddInfoHint {
        void successInfo(StringBean bean);

        void failInfo(String s);
    }

    /**
     * Adds a step through httpService.MFXOrderPayStepAdd. Callers that then show the list must
     * call MFXOrderPayStepList again, because nothing here refreshes it.
     */
    public void MFXOrderPayStepAdd(Map<String, String> params, IView iView, @NonNull MFXOrderPayStepAddInfoHint infoHint) {
        httpService.MFXOrderPayStepAdd(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean bean) {
                infoHint.successInfo(bean);

            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MFXOrderPayStepUpdate, which delivers a StringBean.
     */
    public interface MFXOrderPayStepUpdateInfoHint {
        void successInfo(StringBean bean);

        void failInfo(String s);
    }

    /**
     * Sends the change through httpService.MFXOrderPayStepUpdate. It has the same structure as the
     * add and delete calls, and only the service method differs.
     */
    public void MFXOrderPayStepUpdate(Map<String, String> params, IView iView, @NonNull MFXOrderPayStepUpdateInfoHint infoHint) {
        httpService.MFXOrderPayStepUpdate(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean bean) {
                infoHint.successInfo(bean);

            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MFXOrderPayStepDelete, which delivers a StringBean.
     */
    public interface MFXOrderPayStepDeleteInfoHint {
        void successInfo(StringBean bean);

        void failInfo(String s);
    }

    /**
     * Removes a step through httpService.MFXOrderPayStepDelete. As with add and update, the
     * refreshed list has to be fetched separately.
     */
    public void MFXOrderPayStepDelete(Map<String, String> params, IView iView, @NonNull MFXOrderPayStepDeleteInfoHint infoHint) {
        httpService.MFXOrderPayStepDelete(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean bean) {
                infoHint.successInfo(bean);

            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the MFXUserDesignerUpdateBean that the matching update call returns.
     */
    public interface MFXUserDesignerUpdateInfoHint {
        void successInfo(MFXUserDesignerUpdateBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MFXUserDesignerUpdate. Unlike most updates in this class, it delivers a
     * dedicated bean rather than a StringBean.
     */
    public void MFXUserDesignerUpdate(Map<String, String> params, IView iView, @NonNull MFXUserDesignerUpdateInfoHint infoHint) {
        httpService.MFXUserDesignerUpdate(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<MFXUserDesignerUpdateBean>()).subscribe(new CommonSubscriber<MFXUserDesignerUpdateBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(MFXUserDesignerUpdateBean bean) {
                infoHint.successInfo(bean);

            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the OrderProductBean from MFXOrderProductItemList.
     */
    public interface MFXOrderProductItemListInfoHint {
        void successInfo(OrderProductBean bean);

        void failInfo(String s);
    }

    /**
     * Lists items through httpService.MFXOrderProductItemList and passes the OrderProductBean
     * through as is.
     */
    public void MFXOrderProductItemList(Map<String, String> params, IView iView, @NonNull MFXOrderProductItemListInfoHint infoHint) {
        httpService.MFXOrderProductItemList(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<OrderProductBean>()).subscribe(new CommonSubscriber<OrderProductBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(OrderProductBean bean) {
                infoHint.successInfo(bean);

            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }


    /**
     * Callback for StageFilter, which delivers a StageFilterBean.
     */
    public interface StageFilterInfoHint {
        void successInfo(StageFilterBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.StageFilter. The method, the interface prefix and the service method all
     * share the name StageFilter, with no M or MFX prefix.
     */
    public void StageFilter(Map<String, String> params, IView iView, @NonNull StageFilterInfoHint infoHint) {
        httpService.StageFilter(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StageFilterBean>()).subscribe(new CommonSubscriber<StageFilterBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StageFilterBean stageFilterBean) {
                infoHint.successInfo(stageFilterBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the OrderStateBean from MFXOrderStepList.
     */
    public interface MFXOrderStepListInfoHint {
        void successInfo(OrderStateBean stateBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MFXOrderStepList. The onNext parameter is named stageFilterBean, but its
     * type is OrderStateBean.
     */
    public void MFXOrderStepList(Map<String, String> params, IView iView, @NonNull MFXOrderStepListInfoHint infoHint) {
        httpService.MFXOrderStepList(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<OrderStateBean>()).subscribe(new CommonSubscriber<OrderStateBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(OrderStateBean stageFilterBean) {
                infoHint.successInfo(stageFilterBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback used by T_MFXOrderStepAdd. Its name does not follow the InfoHint pattern, and it
     * receives a StringBean.
     */
    public interface AcceptCallBack {
        void successInfo(StringBean stageFilterBean);

        void failInfo(String s);
    }

    /**
     * The Java method name and the service method differ here: T_MFXOrderStepAdd sends its
     * encrypted params through httpService.addAcceptName. Search for addAcceptName when tracing
     * this request in the service interface.
     */
    public void T_MFXOrderStepAdd(Map<String, String> params, IView iView, @NonNull AcceptCallBack infoHint) {
        httpService.addAcceptName(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean stringBean) {
                infoHint.successInfo(stringBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the BossKBNewDataBean from BossKBNew.
     */
    public interface BossKBInfoHint {
        void successInfo(BossKBNewDataBean dataBean);

        void failInfo(String s);
    }

    /**
     * BossKBNew calls httpService.BossKB, not a service method with a New suffix, and types the
     * result as BossKBNewDataBean.
     */
    public void BossKBNew(Map<String, String> params, IView iView, @NonNull BossKBInfoHint infoHint) {
        httpService.BossKB(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<BossKBNewDataBean>()).subscribe(new CommonSubscriber<BossKBNewDataBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(BossKBNewDataBean boss) {
                infoHint.successInfo(boss);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }


    /**
     * Callback for MFXMoneyLogList, which delivers a FinanceListBean.
     */
    public interface MFXMoneyLogListInfoHint {
        void successInfo(FinanceListBean financeListBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MFXMoneyLogList and delivers the FinanceListBean unchanged.
     */
    public void MFXMoneyLogList(Map<String, String> params, IView iView, @NonNull MFXMoneyLogListInfoHint infoHint) {
        httpService.MFXMoneyLogList(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<FinanceListBean>()).subscribe(new CommonSubscriber<FinanceListBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(FinanceListBean financeListBean) {
                infoHint.successInfo(financeListBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the UnsubscribeMoneyBean from MOrderFXList_TDJ.
     */
    public interface MOrderFXList_TDJInfoHint {
        void successInfo(UnsubscribeMoneyBean unsubscribeMoneyBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MOrderFXList_TDJ and expects an UnsubscribeMoneyBean. Its sibling
     * MOrderFXList_YTDJ returns only a StringBean.
     */
    public void MOrderFXList_TDJ(Map<String, String> params, IView iView, @NonNull MOrderFXList_TDJInfoHint infoHint) {
        httpService.MOrderFXList_TDJ(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<UnsubscribeMoneyBean>()).subscribe(new CommonSubscriber<UnsubscribeMoneyBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(UnsubscribeMoneyBean unsubscribeMoneyBean) {
                infoHint.successInfo(unsubscribeMoneyBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MOrderFXList_YTDJ. The parameter is named unsubscribeMoneyBean, but its type is
     * StringBean.
     */
    public interface MOrderFXList_YTDJInfoHint {
        void successInfo(StringBean unsubscribeMoneyBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MOrderFXList_YTDJ with the same chain as TDJ, but the result is typed as
     * StringBean.
     */
    public void MOrderFXList_YTDJ(Map<String, String> params, IView iView, @NonNull MOrderFXList_YTDJInfoHint infoHint) {
        httpService.MOrderFXList_YTDJ(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean unsubscribeMoneyBean) {
                infoHint.successInfo(unsubscribeMoneyBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }


    /**
     * Callback interface for getAllOrder. Its name looks like a service endpoint, but it is used
     * only as the callback type here, and it delivers an OrderListProxyBean.
     */
    public interface T_MFXPreOrderList_DLR {
        void successInfo(OrderListProxyBean dealProjectInfoBean);

        void failInfo(String s);
    }


    /**
     * getAllOrder calls httpService.getAllOrder. The interface it reports to is named
     * T_MFXPreOrderList_DLR, so the two names must be matched when searching.
     */
    public void getAllOrder(Map<String, String> params, IView iView, @NonNull T_MFXPreOrderList_DLR infoHint) {
        httpService.getAllOrder(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<OrderListProxyBean>()).subscribe(new CommonSubscriber<OrderListProxyBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(OrderListProxyBean dealProjectInfoBean) {
                infoHint.successInfo(dealProjectInfoBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MOrderFXList_DQ, which delivers a StringBean.
     */
    public interface MOrderFXList_DQInfoHint {
        void successInfo(StringBean unsubscribeMoneyBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MOrderFXList_DQ. It differs from the DQSJ, DQGY and DQGC methods in
     * returning a StringBean instead of a DesignerBean.
     */
    public void MOrderFXList_DQ(Map<String, String> params, IView iView, @NonNull MOrderFXList_DQInfoHint infoHint) {
        httpService.MOrderFXList_DQ(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean unsubscribeMoneyBean) {
                infoHint.successInfo(unsubscribeMoneyBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for MOrderFXList_LS, typed to StringBean.
     */
    public interface MOrderFXList_LSInfoHint {
        void successInfo(StringBean unsubscribeMoneyBean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.MOrderFXList_LS and forwards the StringBean result.
     */
    public void MOrderFXList_LS(Map<String, String> params, IView iView, @NonNull MOrderFXList_LSInfoHint infoHint) {
        httpService.MOrderFXList_LS(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean unsubscribeMoneyBean) {
                infoHint.successInfo(unsubscribeMoneyBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the OrderTypeBean delivered by Ajax.
     */
    public interface AjaxInfoHint {
        void successInfo(OrderTypeBean orderTypeBean);

        void failInfo(String s);
    }

    /**
     * The method named Ajax sends its params through httpService.OraderType, spelled as shown, and
     * types the reply as OrderTypeBean.
     */
    public void Ajax(Map<String, String> params, IView iView, @NonNull AjaxInfoHint infoHint) {
        httpService.OraderType(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<OrderTypeBean>()).subscribe(new CommonSubscriber<OrderTypeBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(OrderTypeBean orderTypeBean) {
                infoHint.successInfo(orderTypeBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for GetUserBank, which delivers a PutForwardBean.
     */
    public interface GetUserBankInfoHint {
        void successInfo(PutForwardBean putForwardBean);

        void failInfo(String s);
    }

    /**
     * GetUserBank is served by httpService.PutForward, and its result type is PutForwardBean.
     */
    public void GetUserBank(Map<String, String> params, IView iView, @NonNull GetUserBankInfoHint infoHint) {
        httpService.PutForward(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<PutForwardBean>()).subscribe(new CommonSubscriber<PutForwardBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(PutForwardBean putForwardBean) {
                infoHint.successInfo(putForwardBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for GetWithdrawals, which delivers a WithdrawalsBean.
     */
    public interface GetWithdrawalsInfoHint {
        void successInfo(WithdrawalsBean withdrawalsBean);

        void failInfo(String s);
    }

    /**
     * GetWithdrawals calls httpService.Withdrawals, without the Get prefix.
     */
    public void GetWithdrawals(Map<String, String> params, IView iView, @NonNull GetWithdrawalsInfoHint infoHint) {
        httpService.Withdrawals(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<WithdrawalsBean>()).subscribe(new CommonSubscriber<WithdrawalsBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(WithdrawalsBean withdrawalsBean) {
                infoHint.successInfo(withdrawalsBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for SetWithdrawals. It receives a PresentBalanceBean rather than a withdrawals
     * bean.
     */
    public interface SetWithdrawalsInfoHint {
        void successInfo(PresentBalanceBean presentBalanceBean);

        void failInfo(String s);
    }

    /**
     * SetWithdrawals calls httpService.PresentBalance, so the Java name and the service name share
     * no words. The reply is a PresentBalanceBean.
     */
    public void SetWithdrawals(Map<String, String> params, IView iView, @NonNull SetWithdrawalsInfoHint infoHint) {
        httpService.PresentBalance(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<PresentBalanceBean>()).subscribe(new CommonSubscriber<PresentBalanceBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(PresentBalanceBean presentBalanceBean) {
                infoHint.successInfo(presentBalanceBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the AddEmployeeBean returned by GetUserRole.
     */
    public interface GetUserRoleInfoHint {
        void successInfo(AddEmployeeBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.GetUserRole. The result is typed as AddEmployeeBean rather than a
     * role-specific bean.
     */
    public void GetUserRole(Map<String, String> params, IView iView, @NonNull GetUserRoleInfoHint infoHint) {
        httpService.GetUserRole(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<AddEmployeeBean>()).subscribe(new CommonSubscriber<AddEmployeeBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(AddEmployeeBean bean) {
                infoHint.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback interface with the same name as the GetDomainUrl method. Java allows a nested type
     * and a method to share a name, and here it types the callback.
     */
    public interface GetDomainUrl {
        void successInfo(GetDomainUrlBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.GetDomainUrl and delivers a GetDomainUrlBean.
     */
    public void GetDomainUrl(Map<String, String> params, IView iView, @NonNull GetDomainUrl infoHint) {
        httpService.GetDomainUrl(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<GetDomainUrlBean>()).subscribe(new CommonSubscriber<GetDomainUrlBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(GetDomainUrlBean bean) {
                infoHint.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }


    /**
     * Callback for T_MWithdrawList_Item, which delivers a DetailedBean.
     */
    public interface GetT_MWithdrawList_ItemInfoHint {
        void successInfo(DetailedBean bean);

        void failInfo(String s);
    }

    /**
     * T_MWithdrawList_Item calls httpService.GetT_MWithdrawList_Item, whose name has an extra Get
     * prefix, and types the result as DetailedBean.
     */
    public void T_MWithdrawList_Item(Map<String, String> params, IView iView, @NonNull GetT_MWithdrawList_ItemInfoHint infoHint) {
        httpService.GetT_MWithdrawList_Item(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<DetailedBean>()).subscribe(new CommonSubscriber<DetailedBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(DetailedBean bean) {
                infoHint.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Receives the PlanListHeadBean from GetPlanListHead.
     */
    public interface GetPlanListHeadInfoHint {
        void successInfo(PlanListHeadBean bean);

        void failInfo(String s);
    }

    /**
     * GetPlanListHead calls httpService.PlanListHead. It pairs by name with MFXPacList, which
     * returns the PlanListBean, but nothing in this class links the two calls.
     */
    public void GetPlanListHead(Map<String, String> params, IView iView, @NonNull GetPlanListHeadInfoHint infoHint) {
        httpService.PlanListHead(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<PlanListHeadBean>()).subscribe(new CommonSubscriber<PlanListHeadBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(PlanListHeadBean bean) {
                infoHint.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }


    /**
     * Callback interface that shares its name with the T_MFXPreOrderUpdate_DDGZ method. It
     * receives an OrderDetailBean.
     */
    public interface T_MFXPreOrderUpdate_DDGZ {
        void successInfo(OrderDetailBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.T_MFXPreOrderUpdate_DDGZ. Although the name suggests an update, the reply
     * is a full OrderDetailBean, not a StringBean.
     */
    public void T_MFXPreOrderUpdate_DDGZ(Map<String, String> params, IView iView, @NonNull T_MFXPreOrderUpdate_DDGZ infoHint) {
        httpService.T_MFXPreOrderUpdate_DDGZ(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<OrderDetailBean>()).subscribe(new CommonSubscriber<OrderDetailBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(OrderDetailBean bean) {
                infoHint.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }


    /**
     * Callback interface named like its method UpdateUserInfo. It receives a StringBean.
     */
    public interface UpdateUserInfo {
        void successInfo(StringBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.UpdateUserInfo and forwards the StringBean.
     */
    public void UpdateUserInfo(Map<String, String> params, IView iView, @NonNull UpdateUserInfo infoHint) {
        httpService.UpdateUserInfo(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<StringBean>()).subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(StringBean bean) {
                infoHint.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                infoHint.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for GetPeanutLogList, which delivers a CoinBean.
     */
    public interface GetPeanutLogList{
        void successInfo(CoinBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.GetPeanutLogList. From here to the end of the class, the callback
     * parameter is named getPeanutLogList instead of infoHint, even in methods that have nothing
     * to do with that list.
     */
    public void GetPeanutLogList(Map<String, String> params, IView iView, @NonNull GetPeanutLogList getPeanutLogList) {
        httpService.GetPeanutLogList(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<CoinBean>()).subscribe(new CommonSubscriber<CoinBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(CoinBean bean) {
                getPeanutLogList.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getPeanutLogList.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for AddPeanutLog, which delivers a RechargeBean.
     */
    public interface AddPeanutLog{
        void successInfo(RechargeBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.AddPeanutLog and types the reply as RechargeBean. Its callback parameter
     * reuses the name getPeanutLogList.
     */
    public void AddPeanutLog(Map<String, String> params, IView iView, @NonNull AddPeanutLog getPeanutLogList) {
        httpService.AddPeanutLog(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<RechargeBean>()).subscribe(new CommonSubscriber<RechargeBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(RechargeBean bean) {
                getPeanutLogList.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getPeanutLogList.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for OnlinePay, which receives an OnlinePayBean.
     */
    public interface OnlinePay{
        void successInfo(OnlinePayBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.OnlinePay and forwards the OnlinePayBean. The class only relays the
     * response; handling whatever it contains is left to the callback.
     */
    public void OnlinePay(Map<String, String> params, IView iView, @NonNull OnlinePay getPeanutLogList) {
        httpService.OnlinePay(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<OnlinePayBean>()).subscribe(new CommonSubscriber<OnlinePayBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(OnlinePayBean bean) {
                getPeanutLogList.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getPeanutLogList.failInfo(e.message);
            }
        });
    }

    /**
     * Callback for PingAnConfirm, which delivers a PingAnConfirmBean.
     */
    public interface PingAnConfirm{
        void successInfo(PingAnConfirmBean bean);

        void failInfo(String s);
    }

    /**
     * Calls httpService.PingAnConfirm with the same chain as every other method, delivering the
     * bean or the error message. This is the last endpoint in the class.
     */
    public void PingAnConfirm(Map<String, String> params, IView iView, @NonNull PingAnConfirm getPeanutLogList) {
        httpService.PingAnConfirm(CommonUtils.getEncryption(params)).compose(bindToUntilEvent(iView)).compose(new CommonTransformer<PingAnConfirmBean>()).subscribe(new CommonSubscriber<PingAnConfirmBean>(ProApplication.getApplication()) {
            @Override
            public void onNext(PingAnConfirmBean bean) {
                getPeanutLogList.successInfo(bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                getPeanutLogList.failInfo(e.message);
            }
        });
    }


}

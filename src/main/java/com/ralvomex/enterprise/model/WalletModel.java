/*
 * Sends six requests through the inherited httpService, each in the same order: the parameter map
 * is passed through CommonUtils.getEncryption, the stream is composed with a lifecycle binding and
 * then with CommonTransformer, and a CommonSubscriber built on the application context forwards
 * the outcome to a callback interface declared just above the method. The callback gets
 * successInfo with the bean from onNext, or failInfo with the error message after the base
 * subscriber has handled the error. Withdrawals differs by registering its subscription with
 * RxApiManager, so only the newest withdrawal request stays subscribed.
 */
package com.ralvomex.enterprise.model;

import android.support.annotation.NonNull;

import com.android.baseproject.exception.ApiException;
import com.android.baseproject.mvp.IView;
import com.android.baseproject.subscriber.CommonSubscriber;
import com.android.baseproject.transformer.CommonTransformer;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.BankListBean;
import com.ralvomex.enterprise.bean.GetUserBankListBean;
import com.ralvomex.enterprise.bean.PutForwardBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.bean.WithdrawalsBean;
import com.ralvomex.enterprise.http.BaseModel;
import com.ralvomex.enterprise.http.RxApiManager;
import com.ralvomex.enterprise.http.UrlHelper.API;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WalletModel extends BaseModel {
    public interface GetBankInfoInfoHint {
        void successInfo(BankListBean infoData);

        void failInfo(String message);
    }
    /**
     * infoHint is used without a null check, so a null callback fails only when a result or error
     * arrives, not at call time.
     */
    public void GetBankList(Map<String, String> map, IView iView, @NonNull GetBankInfoInfoHint infoHint) {
        httpService.GetBankList(CommonUtils.getEncryption(map))
                .compose(iView.bindToUntilEvent(ActivityEvent.DESTROY))
                .compose(new CommonTransformer<BankListBean>())
                .subscribe(new CommonSubscriber<BankListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(BankListBean bankInfoData) {
                        infoHint.successInfo(bankInfoData);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // The base handling runs before the callback; the callback receives only
                        // apiException.message, so other exception details are not passed on.
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }

    public interface GetUserBankInfoHint {
        void successInfo(GetUserBankListBean infoData);

        void failInfo(String message);
    }
    /**
     * Calls httpService.GetUserBanks; not to be confused with GetUserBank at the end of this
     * class, which calls a different service method.
     */
    public void GetUserBanks(Map<String, String> map, IView iView, @NonNull GetUserBankInfoHint infoHint) {
        httpService.GetUserBanks(CommonUtils.getEncryption(map))
                .compose(iView.bindToUntilEvent(ActivityEvent.DESTROY))
                .compose(new CommonTransformer<GetUserBankListBean>())
                .subscribe(new CommonSubscriber<GetUserBankListBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(GetUserBankListBean bankInfoData) {
                        infoHint.successInfo(bankInfoData);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }

    public interface UserBankInfoHint {
        void successInfo(StringBean infoData);

        void failInfo(String message);
    }
    public void UserBank(Map<String, String> map, IView iView, @NonNull UserBankInfoHint infoHint) {
        httpService.UserBank(CommonUtils.getEncryption(map))
                .compose(iView.bindToUntilEvent(ActivityEvent.DESTROY))
                .compose(new CommonTransformer<StringBean>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean bankInfoData) {
                        infoHint.successInfo(bankInfoData);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }

    public interface WithdrawalsInfoHint {
        void successInfo(WithdrawalsBean infoData);

        void failInfo(String message);
    }

    public void Withdrawals(Map<String, String> map, IView iView, @NonNull WithdrawalsInfoHint infoHint) {
        // Disposes the previous withdrawal subscription if one is still registered and not
        // disposed; this must happen before subscribing, because onSubscribe below puts the new
        // Disposable under the same tag and add() would overwrite the old one without disposing
        // it.
        RxApiManager.get().cancel(API.Withdrawals);
        httpService.Withdrawals(CommonUtils.getEncryption(map))
                .compose(iView.bindToUntilEvent(ActivityEvent.DESTROY))
                .compose(new CommonTransformer<WithdrawalsBean>())
                .subscribe(new CommonSubscriber<WithdrawalsBean>(ProApplication.getApplication()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered as soon as the subscription starts, so a later Withdrawals
                        // call or RxApiManager.cancelAll can dispose it; nothing here removes the
                        // entry on success or error, so it stays until replaced or cancelled.
                        RxApiManager.get().add(API.Withdrawals, d);
                    }

                    @Override
                    public void onNext(WithdrawalsBean bankInfoData) {
                        infoHint.successInfo(bankInfoData);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }

    public interface DeleteBankInfoHint {
        void successInfo(StringBean infoData);

        void failInfo(String message);
    }
    public void DeleteBank(Map<String, String> map, IView iView, @NonNull DeleteBankInfoHint infoHint) {
        httpService.DeleteBank(CommonUtils.getEncryption(map))
                .compose(iView.bindToUntilEvent(ActivityEvent.DESTROY))
                .compose(new CommonTransformer<StringBean>())
                .subscribe(new CommonSubscriber<StringBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(StringBean bankInfoData) {
                        infoHint.successInfo(bankInfoData);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }

    public interface GetUserBankInfoCallback {
        void successInfo(PutForwardBean infoData);

        void failInfo(String message);
    }
    /**
     * Despite its name, this calls httpService.PutForward and delivers a PutForwardBean, and its
     * callback type is GetUserBankInfoCallback rather than one of the InfoHint interfaces.
     */
    public void GetUserBank(Map<String, String> map, IView iView, @NonNull GetUserBankInfoCallback infoHint) {
        httpService.PutForward(CommonUtils.getEncryption(map))
                .compose(bindToUntilEvent(iView))
                .compose(new CommonTransformer<PutForwardBean>())
                .subscribe(new CommonSubscriber<PutForwardBean>(ProApplication.getApplication()) {
                    @Override
                    public void onNext(PutForwardBean bankInfoData) {
                        infoHint.successInfo(bankInfoData);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        infoHint.failInfo(apiException.message);
                    }
                });
    }
}

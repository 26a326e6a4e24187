/*
 * Binds FinanceActivity to the base presenter with no models: both model-map methods return null,
 * and this presenter sends no requests of its own.
 */
package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.contract.FinanceContract;
import com.ralvomex.enterprise.ui.activity.FinanceActivity;

import java.util.HashMap;

/**
 * @Description:财务提现
 */

public class FinancePresenter extends BasePresenter<FinanceActivity> implements FinanceContract.FinancePresenter {
    @Override
    public HashMap<String, IModel> getModelMap() {
        return null;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        return null;
    }
}

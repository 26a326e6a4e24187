package com.ralvomex.enterprise.presenter;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.contract.CustomerInfoProxyContract;
import com.ralvomex.enterprise.ui.activity.CustomerInfoProxyActivity;

import java.util.HashMap;

/**
 * @Description:客户信息（代理商）
 */

public class CustomerInfoProxyPresenter extends BasePresenter<CustomerInfoProxyActivity> implements CustomerInfoProxyContract.Presenter {
    /**
     * Returns no model map. The agent home screen sends no requests, so it needs no models.
     */
    @Override
    public HashMap<String, IModel> getModelMap() {
        return null;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        return null;
    }
}

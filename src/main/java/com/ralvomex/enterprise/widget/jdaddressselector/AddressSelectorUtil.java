/*
 * Builds an address-picker dialog whose four levels (province, city, county, street) are loaded
 * from the server on demand, and reports the final choice to the caller. initAddressDialog must
 * run first: it stores the activity, gives an AddressSelector a provider that saves each level's
 * receiver into a field and then sends the matching request, and finally shows the dialog. Each
 * request sends the same shape of parameters through MainModel.Ajax. On success it hands the
 * returned items to the receiver saved for that level; on failure it only shows a toast. close
 * drops the receivers, the dialog and the listener.
 */
package com.ralvomex.enterprise.widget.jdaddressselector;

import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.bean.AddDistributionShopBean;
import com.ralvomex.enterprise.bean.CityBean;
import com.ralvomex.enterprise.http.BaseModel;
import com.ralvomex.enterprise.model.MainModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressSelectorUtil extends BaseModel {


    /**
     * Receivers are kept here between the provider call and the asynchronous reply. Each field
     * holds only the latest receiver for its level, so a newer request at the same level changes
     * where a reply that is still pending is delivered.
     */
    private AddressSelector.AddressProvider.AddressReceiver<CityBean.CityListBean> mCityReceiver;
    private AddressSelector.AddressProvider.AddressReceiver<CityBean.CityListBean> mProvinceReceiver;
    private AddressSelector.AddressProvider.AddressReceiver<CityBean.CityListBean> mCountyReceiver;
    private AddressSelector.AddressProvider.AddressReceiver<CityBean.CityListBean> mStreetReceiver;
    /**
     * Set by initAddressDialog and passed to the outer listener together with the selection, so
     * the caller can close it.
     */
    private AddressSelectorDialog dialogFragment;
    MainModel mMainModel = new MainModel();
    /**
     * Context for every Ajax request; it stays null until initAddressDialog runs.
     */
    private BaseActivity mActivity;
    private OnAddressSelectedListener listener;


    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void initAddressDialog(BaseActivity activity) {
        this.mActivity = activity;
        dialogFragment = AddressSelectorDialog.getInstance();
        AddressSelector addressSelector = new AddressSelector(activity);
        addressSelector.setAddressProvider(new AddressSelector.AddressProvider() {

            @Override
            public void provideProvinces(AddressReceiver<CityBean.CityListBean> addressReceiver) {
                // The receiver is stored before the request is sent, so the success callback finds
                // it in the field.
                mProvinceReceiver = addressReceiver;
                requestProvinceData();
            }

            @Override
            public void provideCitiesWith(int provinceId, AddressReceiver<CityBean.CityListBean> addressReceiver) {
                mCityReceiver = addressReceiver;
                requestCityData(provinceId);
            }

            @Override
            public void provideCountiesWith(int cityId, AddressReceiver<CityBean.CityListBean> addressReceiver) {
                mCountyReceiver = addressReceiver;
                requestCountyData(cityId);
            }

            @Override
            public void provideStreetsWith(int countyId, AddressReceiver<CityBean.CityListBean> addressReceiver) {
                mStreetReceiver = addressReceiver;
                requestStreetData(countyId);
            }
        });
        dialogFragment.setmSelector(addressSelector);
        addressSelector.setOnAddressSelectedListener(new AddressSelector.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(CityBean.CityListBean province, CityBean.CityListBean city, CityBean.CityListBean county, CityBean.CityListBean street) {

                // A selection is forwarded only when both the dialog and an outer listener are
                // present; after close both are null and the selection is dropped.
                if (dialogFragment != null && listener != null) {
                    listener.onAddressSelected(dialogFragment, province, city, county, street);
                }
            }
        });
        dialogFragment.setmSelector(addressSelector);
        dialogFragment.show(activity.getSupportFragmentManager(), "AddressSelectorDialog");
    }


    /**
     * 请求地址数据
     */

    private void requestCityData(int cityId) {
        // The id comes from provideCitiesWith, so it is the chosen province's id; it is sent as
        // Keyword next to the fixed DictID, the same body used at every level.
        JSONObject json = new JSONObject();
        try {
            json.put("DictID", "1649");
            json.put("Keyword", cityId);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // The server gets two string parameters: service set to Ajax, and req_data holding the
        // JSON text with DictID and Keyword.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Ajax");
        params.put("req_data", json.toString());

        mMainModel.Ajax(params, mActivity, new MainModel.AjaxInfoHint() {

            @Override
            public void successInfo(AddDistributionShopBean.DdlCityID0Bean bean) {
                // The response items go unchanged to the receiver saved for the city level.
                mCityReceiver.send(bean.getItems());
            }

            @Override
            public void failInfo(String info) {
                // On failure no receiver is called, so that level of the selector gets no list.
                ToastUtils.setToast(info);
            }
        });
    }

    /**
     * Same request as the city one, except that the id is the chosen city and the reply goes to
     * the county receiver.
     */
    private void requestCountyData(int cityId) {
        JSONObject json = new JSONObject();
        try {
            json.put("DictID", "1649");
            json.put("Keyword", cityId);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("service", "Ajax");
        params.put("req_data", json.toString());

        mMainModel.Ajax(params, mActivity, new MainModel.AjaxInfoHint() {

            @Override
            public void successInfo(AddDistributionShopBean.DdlCityID0Bean bean) {
                mCountyReceiver.send(bean.getItems());
            }

            @Override
            public void failInfo(String info) {
                ToastUtils.setToast(info);
            }
        });
    }

    /**
     * Same request again, with the chosen county's id; the reply goes to the street receiver.
     */
    private void requestStreetData(int countyId) {
        JSONObject json = new JSONObject();
        try {
            json.put("DictID", "1649");
            json.put("Keyword", countyId);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("service", "Ajax");
        params.put("req_data", json.toString());

        mMainModel.Ajax(params, mActivity, new MainModel.AjaxInfoHint() {

            @Override
            public void successInfo(AddDistributionShopBean.DdlCityID0Bean bean) {
                mStreetReceiver.send(bean.getItems());
            }

            @Override
            public void failInfo(String info) {
                ToastUtils.setToast(info);
            }
        });
    }

    /**
     * The top level has no parent id, so Keyword is the string "0" instead of a number and is
     * written quoted in the JSON text.
     */
    private void requestProvinceData() {
        JSONObject json = new JSONObject();
        try {
            json.put("DictID", "1649");
            json.put("Keyword", "0");
        } catch (JSONException e) {

            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("service", "Ajax");
        params.put("req_data", json.toString());

        mMainModel.Ajax(params, mActivity, new MainModel.AjaxInfoHint() {

            @Override
            public void successInfo(AddDistributionShopBean.DdlCityID0Bean bean) {
                mProvinceReceiver.send(bean.getItems());
            }

            @Override
            public void failInfo(String info) {
                ToastUtils.setToast(info);
            }
        });
    }

    /**
     * Callback for the caller; it also receives the dialog so the caller can dismiss it once it
     * has the four levels.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(AddressSelectorDialog dialog,
                               CityBean.CityListBean province,
                               CityBean.CityListBean city,
                               CityBean.CityListBean county,
                               CityBean.CityListBean street);
    }

    /**
     * Clears the receivers, the dialog and the listener, while mActivity and mMainModel are kept;
     * after this a selection reaches no listener.
     */
    public void close() {
        mCityReceiver = null;
        mProvinceReceiver = null;
        mCountyReceiver = null;
        mStreetReceiver = null;
        dialogFragment = null;
        dialogFragment = null;
        listener = null;
    }
}

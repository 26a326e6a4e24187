/*
 * Gives an AddressProvider whose constructor ignores the context and whose four methods have empty
 * bodies, so no receiver passed to it is ever sent a list and a selector using it shows no address
 * levels.
 */
package com.ralvomex.enterprise.widget.jdaddressselector;

import android.content.Context;

import com.ralvomex.enterprise.bean.CityBean;

public class DefaultAddressProvider implements AddressSelector.AddressProvider {

    public DefaultAddressProvider(Context context) {

    }

    @Override
    public void provideProvinces(AddressReceiver<CityBean.CityListBean> addressReceiver) {

    }

    @Override
    public void provideCitiesWith(int provinceId, AddressReceiver<CityBean.CityListBean> addressReceiver) {

    }

    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<CityBean.CityListBean> addressReceiver) {

    }

    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<CityBean.CityListBean> addressReceiver) {

    }


}

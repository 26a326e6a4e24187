/*
 * The presenter loads with no arguments and exposes a BusinessSchoolListBean.Sort through a getter
 * and a setter; the view shows a list of items.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.BusinessSchoolListBean;

import java.util.List;

/**
 * 商学院列表
 */
public interface BusinessSchoolListContract {

    interface BusinessSchoolListPresenter {
        void requestData();

        BusinessSchoolListBean.Sort getSort();

        void setSort(BusinessSchoolListBean.Sort sort);
    }

    interface BusinessSchoolListView {
        void showData(List<BusinessSchoolListBean.Item> data);
    }
}

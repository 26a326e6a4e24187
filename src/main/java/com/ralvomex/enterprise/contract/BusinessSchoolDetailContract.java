/*
 * The presenter has one load with no arguments; the view declares no methods.
 */
package com.ralvomex.enterprise.contract;

/**
 * 商学院详情
 */
public interface BusinessSchoolDetailContract {

    interface BusinessSchoolDetailPresenter {
        void requestData();
    }

    interface BusinessSchoolDetailView {

    }
}

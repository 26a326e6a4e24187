/*
 * The presenter loads an order by id and saves a visiting time passed as a string; the view shows
 * an AppointMeasureRoomBean and a save signal.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.AppointMeasureRoomBean;

/**
 * 预约量房
 */
public interface AppointMeasureRoomContract {

    interface AppointMeasureRoomPresenter {
        void requestData(String orderId);

        void saveData(String orderId, String vistingTime);
    }

    interface AppointMeasureRoomView {
        void showData(AppointMeasureRoomBean data);

        void saveSuccess();
    }
}

/*
 * The presenter loads an order, skips measuring by order id, or saves nine string fields keyed by
 * VisitOrderID; the view shows a MeasureRoomBean and has separate skip and save signals.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.MeasureRoomBean;

/**
 * 量房
 */
public interface MeasureRoomContract {

    interface MeasureRoomPresenter {
        void requestData(String orderId);

        void skipMeasureRoom(String orderId);

        void saveData(String VisitOrderID, String OverallDesign, String RedefinedToilet, String OrderMemo, String PayDepositDesc, String RoomArea, String HomeTypeDesc, String OperationMemo, String DepositPlan);
    }

    interface MeasureRoomView {
        void showData(MeasureRoomBean data);

        void skipMeasureRoomSuccess();

        void saveSuccess();
    }
}

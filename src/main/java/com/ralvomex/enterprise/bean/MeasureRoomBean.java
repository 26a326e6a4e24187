/*
 * Wraps one BindValueBean that holds address, city, house-type, memo, user name and tel values as
 * strings, and Area and Point as ints. The accessors are listed in a different order from the
 * fields, which has no effect on behavior.
 */
package com.ralvomex.enterprise.bean;

public class MeasureRoomBean {

    /**
     * Null until setBindValue is called, so callers reading through getBindValue() must handle a
     * missing inner bean.
     */
    private BindValueBean BindValue;

    public BindValueBean getBindValue() {
        return BindValue;
    }

    public void setBindValue(BindValueBean BindValue) {
        this.BindValue = BindValue;
    }

    public static class BindValueBean {
        private String Address;
        /**
         * Area is an int, so a caller holding 85.5 has to convert it to an int before calling
         * setArea.
         */
        private int Area;
        /**
         * CityID and CityID__ShowText are independent fields. Setting one does not update the
         * other, so callers must keep them in step.
         */
        private String CityID;
        private String CityID__ShowText;
        private String HouseType;
        private String Memo;
        private int Point;
        private String UserName;
        private String UserTel;

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getHouseType() {
            return HouseType;
        }

        public void setHouseType(String HouseType) {
            this.HouseType = HouseType;
        }

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String UserTel) {
            this.UserTel = UserTel;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCityID__ShowText() {
            return CityID__ShowText;
        }

        public void setCityID__ShowText(String CityID__ShowText) {
            this.CityID__ShowText = CityID__ShowText;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getArea() {
            return Area;
        }

        public void setArea(int Area) {
            this.Area = Area;
        }
    }
}

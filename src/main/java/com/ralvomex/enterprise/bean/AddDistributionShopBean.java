package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * The shop form: the shop types to choose from and, when editing, the shop's saved values.
 */
public class AddDistributionShopBean {

    private OrgTypeBean OrgType;
    private BindValueBean BindValue;

    public OrgTypeBean getOrgType() {
        return OrgType;
    }

    public BindValueBean getBindValue() {
        return BindValue;
    }

    /**
     * The shop types. Item values are text that parses as an int; SelectValue is the chosen type.
     */
    public static class OrgTypeBean {
        private int SelectValue;
        private List<ItemsBean> Items;

        public int getSelectValue() {
            return SelectValue;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean {
            private String Text;
            private String Value;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }
        }
    }

    public static class BindValueBean {
        private String OrgName;
        private String Tel;
        private String IDCardNO;
        private String CityID;
        private String CityID__ShowText;
        private String Address;
        private int OrgType;

        public String getOrgName() {
            return OrgName;
        }

        public String getTel() {
            return Tel;
        }

        public String getIDCardNO() {
            return IDCardNO;
        }

        public String getCityID() {
            return CityID;
        }

        public String getCityID__ShowText() {
            return CityID__ShowText;
        }

        public String getAddress() {
            return Address;
        }

        public int getOrgType() {
            return OrgType;
        }
    }

    /**
     * One level of the area picker: the areas under the asked-for parent.
     */
    public static class DdlCityID0Bean {
        private List<CityBean.CityListBean> Items;

        public List<CityBean.CityListBean> getItems() {
            return Items;
        }
    }
}

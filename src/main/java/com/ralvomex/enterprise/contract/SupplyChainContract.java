package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.DesignerBean;

/**
 * Describe: 供应链契约
 */

public interface SupplyChainContract {

    interface SupplyChainView {
        void showData(DesignerBean data);

    }

    interface SupplyChainPresenter {
        /**
         * @param page     页数
         * @param keywords 设计师名称or方案名称
         * @param pageSize 每页数量
         * @param type     1:菜单页 0：设计师列
         */
        void requestData(int page, String keywords, int pageSize, int type);
    }
}

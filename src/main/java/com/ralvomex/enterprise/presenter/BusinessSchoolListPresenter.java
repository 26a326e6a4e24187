/*
 * Loads the first page of business school courses, optionally filtered by a chosen category, and
 * feeds both the category list and the course list to the activity. setSort stores the user's
 * chosen category, and the next requestData call reads it to decide whether to send "SortID".
 * After each successful reply an extra "all courses" category with an empty ID is placed at the
 * front of the category list.
 */
package com.ralvomex.enterprise.presenter;

import android.text.TextUtils;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.BusinessSchoolListBean;
import com.ralvomex.enterprise.contract.BusinessSchoolListContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.BusinessSchoolListActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessSchoolListPresenter extends BasePresenter<BusinessSchoolListActivity> implements
        BusinessSchoolListContract.BusinessSchoolListPresenter{

    /**
     * The currently chosen category; it is null until setSort is called.
     */
    private BusinessSchoolListBean.Sort mSort;
    /**
     * The last category list shown, including the added "all" entry at index 0.
     */
    private List<BusinessSchoolListBean.Sort> mSorts;

    @Override
    public HashMap<String, IModel> getModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel ...models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        modelMap.put("MainModel", models[0]);
        return modelMap;
    }

    @Override
    public void requestData() {
        JSONObject object = new JSONObject();
        try {
            object.put("Action","PageInit");
            object.put("PageNO","1");
            object.put("PageSize","10");
            // A null sort, or one with an empty ID, leaves out SortID, so the server gets no
            // filter. Choosing the added "全部课程" entry, whose ID is "", therefore requests courses
            // of every category.
            if(mSort != null && !TextUtils.isEmpty(mSort.getID())){
                object.put("SortID",mSort.getID());
            }
            int OrgID = UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID();
            object.put("OrgID",OrgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("service","BusinessCollege");
        map.put("req_data",object.toString());
        ((MainModel)getModelMap().get("MainModel")).BusinessSchoolList(map, getIView(), new MainModel.BusinessSchoolListCallback() {
            @Override
            public void successInfo(BusinessSchoolListBean bean) {

                // With no view attached, neither the categories nor the courses are kept, and
                // mSorts is left unchanged.
                if(null == getIView()){
                    return;
                }

                getIView().showContentView();
                //展示分类,默认全部
                List<BusinessSchoolListBean.Sort> sorts = bean.getSortList();
                // The entry is inserted into the list held by the bean itself, so that list grows
                // by one. When the reply has no sort list, no categories are shown and mSorts
                // keeps its previous value.
                if(sorts != null){
                    BusinessSchoolListBean.Sort s = new BusinessSchoolListBean.Sort();
                    s.setName("全部课程");
                    s.setID("");
                    sorts.add(0, s);
                    mSorts = sorts;
                    getIView().showSort(sorts);
                }
                //展示学院列表
                getIView().showData(bean.getList());
            }

            @Override
            public void failInfo(String msg) {

                if(null == getIView()){
                    return;
                }

                getIView().showErrorView();
            }
        });
    }

    @Override
    public void setSort(BusinessSchoolListBean.Sort sort) {
        mSort = sort;
    }

    @Override
    public BusinessSchoolListBean.Sort getSort() {
        return this.mSort;
    }


}

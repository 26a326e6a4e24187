/*
 * Loads a tree of rank categories from the "PeanutRank" service and then fetches the ranking for
 * the deepest selected category. requestData chooses the path: with no top-level categories cached
 * it requests the category list first, and that request's success handler builds the tree, sets a
 * default selection and chains into requestRankList; once categories exist it goes straight to the
 * list request. Two fields are shared. topTypes holds the children of the root category, and
 * mTopSelected starts a chain of getSelected links that ends at the current node. getSelectedId
 * and requestRankList both walk that chain to its end. Results and errors go to the
 * RankListActivity view.
 */
package com.ralvomex.enterprise.presenter;

import android.text.TextUtils;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.RankListBean;
import com.ralvomex.enterprise.bean.RankTypeListBean;
import com.ralvomex.enterprise.contract.RankListContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.RankListActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RankListPresenter extends BasePresenter<RankListActivity> implements RankListContract.RankListPresenter {
    /**
     * Children of the root category, in server order, filled by requestRankType. While it is
     * non-empty, requestData skips the category request and only refreshes the ranking.
     */
    private List<RankTypeListBean.RankType> topTypes = new ArrayList<>();
    /**
     * The top-level category currently in use; following getSelected from here reaches the node
     * whose ID and RankDate drive the ranking request. When it is null, getSelectedId sends "0"
     * and no period fields are added.
     */
    private RankTypeListBean.RankType mTopSelected;

    @Override
    public HashMap<String, IModel> getModelMap() {
        // A new MainModel and map are built on every call, so each request uses its own model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        // Only the first argument is stored, and calling with no arguments would throw
        // ArrayIndexOutOfBoundsException. The key must match the "MainModel" lookups in the
        // request methods.
        modelMap.put("MainModel", model[0]);
        return modelMap;
    }

    @Override
    public void requestData() {
        // When categories are already loaded, only the ranking needs refreshing; otherwise the
        // category load calls requestRankList itself after it succeeds.
        if (topTypes != null && topTypes.size() > 0){
            requestRankList();
        }else {
            requestRankType();
        }
    }

    private void requestRankType() {
        JSONObject req_data = new JSONObject();
        try {
            req_data.put("Action", "GetRankTitle");
            // On a JSONException the error is only printed, and the request still goes out with
            // whatever fields were put.
            req_data.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        }catch (JSONException e) {
                e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        // Both requests in this class use the same service name; the Action field inside req_data
        // tells them apart.
        params.put("service", "PeanutRank");
        params.put("req_data", req_data.toString());

        ( (MainModel) getModelMap().get("MainModel")).RankTypeList(params, getIView(), new MainModel.RankTypeListCallback() {
            @Override
            public void successInfo(RankTypeListBean data) {
                // A detached view stops the handler before topTypes is touched, so the cached
                // categories stay as they were.
                if (getIView() == null) {
                    return;
                }
                List<RankTypeListBean.RankType> orderRankData = data.getPeanutRankData();
                // Clearing first keeps a repeated load from duplicating categories in the list.
                topTypes.clear();
                if (orderRankData != null && orderRankData.size() > 0) {
                    List<RankTypeListBean.RankType> bom2 = new ArrayList<>();

                    RankTypeListBean.RankType topRankType = null;
                    // The root is the first entry whose ParentID is empty or "0". Only this one
                    // root is used, and any later root-like entries fall into bom2.
                    for (RankTypeListBean.RankType rankType : orderRankData) {
                        if (TextUtils.isEmpty(rankType.getParentID()) || "0".equals(rankType.getParentID())){
                            topRankType = rankType;
                            break;
                        }

                    }
                    // With no root found, the handler returns with topTypes empty, and neither
                    // showTypes nor showContentView is called.
                    if (topRankType == null){
                        return;
                    }
                    // Splits the flat list. Direct children of the root become topTypes, and every
                    // other entry goes to bom2, normally including the root itself.
                    for (RankTypeListBean.RankType rankType2 : orderRankData){
                        if (!TextUtils.isEmpty(rankType2.getParentID()) && rankType2.getParentID().equals(topRankType.getID())) {
                            topTypes.add(rankType2);
                        }else {
                            bom2.add(rankType2);
                        }
                    }

                    List<RankTypeListBean.RankType> orbom = new ArrayList<>();
                    List<RankTypeListBean.RankType> rbom = new ArrayList<>();
                    // Second level: each bom2 entry whose ParentID matches a top type's ID is
                    // attached to it as a sub-type and recorded in rbom. Unmatched entries go to
                    // orbom.
                    for (RankTypeListBean.RankType rankType3 : bom2) {
                        boolean flag = false;
                        for (RankTypeListBean.RankType rankType : topTypes) {
                            if (rankType3.getParentID() != null && rankType3.getParentID().equals(rankType.getID())) {
                                rankType.addSubType(rankType3);
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            orbom.add(rankType3);
                        } else {
                            rbom.add(rankType3);
                        }
                    }

                    // Third level: orbom entries are attached to their parent among the
                    // second-level entries in rbom. Deeper entries, or entries whose parent is not
                    // found, stay out of the tree. Example: root A, then B under A, C under B, D
                    // under C and E under D gives topTypes [B], C under B, D under C, and E
                    // dropped.
                    for (RankTypeListBean.RankType rankType4 : orbom) {
                        for (RankTypeListBean.RankType rankType5 : rbom) {
                            if (rankType4.getParentID() != null && rankType4.getParentID().equals(rankType5.getID())) {
                                rankType5.addSubType(rankType4);
                                break;
                            }
                        }
                    }
                }

                if (topTypes != null && topTypes.size() > 0) {
                    // Default selection is the first top type, then its first sub-type, then that
                    // sub-type's first child if it has one. These are linked through setSelected
                    // so the chain ends at the deepest default.
                    mTopSelected = topTypes.get(0);
                    List<RankTypeListBean.RankType> subTypes = mTopSelected.getSubTypes();
                    if (subTypes != null && subTypes.size() > 0) {
                        RankTypeListBean.RankType selected = subTypes.get(0);
                        List<RankTypeListBean.RankType> subTypes1 = selected.getSubTypes();
                        if (subTypes1 != null && subTypes1.size() > 0) {
                            selected.setSelected(subTypes1.get(0));
                        }
                        mTopSelected.setSelected(selected);
                    }
                    // The first ranking request is sent here, before showTypes runs below. When
                    // there are no top types, no request is sent and mTopSelected is cleared.
                    requestRankList();
                } else {
                    mTopSelected = null;
                }
                if (getIView() != null) {
                    getIView().showTypes(topTypes);
                    getIView().showContentView();
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    getIView().showErrorView();
                }
            }
        });
    }


    @Override
    public void requestRankList() {
        JSONObject req_data = new JSONObject();
        try {
            req_data.put("Action", "GetRankList");
            // nodeID is the ID at the end of the selection chain, or "0" when no top category is
            // set.
            req_data.put("nodeID", getSelectedId());

            if (mTopSelected != null) {
                RankTypeListBean.RankType selected = mTopSelected;
                // Walks to the last node of the chain; its RankDate, if non-empty, is a
                // comma-separated period.
                while (selected.getSelected() != null) {
                    selected = selected.getSelected();
                }
                if (selected != null && !TextUtils.isEmpty(selected.getRankDate())) {
                    String rankDate = selected.getRankDate();
                    String[] date = rankDate.split(",");

                    // Three or more parts send year, month and week from the first three; exactly
                    // two send year and month; a single part sends neither. String.split drops
                    // trailing empty strings, so "a,b," counts as two parts.
                    if (date != null && date.length >= 2) {
                        if (date.length >= 3) {
                            String year = date[0];
                            String month = date[1];
                            String week = date[2];
                            req_data.put("year", year);
                            req_data.put("month", month);
                            req_data.put("week", week);
                        } else if (date.length >= 2) {
                            String year = date[0];
                            String month = date[1];
                            req_data.put("year", year);
                            req_data.put("month", month);
                        }
                    }
                }
            }
            // OrgID is put last but is still inside the try, so a JSONException above skips it.
            req_data.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "PeanutRank");
        params.put("req_data", req_data.toString());
        ((MainModel) getModelMap().get("MainModel")).RankList(params, getIView(), new MainModel.RankListCallback() {
            @Override
            public void successInfo(RankListBean data) {
                if (getIView() != null) {
                    getIView().showContentView();
                    // The content view is switched in before the rows from getPeanutRankData are
                    // handed over.
                    getIView().showData(data.getPeanutRankData());
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getIView() != null) {
                    // On failure the progress dialog is dismissed before the error view replaces
                    // the content.
                    getIView().dismissProgressDialog();
                    getIView().showErrorView();
                }
            }
        });
    }

    /**
     * Follows getSelected from mTopSelected to the last linked node and returns its ID. Example: T
     * selects S and S selects L gives L's ID; with mTopSelected null the result is "0".
     */
    private String getSelectedId() {
        String nodeID = "0";
        if (mTopSelected != null) {
            RankTypeListBean.RankType rankType = mTopSelected;
            while (rankType.getSelected() != null) {
                rankType = rankType.getSelected();
            }
            if (rankType != null){
                nodeID = rankType.getID();
            }
        }
        return nodeID;
    }


    @Override
    public RankTypeListBean.RankType getTopSelected() {
        return mTopSelected;
    }

    @Override
    public void setTopSelected(RankTypeListBean.RankType topSelected) {
        // Only the head of the chain is replaced. The next requestRankList reads whatever
        // getSelected chain the new node already carries.
        mTopSelected = topSelected;
    }
}

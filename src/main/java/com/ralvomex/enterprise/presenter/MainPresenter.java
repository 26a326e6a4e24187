/*
 * Backs the home screen with two models. An OrderModel handles the user role, the shop domain URLs
 * and name updates, and a MainModel handles the message count and the call-recording path. Every
 * request wraps a JSON body as req_data beside a service name and passes the attached view to the
 * model with an anonymous callback. The role, domain and name requests close the progress dialog
 * and toast failures, while the message-count and record-path requests ignore failures and never
 * touch the dialog. The last two read the organisation id held by UserLocalData, so an
 * organisation must be stored before they run.
 */
package com.ralvomex.enterprise.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.baseproject.base.BasePresenter;
import com.android.baseproject.mvp.IModel;
import com.android.baseproject.utils.PreferencesUtils;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.GetDomainUrlBean;
import com.ralvomex.enterprise.bean.GetServerRecordPathBean;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.MainContract;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.model.OrderModel;
import com.ralvomex.enterprise.record.CallRecordPathKt;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:首页
 */

public class MainPresenter extends BasePresenter<MainActivity> implements MainContract.MainPresenter {

    @Override
    public HashMap<String, IModel> getModelMap() {
        // Argument order matters: loadModelMap stores models[0] under "OrderModel" and models[1]
        // under "MainModel". Swapping them would make the casts in the requests fail with
        // ClassCastException.
        return loadModelMap(new OrderModel(),new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put(OrderModel.class.getSimpleName(), models[0]);
        map.put(MainModel.class.getSimpleName(), models[1]);
        return map;
    }

    @Override
    public void GetUserRole() {
        // No fields are put, so req_data is sent as "{}".
        JSONObject jsonObject = new JSONObject();

        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "GetUserRole");
        httpParams.put("req_data", jsonObject.toString());

        OrderModel model = (OrderModel) getModelMap().get(OrderModel.class.getSimpleName());

        model.GetUserRole(httpParams, getIView(), new OrderModel.GetUserRoleInfoHint() {
            @Override
            public void successInfo(AddEmployeeBean bean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // The role data arrives as an AddEmployeeBean and is passed to the view unchanged.
                getIView().showData(bean);
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                ToastUtils.setToast(msg);
            }
        });

    }

    @Override
    public void GetDomainUrl() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both domain URL types are packed into one comma-separated value, so a single request
            // asks for both.
            jsonObject.put("DomainUrlType", "ZCShop,FCShop");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "GetDomainUrl");
        httpParams.put("req_data", jsonObject.toString());

        OrderModel model = (OrderModel) getModelMap().get(OrderModel.class.getSimpleName());

        model.GetDomainUrl(httpParams, getIView(), new OrderModel.GetDomainUrl() {
            @Override
            public void successInfo(GetDomainUrlBean bean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                getIView().showGetDomainUrlData(bean);
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                ToastUtils.setToast(msg);
            }
        });

    }

    @Override
    public void updateUserName(String name) {
        // An empty or null name is rejected with a toast before any request is built, so no
        // request is sent with an empty TrueName.
        if(TextUtils.isEmpty(name)){
            ToastUtils.setToast("请输入名称");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TrueName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "UpdateUserInfo");
        httpParams.put("req_data", jsonObject.toString());

        OrderModel model = (OrderModel) getModelMap().get(OrderModel.class.getSimpleName());

        model.UpdateUserInfo(httpParams, getIView(), new OrderModel.UpdateUserInfo() {
            @Override
            public void successInfo(StringBean bean) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                // The view is updated with the name this method was given, not with anything from
                // the StringBean response.
                getIView().updateUserName(name);
                ToastUtils.setToast("修改成功");
            }

            @Override
            public void failInfo(String msg) {
                if (null == getIView()) {
                    return;
                }
                getIView().dismissProgressDialog();
                ToastUtils.setToast(msg);
            }
        });

    }
    /*------坐席----------*/
    /**
     * 获取消息数量
     */
    public void requestMessageCount(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetList");
            // The organisation id comes from UserLocalData.getOrg. The request is sent without a
            // progress dialog being shown.
            jsonObject.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());//机构ID
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "MessageCenter");
        httpParams.put("req_data", jsonObject.toString());

        MainModel messageModel = (MainModel)getModelMap().get(MainModel.class.getSimpleName());
        messageModel.MessageCenterList(httpParams, getIView(), new MainModel.MessageCenterListCallback(){

            @Override
            public void successInfo(MessageCenterBean messageCenterBean) {
                if (null == getIView()) {
                    return;
                }
                // No dialog is dismissed here, and the count reaches the view as the whole
                // MessageCenterBean.
                getIView().onLoadMessageCounts(messageCenterBean);
            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }

    /**
     *从服务器读取录音文件路径
     */
    public void requestRecordPath(){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Action", "GetRecordUrl");
            // Build.MODEL puts the device's model name in phonetype, which is sent alongside the
            // organisation id.
            jsonObject.put("phonetype", Build.MODEL);
            jsonObject.put("OrgID", UserLocalData.getOrg(ProApplication.getApplication()).getFXOrgID());//机构ID
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("service", "GetPhoneType");
        httpParams.put("req_data", jsonObject.toString());

        MainModel messageModel = (MainModel)getModelMap().get(MainModel.class.getSimpleName());
        messageModel.GetPhoneRecordPath(httpParams, getIView(), new MainModel.GetPhoneRecordPathCallback(){


            @Override
            public void successInfo(GetServerRecordPathBean bean) {
                if (null == getIView()) {
                    return;
                }
                // Returns early when the bean, its phone list or the list's contents are missing,
                // so nothing is stored unless at least one entry came back.
                if(null == bean || null == bean.getPhoneData() || bean.getPhoneData().size()<=0){
                    return ;
                }

                // Only the first entry is used; any further entries are ignored.
                GetServerRecordPathBean.PhoneData phoneData = bean.getPhoneData().get(0);

                // An empty or null RecordUrl keeps the previously stored path. Otherwise the URL
                // is saved under KEY_MEDIA_FILE_PATH and applied at once through initRecordPath.
                if(!TextUtils.isEmpty(phoneData.getRecordUrl())){
                    Log.e("Main","读取到服务端的配置:"+phoneData.getRecordUrl());
                    PreferencesUtils.putString(ProApplication.getApplication(), "KEY_MEDIA_FILE_PATH", phoneData.getRecordUrl());
                    CallRecordPathKt.initRecordPath("",phoneData.getRecordUrl());
                }

            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }
}

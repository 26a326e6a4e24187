/*
 * Lists newly dispatched orders for a keyword and lets the user open an order or call its
 * customer. initData gives the presenter the keyword, and the presenter loads orders on
 * requestData and on pull-to-refresh. It answers through showData, showEmptyView or showErrorView,
 * and each of these ends the refresh animation. A tap on call goes through onCallClick, then a
 * one-time recording prompt kept in preferences, then a permission check, then startCall.
 * mPendingItem carries the order across the asynchronous permission callbacks, and mHandler posts
 * toast messages to the thread that created the activity.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.PreferencesUtils;
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.MessageNewSendOrderAdapter;
import com.ralvomex.enterprise.bean.MessageSendOrderBean;
import com.ralvomex.enterprise.contract.MessageNewSendOrderContract;
import com.ralvomex.enterprise.presenter.MessageCenterNewSendOrderPresenter;
import com.ralvomex.enterprise.record.PhoneRecordSpHelper;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.PermissionHelper;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

@Route(path = "/Main/MessageNewSendOrderActivity")
public class MessageNewSendOrderActivity extends BaseActivity<MessageCenterNewSendOrderPresenter>
        implements MessageNewSendOrderContract.MessageNewSendOrderView, MessageNewSendOrderAdapter.OnOrderDelegate {


    /**
     * Also read directly from the intent in initData, so the presenter gets it even without router
     * injection.
     */
    @Autowired(name = "keyword")
    String keyword;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;

    private MessageNewSendOrderAdapter mAdapter;

    @Override
    protected void initListener() {
        // Each pull reloads the full list. The refresh indicator is stopped by whichever of
        // showData, showEmptyView or showErrorView the presenter calls.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestData();
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRvOrderList.setLayoutManager(layoutManager);
        mAdapter = new MessageNewSendOrderAdapter(this);
        mRvOrderList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail route with the tapped item's ID under the "id" extra.
                // position indexes the adapter's current data.
                ARouter.getInstance().build("/Main/OrderDetailActivity")
                        .withString("id", mAdapter.getItem(position).getID())
                        .navigation(MessageNewSendOrderActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_new_send_order;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected MessageCenterNewSendOrderPresenter loadPresenter() {
        return new MessageCenterNewSendOrderPresenter();
    }

    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.requestData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        keyword = getIntent().getStringExtra("keyword");
        mPresenter.setKeyword(keyword);
    }

    @Override
    protected View getHeadView() {
        // The toolbar title comes from the "title" extra, and the right button opens the
        // /Main/OperationDepartmentActivity route.
        View headView = CommonUtils.getCommonToolBar(this, getIntent().getStringExtra("title"));
        MyToolBar toolbar = headView.findViewById(R.id.toolbar);
        toolbar.setRightButtonText("订单列表");
        toolbar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/Main/OperationDepartmentActivity")
                        .navigation(MessageNewSendOrderActivity.this);
            }
        });
        return headView;
    }

    @Override
    public void showData(List<MessageSendOrderBean.Item> data) {
        mAdapter.setNewData(data);
        mRefreshView.finishRefresh();
        // The whole list arrives in one load, so load-more is turned off after every successful
        // load.
        mRefreshView.setNoMoreData(true);

    }


    @Override
    public void showEmptyView() {
        super.showEmptyView();
        mRefreshView.finishRefresh();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        mRefreshView.finishRefresh();
    }

    /**
     * An order without a phone number does nothing. While the should_tip_record preference is
     * true, which is its default, a prompt appears instead of the call. Confirming it opens the
     * system dialer with no number and clears the flag. Once the flag is cleared, later taps go
     * straight to checkAndCall.
     */
    @Override
    public void onCallClick(MessageSendOrderBean.Item order) {
        if (TextUtils.isEmpty(order.getTel())) {
            return;
        }
        if (PreferencesUtils.getBoolean(this, "should_tip_record", true)) {
            ConfirmDialog dialog = ConfirmDialog.getInstance("开启通话录音", "开启路径：电话设置→通话录音→自动录音。开启后将为您记录并上传从OHOS呼出给客户的全部通话。此功能不会上传OHOS外的通话，请放心使用。");
            dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void Negative() {
                    dialog.dismiss();
                }

                @Override
                public void Positive() {
                    dialog.dismiss();
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        startActivity(intent);
                        // The flag is cleared only if startActivity returns normally. If no dialer
                        // can be found, the prompt shows again on the next tap.
                        PreferencesUtils.putBoolean(MessageNewSendOrderActivity.this, "should_tip_record", false);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("无法打开电话~");
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "tip");
        } else {
            checkAndCall(order);
        }
    }

    private void checkAndCall(MessageSendOrderBean.Item order) {
        // Stored before the permission request because the grant action runs later and reads
        // mPendingItem, not order. A second tap before that replaces the pending order.
        mPendingItem = order;
        PermissionHelper.CheckPermission(this, PERMISSIONS, new Action() {
            @Override
            public void onAction(Object data) {
                startCall(mPendingItem);
            }
        }, new Action() {
            @Override
            public void onAction(Object data) {
                // The denial action and the rationale callback both post the same toast text
                // through mHandler with what 0. Neither one resumes the request through the
                // executor.
                mHandler.sendMessage(mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限"));
            }
        }, new Rationale() {
            @Override
            public void showRationale(Context context, Object data, final RequestExecutor executor) {
                mHandler.sendMessage(mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限"));
            }
        });
    }

    private void startCall(MessageSendOrderBean.Item order) {
        // The number and the order ID are saved before dialing, so the pending call is on record
        // by the time the dialer starts.
        PhoneRecordSpHelper.setPendingCall(order.getTel(), order.getID());
        CommonUtils.callPhone(this, order.getTel());
    }

    /**
     * The order waiting on a permission result. Both the grant action in checkAndCall and
     * onRequestPermissionsResult read it.
     */
    private MessageSendOrderBean.Item mPendingItem;
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * The full set checked before dialing. Both checkAndCall and checkPermissions iterate this
     * same array.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.CALL_PHONE
    };

    /**
     * True only when each entry in PERMISSIONS is currently granted. It stops at the first one
     * that is not.
     */
    private boolean checkPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only messages with what 0 are handled. Their obj must be non-null, since it is turned into
     * the toast text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtils.showShort(msg.obj.toString());
            }
        }
    };

    /**
     * Acts only on request code 1001. The loop stops at the first denied permission whose
     * rationale the system will not show: it names that permission in a toast and skips the call.
     * Other denials only set the flag, which leads to one generic toast after the loop. The
     * pending call starts only when every result is granted. For example, [granted, denied with
     * rationale allowed] gives the generic toast and no call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            boolean isPermissionNotGranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        ToastUtils.showShort("无法获取权限" + permissions[i] + "，请在应用管管理-应用详情中点击同意");
                        return;
                    }
                    isPermissionNotGranted = true;
                }
            }
            if (isPermissionNotGranted) {
                ToastUtils.showShort("无法获取相关权限~");
            }
            if (mPendingItem != null && !isPermissionNotGranted) {
                startCall(mPendingItem);
            }
        }
    }
}

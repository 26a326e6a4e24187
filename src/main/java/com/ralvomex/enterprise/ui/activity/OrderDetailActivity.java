/*
 * Shows one order's details, fetched through OrderDetailPresenter by the "id" that ARouter injects
 * into mID, and offers actions on it: tracking notes, dispatch, validity changes, discard, removal
 * and calling the customer. showData fills the views, the follow-up time picker, the tracking list
 * and the call-record list each time the presenter delivers a bean, then picks the action buttons
 * from the order's state. Most actions go to the presenter; some open DiscardedOrderActivity, and
 * only the invalid flow returns through onActivityResult. An EventBus OrderEvent of type 123 and
 * each successful commit reload the order. One MediaPlayer is shared by all call-record rows and
 * is released on reload and in onDestroy.
 */
package com.ralvomex.enterprise.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.PreferencesUtils;
import com.android.baseproject.utils.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OrderDetailBean;
import com.ralvomex.enterprise.event.OrderEvent;
import com.ralvomex.enterprise.presenter.OrderDetailContract;
import com.ralvomex.enterprise.presenter.OrderDetailPresenter;
import com.ralvomex.enterprise.record.PhoneRecordSpHelper;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.PermissionHelper;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.InputDailog;
import com.ralvomex.enterprise.widget.KeyValueView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情页面
 */
@Route(path = "/Main/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    /**
     * Request and result codes for the DiscardedOrderActivity launch in btn_invalid;
     * onActivityResult acts only when both match.
     */
    public static final int VALID_REQUEST_CODE = 10089;
    public static final int VALID_RESULT_CODE = 20301;

    /**
     * Filled by ARouter.getInstance().inject(this) inside getHeadView; code that reads it before
     * that call sees null.
     */
    @Autowired(name = "id")
    String mID;

    @BindView(R.id.item_order_no)
    KeyValueView mItemOrderNo;//订单编号
    @BindView(R.id.item_gender)
    KeyValueView mItemGender;//性别
    @BindView(R.id.item_wechat)
    KeyValueView mItemWechat;//微信号
    @BindView(R.id.item_order_name)
    KeyValueView mItemOrderName;//客户姓名
    @BindView(R.id.item_order_phone)
    KeyValueView mItemOrderPhone;//客户电话
    @BindView(R.id.item_order_address)
    KeyValueView mItemOrderAddress;//城市
    @BindView(R.id.item_order_time)
    KeyValueView mItemOrderTime;//提交时间
    @BindView(R.id.item_order_amount)
    KeyValueView mItemOrderAmount;//订单金额
    @BindView(R.id.item_order_state)
    KeyValueView mItemOrderState;//订单状态
    @BindView(R.id.item_order_type)
    KeyValueView mItemOrderType;//工程类型
    @BindView(R.id.item_order_remark)
    KeyValueView mItemOrderRemark;//订单备注
    @BindView(R.id.item_customer_memo)
    KeyValueView mItemCustomerMemo;//客户备注信息
    @BindView(R.id.item_village_name)
    KeyValueView mItemVillagenName;//地址
    @BindView(R.id.item_area)
    KeyValueView mItemArea;//面积
    @BindView(R.id.item_order_enter_activity)
    KeyValueView mItemOrderEnterActivity;
    @BindView(R.id.item_measure_time)
    KeyValueView itemMeasureTime;
    @BindView(R.id.item_distribute_time)
    KeyValueView itemDistributeTime;
    @BindView(R.id.item_start_time)
    KeyValueView itemStartTime;

    @BindView(R.id.et_order_remark)
    EditText mEtOrderRemark;
    @BindView(R.id.btn_call)
    TextView mBtnCall;
    @BindView(R.id.item_order_next_time)
    TextView mItemOrderNextTime;
    @BindView(R.id.ll_order_track)
    LinearLayout mLlOrderTrack;
    @BindView(R.id.ll_order_track_view)
    LinearLayout mLlOrderTrackView;
    @BindView(R.id.btn_delete)
    TextView deleteTv;
    @BindView(R.id.btn_dispatch)
    TextView dispatchTv;
    @BindView(R.id.btn_discarded)
    TextView discardedTv;
    @BindView(R.id.btn_invalid)
    TextView invalidTv;
    @BindView(R.id.btn_valid)
    TextView validTv;
    @BindView(R.id.btn_concel_order)
    TextView cancelOrderTv;
    @BindView(R.id.btn_jiatou)
    TextView btnJiaTou;
    @BindView(R.id.btn_confirm)
    TextView btnSubmit;
    @BindView(R.id.ll_order_record_view)
    View lyOrderRecord;
    @BindView(R.id.ll_order_record)
    LinearLayout lyOrderRecordContainer;

    /**
     * The player for the record currently loaded, paired with the playing field; null when nothing
     * is loaded.
     */
    MediaPlayer mediaPlayer;
    /**
     * Built anew in each showData call and stays null until the first one, which is why
     * rl_order_next_time checks it.
     */
    private TimePickerView mPvTime;
    /**
     * Follow-up time picked in mPvTime and formatted by CommonUtils.formatDate; passed to commit
     * and left null if the user never picks one.
     */
    private String itemOrderNextTime;

    /**
     * Permissions checked before a call starts: call log, storage, audio recording, phone state,
     * outgoing calls and placing calls.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.CALL_PHONE};
    private static final int REQUEST_CODE_PERMISSIONS = 100;

    /**
     * Shows toasts on the main thread for permission callbacks that may run elsewhere; only what
     * == 0 with a non-null obj is handled.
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

    @OnClick(R.id.btn_concel_order)
    void btn_concel_order() {
        // Opens the discard screen in cancel-order mode with no request code, so its outcome never
        // comes back to onActivityResult.
        ARouter.getInstance().build("/Main/DiscardedOrderActivity").withString("id", mID).withInt(DiscardedOrderActivity.KEY_TYPE, DiscardedOrderActivity.TYPE_CANCEL_ORDER).navigation();
    }

    @OnClick(R.id.btn_valid)
    void btn_valid() {
        // The first listener, for the negative button, does nothing; only confirming asks the
        // presenter to mark the order valid.
        CircleDialogUtils.AlertDialog(this, "是否设置为有效？", "否", "确定", v -> {

        }, v -> {
            mPresenter.valid(mID);
        });
    }

    @OnClick(R.id.btn_invalid)
    void btn_invalid() {
        // Unlike the other DiscardedOrderActivity launches, this one waits for a result so
        // onActivityResult can call mPresenter.invalid when it returns.
        ARouter.getInstance().build("/Main/DiscardedOrderActivity").withString("id", mID).withInt(DiscardedOrderActivity.KEY_TYPE, DiscardedOrderActivity.TYPE_INVALID).navigation(this, VALID_REQUEST_CODE);
    }

    @OnClick(R.id.btn_dispatch)
    void btn_dispatch() {
        mPresenter.dispatch(mID);
    }

    @OnClick(R.id.btn_discarded)
    void btn_discarded() {
        // Discard mode, also started without a request code.
        ARouter.getInstance().build("/Main/DiscardedOrderActivity").withString("id", mID).withInt(DiscardedOrderActivity.KEY_TYPE, DiscardedOrderActivity.TYPE_DISCARD).navigation();

    }

    @OnClick(R.id.btn_delete)
    void btn_delete() {
        // Confirming calls mPresenter.discarded, the same call the discard screen flow does not
        // use; cancelling just closes the dialog.
        final ConfirmDialog dialog = ConfirmDialog.getInstance(null, "是否移除订单");
        dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Positive() {
                mPresenter.discarded(mID);
            }

            @Override
            public void Negative() {

            }
        });
        dialog.show(getSupportFragmentManager(), "ConfirmDialog");
    }

    @OnClick(R.id.btn_jiatou)
    void btnJiaTou() {
        // The reason entered is passed unchecked, so an empty string also reaches
        // mPresenter.jiaTou.
        final InputDailog dialog = InputDailog.getInstance("请输入申请理由...", "确定");
        dialog.setConfirmDialogListener(new InputDailog.OnPositiveClickListen() {
            @Override
            public void positiveClick(String content) {
                dialog.dismiss();
                mPresenter.jiaTou(mID, content);
            }
        });

        dialog.show(getSupportFragmentManager(), "show_input");
    }

    @OnClick(R.id.btn_confirm)
    void commit() {
        // The note is trimmed first, so a note of only spaces counts as empty and is rejected with
        // a toast.
        String mes = mEtOrderRemark.getText().toString().trim();
        if (TextUtils.isEmpty(mes)) {
            ToastUtils.setToast("跟踪备注为空，不能提交");
            return;
        }
        // itemOrderNextTime may still be null here if no follow-up time was chosen; commitSucceed
        // clears the note and reloads after success.
        mPresenter.commit(mID, mes, itemOrderNextTime);


    }


    @OnClick(R.id.rl_order_next_time)
    void rl_order_next_time() {
        // Before the first showData there is no picker, so a tap on the row does nothing.
        if (mPvTime != null) {
            mPvTime.show();
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Loads the order by mID; the result comes back through showData.
        mPresenter.requestData(mID);
    }

    @Override
    protected OrderDetailPresenter loadPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy so onEvent stops after the activity is gone.
        EventBus.getDefault().register(this);

        // Throttled so quick repeated taps do not start several calls; it stops early while no
        // data, no bindValue or no customer phone is present.
        ViewHelper.throttleClick(mBtnCall, o -> {
            OrderDetailBean data = mPresenter.getData();
            if (data == null) return;

            OrderDetailBean.BindValueBean bindValue = data.getBindValue();
            if (bindValue == null) return;

            boolean flag = TextUtils.isEmpty(bindValue.getUserTel());
            if (flag) {
                return;
            }
            callPhone();
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the record player too, since a record can still be playing when the screen
        // closes.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        // Only type 123 triggers a reload; any other OrderEvent type is ignored here.
        if (event.type == 123) {
            mPresenter.requestData(mID);
        }
    }

    @Override
    protected View getHeadView() {
        // Injection happens while the toolbar is built, so mID is set once the head view has been
        // created.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, "订单详情");
    }

    @Override
    public void showData(OrderDetailBean bean) {
        // Each reload drops the current player, because the record rows are rebuilt below and the
        // old playing state would no longer match them.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // bindValue is used without a null check, so a bean without it throws here.
        OrderDetailBean.BindValueBean bindValue = bean.getBindValue();
        mItemOrderNo.setValue(bindValue.getID());
        // Empty optional fields show the placeholder text instead of a blank value; the same
        // pattern repeats for the fields below.
        mItemGender.setValue(TextUtils.isEmpty(bindValue.getUserSex()) ? "无" : bindValue.getUserSex());//性别
        mItemWechat.setValue(TextUtils.isEmpty(bindValue.getWxId()) ? "无" : bindValue.getWxId());//微信号
        mItemOrderName.setValue(bindValue.getUserName());
        mItemOrderPhone.setValue(bindValue.getUserTel());
        mItemOrderAddress.setValue(bindValue.getCityID());
        mItemOrderTime.setValue(bindValue.getCreateTime());
        mItemOrderState.setValue(bindValue.getState__ShowText());
        mItemOrderType.setValue(!TextUtils.isEmpty(bindValue.getFXOrderType()) ? bindValue.getFXOrderType() : "无");
        mItemCustomerMemo.setValue(!TextUtils.isEmpty(bindValue.getCharacterMemo()) ? bindValue.getCharacterMemo() : "无");
        mItemVillagenName.setValue(!TextUtils.isEmpty(bindValue.getAddress()) ? bindValue.getAddress() : "无");
        mItemArea.setValue(!TextUtils.isEmpty(bindValue.getArea()) ? bindValue.getArea() : "无");
        itemMeasureTime.setValue(!TextUtils.isEmpty(bindValue.getMeasureTime()) ? bindValue.getMeasureTime() : "无");
        itemStartTime.setValue(!TextUtils.isEmpty(bindValue.getStartTime()) ? bindValue.getStartTime() : "无");
        itemDistributeTime.setValue(!TextUtils.isEmpty(bindValue.getDistributeTime()) ? bindValue.getDistributeTime() : "无");
        // A positive amount goes into the title text; zero or negative hides the whole row.
        if (bean.getOrderAmount() > 0)
            mItemOrderAmount.setTitle(bean.getOrderAmount() + "元");
        else
            mItemOrderAmount.setVisibility(View.GONE);
        mItemOrderRemark.setValue(!TextUtils.isEmpty(bindValue.getMemo()) ? bindValue.getMemo() : "无");

        // The activity row is hidden when no activity ID exists; it is never made visible again in
        // this method.
        if (TextUtils.isEmpty(bindValue.getFXActivityID())) {
            mItemOrderEnterActivity.setVisibility(View.GONE);
        } else {
            mItemOrderEnterActivity.setValue(bindValue.getFXActivityID());
        }

        // The picker defaults to the current moment and keeps only times that are at most 7 days
        // ahead.
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar select = Calendar.getInstance();
                select.setTimeInMillis(date.getTime());
                Calendar now = Calendar.getInstance();
                // 1000*60*60*24*7 = 604,800,000 ms, which still fits in an int; a past time gives
                // a negative difference, so it passes this check.
                if (select.getTimeInMillis() - now.getTimeInMillis() > 1000 * 60 * 60 * 24 * 7) {
                    ToastUtils.showShort("仅能选择7天以内");
                    return;
                }

                // The stored value and the shown text use the same format, so the note sent on
                // commit matches what the user sees.
                itemOrderNextTime = CommonUtils.formatDate(date);
                mItemOrderNextTime.setText(CommonUtils.formatDate(date));
            }
        }).setDate(Calendar.getInstance()).build();

        // Cleared first so a reload does not add the tracking rows a second time.
        mLlOrderTrack.removeAllViews();
        if (bean.getT_FXAgentRetPointItemsFXAgentID() != null && !bean.getT_FXAgentRetPointItemsFXAgentID().isEmpty()) {
            mLlOrderTrackView.setVisibility(View.VISIBLE);
            int size = bean.getT_FXAgentRetPointItemsFXAgentID().size();
            for (int i = 0; i < size; i++) {
                OrderDetailBean.TFXAgentRetPointItemsFXAgentIDBean item = bean.getT_FXAgentRetPointItemsFXAgentID().get(i);
                View trackView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_track, null);
                KeyValueView trackDeal = (KeyValueView) trackView.findViewById(R.id.item_order_deal);
                KeyValueView trackDealTime = (KeyValueView) trackView.findViewById(R.id.item_order_deal_time);
                KeyValueView trackDealContent = (KeyValueView) trackView.findViewById(R.id.item_order_deal_content);
                View ViewDevide = trackView.findViewById(R.id.view_order_devide);
                trackDeal.setValue(item.getCreateUser());
                trackDealTime.setValue(item.getCreateTime());
                trackDealContent.setValue(item.getMemo());
                // The last row hides its divider so no line trails after the final entry.
                if (i == size - 1) {
                    ViewDevide.setVisibility(View.GONE);
                }
                mLlOrderTrack.addView(trackView);
            }
        } else {
            mLlOrderTrackView.setVisibility(View.GONE);//不显示跟踪view
        }

        // With no records the whole section is hidden; otherwise the container is emptied and
        // rebuilt.
        if (bean.getBindValue() == null || bean.getBindValue().getRecordList() == null || bean.getBindValue().getRecordList().size() <= 0) {
            lyOrderRecord.setVisibility(View.GONE);
        } else {
            lyOrderRecord.setVisibility(View.VISIBLE);
            lyOrderRecordContainer.removeAllViews();
            List<OrderDetailBean.CallRecord> recordList = bean.getBindValue().getRecordList();
            // 按创建时间倒序
            Collections.sort(recordList, (o1, o2) -> {
                // Comparing o2 before o1 puts the newest first; for example, a record created at
                // 10:05 comes before one created at 09:30. parseDateTime must return a non-null
                // Date for every createTime.
                return Long.compare(CommonUtils.parseDateTime(o2.getCreateTime()).getTime(), CommonUtils.parseDateTime(o1.getCreateTime()).getTime());
            });
            for (int i = 0; i < recordList.size(); i++) {
                View createRecord = LayoutInflater.from(this).inflate(R.layout.item_order_call_record, null);
                TextView tvTime = createRecord.findViewById(R.id.tv_time);
                TextView tvDura = createRecord.findViewById(R.id.tv_duration);
                TextView tvPlay = createRecord.findViewById(R.id.tv_play);
                OrderDetailBean.CallRecord record = recordList.get(i);
                // A row can be played only with a positive length and a file URL; otherwise the
                // play button is INVISIBLE, which keeps its space so the rows stay aligned.
                boolean hasRecord = record.getLength() > 0 && !TextUtils.isEmpty(record.getFileUrl());
                tvPlay.setVisibility(hasRecord ? View.VISIBLE : View.INVISIBLE);
                // Each row's listener captures its own record, and playRecord uses the record's ID
                // to decide between toggling and switching.
                tvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playRecord(record);
                    }
                });
                tvTime.setText(record.getCreateTime());
                // Length is in seconds as passed to format; for example, 125 shows as 2 min 5 s.
                tvDura.setText("时长:" + format(record.getLength()));
                lyOrderRecordContainer.addView(createRecord);
            }
        }

        // Overwritten right away, because showButtons hides btnJiaTou and shows it again for some
        // states.
        btnJiaTou.setVisibility(bindValue.getCreateAdminID() > 0 ? View.VISIBLE : View.GONE);

        // Runs after all fields are set, and showContentView follows so the content appears only
        // once it is complete.
        showButtons(bindValue);

        showContentView();
    }

    /**
     * Hides every action except submit, then shows a set chosen by whether the order has a
     * creating admin and by its numeric state; states not listed leave everything hidden.
     * btnSubmit is only made visible here and never hidden.
     */
    private void showButtons(OrderDetailBean.BindValueBean bindValue) {
        cancelOrderTv.setVisibility(View.GONE);
        validTv.setVisibility(View.GONE);
        invalidTv.setVisibility(View.GONE);
        dispatchTv.setVisibility(View.GONE);
        discardedTv.setVisibility(View.GONE);
        deleteTv.setVisibility(View.GONE);
        btnJiaTou.setVisibility(View.GONE);
        // A positive admin ID takes the branch that can show btnJiaTou; the other branch never
        // shows it but adds the delete button for most states.
        if (bindValue.getCreateAdminID() > 0) {
            // For example, state 4 shows submit and dispatch, while 110, 120 and 130 show only
            // delete.
            switch (bindValue.getState()) {
                case 0:
                case 1:
                case 2:
                case 10:
                    btnJiaTou.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    dispatchTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 20:
                case 30:
                    btnJiaTou.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    break;
                case 40:
                case 45:
                case 50:
                case 60:
                case 70:
                case 80:
                case 90:
                case 100:
                    btnSubmit.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    btnSubmit.setVisibility(View.VISIBLE);
                    dispatchTv.setVisibility(View.VISIBLE);
                    break;
                case 110:
                case 120:
                case 130:
                    deleteTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // In this branch states 0 to 2, 4 and 10 share one case: submit, dispatch and delete.
            switch (bindValue.getState()) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 10:
                    btnSubmit.setVisibility(View.VISIBLE);
                    dispatchTv.setVisibility(View.VISIBLE);
                    deleteTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 20:
                case 30:
                case 40:
                case 45:
                case 50:
                case 60:
                case 70:
                case 80:
                case 90:
                case 100:
                    btnSubmit.setVisibility(View.VISIBLE);
                    deleteTv.setVisibility(View.VISIBLE);
                    break;
                case 110:
                case 120:
                case 130:
                    deleteTv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Tapping the record that is already loaded toggles pause and resume; tapping another record
     * stops and releases the old player and starts a new one.
     */
    private void playRecord(OrderDetailBean.CallRecord record) {
        if (mediaPlayer != null) {
            // Records are matched by ID with ==, so getID must return a primitive for this to
            // compare values.
            if (playing != null && record.getID() == playing.getID()) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                return;
            } else {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        mediaPlayer = new MediaPlayer();
        // Set before preparation, so a second tap while still preparing counts as the same record
        // and takes the toggle path.
        playing = record;
        try {
            mediaPlayer.setDataSource(record.getFileUrl());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false lets MediaPlayer also call its completion listener, and none
                    // is set here.
                    return false;
                }
            });
            // prepareAsync() returns at once and the prepared listener starts playback; an
            // IOException releases the player and shows a toast.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On a failing data source the half-built player is released and cleared, so the next
            // tap builds a fresh one.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            ToastUtils.showShort("无法播放录音");
        }
    }

    /**
     * The record loaded in mediaPlayer; it is not cleared when the player is released, and only
     * the null check on mediaPlayer guards the toggle path.
     */
    OrderDetailBean.CallRecord playing;

    /**
     * Over 60 seconds gives minutes and seconds; for example, 125 gives 2 and 5, while exactly 60
     * stays as 60 seconds.
     */
    private String format(int len) {
        if (len > 60) {
            int x = len / 60;
            return String.format("%d分%d秒", x, len - x * 60);
        }
        return len + "秒";
    }

    @Override
    public void commitSucceed() {
        // Clears the note so it is not sent twice, then reloads to show the new tracking entry.
        mEtOrderRemark.setText("");
        mPresenter.requestData(mID);
    }

    @Override
    public void activityFinish() {
        // Called by the presenter to close the screen after an action that ends the order's view.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match and data must be present; a missing KEY_TYPE defaults to
        // TYPE_VALID, which does nothing.
        if (requestCode == VALID_REQUEST_CODE && resultCode == VALID_RESULT_CODE) {
            if (data != null) {
                int intExtra = data.getIntExtra(DiscardedOrderActivity.KEY_TYPE, DiscardedOrderActivity.TYPE_VALID);
                switch (intExtra) {
                    case DiscardedOrderActivity.TYPE_CANCEL_ORDER:
                        mPresenter.requestData(mID);
                        break;
                    case DiscardedOrderActivity.TYPE_VALID:
                        break;
                    case DiscardedOrderActivity.TYPE_INVALID:
                        // The invalid reason is collected on the other screen; here only the
                        // presenter's invalid call for this order is made.
                        mPresenter.invalid(mID);
                        break;
                }
            }
        }

    }

    public void callPhone() {
        // Repeats the phone check from initView, and also needs getData and its bindValue to be
        // non-null.
        if (TextUtils.isEmpty(mPresenter.getData().getBindValue().getUserTel())) {
            return;
        }
        // Until the user accepts once, a tip about turning on call recording is shown instead of a
        // call.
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
                        // Positive opens the system dialer without a number; the flag is cleared
                        // only after startActivity succeeds, so a failure shows the tip again next
                        // time.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.DIAL");
                        startActivity(intent);
                        PreferencesUtils.putBoolean(OrderDetailActivity.this, "should_tip_record", false);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("无法打开电话~");
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "tip");
        } else {
            checkAndCall();
        }
    }

    private void checkAndCall() {
        // Granted runs startCall; denied or a rationale request both post the same toast through
        // mHandler instead of calling again.
        PermissionHelper.CheckPermission(this, PERMISSIONS, new Action() {
            @Override
            public void onAction(Object o) {
                startCall();
            }
        }, new Action() {
            @Override
            public void onAction(Object o) {
                Message message = mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限");
                mHandler.sendMessage(message);
            }
        }, new Rationale<Object>() {
            @Override
            public void showRationale(Context context, Object o, RequestExecutor requestExecutor) {
                Message message = mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限");
                mHandler.sendMessage(message);
            }
        });
    }

    private void startCall() {
        // The pending number and order ID are stored before dialing so recording code can link the
        // call to this order.
        PhoneRecordSpHelper.setPendingCall(mPresenter.getData().getBindValue().getUserTel(), mPresenter.getData().getBindValue().getID());
        CommonUtils.callPhone(this, mPresenter.getData().getBindValue().getUserTel());
    }

    /**
     * Returns false at the first permission not granted, true only when every entry in PERMISSIONS
     * is granted.
     */
    private boolean checkPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            int index = 0;
            boolean hasPermissionDismiss = false;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) { // 有权限没有通过
                    hasPermissionDismiss = true;
                    // A permission that was denied and needs no rationale ends the method with a
                    // toast and no call.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                        ToastUtils.showShort("无法获取权限" + permissions[index] + "，请在应用管管理-应用详情中点击同意");
                        return;
                    }
                }
                index++;
            }
            if (hasPermissionDismiss) {// 如果有失败的权限
                ToastUtils.showShort("无法获取相关权限~");
            }
            // Reached when all results were granted or each denial can still show a rationale; the
            // call then starts either way.
            startCall();
        }
    }
}

/*
 * Shows a customer's order details and the agreed room-measurement time, and in modify mode lets
 * the user pick and save a new time. The isModify and data extras, injected in getHeadView, decide
 * what initView wires up. Modify mode gets a time picker, a save button and an add button. View
 * mode gets only a check button. requestData loads the record by mData's ID. showData and
 * saveSuccess implement the contract's view side: the first fills the screen from the loaded
 * record and the second confirms a save.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.AppointMeasureRoomBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.contract.AppointMeasureRoomContract;
import com.ralvomex.enterprise.presenter.AppointMeasureRoomPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Route(path = "/Main/AppointMeasureRoomActivity")
public class AppointMeasureRoomActivity extends BaseActivity<AppointMeasureRoomPresenter> implements AppointMeasureRoomContract.AppointMeasureRoomView {

    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.rl_measure_room_time)
    RelativeLayout mRLMeasureRoomTime;
    @BindView(R.id.tv_measure_room_time)
    TextView mTvMeasureRoomTime;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.btn_add)
    GradualTextView mBtnAdd;
    @BindView(R.id.btn_check)
    Button mBtnCheck;

    /**
     * Record passed in the "data" extra. requestData and the save call both read its ID, so it
     * must be set before either runs.
     */
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;
    /**
     * Chooses between edit mode and view mode in initView.
     */
    @Autowired(name = "isModify")
    boolean isModify;
    /**
     * Built only in modify mode, where a click on the time row is the only caller of show().
     */
    TimePickerView mPvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_measure_room;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        if (isModify) {
            // textChanges emits the current text on subscribe as well as on each edit. The save
            // button therefore starts disabled when no time is set and turns on once showData or
            // the picker fills the field.
            RxTextView.textChanges(mTvMeasureRoomTime)
                    .subscribe(new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence sequence) throws Exception {
                            mBtnSave.setEnabled(sequence.length() > 0);
                        }
                    });


            // The picker shows year, month, day, hour and minute but not seconds, and starts at
            // the current time.
            mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Formats the choice as yyyy-MM-dd HH:mm in the default locale, and this text
                    // is what the save sends.
                    mTvMeasureRoomTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date));
                }
            }).setDate(Calendar.getInstance())
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .build();

            ViewHelper.throttleClick(mBtnSave, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // Sends the record ID with the displayed time, trimmed. Save is only enabled
                    // while that text is non-empty.
                    mPresenter.saveData(mData.getID(), mTvMeasureRoomTime.getText().toString().trim());
                }
            });
            ViewHelper.throttleClick(mBtnAdd, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // Opens the measure-room screen with the same record and the mode flag, which
                    // is true on this branch.
                    ARouter.getInstance()
                            .build("/Main/MeasureRoomActivity")
                            .withBoolean("isModify", isModify)
                            .withParcelable("data", mData)
                            .navigation(AppointMeasureRoomActivity.this);
                }
            });
            ViewHelper.throttleClick(mRLMeasureRoomTime, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    mPvTime.show();
                }
            });

            mBtnAdd.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnCheck.setVisibility(View.GONE);
        } else {
            ViewHelper.throttleClick(mBtnCheck, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // Uses the same route as the add button, but isModify is false here.
                    ARouter.getInstance()
                            .build("/Main/MeasureRoomActivity")
                            .withBoolean("isModify", isModify)
                            .withParcelable("data", mData)
                            .navigation(AppointMeasureRoomActivity.this);
                }
            });
            mBtnAdd.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
            mBtnCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getHeadView() {
        // Injection fills mData and isModify from the intent extras, and initView and requestData
        // depend on both.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, "约定量房时间");
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected AppointMeasureRoomPresenter loadPresenter() {
        return new AppointMeasureRoomPresenter();
    }

    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.requestData(mData.getID());
    }

    @Override
    public void showData(AppointMeasureRoomBean centerBean) {
        AppointMeasureRoomBean.BindValueBean bindValue = centerBean.getBindValue();
        ImageLoader.loadAvatarImage(mIvUserAvatar, bindValue.getF2753_User_HeadImgUrl());
        ViewHelper.setTextView(mTvUserName, bindValue.getF2753_FXOrderBaseInfo_UserName());
        ViewHelper.setTextView(mTvUserPhone, bindValue.getF2753_FXOrderBaseInfo_UserTel());
        ViewHelper.setTextView(mTvUserAddress, bindValue.getF2753_FXOrderBaseInfo_CityID__ShowText());
        // Setting the time here also fires the textChanges subscription, so in modify mode save
        // turns on when a time already exists.
        ViewHelper.setTextView(mTvMeasureRoomTime, bindValue.getMeasureTime());
        showContentView();
    }

    @Override
    public void saveSuccess() {
        // The OK handler is empty, so the dialog only confirms and the screen stays open.
        CircleDialogUtils.MessageDialog(AppointMeasureRoomActivity.this, "预约量房时间保存成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}

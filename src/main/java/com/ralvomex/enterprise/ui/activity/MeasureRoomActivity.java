/*
 * Shows one DesignerBean record's measure-room form, lets the user edit it in modify mode, and
 * sends loads, saves and skips through MeasureRoomPresenter. The route extras land in mData and
 * isModify when getHeadView runs ARouter injection. The record id from mData then drives loading,
 * saving, skipping and the photo-upload route. initView ties the save button's enabled state to
 * seven required inputs and opens the city selector and house-type picker on throttled clicks. In
 * read-only mode it hides the actions and disables the inputs. Results come back through showData,
 * which fills the form, and through two success callbacks, each of which shows a message dialog.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.CityBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.MeasureRoomBean;
import com.ralvomex.enterprise.contract.MeasureRoomContract;
import com.ralvomex.enterprise.presenter.MeasureRoomPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.ralvomex.enterprise.widget.MultiplePicker;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.ralvomex.enterprise.widget.jdaddressselector.AddressSelectorDialog;
import com.ralvomex.enterprise.widget.jdaddressselector.AddressSelectorUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function7;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Main/MeasureRoomActivity")
public class MeasureRoomActivity extends BaseActivity<MeasureRoomPresenter>
        implements MeasureRoomContract.MeasureRoomView {
    @BindView(R.id.edit_user_name)
    EditText mEditUserName;
    @BindView(R.id.edit_user_phone)
    EditText mEditUserPhone;
    @BindView(R.id.tv_user_city)
    TextView mTvUserCity;
    @BindView(R.id.edit_user_address)
    EditText mEditUserAddress;
    @BindView(R.id.edit_room_area)
    EditText mEditRoomArea;
    @BindView(R.id.tv_house_type)
    TextView mTvHouseType;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * Found inside the common toolbar view built in getHeadView. In modify mode its right button
     * offers to skip the measurement.
     */
    MyToolBar mToolbar;
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;
    @Autowired(name = "isModify")
    boolean isModify;

    @BindView(R.id.btn_upload_photo)
    GradualTextView mBtnUploadPhoto;
    @BindView(R.id.edit_memo)
    EditText mEditMemo;
    @BindView(R.id.edit_point)
    EditText mEditPoint;
    /**
     * Created on the first city click and reused for every later opening of the selector.
     */
    AddressSelectorUtil mAddressSelectorUtil;
    /**
     * Id of the deepest region picked in the address dialog, or the id loaded by showData. It
     * stays null until one of those runs, and save sends it as it is.
     */
    private String mCityID;
    /**
     * Starting index for each picker column, with one entry per list in mHouseType.
     */
    private List<Integer> mSelectIndex;
    /**
     * Five columns of six labels each, giving counts zero to five of rooms, halls, toilets,
     * kitchens and balconies.
     */
    private List<List<String>> mHouseType;
    /**
     * Built on the first open, so a reused picker keeps the last chosen columns between openings.
     */
    private MultiplePicker mMultiplePicker;

    @Override
    protected MeasureRoomPresenter loadPresenter() {
        return new MeasureRoomPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_room;
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Loads the record by the id from the injected route data; the reply arrives in showData.
        mPresenter.requestData(mData.getID());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only builds the picker data. The picker itself is created lazily in showHouseType.
        initHouseType();
    }

    private void initHouseType() {
        List<String> room = new ArrayList();
        room.add("零室");
        room.add("一室");
        room.add("二室");
        room.add("三室");
        room.add("四室");
        room.add("五室");
        List<String> hall = new ArrayList();
        hall.add("零厅");
        hall.add("一厅");
        hall.add("二厅");
        hall.add("三厅");
        hall.add("四厅");
        hall.add("五厅");
        List<String> toilet = new ArrayList();
        toilet.add("零卫");
        toilet.add("一卫");
        toilet.add("二卫");
        toilet.add("三卫");
        toilet.add("四卫");
        toilet.add("五卫");
        List<String> kitchen = new ArrayList();
        kitchen.add("零厨");
        kitchen.add("一厨");
        kitchen.add("二厨");
        kitchen.add("三厨");
        kitchen.add("四厨");
        kitchen.add("五厨");
        List<String> balcony = new ArrayList();
        balcony.add("零阳台");
        balcony.add("一阳台");
        balcony.add("二阳台");
        balcony.add("三阳台");
        balcony.add("四阳台");
        balcony.add("五阳台");

        mHouseType = new ArrayList<>();
        mHouseType.add(room);
        mHouseType.add(hall);
        mHouseType.add(toilet);
        mHouseType.add(kitchen);
        mHouseType.add(balcony);

        // All five columns start at index 0, the first label of each list.
        mSelectIndex = new ArrayList<>();
        mSelectIndex.add(0);
        mSelectIndex.add(0);
        mSelectIndex.add(0);
        mSelectIndex.add(0);
        mSelectIndex.add(0);
    }

    @Override
    protected void initView() {

        // combineLatest emits only after each of the seven sources has emitted once. RxBinding's
        // textChanges emits the current text on subscription, so the button state is set at once
        // and again on every edit. Memo is not among the sources, so it may stay empty.
        Observable.combineLatest(RxTextView.textChanges(mEditUserName), RxTextView.textChanges(mEditUserPhone),
                RxTextView.textChanges(mTvUserCity), RxTextView.textChanges(mEditUserAddress),
                RxTextView.textChanges(mEditRoomArea), RxTextView.textChanges(mTvHouseType),
                RxTextView.textChanges(mEditPoint),
                new Function7<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {

                    @Override
                    public Boolean apply(CharSequence userName, CharSequence userPhone, CharSequence userCity,
                                         CharSequence userAddress, CharSequence roomAre, CharSequence houseType,
                                         CharSequence point) throws Exception {
                        // The button is enabled only when all seven texts are non-empty. Content
                        // is not checked here; the save click still validates the score.
                        if (userName.length() > 0
                                && userPhone.length() > 0
                                && userCity.length() > 0
                                && userAddress.length() > 0
                                && roomAre.length() > 0
                                && houseType.length() > 0
                                && point.length() > 0
                                ) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtnSave.setEnabled(aBoolean);
            }
        });

        // Tapping the city text opens the region selector. The result arrives in the listener set
        // in initAddressDialog.
        ViewHelper.throttleClick(mTvUserCity, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                initAddressDialog();
            }
        });

        ViewHelper.throttleClick(mTvHouseType, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showHouseType();
            }
        });

        ViewHelper.throttleClick(mBtnUploadPhoto, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the record id as the "id" extra to the photo-upload route.
                ARouter.getInstance()
                        .build("/Main/MeasureRoomUploadPhotoActivity")
                        .withString("id", mData.getID())
                        .navigation(MeasureRoomActivity.this);
            }
        });

        ViewHelper.throttleClick(mBtnSave, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Parses the trimmed score. Empty, non-numeric or int-overflowing text throws
                // NumberFormatException and becomes 0, which then fails the range check. For
                // example, "85" saves, while "0" and "150" show the toast.
                Integer point;
                try {
                    point=Integer.valueOf(mEditPoint.getText().toString().trim());
                } catch (NumberFormatException e) {
                    point=0;
                }
                if(point>0&&point<=100) {
                    // The score is sent as the untrimmed field text rather than the parsed number.
                    // The city is sent as mCityID, not as the shown city text.
                    mPresenter.saveData(mData.getID(),
                            mEditUserName.getText().toString(),
                            mEditUserPhone.getText().toString(),
                            mCityID,
                            mEditUserAddress.getText().toString(),
                            mEditRoomArea.getText().toString(),
                            mTvHouseType.getText().toString(),
                            mEditPoint.getText().toString(),
                            mEditMemo.getText().toString()
                    );
                }else {
                    toast("设计师打分，请在1到100之间");
                }
            }
        });

        // Without modify mode the form is read-only: save and upload are hidden, and every input,
        // including the city and house-type fields, is disabled.
        if (isModify) {
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnUploadPhoto.setVisibility(View.VISIBLE);
            mEditUserName.setEnabled(true);
            mEditUserPhone.setEnabled(true);
            mTvUserCity.setEnabled(true);
            mEditUserAddress.setEnabled(true);
            mEditRoomArea.setEnabled(true);
            mTvHouseType.setEnabled(true);
            mEditMemo.setEnabled(true);
            mEditPoint.setEnabled(true);
        } else {
            mBtnSave.setVisibility(View.GONE);
            mBtnUploadPhoto.setVisibility(View.GONE);
            mEditUserName.setEnabled(false);
            mEditUserPhone.setEnabled(false);
            mTvUserCity.setEnabled(false);
            mEditUserAddress.setEnabled(false);
            mEditRoomArea.setEnabled(false);
            mTvHouseType.setEnabled(false);
            mEditMemo.setEnabled(false);
            mEditPoint.setEnabled(false);
        }

    }

    private void showHouseType() {
        // The picker is created and seeded with mSelectIndex only on the first open. Later
        // openings reuse it along with its current selection.
        if (mMultiplePicker == null) {
            mMultiplePicker = new MultiplePicker(this, mHouseType);
            mMultiplePicker.setSelectedIndex(mSelectIndex);
        }
        mMultiplePicker.show();
        // Both button listeners are set again on every show. Cancel only dismisses, leaving
        // mTvHouseType unchanged.
        TextView cancelButton = mMultiplePicker.getCancelButton();
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultiplePicker.dismiss();
            }
        });
        TextView submitButton = mMultiplePicker.getSubmitButton();
        submitButton.setText("确定");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultiplePicker.dismiss();
                // Setting this text also feeds the combineLatest check in initView, so choosing a
                // house type can enable save.
                String houseType = getHouseTypeStr();
                mTvHouseType.setText(houseType);
            }
        });
    }

    private String getHouseTypeStr() {
        // Returns an empty string when no picker exists. The submit listener only calls this after
        // showHouseType has created one.
        if (mMultiplePicker == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        List<String> select = mMultiplePicker.getSelect();
        int size = select.size();
        // Concatenates the strings from getSelect in list order with no separator; for example, a
        // selection of "a" then "b" gives "ab".
        for (int i = 0; i < size; i++) {
            sb.append(select.get(i));
        }
        return sb.toString();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }


    @Override
    protected View getHeadView() {
        // Injection fills isModify and mData, so it must come before the isModify check below;
        // later uses of the record id read the mData it sets.
        ARouter.getInstance().inject(this);
        View commonToolBar = CommonUtils.getCommonToolBar(this, "量房");
        mToolbar = (MyToolBar) commonToolBar.findViewById(R.id.toolbar);
        // Skip is offered only in modify mode, in line with the hidden save button in read-only
        // mode.
        if (isModify) {
            mToolbar.setRightButtonText("跳过");
            mToolbar.setRightButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog warns that skipping fills in default measure data. Only Positive
                    // calls the presenter, and its result arrives in skipMeasureRoomSuccess.
                    ConfirmDialog instance = ConfirmDialog.getInstance(null,
                            "确定要跳过量房？"+"\n"+"系统会填写默认的量房数据");
                    instance.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void Positive() {
                            mPresenter.skipMeasureRoom(mData.getID());
                        }

                        @Override
                        public void Negative() {

                        }
                    });
                    instance.show(getSupportFragmentManager(), "ConfirmDialog");
                }
            });
        }
        return commonToolBar;
    }

    private void initAddressDialog() {
        if (mAddressSelectorUtil == null) {
            mAddressSelectorUtil = new AddressSelectorUtil();
        }
        // The listener is set again on each open, so the latest listener handles the selection.
        mAddressSelectorUtil.initAddressDialog(this);
        mAddressSelectorUtil.setOnAddressSelectedListener(new AddressSelectorUtil.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressSelectorDialog dialogFragment, CityBean.CityListBean province, CityBean.CityListBean city, CityBean.CityListBean county, CityBean.CityListBean street) {
                if (dialogFragment != null) {
                    String mCitTxt = "";
                    // Each non-null level below overwrites the id, so the id ends up as the
                    // deepest chosen level's value. The text gains each name followed by a space.
                    // For example, with a province and city chosen and no county or street, the
                    // text is "P C " and the id is the city's value.
                    mCityID = null;
                    if (province != null) {
                        mCitTxt = province.getText() + " ";
                        mCityID = province.getValue();
                    }
                    if (city != null) {
                        mCitTxt += city.getText() + " ";
                        mCityID = city.getValue();
                    }
                    if (county != null) {
                        mCitTxt += county.getText() + " ";
                        mCityID = county.getValue();
                    }
                    if (street != null) {
                        mCitTxt += street.getText() + " ";
                        mCityID = street.getValue();
                    }
                    mTvUserCity.setText(mCitTxt);
                    // dismissAllowingStateLoss lets the dialog close without throwing even if the
                    // activity's state was already saved.
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void saveSuccess() {
        // The button listener is empty; this method itself neither closes the screen nor reloads
        // the data.
        CircleDialogUtils.MessageDialog(this, "翻新量房信息增加成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void skipMeasureRoomSuccess() {
        CircleDialogUtils.MessageDialog(this, "已跳过量房", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void showData(MeasureRoomBean data) {
        // A null bind value leaves the form empty but still switches to the content view.
        MeasureRoomBean.BindValueBean bindValue = data.getBindValue();
        if (bindValue != null) {
            ViewHelper.setTextView(mEditUserName, bindValue.getUserName());
            ViewHelper.setTextView(mEditUserPhone, bindValue.getUserTel());
            ViewHelper.setTextView(mTvUserCity, bindValue.getCityID__ShowText());
            ViewHelper.setTextView(mEditUserAddress, bindValue.getAddress());
            // A zero area or score counts as unset and leaves the field empty. Save then stays
            // disabled until the user fills that field in.
            if (bindValue.getArea() != 0)
                ViewHelper.setTextView(mEditRoomArea, bindValue.getArea());
            ViewHelper.setTextView(mTvHouseType, bindValue.getHouseType());
            ViewHelper.setTextView(mEditMemo, bindValue.getMemo());
            if (bindValue.getPoint() != 0)
                ViewHelper.setTextView(mEditPoint, bindValue.getPoint());
            // Keeps the stored city id, so a save made without reopening the city dialog sends the
            // loaded value.
            mCityID = bindValue.getCityID();
        }
        showContentView();
    }
}

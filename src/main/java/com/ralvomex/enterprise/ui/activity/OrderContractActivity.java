/*
 * Screen for an order's contract that loads the contract through OrderContractPresenter, fills the
 * form, and lets the user edit and submit it or only view it and go to the next step. When
 * isModify is true, the user can take or pick photos, pick a start date, pick coupons and an order
 * type, and submit. Otherwise the fields are locked and only the next-step button shows. Photo
 * URLs live as tags on frames added to the flexbox, and submit later collects them from there.
 * Selected coupons are kept in mCoupons, and handleActualPayment recomputes the actual payment
 * from them. The order type's name and value arrive through an EventBus MsgEvent, are shown from
 * the popup listener and are sent on submit.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.utils.ToastUtils;
import com.android.baseproject.utils.UIUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.CouponsBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.bean.OrderContractBean;
import com.ralvomex.enterprise.bean.OrderTypeBean;
import com.ralvomex.enterprise.contract.OrderContractContract;
import com.ralvomex.enterprise.event.MsgEvent;
import com.ralvomex.enterprise.presenter.OrderContractPresenter;
import com.ralvomex.enterprise.utils.ActivityUtil;
import com.ralvomex.enterprise.utils.BigDemicalUtil;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.CouponsSelectDialog;
import com.ralvomex.enterprise.widget.CustomViewPopup;
import com.ralvomex.enterprise.widget.InputMoney;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.res.values.CircleDimen;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 合同
 */
@Route(path = "/Main/OrderContractActivity")
public class OrderContractActivity extends BaseActivity<OrderContractPresenter> implements OrderContractContract.OrderContractView
        , TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R.id.fbl_take_photo)
    FlexboxLayout mFBLTakePhoto;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.edit_time_limit)
    TextView mEditTimeLimit;
    @BindView(R.id.edit_order_amount)
    EditText mEditOrderAmount;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.edit_actual_payment)
    EditText mEditActualPayment;
    @BindView(R.id.btn_setting)
    Button mBtnSetting;
    @BindView(R.id.btn_check)
    Button mBtnCheck;
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;
    @Autowired(name = "isModify")
    boolean isModify;

    @BindView(R.id.tv_order_type)
    TextView tvOrderType;

    @BindView(R.id.rl_order_type)
    RelativeLayout rlOrderType;

    @BindView(R.id.rl_order_deposit)
    RelativeLayout rl_order_deposit;
    @BindView(R.id.tv_order_deposit)
    TextView tv_order_deposit;
    @BindView(R.id.view_deposit)
    View view_deposit;

    /**
     * Order types from the presenter; the order type row ignores clicks while this is null.
     */
    private OrderTypeBean itemsBean;

    private TimePickerView mPvTime;
    private CouponsSelectDialog mCouponsSelectDialog;
    /**
     * Last list returned by the coupon dialog; handleActualPayment sums only its checked entries.
     */
    private List<CouponsBean.RecordBean> mCoupons;
    private CustomViewPopup customViewPopipup;
    /**
     * Name of the most recent order type received through Event; the popup's confirm button writes
     * it into tvOrderType.
     */
    private String orader_type;

    /**
     * Order type value from the latest MsgEvent, sent with submit; it stays 0 if no event has
     * arrived.
     */
    private int value;

    private TakePhoto takePhoto;
    /**
     * Request held back while a permission is pending, so onRequestPermissionsResult can resume
     * it.
     */
    private InvokeParam invokeParam;

    @Override
    protected void requestData() {
        super.requestData();
        // Needs mData to be non-null, so the "data" extra must be present when this screen starts.
        mPresenter.requestData(mData.getID());
        mPresenter.requestOrderTypeData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_contract;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its own state in the bundle before the framework saves it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected View getHeadView() {
        // This fills mData and isModify, which requestData and initView read, so the injection has
        // to happen before those run.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, "合同");
    }

    @Override
    protected boolean isResumeRequest() {
        return false;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected OrderContractPresenter loadPresenter() {
        return new OrderContractPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // TakePhoto restores any saved state here; the EventBus registration is paired with the
        // unregister in onDestroy.
        getTakePhoto().onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        //自定义EditText过滤器
        InputFilter[] filters = {new InputMoney(10), new InputFilter.LengthFilter(10)};
        // Both money fields share the same filters; LengthFilter caps each one at 10 characters.
        mEditOrderAmount.setFilters(filters);
        mEditActualPayment.setFilters(filters);

        //初始化时间选择器
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date goes into mTvStartTime, which is one of the four inputs that
                // gate the submit button.
                mTvStartTime.setText(CommonUtils.formatDate(date));
            }
        }).setDate(Calendar.getInstance()).build();

        //监听订单金额改变
        RxTextView.textChanges(mEditOrderAmount).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                handleActualPayment();
            }
        });

        //设置按钮逻辑
        Observable.combineLatest(RxTextView.textChanges(mTvStartTime), RxTextView.textChanges(mEditTimeLimit)
                , RxTextView.textChanges(mEditOrderAmount), RxTextView.textChanges(mEditActualPayment)
                , new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {

                    @Override
                    public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4) throws Exception {

                        return charSequence.length() > 0 && charSequence2.length() > 0
                                && charSequence3.length() > 0 && charSequence4.length() > 0;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtnSetting.setEnabled(aBoolean);
            }
        });
        ViewHelper.throttleClick(mBtnSetting, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                //提交数据
                List<String> data = new ArrayList<>();
                // Only direct children carrying a tag count; uploadPicSuccess tags each photo
                // frame with its URL, and the close icons are nested inside frames, so they are
                // not counted twice.
                for (int i = 0; i < mFBLTakePhoto.getChildCount(); i++) {
                    if (mFBLTakePhoto.getChildAt(i).getTag() != null) {
                        //获取图片
                        data.add(mFBLTakePhoto.getChildAt(i).getTag().toString());
                    }
                }
                if (CommonUtils.isListEmpty(data)) {
                    ToastUtils.setToast("您还未拍照。");
                    return;
                }
                // Work days of 0 or less are rejected before anything is sent.
                if (Integer.valueOf(mEditTimeLimit.getText().toString().trim()) <= 0) {
                    toast("工作日需大于0");
                    return;
                }
                // Photo URLs are joined with commas, and the coupon IDs come from mTvCoupon's tag,
                // or null when no coupon tag was ever set.
                mPresenter.submitData(mData.getID(), mEditTimeLimit.getText().toString().trim()
                        , mTvStartTime.getText().toString(), CommonUtils.join(data.toArray(), ',')
                        , mEditOrderAmount.getText().toString(), mTvCoupon.getTag() == null ? null : String.valueOf(mTvCoupon.getTag()), value);
            }
        });

        //跳转下一步
        ViewHelper.throttleClick(mBtnCheck, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                toOrderContractSecondActivity();
            }
        });
        //判断逻辑
        if (isModify) {
            // Edit mode unlocks the inputs, shows submit, and hides the next-step button; the
            // click handlers below are wired only in this mode.
            mIvTakePhoto.setVisibility(View.VISIBLE);
            mEditTimeLimit.setEnabled(true);
            mEditOrderAmount.setEnabled(true);
            mEditActualPayment.setEnabled(true);
            mBtnSetting.setVisibility(View.VISIBLE);
            mBtnCheck.setVisibility(View.GONE);

            //拍照监听
            ViewHelper.throttleClick(mIvTakePhoto, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    String[] strings = {"拍照", "从手机相册中选择"};
                    new CircleDialog.Builder(OrderContractActivity.this)
                            .setRadius(0).setWidth(1f).setCanceledOnTouchOutside(false)
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {

                                }
                            })
                            .setItems(strings, new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The capture target is a timestamped jpg under the external
                                    // storage's temp folder, and its parent folder is created on
                                    // first use.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()) {
                                        file.getParentFile().mkdirs();
                                    }
                                    Uri imageUri = Uri.fromFile(file);

                                    // Compression limits are 50 * 1024 = 51200 bytes and 1024
                                    // pixels, applied to both the camera and gallery paths.
                                    CompressConfig config = new CompressConfig.Builder()
                                            .setMaxSize(50 * 1024)
                                            .setMaxPixel(1024)
                                            .create();
                                    getTakePhoto().onEnableCompress(config, true);

                                    // Positions match the order of strings: 0 takes a photo, 1
                                    // picks from the gallery.
                                    if (position == 0) {
                                        getTakePhoto().onPickFromCapture(imageUri);
                                    }
                                    if (position == 1) {
                                        getTakePhoto().onPickFromGallery();
                                    }

                                }
                            })
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {
                                    params.yOff = 0;
                                }
                            })
                            .setNegative("取消", null)
                            .configNegative(new ConfigButton() {
                                @Override
                                public void onConfig(ButtonParams params) {
                                    params.textColor = Color.parseColor("#3f3f3f");
                                    params.textSize = CircleDimen.CONTENT_TEXT_SIZE;
                                }
                            })
                            .show();
                }
            });
            //选择签订时间
            ViewHelper.throttleClick(mTvStartTime, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mPvTime != null) {
                        mPvTime.show();
                    }
                }
            });
            //查询优惠券
            ViewHelper.throttleClick(mTvCoupon, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mCouponsSelectDialog != null) {

                        mCouponsSelectDialog.show(getSupportFragmentManager(), "CouponsSelectDialog");
                    }
                }
            });
            ViewHelper.throttleClick(rlOrderType, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // Order types come from requestOrderTypeData and are stored by
                    // showCoupons(OrderTypeBean); until then the click does nothing.
                    if (itemsBean == null) {
                        return;
                    }
                    customViewPopipup = new CustomViewPopup(OrderContractActivity.this, itemsBean.getItems(), listener);
                    if (customViewPopipup.isShowing()) {
                        customViewPopipup.dismiss();
                    } else {
                        customViewPopipup.showAtLocation((View) findViewById(R.id.ll_order), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            });
        } else {

            // View-only mode locks every input, so the user can only go on to the second contract
            // screen.
            mIvTakePhoto.setVisibility(View.GONE);
            mEditTimeLimit.setEnabled(false);
            mEditOrderAmount.setEnabled(false);
            mEditActualPayment.setEnabled(false);
            mBtnSetting.setVisibility(View.GONE);
            mBtnCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showData(OrderContractBean data) {
        // Clears every photo frame but the first child, so reloading does not duplicate photos
        // that are re-added below.
        if (mFBLTakePhoto != null) {
            int childCount = mFBLTakePhoto.getChildCount();
            if (childCount > 1) {
                //保留第一个View
                mFBLTakePhoto.removeViews(1, childCount - 1);
            }
            //显示添加图片
            mIvTakePhoto.setVisibility(isModify ? View.VISIBLE : View.GONE);
        }
        if (data.getBindValue() != null) {

            OrderContractBean.BindValueBean bindValueBean = data.getBindValue();

            //请求优惠券
            mPresenter.requestCoupons(bindValueBean.getUserID() + "");
            ViewHelper.setTextView(mTvStartTime, bindValueBean.getStartTime());
            // A range of 0 leaves the field empty, so the submit button stays disabled until the
            // user fills it in.
            if (bindValueBean.getDateRange() != 0) {
                ViewHelper.setTextView(mEditTimeLimit, bindValueBean.getDateRange());
            }
            ViewHelper.setTextView(mEditOrderAmount, bindValueBean.getTotalPrice());
            ViewHelper.setTextView(mTvCoupon, bindValueBean.getCouponAmount());
            if (!TextUtils.isEmpty(bindValueBean.getFXOrderTypeID__ShowText())){
                ViewHelper.setTextView(tvOrderType, bindValueBean.getFXOrderTypeID__ShowText());
            }
            // The stored coupon IDs become the tag, so a submit without a new coupon choice
            // resends them.
            mTvCoupon.setTag(bindValueBean.getUserCouponIDs());
            ViewHelper.setTextView(mEditActualPayment, bindValueBean.getRealAmount());
            if (!TextUtils.isEmpty(bindValueBean.getContractImgUrls())) {
                String[] urls = bindValueBean.getContractImgUrls().split(",");
                for (int i = 0; i < urls.length; i++) {
                    // Each stored URL is rebuilt as a thumbnail the same way a fresh upload is.
                    uploadPicSuccess(urls[i]);
                }
            }
            // A deposit above 0 shows the deposit row; otherwise both the row and its divider are
            // hidden.
            if (bindValueBean.OrderAmount > 0){
                rl_order_deposit.setVisibility(View.VISIBLE);
                tv_order_deposit.setText(bindValueBean.OrderAmount+"");
            }else {
                rl_order_deposit.setVisibility(View.GONE);
                view_deposit.setVisibility(View.GONE);
            }
        }
        showContentView();
    }

    @Override
    public void showCoupons(CouponsBean data) {
        // With no coupons the dialog is dropped, so tapping the coupon field does nothing.
        if (data.getRecord() == null || data.getRecord().size() == 0) {
            ViewHelper.setTextView(mTvCoupon, "暂无优惠券");
            mCouponsSelectDialog = null;
        } else {
            mCouponsSelectDialog = CouponsSelectDialog.getInstance(data.getRecord());
            mCouponsSelectDialog.setCouponsSelectDialogListener(new CouponsSelectDialog.CouponsSelectDialogListener() {
                @Override
                public void positive(List<CouponsBean.RecordBean> list) {
                    mCoupons = list;
                    Double total = 0.0;
                    String couponIds = "";
                    // Only checked coupons count, and IDs are joined without a leading comma:
                    // checked IDs 3 and 7 give the tag "3,7".
                    for (int i = 0; i < list.size(); i++) {
                        CouponsBean.RecordBean recordBean = list.get(i);
                        if (recordBean.isChecked()) {
                            if (TextUtils.isEmpty(couponIds)) {
                                total = BigDemicalUtil.add(total, recordBean.getCouponMObj_Amount());
                                couponIds = couponIds + recordBean.getID();
                            } else {
                                total = BigDemicalUtil.add(total, recordBean.getCouponMObj_Amount());
                                couponIds = couponIds + "," + recordBean.getID();
                            }
                        }
                    }
                    mTvCoupon.setText(String.valueOf(total));
                    mTvCoupon.setTag(couponIds);
                    //需要重新计算总价，显示实付金额
                    handleActualPayment();
                }
            });
        }

    }

    /**
     * 实付金额 = 总金额 - 优惠金额
     */
    public void handleActualPayment() {
        // Sums the checked coupons' amounts; with mCoupons still null, the discount is 0.
        double total = 0.0;
        if (mCoupons != null) {
            for (int i = 0; i < mCoupons.size(); i++) {
                CouponsBean.RecordBean recordBean = mCoupons.get(i);
                if (recordBean.isChecked()) {
                    total = BigDemicalUtil.add(total, recordBean.getCouponMObj_Amount());
                }
            }
        }
        // An empty order amount clears the actual payment instead of parsing an empty string;
        // otherwise the result is the amount minus the coupon total.
        if (TextUtils.isEmpty(mEditOrderAmount.getText().toString())) {
            mEditActualPayment.setText(null);
        } else {
            double sub = BigDemicalUtil.sub(Double.parseDouble(mEditOrderAmount.getText().toString().trim()), total);
            mEditActualPayment.setText(String.valueOf(sub));
        }
    }


    /**
     * Created once on first use and wrapped by TakePhotoInvocationHandler with this activity as
     * InvokeListener, so TakePhoto calls go through invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void uploadPicSuccess(final String url) {
        final FrameLayout mFLPhotos = new FrameLayout(OrderContractActivity.this);
        // The URL tag is what submit, the viewer click and the close button use to find this
        // photo.
        mFLPhotos.setTag(url);
        mFBLTakePhoto.addView(mFLPhotos);
        mFLPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> data = new ArrayList<>();
                for (int i = 0; i < mFBLTakePhoto.getChildCount(); i++) {
                    if (mFBLTakePhoto.getChildAt(i).getTag() != null) {
                        //获取图片
                        data.add(mFBLTakePhoto.getChildAt(i).getTag().toString());
                    }
                }
                // Builds the same URL list as submit, so the image viewer opens at this photo's
                // position.
                int index = data.indexOf(mFLPhotos.getTag());
                ActivityUtil.gotoImageDetailActivity(OrderContractActivity.this, data, index);
            }
        });

        // Layout params exist only after addView above, and they are FlexboxLayout params because
        // the flexbox creates them; sizes are 200dp squares on pads and 90dp squares otherwise.
        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) mFLPhotos.getLayoutParams();
        if (ScreenAdapt.isPad(OrderContractActivity.this)) {
            layoutParams.width = UIUtils.dp2px(200f);
            layoutParams.height = UIUtils.dp2px(200f);
            layoutParams.setMargins(UIUtils.dp2px(20f), UIUtils.dp2px(15f), 0, 0);
        } else {
            layoutParams.width = UIUtils.dp2px(90f);
            layoutParams.height = UIUtils.dp2px(90f);
            layoutParams.setMargins(UIUtils.dp2px(15f), UIUtils.dp2px(15f), 0, 0);
        }

        ImageView imageView = new ImageView(OrderContractActivity.this);
        ImageView imageCloseView = new ImageView(OrderContractActivity.this);
        // The close icon carries the same URL, so findViewWithTag on the flexbox finds the
        // enclosing frame first, since a parent is checked before its children, and the whole
        // thumbnail is removed.
        imageCloseView.setTag(url);
        mFLPhotos.addView(imageView);
        mFLPhotos.addView(imageCloseView);
        ImageLoader.loadImage(OrderContractActivity.this, imageView, url);
        //只有修改状态才能删除图片
        if (isModify) {
            // The close icon's params exist only after it is added to the frame; it is a 20dp
            // square pinned to the top right.
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) imageCloseView.getLayoutParams();
            layoutParams1.width = UIUtils.dp2px(20f);
            layoutParams1.height = UIUtils.dp2px(20f);
            layoutParams1.gravity = Gravity.RIGHT;
            imageCloseView.setImageResource(R.mipmap.ic_take_photo_close);
            imageCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View viewByTag = mFBLTakePhoto.findViewWithTag(v.getTag());
                    if (viewByTag != null) {
                        mFBLTakePhoto.removeView(viewByTag);
                    }
                    isShowIvTakePhoto();
                }
            });
        }
        //控制选择图片添加按钮
        isShowIvTakePhoto();
    }

    /**
     * Overload that stores the order types for the order type popup.
     */
    public void showCoupons(OrderTypeBean data){
        itemsBean = data;
    }

    @Override
    public void toOrderContractSecondActivity() {
        // Passes the original record and the trimmed order amount on to the second contract
        // screen.
        ARouter.getInstance().build("/Main/OrderContractSecondActivity")
                .withParcelable("data", mData)
                .withString("referenceAmount", mEditOrderAmount.getText().toString().trim())
                .navigation(OrderContractActivity.this);
    }

    /**
     * 控制拍照按钮显隐藏
     * 遍历子项数量 - 1(图片加号图标) - 1(按钮偏移) = 图片数据
     * 判断拍照按钮显隐藏
     */
    public void isShowIvTakePhoto() {
        if (isModify) {
            // The add-photo button is hidden once the flexbox holds more than three direct
            // children: a count of 3 shows it and 4 hides it. It is always hidden when not
            // editing.
            if (mFBLTakePhoto.getChildCount() > 3) {
                mIvTakePhoto.setVisibility(View.GONE);
            } else {
                mIvTakePhoto.setVisibility(View.VISIBLE);
            }
        } else {
            mIvTakePhoto.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the camera or gallery result first and reports it through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved in invoke to carry on the photo request once the user has
        // answered the permission prompt.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed copy rather than the original image.
        mPresenter.uploadPic(result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission prompt is showing, so the request is kept for
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so this activity stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);//解绑
    }


    /**
     * Shared by each popup built in the order type click; the confirm button shows the name last
     * received by Event, which is null if no event arrived.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_back:
                    customViewPopipup.dismiss();
                    break;
                case R.id.tv_ture:
                    tvOrderType.setText(orader_type);
                    customViewPopipup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the main thread and records the chosen order type's name for display and its value
     * for submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MsgEvent msgEvent) {
        orader_type = msgEvent.getName();
        Log.i("ceshi", orader_type);
        value = msgEvent.Value;
    }

}

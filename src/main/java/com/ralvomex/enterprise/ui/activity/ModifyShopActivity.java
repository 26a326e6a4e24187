/*
 * Edits the shop profile. The form is filled from the locally stored org record. A logo can be
 * taken by camera or picked from the gallery through TakePhoto, then cropped, compressed and
 * passed to the presenter for upload. The logo URL is kept in the logo row's tag and the chosen
 * region's ID in mCityID, and the confirm click reads both. TakePhoto needs its lifecycle calls
 * forwarded to it (create, save state, activity result), and its permission checks come back
 * through invoke and onRequestPermissionsResult.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.CityBean;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.ModifyShopContract;
import com.ralvomex.enterprise.presenter.ModifyShopPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.jdaddressselector.AddressSelectorDialog;
import com.ralvomex.enterprise.widget.jdaddressselector.AddressSelectorUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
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
import io.reactivex.functions.Function3;

import java.io.File;

/**
 * 修改店铺信息界面
 */
@Route(path = "/Main/ModifyShopActivity")
public class ModifyShopActivity extends BaseActivity<ModifyShopPresenter> implements ModifyShopContract.ModifyShopView, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.iv_shop_logo)
    ImageView mIvShopLogo;//店铺LOGO
    @BindView(R.id.rl_shop_logo)
    RelativeLayout mRlShopLogo;
    @BindView(R.id.edit_shop_name)
    EditText mEditShopName;//店铺名称
    @BindView(R.id.edit_shop_phone)
    EditText mEditShopPhone;//电话号码
    @BindView(R.id.tv_shop_city)
    TextView mTvShopCity;//地址
    @BindView(R.id.edit_shop_address)
    EditText mEditShopAddress;//详细地址
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;//确定按钮

    /**
     * Region ID sent on save: the stored record's city ID at start, then the value of the deepest
     * level picked in the address dialog; null if neither has set it.
     */
    private String mCityID;//所选地区ID
    /**
     * Created on first use by getTakePhoto, which every caller goes through.
     */
    private TakePhoto takePhoto;//图片选择
    /**
     * Holds the pending TakePhoto call only when a permission check returns WAIT, so it can be
     * resumed once the user answers the permission request.
     */
    private InvokeParam invokeParam; //权限管理需要
    /**
     * Built on the first tap of the city field and reused after that; closed in onDestroy.
     */
    AddressSelectorUtil mAddressSelectorUtil; //地址选择dialog


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the bundle, so the onCreate call in initData can
        // restore it after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The form comes from local data only, so no request is made and the content view is shown
        // at once.
        showContentView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_shop;
    }

    @Override
    protected ModifyShopPresenter loadPresenter() {
        return new ModifyShopPresenter();
    }

    /**
     * The TakePhoto onCreate call restores what onSaveInstanceState stored. If no record is
     * stored, every field stays empty, mCityID stays null and the confirm button stays disabled
     * until the three text fields are filled.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化照片
        getTakePhoto().onCreate(savedInstanceState);
        //读取本地保存的店铺信息
        UserBean.ServiceOrgBean org = UserLocalData.getOrg(ProApplication.getApplication());
        //获取到数据库的数据,不能为空
        if (org != null) {
            //给logo加一个tag，保存时直接提交至后台
            mRlShopLogo.setTag(org.getImgUrl());
            //设置图片
            ImageLoader.loadAvatarImage(mIvShopLogo, org.getImgUrl());
            //设置店铺名
            ViewHelper.setTextView(mEditShopName, org.getOrgName());
            //设置电话号码
            ViewHelper.setTextView(mEditShopPhone, org.getTel());
            //设置城市
            ViewHelper.setTextView(mTvShopCity, org.getCityName());
            //设置详细地址
            ViewHelper.setTextView(mEditShopAddress, org.getAddress());
            //城市ID
            mCityID = org.getCityID();

        }
    }


    /**
     * RxTextView.textChanges emits each field's current text on subscription, so combineLatest has
     * all three values at once and sets the button state right away; every later edit to any of
     * the three re-evaluates it.
     */
    @Override
    protected void initView() {
        //店铺名称，电话号码，详细地址，不能为空时确定按钮才能点击的了
        //Observable 操作符 combineLatest 主要就是将多个事件集合到一个事件里面而已
        //用来组合多个可观察对象来创建一个Observable
        Observable.combineLatest(RxTextView.textChanges(mEditShopName), RxTextView.textChanges(mEditShopPhone), RxTextView.textChanges(mEditShopAddress), new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence shopName, CharSequence phone, CharSequence address) throws Exception {
                // Lengths are of the raw text; trimming happens only when values are sent.
                // Example: name "A", phone "", address "B" gives false and disables the button.
                return shopName.length() > 0 && phone.length() > 0 && address.length() > 0;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtnConfirm.setEnabled(aBoolean);
            }
        });
        //地址选择
        ViewHelper.throttleClick(mTvShopCity, new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                initAddressDialog();
            }
        });
        //点击上传店铺LOGO
        ViewHelper.throttleClick(mRlShopLogo, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                //定义数组
                String[] items = new String[]{"拍照", "从手机相册中选择"};
                //选择图片
                new CircleDialog.Builder(ModifyShopActivity.this)
                        .setRadius(0)
                        .setWidth(1)
                        .setCanceledOnTouchOutside(false)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {

                            }
                        })
                        .setItems(items, new AdapterView.OnItemClickListener() {
                            // Position 0 is the camera item and 1 the gallery item, in the order
                            // of items; both crop into the same new file and use the same
                            // compression settings.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The file name uses the current time in milliseconds, so each
                                // pick gets its own file in a temp folder on external storage.
                                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                // Creates the temp folder when it is missing, so the crop output
                                // has a place to be written.
                                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                Uri imageUri = Uri.fromFile(file);
                                // Compression limits the result to a size of 1024 * 50 = 51200 and
                                // a pixel limit of 800.
                                CompressConfig config = new CompressConfig.Builder()
                                        .setMaxSize(1024 * 50)
                                        .setMaxPixel(800)
                                        .create();
                                //配置压缩参数
                                getTakePhoto().onEnableCompress(config, true);
                                //拍照
                                if (position == 0) {
                                    //启动拍照
                                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, new CropOptions.Builder().setWithOwnCrop(true).create());
                                }
                                //相册
                                if (position == 1) {
                                    //启动选择图片
                                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, new CropOptions.Builder().setWithOwnCrop(true).create());
                                }
                            }
                        }).configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.yOff = 0;
                    }
                }).setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = Color.parseColor("#3f3f3f");
                                params.textSize = CircleDimen.CONTENT_TEXT_SIZE;
                            }
                        }).show();

            }
        });
        //确定按钮：提交保存分销店铺信息
        ViewHelper.throttleClick(mBtnConfirm, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The logo is sent as the view's tag. If no logo URL was ever set, an empty
                // string is sent.
                UserBean.ServiceOrgBean org = UserLocalData.getOrg(ProApplication.getApplication());
                // Without a stored record there is no FX org ID to save against, so the tap does
                // nothing.
                if (org == null) return;
                String imgUrl = mRlShopLogo.getTag() == null ? "" : String.valueOf(mRlShopLogo.getTag());
                // mCityID can still be null here if no record was stored and no region was picked.
                mPresenter.saveDistributionShopData(org.getFXOrgID(), mEditShopName.getText().toString().trim(), mEditShopPhone.getText().toString().trim(), mCityID, mEditShopAddress.getText().toString().trim(), imgUrl);
            }
        });
    }

    /**
     * 加载地址选择器
     */
    private void initAddressDialog() {
        // Created lazily, so the selector is only built once the city field is tapped.
        if (mAddressSelectorUtil == null) {
            mAddressSelectorUtil = new AddressSelectorUtil();
        }
        // The dialog is set up again and given a new listener on every tap.
        mAddressSelectorUtil.initAddressDialog(this);
        mAddressSelectorUtil.setOnAddressSelectedListener(new AddressSelectorUtil.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressSelectorDialog dialog, CityBean.CityListBean province, CityBean.CityListBean city,
                                          CityBean.CityListBean area, CityBean.CityListBean street) {
                // Each picked level appends its name and a space, and mCityID is overwritten level
                // by level, so it ends as the deepest picked level's value. Example: province P
                // and city C picked, area and street null gives the text "P C " and mCityID = C's
                // value; with nothing picked the text is empty and mCityID is null.
                if (dialog != null) {
                    String address = "";
                    // Reset first so an ID from an earlier, deeper pick does not survive a
                    // shallower pick now.
                    mCityID = null;
                    if (province != null) {
                        address += province.getText() + " ";
                        mCityID = province.getValue();
                    }

                    if (city != null) {
                        address += city.getText() + " ";
                        mCityID = city.getValue();
                    }

                    if (area != null) {
                        address += area.getText() + " ";
                        mCityID = area.getValue();
                    }

                    if (street != null) {
                        address += street.getText() + " ";
                        mCityID = street.getValue();
                    }

                    mTvShopCity.setText(address);
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Uses the shared toolbar with this page's title.
     */
    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "修改店铺信息");
    }

    /**
     * 上传图片成功
     */
    @Override
    public void uploadPicSuccess(String imgUrl) {
        // Replacing the tag makes the next save send the uploaded URL instead of the stored one.
        mRlShopLogo.setTag(imgUrl);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), mIvShopLogo, imgUrl);
    }

    /**
     * 保存分销店铺信息 成功
     */
    @Override
    public void saveSuccess() {
        // Writes the trimmed values just sent into the object returned by getOrg, with the same
        // tag-to-URL rule as the save click; if no record is stored, only the dialog is shown.
        UserBean.ServiceOrgBean org = UserLocalData.getOrg(ProApplication.getApplication());
        if (org != null) {
            org.setOrgName(mEditShopName.getText().toString().trim());
            org.setTel(mEditShopPhone.getText().toString().trim());
            org.setCityID(mCityID);
            org.setAddress(mEditShopAddress.getText().toString().trim());
            org.setImgUrl(mRlShopLogo.getTag() == null ? "" : String.valueOf(mRlShopLogo.getTag()));
        }
        // The activity finishes only when the dialog's button is pressed.
        CircleDialogUtils.MessageDialog(this, "修改门店成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Wraps a TakePhotoImpl in a proxy from TakePhotoInvocationHandler bound to this activity as
     * InvokeListener, so TakePhoto calls pass through invoke for permission checks. Created once
     * and reused, so the lifecycle forwards and the pick calls all reach the same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(final TResult result) {
        // Uploads the compressed file's path, not the original image's.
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
        // Checks the permissions that the pending TakePhoto method needs. On WAIT the call is
        // parked in invokeParam, and the returned type tells TakePhoto whether to proceed now.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the camera, gallery or crop result to TakePhoto first; its result callbacks
        // (takeSuccess and the others) are implemented by this activity.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the parked invokeParam to resume or drop the TakePhoto call that was waiting for
        // permission.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭地址选择弹窗
        if (mAddressSelectorUtil != null) {
            // Closes the address selector only if it was ever created.
            mAddressSelectorUtil.close();
        }
    }

}

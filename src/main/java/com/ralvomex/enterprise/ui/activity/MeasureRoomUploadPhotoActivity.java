/*
 * Lets the user take or pick photos, upload each one right away, show the returned URLs as
 * removable thumbnails, and then submit the measurement order id, the memo text and the joined
 * URLs. A TakePhoto instance is created lazily and routes its calls through invoke() for runtime
 * permission checks; it produces compressed images. takeSuccess hands the compressed path to the
 * presenter, and uploadPicSuccess turns a URL into a tile. The tag on each tile holds its URL, and
 * the flexbox children's tags are the only record of uploaded photos; submit and preview both read
 * them again.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.utils.ToastUtils;
import com.android.baseproject.utils.UIUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.contract.MeasureRoomUploadPhotoContract;
import com.ralvomex.enterprise.presenter.MeasureRoomUploadPhotoPresenter;
import com.ralvomex.enterprise.utils.ActivityUtil;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.ViewHelper;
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

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 量房上传图片
 */
@Route(path = "/Main/MeasureRoomUploadPhotoActivity")
public class MeasureRoomUploadPhotoActivity extends BaseActivity<MeasureRoomUploadPhotoPresenter> implements MeasureRoomUploadPhotoContract.MeasureRoomUploadPhotoView, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.edit_memo)
    EditText mEditMemo;
    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R.id.fbl_take_photo)
    FlexboxLayout mFBLTakePhoto;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Filled from the "id" intent extra by the ARouter injection in getHeadView; it stays null
     * until that call, and it is sent unchanged with the submission.
     */
    @Autowired(name = "id")
    String mID;  //量房单id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_room_upload_photo;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto state is saved before the superclass call so that a capture in progress can be
        // restored through onCreate in initData after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // No request is needed before the form is shown, so the content view is displayed
        // immediately.
        showContentView();

    }

    @Override
    protected MeasureRoomUploadPhotoPresenter loadPresenter() {
        return new MeasureRoomUploadPhotoPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restores any TakePhoto state saved by onSaveInstanceState; the bundle is null on a fresh
        // start.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        //点击拍摄
        ViewHelper.throttleClick(mIvTakePhoto, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String[] items = new String[]{"拍照", "从手机相册中选择"};
                new CircleDialog.Builder(MeasureRoomUploadPhotoActivity.this)
                        .setRadius(0)
                        .setWidth(1f)
                        .setCanceledOnTouchOutside(false)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                            }
                        })
                        .setItems(items, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Each capture gets a new file in temp on external storage, named
                                // by the current time in milliseconds. The folder is created first
                                // if it is missing, so the camera has somewhere to write.
                                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                Uri imageUri = Uri.fromFile(file);
                                // Compression is enabled before either source is used, with a
                                // maximum size of 50 * 1024 = 51200 bytes and a maximum pixel
                                // setting of 800.
                                CompressConfig compressConfig = new CompressConfig.Builder()
                                        .setMaxSize(50 * 1024)
                                        .setMaxPixel(800)
                                        .create();
                                getTakePhoto().onEnableCompress(compressConfig, true);
                                // The file URI is used only for camera capture; a gallery pick
                                // ignores it, and any other position does nothing.
                                if (position == 0) {
                                    getTakePhoto().onPickFromCapture(imageUri);
                                }
                                if (position == 1) {
                                    getTakePhoto().onPickFromGallery();
                                }
                            }
                        })
                        .configDialog(new ConfigDialog() {
                            // This second configDialog call sets the dialog's vertical offset to
                            // zero.
                            @Override
                            public void onConfig(DialogParams params) {
                                params.yOff = 0;
                            }
                        })
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                //取消按钮可以详细设置
                                params.textColor = Color.parseColor("#3f3f3f");
                                params.textSize = CircleDimen.CONTENT_TEXT_SIZE;
                            }
                        })
                        .show();
            }
        });
        //点击提交
        ViewHelper.throttleClick(mBtnSubmit, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < mFBLTakePhoto.getChildCount(); i++) {
                    if (mFBLTakePhoto.getChildAt(i).getTag() != null) {
                        strings.add(mFBLTakePhoto.getChildAt(i).getTag().toString());
                    }
                }
                if (CommonUtils.isListEmpty(strings)) {
                    ToastUtils.setToast("您还未拍照。");
                    return;
                }
                // URLs are joined with a comma separator into one string and passed to the
                // presenter along with the order id and the memo; for example, tags a and b give
                // a,b.
                mPresenter.uploadData(mID, mEditMemo.getText().toString(), CommonUtils.join(strings.toArray(), ','));
            }
        });
    }

    @Override
    protected View getHeadView() {
        // Injection runs here, so mID is only set once the base class asks for the header; any
        // code that reads mID before this call sees null.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, "上传照片");
    }

    @Override
    public void uploadSuccess() {
        // After a successful submission a confirmation dialog is shown, and the activity closes
        // only when its button is pressed.
        CircleDialogUtils.MessageDialog(MeasureRoomUploadPhotoActivity.this, "上传照片成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void otherViewClick(View v) {

    }

    /**
     * Created once, on first use. Wrapping TakePhotoImpl with TakePhotoInvocationHandler, bound to
     * this activity as the InvokeListener, routes its calls through invoke() for a permission
     * check. Results come back through takeSuccess, takeFail and takeCancel.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private TakePhoto takePhoto;
    /**
     * Holds the pending call while a permission request is still waiting, so that
     * onRequestPermissionsResult can complete it.
     */
    private InvokeParam invokeParam;

    @Override
    public void uploadPicSuccess(String url) {
        // Each uploaded picture becomes a FrameLayout tile tagged with its URL. Submit and preview
        // read that tag, and the close icon uses it to find the tile.
        FrameLayout mFLPhotos = new FrameLayout(this);
        mFLPhotos.setTag(url);
        mFBLTakePhoto.addView(mFLPhotos);
        mFLPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a tile opens the image viewer with all current URLs and the index of
                // this tile's URL; if URLs repeat, indexOf gives the first match.
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < mFBLTakePhoto.getChildCount(); i++) {
                    if (mFBLTakePhoto.getChildAt(i).getTag() != null) {
                        strings.add(mFBLTakePhoto.getChildAt(i).getTag().toString());
                    }
                }
                int localId = strings.indexOf(mFLPhotos.getTag());
                ActivityUtil.gotoImageDetailActivity(MeasureRoomUploadPhotoActivity.this, strings, localId);
            }
        });
        // Layout params are read only after addView, because that is when the flexbox gives the
        // tile its default FlexboxLayout.LayoutParams. Tablets get 120dp square tiles and other
        // screens 90dp, both with a 30dp left margin and a 15dp top margin.
        FlexboxLayout.LayoutParams flexboxParams = (FlexboxLayout.LayoutParams) mFLPhotos.getLayoutParams();
        if (ScreenAdapt.isPad(this)) {
            flexboxParams.width = UIUtils.dp2px(120);
            flexboxParams.height = UIUtils.dp2px(120);
            flexboxParams.setMargins(UIUtils.dp2px(30), UIUtils.dp2px(15), 0, 0);
        } else {
            flexboxParams.width = UIUtils.dp2px(90);
            flexboxParams.height = UIUtils.dp2px(90);
            flexboxParams.setMargins(UIUtils.dp2px(30), UIUtils.dp2px(15), 0, 0);
        }
        ImageView ivPhoto = new ImageView(this);
        ImageView ivClose = new ImageView(this);
        // The close icon carries the same URL tag as its tile, so a tap on it can look the tile up
        // by that tag.
        ivClose.setTag(url);
        mFLPhotos.addView(ivPhoto);
        mFLPhotos.addView(ivClose);
        // The close icon is 20dp square and pinned to the tile's right edge; it is drawn above the
        // photo because it is added second.
        FrameLayout.LayoutParams linearCloseParams = (FrameLayout.LayoutParams) ivClose.getLayoutParams();
        linearCloseParams.width = UIUtils.dp2px(20);
        linearCloseParams.height = UIUtils.dp2px(20);
        linearCloseParams.gravity = Gravity.RIGHT;
        ImageLoader.loadImage(this, ivPhoto, url);
        ivClose.setImageResource(R.mipmap.ic_take_photo_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // findViewWithTag checks a parent before its children, so it returns the tile
                // rather than its close icon; if two tiles share a URL, the first one found is
                // removed.
                View flexLayout = mFBLTakePhoto.findViewWithTag(view.getTag());
                if (flexLayout != null)
                    mFBLTakePhoto.removeView(flexLayout);
                // Visibility is recomputed after every removal and every addition, so the
                // take-photo button comes back once room frees up.
                isShowIvTakePhoto();

            }
        });
        isShowIvTakePhoto();
    }

    public void isShowIvTakePhoto() {
        // Only the child count is checked: seven or more children hide the take-photo button, and
        // six or fewer show it.
        if (mFBLTakePhoto.getChildCount() > 6) {
            mIvTakePhoto.setVisibility(View.GONE);
        } else {
            mIvTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 以下为回调方法
     */
    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file path; that path exists because compression is enabled before
        // every capture or pick.
        mPresenter.uploadPic(result.getImage().getCompressPath());
    }

    /**
     * Failures and cancellations are ignored, so no tile is added and no message is shown.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * 以下为获取系统权限回调方法
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Returns the permission state for the requested TakePhoto method; on WAIT the call is
        // kept so it can resume after the user answers the system prompt.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are forwarded to TakePhoto, which reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and lets PermissionManager resume or drop
        // the stored invokeParam based on it.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }
}

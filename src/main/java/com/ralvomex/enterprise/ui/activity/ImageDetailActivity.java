/*
 * Full-screen, swipeable viewer for a list of images whose addresses arrive as intent extras, with
 * a save action for the page on screen. initView reads the list and start index, attaches the
 * inner PagerAdapter to the pager and keeps the "n/total" title in step with page changes. Each
 * page is a zoomable PhotoView that Glide fills, and tapping a photo closes the screen. Saving
 * goes through downImg: a path under external storage is only announced to the media scanner,
 * while anything else is fetched with OkHttp on a background thread, re-encoded as JPEG into a
 * folder on external storage and then announced. Both save paths end with a message to mHandler,
 * which shows the success toast on the main thread.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.utils.ObjectKey;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.ImageViewPager;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageDetailActivity extends BaseActivity {

    /**
     * Intent extra keys: callers put the string list of image addresses under the first and the
     * zero-based start page under the second, which defaults to 0 when absent.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    ArrayList<String> mImages = new ArrayList<>();
    /**
     * Start page read from the intent; it is only used while setting up the pager and title, and
     * the pager tracks the current page after that.
     */
    int mPostion;

    LinearLayout mBackView;
    TextView mTitleView;
    ImageViewPager mImageViewPager;
    ViewPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        if (getIntent()!=null){
            // mImages is replaced by the list from the intent, so getCount, the title and the save
            // action all read this list.
            mImages = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
            mPostion = getIntent().getIntExtra(EXTRA_IMAGE_INDEX,0);
        }
        mBackView = (LinearLayout)this.findViewById(R.id.image_detail_back);
        mTitleView = (TextView)this.findViewById(R.id.image_detail_title);
        mImageViewPager = (ImageViewPager)this.findViewById(R.id.image_detail_banner);

        mAdapter = new ViewPagerAdapter();
        mImageViewPager.setAdapter(mAdapter);
        // The adapter must be attached before setCurrentItem so the pager can move to the
        // requested page.
        mImageViewPager.setCurrentItem(mPostion);
        // Integer addition runs before string concatenation, so start index 2 with 5 images gives
        // "3/5" rather than "21/5".
        mTitleView.setText(mPostion+1+"/"+mImages.size());
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
            @Override
            public void onPageSelected(int arg0) {
                // arg0 is the zero-based selected page, so the title shows it plus one over the
                // list size.
                mTitleView.setText(arg0+1+"/"+mImages.size());
            }
        });

        // The save view is wired through ViewHelper.throttleClick with 5000 as its interval
        // argument, and the consumer saves the page on screen.
        ViewHelper.throttleClick(findViewById(R.id.tv_save), 5000, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // The name is "IMG_" followed by the current local time as yyyyMMdd_HHmmss plus
                // ".jpg"; it is only used when the image has to be downloaded and written.
                String name = "IMG_" + formatter.format(new Date()) + ".jpg";
                // The pager's current item indexes mImages directly, so the address saved is the
                // one on screen; an empty list skips saving.
                if (!mImages.isEmpty())
                    downImg(mImages.get(mImageViewPager.getCurrentItem()), name);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The content view is shown on every resume because this screen makes no request that
        // would reveal it.
        showContentView();
    }

    @Override
    protected View getHeadView() {
        return null;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    //类似于图片浏览器
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per address, so the pager's page count follows the list read in initView.
            return mImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh page is inflated for every instantiation with no parent, then added to the
            // container below; destroyItem removes it again, so pages are not reused.
            View view = View.inflate(ImageDetailActivity.this, R.layout.item_image_detail, null);
            final PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_viewpager);
            //进度条
            ProgressBar loading = (ProgressBar) view.findViewById(R.id.loading);
            // The page is tagged with its own address.
            view.setTag(mImages.get(position));
            RequestOptions options = new RequestOptions();
            // The request's signature is built from the calling thread's CPU-time clock at inflate
            // time, so it differs between instantiations of the same address.
            options.signature(new ObjectKey(SystemClock.currentThreadTimeMillis()));
            Glide.with(ImageDetailActivity.this).load(mImages.get(position))
                    .apply(options)
                    .into(imageView);

            container.addView(view);
            // A tap on the photo closes the whole viewer rather than only the page.
            imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finish();
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The object is the view that instantiateItem returned, so it can be removed straight
            // from the container.
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity is enough because instantiateItem returns the page view itself as its key
            // object.
            return arg0 == arg1;
        }
    }
    /**
     * Built in a field initializer on the UI thread, so it is bound to the main looper; the OkHttp
     * callback posts here to show the toast on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            toast("保存成功");
        }
    };

    /**
     * Saves one image: img is either a path already on external storage or an address to download,
     * and name is only used for the downloaded file.
     */
    private void downImg(String img, String name) {
        //图片已在外部存储中，只需通知系统图库
        if (img.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            // The address contains the external storage root, so it is handled as a local file
            // that only needs scanning.
            File file = new File(img);
            Uri data = Uri.fromFile(file);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
            Message msg = Message.obtain();
            msg.obj=img;

            // The path is set as msg.obj, but handleMessage only shows the toast and does not read
            // it.
            mHandler.sendMessage(msg);
        } else {
            // A new client is built for each save.
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().get().
                    url(img)
                    .build();
            Call call = client.newCall(request);
            // enqueue returns at once and runs the callback on an OkHttp worker thread, so the
            // file work below stays off the UI thread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap;
                    try {
                        // The whole body is decoded into a Bitmap before the body is closed in the
                        // finally block.
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        response.body().close();
                    }
                    // decodeStream returns null when the bytes are not a decodable image; then
                    // nothing is written, no broadcast is sent and no toast appears.
                    if (bitmap == null) {
                        return;
                    }
                    File imageName = null;

                    // The target folder is a fixed subfolder of the external storage root, created
                    // with any missing parents below.
                    String path = Environment.getExternalStorageDirectory() + "/ohos";

                    File file = new File(path);
                    if (!file.exists()) {//如果文件夹不存在
                        file.mkdirs();//创建文件夹
                    }
                    imageName = new File(path, name);
                    // The file is written over if the same name is already there.
                    FileOutputStream out = new FileOutputStream(imageName);
                    try {
                        //通过io流的方式来压缩保存图片
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        // Quality 100 re-encodes the decoded bitmap as JPEG, whatever format was
                        // downloaded; the stream is closed even if compress or flush throws.
                        out.flush();
                    } finally {
                        out.close();
                    }
                    //保存图片后发送广播通知更新数据库
                    Uri uri = Uri.fromFile(imageName);
                    // Sent from the worker thread; the scan request lets the gallery index the new
                    // file.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    Message msg = Message.obtain();
                    msg.obj=imageName.getAbsolutePath();
                    // The toast is handed to mHandler because this callback is not on the UI
                    // thread.
                    mHandler.sendMessage(msg);
                }
            });
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isResumeRequest() {
        // Returns false, so BaseActivity is told this screen makes no request on resume.
        return false;
    }

    @Override
    protected void otherViewClick(View view) {

    }

}

/*
 * Stand-in for the TakePhoto library's TakePhotoImpl, written from the app's call sites. The
 * gallery is asked with ACTION_PICK (ACTION_GET_CONTENT when nothing answers ACTION_PICK) and the
 * camera with MediaStore.ACTION_IMAGE_CAPTURE writing to the caller's Uri, both through
 * startActivityForResult on the activity. onActivityResult turns the answer into a file path (a
 * content Uri's bytes are copied into the cache directory), compresses it when compression is
 * enabled (scaled down to maxPixel and re-encoded as JPEG until it fits maxSize) and hands it to
 * TakeResultListener.takeSuccess; RESULT_CANCELED gives takeCancel. No crop screen exists here:
 * a "with crop" pick keeps the whole photo and writes it to the crop's output Uri.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    public static final int PICK_FROM_GALLERY = 1001;
    public static final int PICK_FROM_GALLERY_WITH_CROP = 1002;
    public static final int PICK_FROM_CAPTURE = 1003;
    public static final int PICK_FROM_CAPTURE_WITH_CROP = 1004;

    private static final String KEY_OUT_PUT_URI = "takephoto:outPutUri";
    private static final String KEY_CROP_OPTIONS = "takephoto:cropOptions";
    private static final String KEY_COMPRESS_CONFIG = "takephoto:compressConfig";
    private static final String KEY_SHOW_COMPRESS_DIALOG = "takephoto:showCompressDialog";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP_OPTIONS);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS_CONFIG);
        showCompressDialog = savedInstanceState.getBoolean(KEY_SHOW_COMPRESS_DIALOG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
        outState.putSerializable(KEY_CROP_OPTIONS, cropOptions);
        outState.putSerializable(KEY_COMPRESS_CONFIG, compressConfig);
        outState.putBoolean(KEY_SHOW_COMPRESS_DIALOG, showCompressDialog);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromGallery() {
        outPutUri = null;
        cropOptions = null;
        startGallery(PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        // options is only kept and saved with the instance state and is never applied. The library
        // crops the photo to its aspect ratio and output size, while this stub hands back the
        // whole photo.
        this.cropOptions = options;
        startGallery(PICK_FROM_GALLERY_WITH_CROP);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        this.cropOptions = null;
        startCapture(PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        startCapture(PICK_FROM_CAPTURE_WITH_CROP);
    }

    private void startGallery(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(getContent, requestCode);
            } catch (ActivityNotFoundException e2) {
                listener.takeFail(TResult.of(null), "没有找到相册");
            }
        }
    }

    private void startCapture(int requestCode) {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(capture, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "没有找到相机");
        } catch (RuntimeException e) {
            // The platform could not turn a file output Uri into a media Uri: hand the Uri to the
            // camera as it is.
            capture.setClipData(ClipData.newRawUri("", outPutUri));
            try {
                activity.startActivityForResult(capture, requestCode);
            } catch (RuntimeException e2) {
                listener.takeFail(TResult.of(null), "无法打开相机：" + e2.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < PICK_FROM_GALLERY || requestCode > PICK_FROM_CAPTURE_WITH_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String path;
        try {
            if (requestCode == PICK_FROM_GALLERY || requestCode == PICK_FROM_GALLERY_WITH_CROP) {
                Uri picked = data != null ? data.getData() : null;
                if (picked == null) {
                    listener.takeFail(TResult.of(null), "没有获取到照片");
                    return;
                }
                path = toFilePath(picked);
                if (requestCode == PICK_FROM_GALLERY_WITH_CROP) {
                    path = writeCropOutput(path);
                }
            } else {
                if (outPutUri == null) {
                    listener.takeFail(TResult.of(null), "没有获取到照片");
                    return;
                }
                path = toFilePath(outPutUri);
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), "读取照片失败：" + e.getMessage());
            return;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            listener.takeFail(TResult.of(TImage.of(path)), "没有获取到照片");
            return;
        }
        deliver(TImage.of(path));
    }

    /**
     * A file Uri gives its path; any other Uri is copied into the cache directory.
     */
    private String toFilePath(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        File out = newCacheFile("pick_");
        try {
            copy(in, new FileOutputStream(out));
        } finally {
            in.close();
        }
        return out.getAbsolutePath();
    }

    /**
     * The crop keeps the whole photo: it is written to the crop's output Uri, whose file becomes
     * the result when it is a file Uri.
     */
    private String writeCropOutput(String path) throws IOException {
        if (outPutUri == null) {
            return path;
        }
        if (ContentResolver.SCHEME_FILE.equals(outPutUri.getScheme())) {
            File target = new File(outPutUri.getPath());
            if (target.getAbsolutePath().equals(new File(path).getAbsolutePath())) {
                return path;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            copy(new FileInputStream(path), new FileOutputStream(target));
            return target.getAbsolutePath();
        }
        OutputStream out = activity.getContentResolver().openOutputStream(outPutUri);
        if (out != null) {
            copy(new FileInputStream(path), out);
        }
        return path;
    }

    private void deliver(final TImage image) {
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(image));
            return;
        }
        if (!showCompressDialog) {
            compressAndReport(image);
            return;
        }
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("正在压缩照片...");
        dialog.setCancelable(false);
        dialog.show();
        // Posted so the progress dialog is on screen while the photo is compressed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Here the dialog is dismissed before compression starts, and the compression then
                // runs on the main thread. The library compresses on a worker thread and dismisses
                // its dialog only when the result is reported.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                compressAndReport(image);
            }
        });
    }

    private void compressAndReport(TImage image) {
        try {
            image.setCompressPath(compress(image.getOriginalPath(), compressConfig));
        } catch (IOException e) {
            listener.takeFail(TResult.of(image), "压缩照片失败：" + e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(image));
    }

    /**
     * Returns path itself when the photo already fits; otherwise a JPEG copy in the cache
     * directory whose longer side is at most maxPixel, at the best quality (90 down to 10) that
     * keeps it within maxSize bytes.
     */
    private String compress(String path, CompressConfig config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int maxPixel = config.getMaxPixel();
        int maxSize = config.getMaxSize();
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if ((maxPixel <= 0 || longSide <= maxPixel) && (maxSize <= 0 || new File(path).length() <= maxSize)) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxPixel > 0 && longSide / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && side > maxPixel) {
            float scale = (float) maxPixel / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File out = newCacheFile("compress_");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
        return out.getAbsolutePath();
    }

    private File newCacheFile(String prefix) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }
}

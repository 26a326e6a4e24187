/*
 * Checks the image viewer from two entries. Settings' store QR code opens it with a single image;
 * a construction log photo opens it on the tapped photo of two. The test seeds order log 1's image
 * list on the server, pages the viewer, then saves the shown image and checks the file written to
 * external storage.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.ui.activity.ConstructionStateActivity;
import com.ralvomex.enterprise.ui.activity.ImageDetailActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.SettingActivity;

import java.io.File;

import org.junit.Test;

/** The image viewer, from Settings' QR codes and from a construction log's photos. */
public class ImageViewerJobsTest extends AppTestBase {

    @Test
    public void viewerPagesThroughTheImagesSavesTheShownOneAndBackCloses() {
        // Two photo URLs joined by a comma, the form the log's ImgUrls field takes here.
        String photos = SERVER.getBaseUrl() + "/GetWXACode.ashx?photo=1," + SERVER.getBaseUrl() + "/GetWXACode.ashx?photo=2";
        SERVER.setField("orderLogs", 1, "ImgUrls", photos);
        MainActivity main = loginAsEmployee();
        main.findViewById(R.id.stv_setting).performClick();
        next(SettingActivity.class).findViewById(R.id.rl_setting_store).performClick();
        ImageDetailActivity qr = next(ImageDetailActivity.class);
        // The QR screen receives one URL in its image_urls extra, so the title reads 1/1.
        assertEquals(SERVER.getBaseUrl() + "/GetWXACode.ashx?orgID=1", qr.getIntent().getStringArrayListExtra("image_urls").get(0));
        assertEquals("1/1", text(qr, R.id.image_detail_title));
        qr.findViewById(R.id.image_detail_back).performClick();
        assertTrue(qr.isFinishing());

        // The construction log is opened by its route, with a record whose ID is 1008.
        ARouter.getInstance().build("/Main/ConstructionStateActivity").withParcelable("data",
                new Gson().fromJson("{ID:'1008'}", DesignerBean.RecordBean.class)).navigation(main);
        ConstructionStateActivity log = next(ConstructionStateActivity.class);
        // The first log row's photo grid appears only once the log list has loaded.
        waitFor(() -> RoutesTest.rows(log.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.gl_photos) != null);
        ViewGroup tiles = RoutesTest.rows(log.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.gl_photos);
        // Tapping the second photo opens the viewer at index 1 of two, hence 2/2.
        tiles.getChildAt(1).performClick();
        ImageDetailActivity viewer = next(ImageDetailActivity.class);
        assertEquals("2/2", text(viewer, R.id.image_detail_title));
        ((ViewPager) viewer.findViewById(R.id.image_detail_banner)).setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.image_detail_title));

        viewer.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "保存成功".equals(lastToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "ohos").listFiles();
        assertEquals(1, saved.length);
        // Exactly one file lands in the ohos folder; it is not empty and is named IMG_ followed by
        // eight digits, an underscore and six digits.
        assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg") && saved[0].length() > 0);
    }
}

/*
 * Drives the rankings and business-school screens end to end against the fake backend in SERVER,
 * logging in as an employee, opening screens by tap or by route, and waiting for list rows before
 * checking what they show. The rankings test first rewrites order timestamps on the server, so
 * this month and March of last year hold known leads and contracts. It then checks the tab labels,
 * the effect of the month picker on the shop list, and the user's honours screen. The school test
 * checks the sort tags, filters by one tag and follows a course to its web page, using
 * RoutesTest's static row and tap helpers.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.ui.activity.BusinessSchoolListActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.MyRankListActivity;
import com.ralvomex.enterprise.ui.activity.RankListActivity;
import com.ralvomex.enterprise.ui.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Rankings and the business school. */
public class RankAndSchoolJobsTest extends AppTestBase {

    @Test
    public void rankingsShowTitleLevelsRankShopsForThePickedMonthAndMyHonours() {
        // Two leads entered and one contract signed by this shop just now; last year's March:
        // two leads of this shop, one of the Haidian shop.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The year is derived from the clock, so the March stamps always fall one year before the
        // run; run in 2025, order 1003 gets "2024-03-05 10:00:00".
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        SERVER.setField("orders", 1001, "CreateTime", now);
        SERVER.setField("orders", 1002, "CreateTime", now);
        SERVER.setField("orders", 1007, "SignContractTime", now);
        SERVER.setField("orders", 1003, "CreateTime", lastYear + "-03-05 10:00:00");
        SERVER.setField("orders", 1016, "CreateTime", lastYear + "-03-06 10:00:00");
        SERVER.setField("orders", 1015, "CreateTime", lastYear + "-03-07 10:00:00");
        // Login comes after the server rows are rewritten, so the first rankings query already
        // sees the new stamps.
        MainActivity main = loginAsEmployee();
        ARouter.getInstance().build("/Main/RankListActivity").navigation(main);
        RankListActivity rank = next(RankListActivity.class);
        RecyclerView shops = rank.findViewById(R.id.rv_order_list);
        // The list loads asynchronously; RoutesTest.rows lays it out on each poll, so rows appear
        // once the answer is bound.
        waitFor(() -> RoutesTest.rows(shops).size() > 0);
        assertEquals(Arrays.asList("录单榜", "签约榜"), visibleTexts(rank.findViewById(R.id.ly_first)));
        assertEquals(Arrays.asList("全国", "同城"), visibleTexts(rank.findViewById(R.id.ly_second)));
        assertEquals(Arrays.asList("月榜", "周榜"), visibleTexts(rank.findViewById(R.id.ly_third)));
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1: in January it gives 0 + 1 = 1, and the
        // label reads year 年 1 月.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", text(rank, R.id.tv_date));
        // With the leads stamped now, the shop whose orders were rewritten heads this month's
        // list.
        assertEquals("蓝海装饰旗舰店", visibleTexts(RoutesTest.rows(shops).get(0)).get(0));

        // Tapping the date label opens the year/month picker; getLatestDialog returns that dialog.
        rank.findViewById(R.id.tv_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_year)).setSelectedIndex(8);
        ((WheelView) picker.findViewById(R.id.wv_month)).setSelectedIndex(2);
        // Confirming applies the wheels; the next assertion shows that year index 8 and month
        // index 2 read as last year's March.
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals(lastYear + "年3月", text(rank, R.id.tv_date));
        // Only orders 1003, 1016 and 1015 fall in that month: two leads of the flagship shop and
        // one of the Haidian shop, so the flagship ranks first. names() skips rows without a
        // tv_name view.
        waitFor(() -> names(shops).equals(Arrays.asList("蓝海装饰旗舰店", "蓝海装饰海淀店")));

        rank.findViewById(R.id.toolbar_rightButton).performClick();
        MyRankListActivity mine = next(MyRankListActivity.class);
        RecyclerView honours = mine.findViewById(R.id.rv_order_list);
        // Eight honours, consistent with two labels on each of the three tab rows (2 × 2 × 2).
        waitFor(() -> RoutesTest.rows(honours).size() == 8);
        // Only the first honour row carries the shop name, so it has three texts and the last row
        // has two.
        assertEquals(Arrays.asList("蓝海装饰旗舰店", "录单榜·全国·月榜", "第1名"), visibleTexts(RoutesTest.rows(honours).get(0)));
        assertEquals(Arrays.asList("签约榜·同城·周榜", "第1名"), visibleTexts(RoutesTest.rows(honours).get(7)));
    }

    @Test
    public void businessSchoolSortsFilterCoursesAndACourseOpensItsPage() {
        MainActivity main = loginAsEmployee();
        // The main menu's tenth row, index 9, is the school entry, as the next() class check
        // confirms.
        RoutesTest.rows(main.findViewById(R.id.rv_menus)).get(9).performClick();
        BusinessSchoolListActivity school = next(BusinessSchoolListActivity.class);
        RecyclerView courses = school.findViewById(R.id.rv_order_list);
        // Five rows are laid out but names() yields four titles, because a row without tv_name or
        // without visible text is left out.
        waitFor(() -> RoutesTest.rows(courses).size() == 5);
        assertEquals(Arrays.asList("全部课程", "销售技巧", "设计入门", "门店管理"), visibleTexts(school.findViewById(R.id.fbl_sort)));
        assertEquals(Arrays.asList("如何做好首次电话回访", "量房的基本功", "门店日常管理", "签约谈判技巧"), names(courses));

        // clickText climbs from the tag label to the nearest ancestor with a click listener and
        // taps that.
        RoutesTest.clickText(school.findViewById(R.id.fbl_sort), "销售技巧");
        // The sales-skills tag keeps two of the four courses, in the server's order.
        waitFor(() -> names(courses).equals(Arrays.asList("如何做好首次电话回访", "签约谈判技巧")));
        RoutesTest.clickRow(courses, "签约谈判技巧");
        WebViewActivity web = next(WebViewActivity.class);
        // The course opens as a WebView page served from the backend's /H5/ folder, course-4 for
        // this course.
        assertEquals(SERVER.getBaseUrl() + "/H5/course-4.html",
                Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The first text of each row below the list's header, if it has one. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : RoutesTest.rows(list)) {
            List<String> texts = visibleTexts(row);
            // A row counts only when it has a tv_name view and shows some text; its title comes
            // from tv_name, not from the first entry of visibleTexts.
            if (row.findViewById(R.id.tv_name) != null && !texts.isEmpty()) {
                names.add(((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }
}

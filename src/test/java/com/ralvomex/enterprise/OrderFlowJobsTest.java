/*
 * Robolectric tests that drive the sales and design order screens by tapping views and reading
 * what they show, checking the fake server's rows afterwards. Each test logs in, walks menus and
 * lists to one screen, acts on it, then asserts on toasts, dialogs, started intents or SERVER
 * fields such as OrderState. The protected helpers at the end find menu tiles, list rows and
 * customer-information tiles, lay out lists so their texts can be read, and feed address, time and
 * gallery pickers. Lists must be laid out before their rows exist, so row and texts force a layout
 * pass before any view is looked up.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvomex.enterprise.ui.activity.AppointMeasureRoomActivity;
import com.ralvomex.enterprise.ui.activity.ConstructionStateActivity;
import com.ralvomex.enterprise.ui.activity.CustomerInfoProxyActivity;
import com.ralvomex.enterprise.ui.activity.CustomerInformationDesignerActivity;
import com.ralvomex.enterprise.ui.activity.DesignerActivity;
import com.ralvomex.enterprise.ui.activity.DispatchOrderActivity;
import com.ralvomex.enterprise.ui.activity.DistributeOrderListActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.MeasureRoomActivity;
import com.ralvomex.enterprise.ui.activity.MeasureRoomUploadPhotoActivity;
import com.ralvomex.enterprise.ui.activity.OrderListProxyActivity;
import com.ralvomex.enterprise.ui.activity.PlanListActivity;
import com.ralvomex.enterprise.ui.activity.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** The sales and design order flow up to the plans. */
public class OrderFlowJobsTest extends AppTestBase {

    @Test
    public void distributeOrdersListsByTabAndSearchAndDispatchOpensWithRole() {
        // Giving 1007 an engineer is what empties the engineering tab below while the supply-chain
        // tab still lists it.
        SERVER.setField("orders", 1007, "EngineerinID", 6);
        DistributeOrderListActivity list = fromMenu(4, DistributeOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows).contains("1007"));
        // A single page holds every order, so the refresh layout reports there is nothing more to
        // load.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.smartRefreshLayout)).isNoMoreData());
        // Engineering tab: 1007 already has its engineer.
        list.findViewById(R.id.rb_engineering).performClick();
        waitFor(() -> texts(rows).contains("暂无数据"));
        list.findViewById(R.id.rb_supply_chain).performClick();
        waitFor(() -> texts(rows).contains("1007"));
        // A name that matches nobody must give the placeholder row, and a partial name "吴" must
        // bring 1007 back.
        search(list, "无此人");
        waitFor(() -> texts(rows).contains("暂无数据"));
        search(list, "吴");
        waitFor(() -> texts(rows).contains("1007"));
        row(rows, 0).findViewById(R.id.tv_dispatch_order).performClick();
        DispatchOrderActivity dispatch = next(DispatchOrderActivity.class);
        // The dispatch screen gets the role users and the order id as intent extras taken from the
        // tapped row.
        assertEquals(7, dispatch.getIntent().getIntExtra("RoleUserIDs", 0));
        assertEquals("1007", dispatch.getIntent().getStringExtra("id"));
    }

    @Test
    public void designerOrdersOpenCustomerInformationWhoseTilesFollowTheState() {
        DesignerActivity list = fromMenu(5, DesignerActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The current tab lists the three open orders, and 1004's state label appears among the
        // row texts.
        waitFor(() -> texts(rows).containsAll(List.of("1004", "1005", "1006", "待量房")));
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.smartRefreshLayout)).isNoMoreData());
        list.findViewById(R.id.rb_history_order).performClick();
        waitFor(() -> texts(rows).containsAll(List.of("1007", "1008", "1009")));
        search(list, "吴");
        // Counting adapter data rather than texts shows the search leaves exactly one history
        // order.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        row(rows, 0).performClick();
        // 1007 waits to start work: measuring and contract are read-only, the deposit is paid.
        CustomerInformationDesignerActivity info = next(CustomerInformationDesignerActivity.class);
        assertTrue(visibleTexts(info.getWindow().getDecorView()).contains("吴先生"));
        // For this order the deposit entry is hidden.
        assertFalse(info.findViewById(R.id.stv_recipient_amount).isShown());
        tile(info, "量房").performClick();
        // getBooleanExtra defaults to true here, so a false result proves the extra was sent as
        // false.
        assertFalse(next(AppointMeasureRoomActivity.class).getIntent().getBooleanExtra("isModify", true));
    }

    @Test
    public void lockedTileIgnoresTapsAndDepositDialogNeedsAReadableAmount() {
        CustomerInformationDesignerActivity info = customerInformation(0);
        tile(info, "方案").performClick();
        settle();
        // Order 1004 has no plan yet, so tapping 方案 must start no activity at all.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        info.findViewById(R.id.stv_recipient_amount).performClick();
        View dialog = dialogView(info, "RecipientAmountDialog");
        // Confirming with an empty amount box must not show a QR code and only toasts the error.
        dialog.findViewById(R.id.gtv_confirm).performClick();
        assertEquals("收款金额输入错误，请重新输入", lastToast());
        ((TextView) dialog.findViewById(R.id.edit_amount)).setText("500");
        dialog.findViewById(R.id.gtv_confirm).performClick();
        // After a readable amount the QR image is both shown and has a drawable, and the amount
        // appears in the dialog's text.
        assertTrue(dialog.findViewById(R.id.iv_qr).isShown());
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_qr)).getDrawable());
        assertTrue(visibleTexts(dialog).contains("定金：500元"));
    }

    @Test
    public void appointMeasureTimeShowsCustomerAndSavesPickedTime() {
        AppointMeasureRoomActivity appoint = appointMeasure();
        waitFor(() -> visibleTexts(appoint.getWindow().getDecorView()).contains("钱女士"));
        // Saving stays disabled until a measuring time has been picked.
        assertFalse(appoint.findViewById(R.id.btn_save).isEnabled());
        appoint.findViewById(R.id.rl_measure_room_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each picker is found by its tag and set in turn; 2031, 5, 6, 9, 30 must be stored
        // zero-padded as "2031-05-06 09:30".
        int[] picked = {2031, 5, 6, 9, 30};
        String[] tags = {"year", "month", "day", "hour", "minute"};
        for (int i = 0; i < tags.length; i++) {
            ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(tags[i])).setValue(picked[i]);
        }
        clickText(picker.getWindow().getDecorView(), "确定");
        appoint.findViewById(R.id.btn_save).performClick();
        View message = dialogView(appoint, "MessageDialog");
        assertTrue(visibleTexts(message).contains("预约量房时间保存成功"));
        // The saved time is read back from the server's row, not from the screen.
        assertEquals("2031-05-06 09:30", SERVER.row("orders", 1004).get("MeasureTime"));
    }

    @Test
    public void measureRoomSavesCityHouseTypeAreaAndPoints() {
        appointMeasure().findViewById(R.id.btn_add).performClick();
        MeasureRoomActivity measure = next(MeasureRoomActivity.class);
        waitFor(() -> "钱女士".equals(text(measure, R.id.edit_user_name)));
        measure.findViewById(R.id.tv_user_city).performClick();
        // Each level is picked only after its list has loaded, down to the street.
        pickAddress(measure, "广东省", "深圳市", "南山区", "粤海街道");
        assertEquals("广东省 深圳市 南山区 粤海街道", text(measure, R.id.tv_user_city).trim());
        measure.findViewById(R.id.tv_house_type).performClick();
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] picks = {3, 2, 1, 1, 1};
        // views lists the wheels in tree order, so the five indexes 3, 2, 1, 1, 1 go to the wheels
        // left to right and yield the asserted house type.
        List<WheelView> columns = views(wheels, WheelView.class);
        for (int i = 0; i < picks.length; i++) {
            columns.get(i).setSelectedIndex(picks[i]);
        }
        clickText(wheels, "确定");
        assertEquals("三室二厅一卫一厨一阳台", text(measure, R.id.tv_house_type));
        ((TextView) measure.findViewById(R.id.edit_room_area)).setText("88");
        ((TextView) measure.findViewById(R.id.edit_point)).setText("85");
        ((TextView) measure.findViewById(R.id.edit_memo)).setText("南北通透");
        measure.findViewById(R.id.btn_save).performClick();
        assertTrue(visibleTexts(dialogView(measure, "MessageDialog")).contains("翻新量房信息增加成功"));
        Map<String, Object> order = SERVER.row("orders", 1004);
        assertEquals(440305001L, order.get("CityID_2"));
        assertEquals("三室二厅一卫一厨一阳台", order.get("HouseType"));
        assertEquals(88L, order.get("Area"));
        assertEquals(85L, order.get("Point"));
        assertEquals("南北通透", order.get("MeasureMemo"));
        // A full save moves order 1004 to state 40 alongside the saved fields.
        assertEquals(40L, order.get("OrderState"));
    }

    @Test
    public void measureRoomRefusesPointsOutsideRangeAndSkipAsksThenMovesTheOrderOn() throws Exception {
        appointMeasure().findViewById(R.id.btn_add).performClick();
        MeasureRoomActivity measure = next(MeasureRoomActivity.class);
        waitFor(() -> "钱女士".equals(text(measure, R.id.edit_user_name)));
        ((TextView) measure.findViewById(R.id.edit_room_area)).setText("88");
        ((TextView) measure.findViewById(R.id.tv_house_type)).setText("一室");
        ((TextView) measure.findViewById(R.id.edit_point)).setText("101");
        // 101 is refused, and so is 0 below, so the accepted score range is 1 to 100 inclusive.
        measure.findViewById(R.id.btn_save).performClick();
        assertEquals("设计师打分，请在1到100之间", lastToast());
        Thread.sleep(1100);
        ((TextView) measure.findViewById(R.id.edit_point)).setText("0");
        measure.findViewById(R.id.btn_save).performClick();
        assertEquals("设计师打分，请在1到100之间", lastToast());
        settle();
        // Both refused saves leave the order at state 30.
        assertEquals(30L, SERVER.row("orders", 1004).get("OrderState"));

        // Skipping asks first and, once confirmed, writes default measuring data: the order
        // reaches state 40 with a score of 60.
        measure.findViewById(R.id.toolbar_rightButton).performClick();
        View ask = dialogView(measure, "ConfirmDialog");
        assertTrue(visibleTexts(ask).contains("确定要跳过量房？\n系统会填写默认的量房数据"));
        ask.findViewById(R.id.gtv_confirm).performClick();
        waitFor(() -> SERVER.row("orders", 1004).get("OrderState").equals(40L));
        assertEquals(60L, SERVER.row("orders", 1004).get("Point"));
    }

    @Test
    public void uploadPhotosSubmitsThemWithTheMemoAndConstructionStateShowsTheEntry() throws Exception {
        CustomerInformationDesignerActivity info = customerInformation(0);
        tile(info, "量房").performClick();
        next(AppointMeasureRoomActivity.class).findViewById(R.id.btn_add).performClick();
        next(MeasureRoomActivity.class).findViewById(R.id.btn_upload_photo).performClick();
        MeasureRoomUploadPhotoActivity upload = next(MeasureRoomUploadPhotoActivity.class);
        // Submitting before any photo only toasts.
        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals("您还未拍照。", lastToast());
        pickFromGallery(upload);
        ViewGroup photos = upload.findViewById(R.id.fbl_take_photo);
        // After one gallery pick the photo box holds two children, and the second carries the
        // uploaded photo's URL as its tag.
        waitFor(() -> photos.getChildCount() == 2);
        String url = (String) photos.getChildAt(1).getTag();
        ((TextView) upload.findViewById(R.id.edit_memo)).setText("量房照片");
        Thread.sleep(1100);
        upload.findViewById(R.id.btn_submit).performClick();
        View done = dialogView(upload, "MessageDialog");
        assertTrue(visibleTexts(done).contains("上传照片成功"));
        done.findViewById(R.id.gtv_confirm).performClick();
        assertTrue(upload.isFinishing());
        // The new log is the table's second row; it must name order 1004 and hold exactly that
        // URL, and the server must hold the uploaded file.
        Map<String, Object> log = SERVER.table("orderLogs").get(1);
        assertEquals(1004L, log.get("FXOrderID"));
        assertEquals(url, log.get("ImgUrls"));
        assertNotNull(SERVER.file(Uri.parse(url).getPath()));

        // The customer-information screen is still the one opened at the start, so its
        // construction tile now lists the memo just submitted.
        tile(info, "施工状态").performClick();
        RecyclerView entries = next(ConstructionStateActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> texts(entries).contains("量房照片"));
    }

    @Test
    public void plansFilterByClassOpenWebViewsAndAskForCustomising() {
        // Position 1 opens order 1005, whose plan step is open.
        CustomerInformationDesignerActivity info = customerInformation(1);
        tile(info, "方案").performClick();
        PlanListActivity plans = next(PlanListActivity.class);
        RecyclerView rows = plans.findViewById(R.id.recyclerView);
        RecyclerView classes = plans.findViewById(R.id.recyclerView_head);
        waitFor(() -> texts(rows).containsAll(List.of("现代简约三居", "现代简约两居")) && texts(classes).contains("北欧风格"));
        // One page holds every plan of the first class, so no more data is reported.
        assertTrue(((SmartRefreshLayout) plans.findViewById(R.id.smartRefreshLayout)).isNoMoreData());
        row(rows, 0).findViewById(R.id.iv_panorama).performClick();
        // The panorama button opens a web view on its own page without opening the row.
        assertTrue(startedUrl().endsWith("/H5/pac360-11.html"));
        row(rows, 0).performClick();
        settle();
        // Tapping the first row of the default class starts nothing.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        row(classes, 1).findViewById(R.id.tv_option).performClick();
        // Picking the second class replaces the list, so the old class's plan must be gone.
        waitFor(() -> texts(rows).contains("北欧两居") && !texts(rows).contains("现代简约三居"));
        row(rows, 0).performClick();
        // In this class a row tap opens a web view whose URL carries the plan id and the order id.
        assertTrue(startedUrl().contains("dynamicpackageid=12&orderID=1005"));

        plans.findViewById(R.id.toolbar_rightButton).performClick();
        dialogView(plans, "ConfirmDialog").findViewById(R.id.gtv_confirm).performClick();
        View answer = dialogView(plans, "MessageDialog");
        assertTrue(visibleTexts(answer).contains("个性定制方案请到后台上传"));
        // Confirming the custom-plan request moves 1005 to state 45, and closing the message ends
        // the screen.
        assertEquals(45L, SERVER.row("orders", 1005).get("OrderState"));
        answer.findViewById(R.id.gtv_confirm).performClick();
        assertTrue(plans.isFinishing());
    }

    @Test
    public void agentOrdersFilterByTimeAndSearchAndOpenCustomerInformation() {
        typeLogin(AGENT, 1);
        next(CustomerInfoProxyActivity.class).findViewById(R.id.rl_unsubscribe_money).performClick();
        OrderListProxyActivity orders = next(OrderListProxyActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows).contains("卫女士"));
        // Dating 1012 far in the past makes the one-week range hide it while the full range keeps
        // it.
        SERVER.setField("orders", 1012, "CreateTime", "2000-01-01 10:00:00");
        pickTime(orders, 1);
        waitFor(() -> texts(rows).contains("暂无数据"));
        // The toolbar button takes the label of the chosen range.
        assertEquals("近一周", text(orders, R.id.toolbar_rightButton));
        pickTime(orders, 0);
        waitFor(() -> texts(rows).contains("卫女士"));
        search(orders, "无此人");
        waitFor(() -> texts(rows).contains("暂无数据"));
        // Leaving the list and coming back keeps the search that its box shows.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(orders);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(orders);
        settle();
        assertTrue(texts(rows).contains("暂无数据"));
        search(orders, "卫");
        waitFor(() -> texts(rows).contains("卫女士"));
        row(rows, 0).performClick();
        CustomerInformationDesignerActivity info = next(CustomerInformationDesignerActivity.class);
        // The agent lands on the same customer-information screen the designer uses, with its
        // tiles loaded.
        waitFor(() -> texts(info.findViewById(R.id.recyclerView)).contains("量房"));
        assertEquals("卫女士", text(info, R.id.tv_user_name));
    }

    // ---- helpers (ContractJobsTest uses them too) -------------------------------------------

    /** Logs in and taps the main menu tile of that type (MainActivity.initMenu's index). */
    protected static <T extends Activity> T fromMenu(int type, Class<T> cls) {
        // Scans the menu adapter's data, not its views, for the map whose "type" equals the given
        // Integer; a type boxed as another number class would not match, and no match throws.
        MainActivity main = loginAsEmployee();
        RecyclerView menus = main.findViewById(R.id.rv_menus);
        List<?> tiles = ((BaseQuickAdapter<?, ?>) menus.getAdapter()).getData();
        for (int i = 0; i < tiles.size(); i++) {
            if (Integer.valueOf(type).equals(((HashMap<?, ?>) tiles.get(i)).get("type"))) {
                row(menus, i).performClick();
                return next(cls);
            }
        }
        throw new AssertionError("no menu tile " + type);
    }

    /** The designer's current orders (1004 waits to be measured, 1005 for its plan, 1006 to sign). */
    protected static CustomerInformationDesignerActivity customerInformation(int position) {
        // Waits for all three current orders before tapping, so position 0, 1 or 2 is stable.
        RecyclerView rows = fromMenu(5, DesignerActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3);
        row(rows, position).performClick();
        return next(CustomerInformationDesignerActivity.class);
    }

    /**
     * Opens 量房 on order 1004, the order waiting to be measured.
     */
    private static AppointMeasureRoomActivity appointMeasure() {
        tile(customerInformation(0), "量房").performClick();
        return next(AppointMeasureRoomActivity.class);
    }

    protected static View tile(CustomerInformationDesignerActivity info, String name) {
        RecyclerView tiles = info.findViewById(R.id.recyclerView);
        // Waits until all five tiles are in the adapter, then returns the first row whose visible
        // texts contain the name, or throws.
        waitFor(() -> tiles.getAdapter().getItemCount() == 5);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = row(tiles, i);
            if (visibleTexts(tile).contains(name)) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The laid-out view of a list's row. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling and idling the main looper for 50 ms lets the layout pass bind the row; a row
        // still unbound gives a null holder, turned into an AssertionError.
        list.scrollToPosition(position);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return holder.itemView;
    }

    /** The texts a list shows once laid out. */
    protected static List<String> texts(RecyclerView list) {
        // Measuring at exactly 1080 px wide and at most 6000 px high, then laying out, binds as
        // many rows as fit so visibleTexts can read them without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return visibleTexts(list);
    }

    protected static void clickText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            // contentEquals compares against any CharSequence, so styled text matches too; the
            // first match in tree order is clicked.
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("nothing says " + text);
    }

    /**
     * Collects the root and every descendant of the type, depth first with each parent before its
     * children in child order.
     */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Picks a time range from the toolbar's popup (0 全部, 1 近一周, 2 近一个月). */
    private static void pickTime(OrderListProxyActivity orders, int position) {
        orders.findViewById(R.id.toolbar_rightButton).performClick();
        // The popup's content is a ListView; the click passes no view and uses the position as id.
        ListView ranges = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ranges.performItemClick(null, position, position);
    }

    private static String startedUrl() {
        // Consumes the next started intent, so each call checks a different start; it must target
        // WebViewActivity and carry the URL extra.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra(WebViewActivity.URL_KEY);
    }

    /** Picks each named place in turn in the address picker, as each level's list arrives. */
    private static void pickAddress(FragmentActivity screen, String... names) {
        // The same ListView is reused for every level, its adapter refilled as each level loads.
        ListView places = views(dialogView(screen, "AddressSelectorDialog"), ListView.class).get(0);
        for (String name : names) {
            // A one-slot array carries the found position out of the lambda, which can only
            // capture effectively final locals.
            final int[] at = {-1};
            waitFor(() -> {
                for (int i = 0; i < places.getAdapter().getCount(); i++) {
                    if (name.equals(((TextView) places.getAdapter().getView(i, null, places)).getText().toString())) {
                        at[0] = i;
                        return true;
                    }
                }
                return false;
            });
            places.performItemClick(null, at[0], at[0]);
        }
    }

    /** Takes a photo from the gallery: the sheet's second item, answered with a picture's content Uri. */
    protected static void pickFromGallery(FragmentActivity screen) throws Exception {
        screen.findViewById(R.id.iv_take_photo).performClick();
        // The second item of the sheet (position 1) is the gallery choice.
        ListView items = views(dialogView(screen, "CircleDialog"), ListView.class).get(0);
        items.performItemClick(null, 1, 1);
        Intent asked = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // nanoTime keeps each picked picture's Uri distinct across calls.
        Uri picture = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The 60 by 40 PNG is registered before the result is delivered, so the screen can read it
        // when it handles that result.
        Shadows.shadowOf(screen.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        Shadows.shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture));
    }
}

/*
 * Drives the shop and agent screens through Robolectric, from the seeded employee's main menu, and
 * checks both what the screens show and the rows that SERVER keeps. Each test follows a user's
 * path: open a list, wait for its seeded rows, tap into an edit or add screen, fill the fields,
 * confirm the MessageDialog, then read the stored row back. The helpers tap, row, adapter and
 * confirmMessage come from StaffJobsTest. pickFrom, defined here, walks a list-based dialog one
 * level per name. Results are awaited with waitFor rather than asserted at once, because loads and
 * saves finish after the tap that starts them returns.
 */
package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.StaffJobsTest.adapter;
import static com.ralvomex.enterprise.StaffJobsTest.confirmMessage;
import static com.ralvomex.enterprise.StaffJobsTest.row;
import static com.ralvomex.enterprise.StaffJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.ui.activity.AddAgentManagementActivity;
import com.ralvomex.enterprise.ui.activity.AddDistributionShopActivity;
import com.ralvomex.enterprise.ui.activity.AgentManagementActivity;
import com.ralvomex.enterprise.ui.activity.DistributionShopActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.ModifyShopActivity;
import com.ralvomex.enterprise.ui.activity.SettingActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/** Distribution shops, the own shop, agents. */
public class ShopsAndAgentsJobsTest extends AppTestBase {

    @Test
    public void distributionShopIsEditedWithTheAddressPickerAndDeleted() {
        // loginAsEmployee hands back the main menu of the logged-in employee, and every path in
        // this class starts from it.
        MainActivity main = loginAsEmployee();
        tap(main.findViewById(R.id.ll_distribution_shop));
        DistributionShopActivity list = next(DistributionShopActivity.class);
        // The seeded list holds two distribution shops. Waiting for that count keeps the row
        // checks from running against an adapter that is still empty.
        waitFor(() -> adapter(list).getData().size() == 2);
        assertTrue(visibleTexts(row(list, 0)).contains("蓝海分销朝阳店"));

        // The row's edit and delete links are hidden by the adapter but still wired.
        row(list, 0).findViewById(R.id.tv_edit_message).performClick();
        // next returns the activity that the click started, so the edit screen can be read
        // directly.
        AddDistributionShopActivity edit = next(AddDistributionShopActivity.class);
        TextView name = edit.findViewById(R.id.edit_shop_name);
        // The edit screen fills its fields only after the shop has loaded, so the name is awaited
        // rather than read at once.
        waitFor(() -> "蓝海分销朝阳店".equals(name.getText().toString()));
        // The shop's type is the one checked radio of the (hidden) nested type group.
        assertEquals(1, edit.<RadioGroupPlus>findViewById(R.id.rgp_shop).getCheckedRadioButtonId());
        name.setText("蓝海分销南山店");
        tap(edit.findViewById(R.id.tv_shop_city));
        // The address picker has four levels: province, city, district and street. pickFrom waits
        // for each level's row before tapping it.
        pickFrom(edit, "AddressSelectorDialog", "广东省", "深圳市", "南山区", "粤海街道");
        // The field joins the four picked names, each one followed by a space, which is why the
        // expected text ends in a space.
        assertEquals("广东省 深圳市 南山区 粤海街道 ", ((TextView) edit.findViewById(R.id.tv_shop_city)).getText().toString());
        tap(edit.findViewById(R.id.btn_confirm));
        confirmMessage(edit, "门店信息修改成功");
        // orgs row 3 is the shop that was just edited. The save is checked against the server's
        // copy, not against the screen.
        Map<String, Object> shop = SERVER.row("orgs", 3);
        assertEquals("蓝海分销南山店", shop.get("OrgName"));
        // CityID_2 holds the id of the last level picked, the street, so the whole picker chain
        // has to complete for this value to appear.
        assertEquals(440305001L, shop.get("CityID_2"));
        // OrgType is still 1, the same id as the radio that was checked when the screen opened, so
        // the type was kept through the edit.
        assertEquals(1L, shop.get("OrgType"));

        // The list screen is still alive under the finished edit screen, so its second row, the
        // shop stored as orgs 4, can be deleted from it.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        // Deleting first asks for confirmation in a ConfirmDialog whose text names the shop.
        View confirm = dialogView(list, "ConfirmDialog");
        assertEquals("是否删除蓝海分销天河店", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        tap(confirm.findViewById(R.id.gtv_confirm));
        // After the delete the list reloads with one row left, and the toast and the missing
        // server row are then checked.
        waitFor(() -> adapter(list).getData().size() == 1);
        assertEquals("删除门店成功", lastToast());
        assertNull(SERVER.row("orgs", 4));
    }

    @Test
    public void ownShopGetsANewLogoFromTheGalleryAndNewDetails() throws Exception {
        MainActivity main = loginAsEmployee();
        tap(main.findViewById(R.id.stv_setting));
        SettingActivity setting = next(SettingActivity.class);
        tap(setting.findViewById(R.id.ll_update_shop));
        ModifyShopActivity shop = next(ModifyShopActivity.class);
        // The name field is filled in from the app's own shop when the screen opens.
        assertEquals("蓝海装饰旗舰店", ((TextView) shop.findViewById(R.id.edit_shop_name)).getText().toString());

        tap(shop.findViewById(R.id.rl_shop_logo));
        // Choosing the gallery entry in the CircleDialog starts an ACTION_PICK activity for a
        // result.
        pickFrom(shop, "CircleDialog", "从手机相册中选择");
        ShadowActivity shadow = Shadows.shadowOf(shop);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        shadow.getNextStartedActivity(); // the same start, taken off the list that next() reads
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The photo's Uri is given a real 8×8 PNG in the content resolver, so that when the screen
        // reads the picked photo it finds image bytes.
        Shadows.shadowOf(shop.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // Delivering RESULT_OK with the photo's Uri takes the place of the gallery app returning
        // its choice.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        View logo = shop.findViewById(R.id.rl_shop_logo);
        // Once the upload finishes, the logo view's tag holds the uploaded file's URL. The wait
        // ends when the server's /Upload/ path shows up in that tag.
        waitFor(() -> String.valueOf(logo.getTag()).contains("/Upload/"));
        String url = String.valueOf(logo.getTag());
        // The part of the URL from /Upload/ onward is the server's file path. Non-empty bytes
        // there show that the image reached the server.
        assertTrue(SERVER.file(url.substring(url.indexOf("/Upload/"))).length > 0);

        ((TextView) shop.findViewById(R.id.edit_shop_name)).setText("蓝海装饰总店");
        ((TextView) shop.findViewById(R.id.edit_shop_phone)).setText("01099998888");
        ((TextView) shop.findViewById(R.id.edit_shop_address)).setText("望京街1号");
        tap(shop.findViewById(R.id.tv_shop_city));
        pickFrom(shop, "AddressSelectorDialog", "广东省", "广州市", "天河区", "石牌街道");
        tap(shop.findViewById(R.id.btn_confirm));
        confirmMessage(shop, "修改门店成功");
        Map<String, Object> org = SERVER.row("orgs", 1);
        assertEquals("蓝海装饰总店", org.get("OrgName"));
        assertEquals("01099998888", org.get("Tel"));
        assertEquals("望京街1号", org.get("Address"));
        assertEquals(440106001L, org.get("CityID_2"));
        // The saved ImgUrl must be exactly the URL the upload returned and that was kept in the
        // logo's tag.
        assertEquals(url, org.get("ImgUrl"));

        // The app's own shop record keeps the saved details: the screen reopens with them and the
        // main menu shows the new name.
        Thread.sleep(1000); // the row takes one tap a second
        // SettingActivity is still running under the finished ModifyShopActivity, so its row can
        // be tapped again to reopen the screen.
        tap(setting.findViewById(R.id.ll_update_shop));
        ModifyShopActivity again = next(ModifyShopActivity.class);
        assertEquals("蓝海装饰总店", text(again, R.id.edit_shop_name));
        assertEquals("01099998888", text(again, R.id.edit_shop_phone));
        // Opening MainActivity through the router, with the reopened screen as its context, builds
        // a new main menu that reads the stored shop name.
        ARouter.getInstance().build("/Main/MainActivity").navigation(again);
        assertEquals("蓝海装饰总店", text(next(MainActivity.class), R.id.tv_shop_name));
    }

    @Test
    public void agentsAreAddedEditedWithTheirTypeAndSwitched() throws Exception {
        MainActivity main = loginAsEmployee();
        tap(main.findViewById(R.id.ll_agent_management));
        AgentManagementActivity list = next(AgentManagementActivity.class);
        // There are two seeded agents, and the first row shows the name, the phone and the type
        // label.
        waitFor(() -> adapter(list).getData().size() == 2);
        assertTrue(visibleTexts(row(list, 0)).containsAll(java.util.Arrays.asList("王代理", "13800000003", "工长")));

        // The second agent's access switch starts out off.
        View off = row(list, 1).findViewById(R.id.ctv_agreement);
        assertFalse(((Checkable) off).isChecked());
        tap(off);
        waitFor(() -> ((Checkable) row(list, 1).findViewById(R.id.ctv_agreement)).isChecked());
        // One tap turns it on, and the server stores State 1 for agent 2.
        assertEquals(1L, SERVER.row("agents", 2).get("State"));

        tap(list.findViewById(R.id.fab_add));
        AddAgentManagementActivity add = next(AddAgentManagementActivity.class);
        ((TextView) add.findViewById(R.id.edit_user_name)).setText("吴工长");
        ((TextView) add.findViewById(R.id.edit_user_phone)).setText("13700000011");
        tap(add.findViewById(R.id.btn_confirm));
        // Confirming before any type row is picked is refused with a toast, and the screen stays
        // open.
        assertEquals("您还没选择身份", lastToast());
        // The type options are rows of this screen's recyclerView, and position 1 is picked here.
        tap(row(add, 1));
        Thread.sleep(1000); // the button takes one tap a second
        tap(add.findViewById(R.id.btn_confirm));
        confirmMessage(add, "代理人信息添加成功");
        // Index 2 is the entry after the two seeded agents, that is, the one just added.
        Map<String, Object> added = SERVER.table("agents").get(2);
        assertEquals("吴工长", added.get("Name"));
        // The type option at position 1 is stored as UserType 20.
        assertEquals(20L, added.get("UserType"));

        // The list screen is still alive after the add screen closed, so its first row can be
        // edited.
        tap(row(list, 0).findViewById(R.id.tv_edit_message));
        AddAgentManagementActivity edit = next(AddAgentManagementActivity.class);
        assertEquals("王代理", ((TextView) edit.findViewById(R.id.edit_user_name)).getText().toString());
        // Picking the option at position 2 changes the stored type to 30.
        tap(row(edit, 2));
        tap(edit.findViewById(R.id.btn_confirm));
        confirmMessage(edit, "代理人信息修改成功");
        assertEquals(30L, SERVER.row("agents", 1).get("UserType"));
    }

    /** Picks the named rows, one list level after another, in the list of the dialog under that tag. */
    static void pickFrom(FragmentActivity screen, String tag, String... names) {
        // Names are handled in order, one level per name. Each name is searched for only after the
        // previous pick, so every level can finish loading.
        for (String name : names) {
            ListView list = findList(dialogView(screen, tag));
            // This one-element array carries the found index out of the lambda, because a lambda
            // can only capture effectively final locals.
            final int[] at = {-1};
            waitFor(() -> {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // getView with no convertView builds a fresh row, and its text is compared as
                    // a whole with the name. Each row is expected to be a TextView.
                    if (name.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
                        at[0] = i;
                        return true;
                    }
                }
                return false;
            });
            // The click passes the index as both position and id, the way a user's tap on that row
            // would.
            list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        }
    }

    /**
     * A depth-first search that returns the first ListView in the view tree, or null when the tree
     * holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

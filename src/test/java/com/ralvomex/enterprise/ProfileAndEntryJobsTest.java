/*
 * Robolectric tests for the designer's profile form and for entering a new customer lead. The
 * profile tests open the form from the designer menu, check the eight fields load in
 * PROFILE_FIELDS order, save one change to the server and show how emptying a field blocks saving
 * on a phone and on a pad. The lead test fills the form, walks the address picker level by level,
 * checks the new last row of the server's orders and finds the lead listed by the operations
 * screen.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvomex.enterprise.ui.activity.DesignerActivity;
import com.ralvomex.enterprise.ui.activity.ImprovedInformationActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.OperationDepartmentActivity;
import com.ralvomex.enterprise.ui.activity.UserEntryActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The designer's profile (ImprovedInformation) and the lead entry (UserEntry). */
public class ProfileAndEntryJobsTest extends AppTestBase {

    /**
     * Field ids in form order; the pad test's messages and the texts helper depend on this same
     * order.
     */
    private static final int[] PROFILE_FIELDS = {R.id.edit_user_name, R.id.edit_user_phone, R.id.edit_user_mail,
            R.id.edit_user_cardID, R.id.edit_user_school, R.id.edit_user_hobby, R.id.edit_user_style, R.id.edit_user_design_idea};

    @Test
    public void designerProfileLoadsItsFieldsAndSaves() {
        ImprovedInformationActivity profile = openProfile();
        waitFor(() -> "以人为本".equals(text(profile, R.id.edit_user_design_idea)));
        assertEquals(Arrays.asList("张经理", EMPLOYEE, "zhang@example.com", "110101198001011234", "北京工业大学", "摄影",
                "现代简约", "以人为本"), texts(profile));
        ((TextView) profile.findViewById(R.id.edit_user_hobby)).setText("旅行");
        profile.findViewById(R.id.btn_save).performClick();
        assertTrue(visibleTexts(dialogView(profile, "MessageDialog")).contains("修改成功"));
        // The hobby field is stored in the server's user row under "XQ".
        assertEquals("旅行", SERVER.row("users", 1).get("XQ"));

        ((TextView) profile.findViewById(R.id.edit_user_school)).setText("");
        // On a phone, one empty field is enough to disable the save button.
        assertFalse(profile.findViewById(R.id.btn_save).isEnabled());
    }

    /** On a pad the toolbar's 保存 is never disabled, so each empty field names itself. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void emptyProfileFieldsToastTheirOwnMessageOnAPad() {
        ImprovedInformationActivity profile = openProfile();
        waitFor(() -> "以人为本".equals(text(profile, R.id.edit_user_design_idea)));
        String[] messages = {"请输入姓名", "请输入手机号码", "请输入电子邮箱", "请输入身份证号码", "请输入院校", "请输入兴趣/爱好",
                "请输入擅长风格", "请输入设计理念"};
        // The loaded values are kept so each field can be refilled after its message is checked.
        List<String> before = texts(profile);
        for (int id : PROFILE_FIELDS) {
            ((TextView) profile.findViewById(id)).setText("");
        }
        for (int i = 0; i < PROFILE_FIELDS.length; i++) {
            // Each tap reports the first field still empty; refilling field i after its toast
            // makes the next tap name field i + 1.
            profile.findViewById(R.id.toolbar_rightButton).performClick();
            assertEquals(messages[i], lastToast());
            ((TextView) profile.findViewById(PROFILE_FIELDS[i])).setText(before.get(i));
        }
    }

    @Test
    public void leadEntryWalksTheAddressLevelsAndIsListedByOperations() {
        MainActivity main = loginAsEmployee();
        main.findViewById(R.id.ll_user_entry).performClick();
        UserEntryActivity entry = next(UserEntryActivity.class);
        waitFor(() -> entry.findViewById(R.id.ll_user_favourable).isShown());
        entry.findViewById(R.id.ll_user_favourable).performClick();
        View types = dialogView(entry, "ActivityTypeSelectDialog");
        assertTrue(visibleTexts(types).containsAll(Arrays.asList("未参加活动", "春季促销", "老客户推荐")));
        // Confirming without choosing keeps the first type, and for it the validation row stays
        // hidden.
        types.findViewById(R.id.tv_confirm).performClick();
        assertEquals("未参加活动", text(entry, R.id.tv_user_favourable));
        assertFalse(entry.findViewById(R.id.ll_user_validation).isShown());

        ((TextView) entry.findViewById(R.id.edit_user_name)).setText("测试客户");
        ((TextView) entry.findViewById(R.id.edit_user_phone)).setText("13912345678");
        entry.findViewById(R.id.rl_user_address).performClick();
        ListView levels = findList(dialogView(entry, "AddressSelectorDialog"));
        // The city is picked twice, once as province and once as city, before district and street.
        for (String place : new String[]{"北京市", "北京市", "朝阳区", "建外街道"}) {
            pick(levels, place);
        }
        assertEquals("北京市 北京市 朝阳区 建外街道", text(entry, R.id.tv_user_address).trim());
        entry.findViewById(R.id.btn_confirm).performClick();
        assertTrue(visibleTexts(dialogView(entry, "MessageDialog")).contains("用户录入成功"));
        List<Map<String, Object>> orders = SERVER.table("orders");
        // The new lead is the last row of the orders table.
        Map<String, Object> lead = orders.get(orders.size() - 1);
        assertEquals(Arrays.asList("测试客户", "13912345678", 110105001L, 1L),
                Arrays.asList(lead.get("UserName"), lead.get("UserTel"), lead.get("CityID_2"), lead.get("CurrentOrgID")));

        RecyclerView menus = main.findViewById(R.id.rv_menus);
        // Menu position 3 is taken by layout position, unlike fromMenu's lookup by type.
        menus.getLayoutManager().findViewByPosition(3).performClick();
        OperationDepartmentActivity operations = next(OperationDepartmentActivity.class);
        waitFor(() -> visibleTexts(operations.getWindow().getDecorView()).contains("测试客户"));
    }

    static ImprovedInformationActivity openProfile() {
        MainActivity main = loginAsEmployee();
        RecyclerView menus = main.findViewById(R.id.rv_menus);
        // Position 5 opens the designer list, whose edit icon leads to the profile form.
        menus.getLayoutManager().findViewByPosition(5).performClick();
        next(DesignerActivity.class).findViewById(R.id.iv_designer_edit).performClick();
        return next(ImprovedInformationActivity.class);
    }

    /** Waits for the level holding the place, then taps it. */
    private static void pick(ListView levels, String place) {
        final int[] position = {-1};
        waitFor(() -> {
            for (int i = 0; i < levels.getAdapter().getCount(); i++) {
                TextView row = (TextView) levels.getAdapter().getView(i, null, levels);
                // Matching also requires a text color other than 0xFF3285FF; the same name is
                // picked twice in a row here, and without that check the second wait could match
                // the row just tapped.
                if (place.equals(row.getText().toString()) && row.getCurrentTextColor() != 0xFF3285FF) {
                    position[0] = i;
                    return true;
                }
            }
            return false;
        });
        levels.performItemClick(null, position[0], position[0]);
    }

    private static ListView findList(View dialog) {
        ViewGroup root = (ViewGroup) dialog;
        // Returns the dialog's first direct child that is a ListView.
        for (int i = 0; ; i++) {
            if (root.getChildAt(i) instanceof ListView) {
                return (ListView) root.getChildAt(i);
            }
        }
    }

    /**
     * Reads the fields in PROFILE_FIELDS order, so the result lines up with the expected lists
     * above.
     */
    private static List<String> texts(ImprovedInformationActivity profile) {
        String[] out = new String[PROFILE_FIELDS.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = text(profile, PROFILE_FIELDS[i]);
        }
        return Arrays.asList(out);
    }
}

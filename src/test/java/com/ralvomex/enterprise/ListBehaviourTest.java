/*
 * Adds a distribution shop through its route and checks that the shop type radios still check one
 * at a time. These radios sit nested inside rows of a RadioGroupPlus and are not its direct
 * children. The checked radio's id then reaches the server as the new org's type, with the parent
 * org and the picked area stored alongside.
 */
package com.ralvomex.enterprise;

import static com.ralvomex.enterprise.ShopsAndAgentsJobsTest.pickFrom;
import static com.ralvomex.enterprise.StaffJobsTest.confirmMessage;
import static com.ralvomex.enterprise.StaffJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.ui.activity.AddDistributionShopActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The list and layout checks that no job test takes: a radio in a nested layout checks alone (the
 * shop type group, shown when a shop is added; the list's add button that opens it is hidden, so
 * the screen is opened by its route with the extras that button passes).
 */
public class ListBehaviourTest extends AppTestBase {

    @Test
    public void nestedShopTypeRadiosCheckOneAtATimeAndTheCheckedOneIsSent() {
        MainActivity main = loginAsEmployee();
        ARouter.getInstance().build("/Main/AddDistributionShopActivity").withInt("type", 1).navigation(main);
        AddDistributionShopActivity add = next(AddDistributionShopActivity.class);
        RadioGroupPlus types = add.findViewById(R.id.rgp_shop);
        // The two type rows arrive asynchronously.
        waitFor(() -> types.getChildCount() == 2);
        // The radios carry ids 1 and 2, which are the values the group reports.
        RadioButton first = add.findViewById(1);
        RadioButton second = add.findViewById(2);
        assertEquals("分销门店", first.getText().toString());
        assertTrue(first.getParent() != types);
        // -1 means none is checked when the screen opens.
        assertEquals(-1, types.getCheckedRadioButtonId());
        tap(first);
        tap(second);
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
        // Tapping the second unchecks the first even though neither is a direct child of the
        // group.
        assertEquals(2, types.getCheckedRadioButtonId());

        ((TextView) add.findViewById(R.id.edit_shop_name)).setText("蓝海分销望京店");
        ((TextView) add.findViewById(R.id.edit_shop_phone)).setText("01012345678");
        ((TextView) add.findViewById(R.id.edit_shop_address)).setText("望京东路2号");
        ((TextView) add.findViewById(R.id.edit_id_card_no)).setText("110105199001011234");
        tap(add.findViewById(R.id.tv_shop_city));
        // Walks the address dialog down province, city, district and street.
        pickFrom(add, "AddressSelectorDialog", "广东省", "深圳市", "南山区", "粤海街道");
        tap(add.findViewById(R.id.btn_confirm));
        confirmMessage(add, "门店信息添加成功");
        List<Map<String, Object>> orgs = SERVER.table("orgs");
        // The newest org row is the one just added.
        Map<String, Object> shop = orgs.get(orgs.size() - 1);
        assertEquals("蓝海分销望京店", shop.get("OrgName"));
        // OrgType 2 matches the id of the checked radio.
        assertEquals(2L, shop.get("OrgType"));
        assertEquals(1L, shop.get("ParentID"));
        // CityID_2 holds the code stored for the four-level address pick.
        assertEquals(440305001L, shop.get("CityID_2"));
    }
}

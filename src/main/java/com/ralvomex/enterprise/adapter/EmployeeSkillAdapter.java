/*
 * Shows skill icons in a quick adapter, picking each item's checked or unchecked picture from its
 * checked flag, so toggling the flag and rebinding the row swaps the icon.
 */
package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.EmployeeSkillBean;

public class EmployeeSkillAdapter extends BaseQuickAdapter<EmployeeSkillBean, BaseViewHolder> {
    public EmployeeSkillAdapter() {
        super(R.layout.item_employee_skill);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmployeeSkillBean item) {
        holder.setImageResource(R.id.iv_logo, item.isChecked() ? item.getPicChecked() : item.getPicUnchecked());
    }
}

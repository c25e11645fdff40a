package com.ralrobex.filemanager.setting;

import com.ralrobex.clean.filemanager.tab.ItemTypeEntity;

/**
 * One row of a settings list; its item type picks the row's layout, its listener hears the row's tap.
 */
public abstract class SettingItemBean implements ItemTypeEntity {
    private int itemType;
    public OnSettingItemClickListener clickListener;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int type) {
        itemType = type;
    }
}

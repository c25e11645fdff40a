package com.ralrobex.filemanager.setting;

import com.alpha.core.base.BaseViewHolder;
import com.ralrobex.clean.filemanager.tab.ItemTypeEntity;

public interface OnSettingItemClickListener {
    void onItemClick(int position, BaseViewHolder<ItemTypeEntity> holder, ItemTypeEntity entity);
}

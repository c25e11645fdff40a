package com.ralrobex.filemanager.setting.simple;

import com.ralrobex.filemanager.setting.OnSettingItemClickListener;
import com.ralrobex.filemanager.setting.SettingItemBean;

/**
 * A settings row that shows one title.
 */
public class SimpleTextSettingItemBean extends SettingItemBean {
    public static final int TYPE = 1;
    public String title;

    public static class Builder {
        private final SimpleTextSettingItemBean bean = new SimpleTextSettingItemBean();

        public Builder title(String title) {
            bean.title = title;
            return this;
        }

        public Builder clickListener(OnSettingItemClickListener listener) {
            bean.clickListener = listener;
            return this;
        }

        public SimpleTextSettingItemBean build() {
            bean.setItemType(TYPE);
            return bean;
        }
    }
}

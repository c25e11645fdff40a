package com.ralrobex.filemanager.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.core.base.BaseAdapter;
import com.alpha.core.base.BaseViewHolder;
import com.ralrobex.clean.filemanager.tab.ItemTypeEntity;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.setting.simple.SimpleTextSettingItemBean;

import java.util.List;

/**
 * The rows of a settings list; a tap on a row goes to the row's listener.
 */
public class SettingListAdapter extends BaseAdapter<SettingItemBean, BaseViewHolder<ItemTypeEntity>> {

    public SettingListAdapter(Context context, List<SettingItemBean> items) {
        super(context, items);
        addItemType(SimpleTextSettingItemBean.TYPE, R.layout.item_setting_simple_text, SimpleTextHolder.class);
    }

    public static class SimpleTextHolder extends BaseViewHolder<ItemTypeEntity> {
        private final TextView title;

        public SimpleTextHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_setting_title);
        }

        @Override
        public void bindData(Context context, RecyclerView.ViewHolder viewHolder, final ItemTypeEntity data, final int position) {
            final SimpleTextSettingItemBean bean = (SimpleTextSettingItemBean) data;
            title.setText(bean.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.clickListener != null) {
                        bean.clickListener.onItemClick(position, SimpleTextHolder.this, bean);
                    }
                }
            });
        }
    }
}

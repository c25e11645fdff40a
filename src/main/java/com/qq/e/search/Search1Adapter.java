package com.qq.e.search;

import android.content.Context;
import android.widget.ImageView;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.common.BaseAdapter;
import com.ralrobex.filemanager.common.BaseViewHolder;
import com.ralrobex.filemanager.widget.ColorTextView;
import com.ralrobex.filemanager.widget.preview.IconPreview;

import java.io.File;
import java.text.DateFormat;
import java.util.List;

/**
 * The search results (item_searchlist rows): icon, name with the keyword highlighted, date and
 * size; multi-choice as in the other file lists.
 */
public class Search1Adapter extends BaseAdapter<String, BaseViewHolder> {

    public String keyword = "";

    public Search1Adapter(Context context) {
        super(R.layout.item_searchlist);
        this.context = context;
    }

    public void setNewData(List<String> paths) {
        setData(paths);
    }

    public void selectAll() {
        multipleChoiceMode = true;
        checkAll();
    }

    public void clearSelection() {
        uncheckAll();
    }

    @Override
    public void convert(BaseViewHolder holder, String path) {
        File file = new File(path);
        IconPreview.loadIcon(file, (ImageView) holder.getView(R.id.row_image));
        holder.setText(R.id.top_view, file.getName())
                .setText(R.id.dateview, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(file.lastModified()))
                .setText(R.id.bottom_view, file.isDirectory() ? "" : FileUtil.formatSize(file.length()));
        if (keyword != null && !keyword.isEmpty()) {
            ((ColorTextView) holder.getView(R.id.top_view)).highlight(keyword, "#1E88E5");
        }
        bindChoice(holder, holder.getAdapterPosition());
    }
}

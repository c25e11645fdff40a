package com.ralrobex.filemanager.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.clean.filemanager.util.SortUtils;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.widget.preview.IconPreview;

import java.io.File;
import java.text.DateFormat;
import java.util.List;

/**
 * The list of files and folders (item_browserlist rows): icon, name, date and size, or the number
 * of entries of a folder.
 */
public class BrowserListAdapter extends BaseAdapter<String, BaseViewHolder> {

    public String path;
    public DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    public BrowserListAdapter(Context context) {
        super(R.layout.item_browserlist);
        this.context = context;
    }

    /** Lists the folder at path. */
    public void setPath(String path) {
        this.path = path;
        loadFiles();
    }

    public void loadFiles() {
        List<String> files = FileUtil.listFiles(path, context);
        if (files != null) {
            SortUtils.sort(files, path);
        }
        data = files;
        notifyDataSetChanged();
    }

    public List<String> getSelectedFilesPath() {
        return getCheckedPaths();
    }

    public void selectAll() {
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
                .setText(R.id.dateview, dateFormat.format(file.lastModified()));
        if (file.isDirectory()) {
            List<String> files = FileUtil.listFiles(path, context);
            holder.setText(R.id.bottom_view, (files == null ? 0 : files.size()) + itemContext.getString(R.string.files));
            holder.setVisibilityMode(R.id.iv_expand, multipleChoiceMode ? View.GONE : View.VISIBLE);
        } else {
            holder.setText(R.id.bottom_view, FileUtil.formatSize(file.length()));
            holder.setVisibilityMode(R.id.iv_expand, View.GONE);
        }
        bindChoice(holder, holder.getAdapterPosition());
    }
}

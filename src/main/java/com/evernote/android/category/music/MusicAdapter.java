package com.evernote.android.category.music;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.bean.Music;
import com.ralrobex.filemanager.common.BaseAdapter;
import com.ralrobex.filemanager.common.BaseViewHolder;
import com.ralrobex.filemanager.widget.preview.IconPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The music list (item_browserlist rows): name and size of each track.
 */
public class MusicAdapter extends BaseAdapter<Music, BaseViewHolder> {

    public MusicAdapter(Context context) {
        super(R.layout.item_browserlist);
        this.context = context;
    }

    public void add(Music music) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(music);
        notifyDataSetChanged();
    }

    @Override
    public String pathOf(Music music) {
        return music.url;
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
    public void convert(BaseViewHolder holder, Music music) {
        File file = new File(music.url);
        IconPreview.loadIcon(file, (ImageView) holder.getView(R.id.row_image));
        holder.setText(R.id.top_view, file.getName())
                .setText(R.id.bottom_view, FileUtil.formatSize(music.size))
                .setVisibilityMode(R.id.iv_expand, View.GONE);
        bindChoice(holder, holder.getAdapterPosition());
    }
}

package com.ralrobex.filemanager.widget.preview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.filemanager.R;

import java.io.File;

/**
 * The icon of a file row: a folder, the picture or video itself, or a file icon.
 */
public class IconPreview {

    public static void loadIcon(File file, ImageView icon) {
        String type = FileUtil.getMimeType(file);
        if (file.isDirectory()) {
            icon.setImageResource(R.drawable.ic_folder);
        } else if (type.startsWith("image/") || type.startsWith("video/")) {
            Glide.with(icon.getContext()).load(file).placeholder(R.drawable.ic_file).into(icon);
        } else {
            icon.setImageResource(R.drawable.ic_file);
        }
    }
}

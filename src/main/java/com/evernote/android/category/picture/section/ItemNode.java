package com.evernote.android.category.picture.section;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** One file of a date section of the picture/video grid. */
public class ItemNode extends BaseNode {

    private final String path;
    private boolean checked;

    public ItemNode(String path) {
        this.path = path;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

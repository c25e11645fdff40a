package com.evernote.android.category.picture.section;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A date section of the picture/video grid: its files as children and the ones checked among them.
 * The section counts as checked while any of its files is checked.
 */
public class RootNode extends BaseExpandNode {

    private final List<BaseNode> childNode;
    private final String time;
    private final List<BaseNode> selectNodes = new ArrayList<>();
    private boolean checked;

    public RootNode(List<BaseNode> childNode, String time) {
        this.childNode = new ArrayList<>(childNode);
        this.time = time;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTime() {
        return time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<BaseNode> getSelectNodes() {
        return selectNodes;
    }

    /** Drops the checked files from the section. */
    public void removeSelectNodes() {
        childNode.removeAll(selectNodes);
        selectNodes.clear();
        checked = false;
    }

    public void selectAll() {
        checked = true;
        checkAll();
    }

    public void unselectAll() {
        checked = false;
        uncheckAll();
    }

    public void checkAll() {
        selectNodes.clear();
        for (BaseNode node : childNode) {
            if (node instanceof ItemNode) {
                ((ItemNode) node).setChecked(true);
                selectNodes.add(node);
            }
        }
    }

    public void uncheckAll() {
        for (BaseNode node : childNode) {
            if (node instanceof ItemNode) {
                ((ItemNode) node).setChecked(false);
            }
        }
        selectNodes.clear();
    }

    public void addChecked(ItemNode node) {
        if (!selectNodes.contains(node)) {
            selectNodes.add(node);
        }
        checked = true;
    }

    public void removeChecked(ItemNode node) {
        selectNodes.remove(node);
        checked = !selectNodes.isEmpty();
    }
}

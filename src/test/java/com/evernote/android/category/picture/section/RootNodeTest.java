package com.evernote.android.category.picture.section;

import com.chad.library.adapter.base.entity.node.BaseNode;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RootNodeTest {

    private final ItemNode a = new ItemNode("/a.jpg");
    private final ItemNode b = new ItemNode("/b.jpg");
    private final RootNode root = new RootNode(Arrays.<BaseNode>asList(a, b), "2024-03-01");

    @Test
    public void sectionIsCheckedWhileAnyOfItsFilesIs() {
        a.setChecked(true);
        root.addChecked(a);
        root.addChecked(a);
        assertTrue(root.isChecked());
        assertEquals(Collections.singletonList(a), root.getSelectNodes());

        a.setChecked(false);
        root.removeChecked(a);
        assertFalse(root.isChecked());
        assertTrue(root.getSelectNodes().isEmpty());
    }

    @Test
    public void selectAllThenRemoveDropsEveryFileAndUnselectAllClears() {
        root.selectAll();
        assertTrue(root.isChecked() && a.isChecked() && b.isChecked());
        assertEquals(Arrays.asList(a, b), root.getSelectNodes());

        root.unselectAll();
        assertFalse(root.isChecked() || a.isChecked() || b.isChecked());
        assertTrue(root.getSelectNodes().isEmpty());

        b.setChecked(true);
        root.addChecked(b);
        root.removeSelectNodes();
        assertEquals(Collections.singletonList(a), root.getChildNode());
        assertTrue(root.getSelectNodes().isEmpty());
    }
}

package com.evernote.android.category.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.evernote.android.category.picture.section.ItemNode;
import com.evernote.android.category.picture.section.RootNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class SectionNodesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rootNodeKeepsItsSelection() {
        ItemNode a = new ItemNode("/a.jpg");
        ItemNode b = new ItemNode("/b.jpg");
        RootNode root = new RootNode(Arrays.<BaseNode>asList(a, b), "2024-01-01");

        a.setChecked(true);
        root.addChecked(a);
        assertTrue(root.isChecked());
        assertEquals(Arrays.asList(a), root.getSelectNodes());
        a.setChecked(false);
        root.removeChecked(a);
        assertFalse(root.isChecked());

        root.selectAll();
        assertTrue(root.isChecked() && a.isChecked() && b.isChecked());
        assertEquals(2, root.getSelectNodes().size());
        root.uncheckAll();
        assertFalse(a.isChecked() || b.isChecked());
        assertTrue(root.getSelectNodes().isEmpty());

        root.addChecked(b);
        root.removeSelectNodes();
        assertEquals(Arrays.asList(a), root.getChildNode());
        assertTrue(root.getSelectNodes().isEmpty());
    }

    @Test
    public void converterMakesOneSectionPerDayNewestFirst() throws Exception {
        long day = 24L * 3600 * 1000;
        long noon = 1_700_000_000_000L - 1_700_000_000_000L % day + day / 2;
        File old = tmp.newFile("old.jpg");
        old.setLastModified(noon - 3 * day);
        File newer = tmp.newFile("new.jpg");
        newer.setLastModified(noon);

        List<BaseNode> sections = SectionDataConverter.INSTANCE.toSectionNodes(Arrays.asList(old.getPath(), newer.getPath()));
        assertEquals(2, sections.size());
        RootNode first = (RootNode) sections.get(0);
        assertEquals(newer.getPath(), ((ItemNode) first.getChildNode().get(0)).getPath());
        assertEquals(old.getPath(), ((ItemNode) ((RootNode) sections.get(1)).getChildNode().get(0)).getPath());
    }
}

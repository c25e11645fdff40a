package com.evernote.android.category.picture;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.evernote.android.category.picture.section.ItemNode;
import com.evernote.android.category.picture.section.RootNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SectionDataConverterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String file(String name, int day, int hour) throws Exception {
        File file = folder.newFile(name);
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(2024, Calendar.MARCH, day, hour, 0);
        file.setLastModified(time.getTimeInMillis());
        return file.getPath();
    }

    private static List<String> paths(BaseNode section) {
        List<String> paths = new ArrayList<>();
        for (BaseNode node : section.getChildNode()) {
            paths.add(((ItemNode) node).getPath());
        }
        return paths;
    }

    @Test
    public void groupsFilesIntoDateSectionsNewestFirst() throws Exception {
        String early = file("early.jpg", 2, 8);
        String older = file("older.jpg", 1, 9);
        String late = file("late.jpg", 2, 10);

        List<BaseNode> sections = SectionDataConverter.INSTANCE.toSectionNodes(Arrays.asList(early, older, late));

        assertEquals(2, sections.size());
        assertEquals("2024-03-02", ((RootNode) sections.get(0)).getTime());
        assertEquals(Arrays.asList(late, early), paths(sections.get(0)));
        assertEquals("2024-03-01", ((RootNode) sections.get(1)).getTime());
        assertEquals(Arrays.asList(older), paths(sections.get(1)));
    }
}

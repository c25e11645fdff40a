package com.ralrobex.clean.filemanager.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SortUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String file(String name, long modified) throws Exception {
        File file = tmp.newFile(name);
        file.setLastModified(modified);
        return file.getPath();
    }

    @Test
    public void groupByTimeGroupsByDayNewestFirst() throws Exception {
        long day = 24L * 3600 * 1000;
        long base = 1_700_000_000_000L - 1_700_000_000_000L % day + day / 2;
        String oldA = file("a.jpg", base - 2 * day);
        String newB = file("b.jpg", base);
        String newC = file("c.jpg", base + 60_000);
        String oldD = file("d.jpg", base - 2 * day + 1000);

        Map<String, List<String>> groups = SortUtils.groupByTime(Arrays.asList(oldA, newB, newC, oldD));

        List<List<String>> values = new ArrayList<>(groups.values());
        assertEquals(2, values.size());
        assertEquals(Arrays.asList(newC, newB), values.get(0));
        assertEquals(Arrays.asList(oldD, oldA), values.get(1));
        assertEquals(values, SortUtils.sortListByTime(Arrays.asList(oldA, newB, newC, oldD)));
    }

    @Test
    public void sortPutsFoldersFirstThenNamesIgnoringCase() throws Exception {
        String dir = tmp.newFolder("zeta").getPath();
        String b = file("B.txt", 0);
        String a = file("a.txt", 0);
        List<String> paths = new ArrayList<>(Arrays.asList(b, a, dir));
        SortUtils.sort(paths, tmp.getRoot().getPath());
        assertEquals(Arrays.asList(dir, a, b), paths);
    }

    @Test
    public void sortOrdersAreMediaStoreClauses() {
        assertEquals("date_modified DESC", SortUtil.getSortOrder(SortUtil.SortMethod.DATE));
        assertEquals("_size DESC", SortUtil.getSortOrder(SortUtil.SortMethod.SIZE));
        assertEquals("_display_name COLLATE NOCASE ASC", SortUtil.getSortOrder(SortUtil.SortMethod.NAME));
    }
}

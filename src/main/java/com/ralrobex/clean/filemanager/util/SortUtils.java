package com.ralrobex.clean.filemanager.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders and groups path lists for the file lists.
 */
public class SortUtils {

    /** Folders first, then files, each by name ignoring case. */
    public static void sort(List<String> paths, String path) {
        Collections.sort(paths, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                boolean dirA = new File(a).isDirectory();
                boolean dirB = new File(b).isDirectory();
                if (dirA != dirB) {
                    return dirA ? -1 : 1;
                }
                return FileUtil.getFileName(a).compareToIgnoreCase(FileUtil.getFileName(b));
            }
        });
    }

    /** Day (yyyy-MM-dd) -> the paths last modified that day; newest day and newest file first. */
    public static Map<String, List<String>> groupByTime(List<String> paths) {
        List<String> sorted = new ArrayList<>(paths);
        Collections.sort(sorted, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(new File(b).lastModified(), new File(a).lastModified());
            }
        });
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String path : sorted) {
            String day = format.format(new File(path).lastModified());
            List<String> group = groups.get(day);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(day, group);
            }
            group.add(path);
        }
        return groups;
    }

    /** The groups of groupByTime, as a list. */
    public static List<List<String>> sortListByTime(List<String> paths) {
        return new ArrayList<>(groupByTime(paths).values());
    }
}

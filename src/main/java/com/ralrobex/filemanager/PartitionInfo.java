/*
 * Immutable snapshot of one storage partition's sizes. Each byte count is paired with text that
 * FileUtil.formatSize produces once in the constructor, so the getters never reformat.
 */
package com.ralrobex.filemanager;

import com.ralrobex.clean.filemanager.util.FileUtil;

public class PartitionInfo {
    public final CharSequence name;
    public final CharSequence path;
    public final long total;
    public final CharSequence totalText;
    public final long free;
    public final CharSequence freeText;
    public final long available;
    public final CharSequence availableText;
    public final long used;
    public final CharSequence usedText;

    /**
     * Sizes are stored as given; nothing checks that used, free and available add up to total.
     */
    public PartitionInfo(CharSequence name, CharSequence path, long total, long free, long available, long used)
    {
        this.name = name;
        this.path = path;
        this.total = total;
        this.free = free;
        this.available = available;
        this.used = used;
        this.totalText = FileUtil.formatSize(total);
        this.freeText = FileUtil.formatSize(free);
        this.availableText = FileUtil.formatSize(available);
        // Appends the used share of total as a whole percent using integer division: for example,
        // used 512 and total 2048 give 51200 / 2048 = 25. A total of 0 leaves usedText null
        // instead of dividing by zero.
        this.usedText = total == 0 ? null : (FileUtil.formatSize(used) + " (" + (used * 100 / total) + "%)");
    }

    public long getFree()
    {
        return free;
    }

    public CharSequence getFreeText()
    {
        return freeText;
    }

    public long getAvailable()
    {
        return available;
    }

    public CharSequence getAvailableText()
    {
        return availableText;
    }

    public CharSequence getName()
    {
        return name;
    }

    public CharSequence getPath()
    {
        return path;
    }

    public long getTotal()
    {
        return total;
    }

    public CharSequence getTotalText()
    {
        return totalText;
    }

    public long getUsed()
    {
        return used;
    }

    public CharSequence getUsedText()
    {
        return usedText;
    }
}

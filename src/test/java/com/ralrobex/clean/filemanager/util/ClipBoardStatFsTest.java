package com.ralrobex.clean.filemanager.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ClipBoardStatFsTest {

    @Test
    public void lockedClipBoardKeepsItsPathsUntilUnlocked() {
        assertTrue(ClipBoard.cut(new String[]{"/a", "/b"}));
        assertTrue(ClipBoard.isMove());
        ClipBoard.lock();
        assertFalse(ClipBoard.copy(new String[]{"/c"}));
        ClipBoard.clear();
        assertArrayEquals(new String[]{"/a", "/b"}, ClipBoard.getClipBoard());
        ClipBoard.unlock();
        ClipBoard.clear();
        assertNull(ClipBoard.getClipBoard());
        assertFalse(ClipBoard.isMove());
    }

    @Test
    public void statFsSizesAreBlocksTimesBlockSize() {
        ShadowStatFs.registerStats("/storage/x", 100, 40, 30);
        StatFsCompat fs = new StatFsCompat("/storage/x");
        long block = fs.blockSize();
        assertEquals(100, fs.blockCount());
        assertEquals(100 * block, fs.totalBytes());
        assertEquals(40 * block, fs.freeBytes());
        assertEquals(30 * block, fs.availableBytes());
        assertEquals(60 * block, fs.usedBytes());
    }
}

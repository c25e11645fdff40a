package com.ralrobex.filemanager.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralrobex.clean.filemanager.util.ClipBoard;
import com.ralrobex.filemanager.PartitionInfo;
import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.task.callback.IStorageCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class FileTasksTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ClipBoard.unlock();
        ClipBoard.clear();
        ShadowPausedAsyncTask.reset();
    }

    private File write(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pasteCopiesAndAsksOnConflictThenMoves() throws Exception {
        File source = tmp.newFolder("source");
        File target = tmp.newFolder("target");
        File a = write(source, "a.txt", "new a");
        File b = write(source, "b.txt", "b");
        write(target, "a.txt", "old a");

        ClipBoard.copy(new String[]{a.getPath(), b.getPath()});
        PasteTaskExecutor executor = new PasteTaskExecutor(activity, target.getPath());
        executor.loadClipboard();
        idle();
        // a.txt stands in the target: the executor waits for the answer before pasting.
        assertEquals("old a", read(new File(target, "a.txt")));
        assertFalse(new File(target, "b.txt").exists());

        View overwrite = new View(activity);
        overwrite.setId(android.R.id.button1);
        executor.onClick(overwrite);
        idle();
        assertEquals("new a", read(new File(target, "a.txt")));
        assertEquals("b", read(new File(target, "b.txt")));
        assertTrue(a.exists());
        assertNull(ClipBoard.getClipBoard());

        File c = write(source, "c.txt", "c");
        ClipBoard.cut(new String[]{c.getPath()});
        new PasteTaskExecutor(activity, target.getPath()).loadClipboard();
        idle();
        assertFalse(c.exists());
        assertEquals("c", read(new File(target, "c.txt")));
    }

    @Test
    public void renameRenamesInItsFolder() throws Exception {
        File dir = tmp.newFolder("dir");
        write(dir, "old.txt", "x");
        new RenameTask(activity, dir.getPath()).execute("old.txt", "new.txt");
        idle();
        assertFalse(new File(dir, "old.txt").exists());
        assertEquals("x", read(new File(dir, "new.txt")));
    }

    @Test
    public void zipThenUnzipGivesTheFilesBack() throws Exception {
        File dir = tmp.newFolder("docs");
        File one = write(dir, "one.txt", "1");
        File two = write(dir, "two.txt", "22");
        File zip = new File(tmp.getRoot(), "docs.zip");

        new ZipTask(activity, zip.getPath()).execute(one.getPath(), two.getPath());
        idle();
        try (ZipFile zipFile = new ZipFile(zip)) {
            assertEquals(2, zipFile.size());
        }

        File out = tmp.newFolder("out");
        new UnzipTask(activity).execute(zip, out);
        idle();
        String[] names = out.list();
        java.util.Arrays.sort(names);
        assertArrayEquals(new String[]{"one.txt", "two.txt"}, names);
        assertEquals("22", read(new File(out, "two.txt")));
    }

    @Test
    public void storageTaskGivesThePartitionOfAPath() throws Exception {
        File dir = tmp.newFolder("part");
        ShadowStatFs.registerStats(dir.getAbsolutePath(), 100, 40, 30);
        PartitionInfo[] found = new PartitionInfo[1];
        new StorageTask(new IStorageCallBack() {
            @Override public void onBegin() { }
            @Override public void onCancel() { }
            @Override public void onItemFound(JunkInfo item) { }
            @Override public void onFinish() { }
            @Override public void onPartitionFound(PartitionInfo info) { found[0] = info; }
        }).execute(dir);
        idle();
        long block = new android.os.StatFs(dir.getAbsolutePath()).getBlockSizeLong();
        assertEquals(dir.getAbsolutePath(), found[0].getPath().toString());
        assertEquals(100 * block, found[0].getTotal());
        assertEquals(40 * block, found[0].getFree());
        assertEquals(30 * block, found[0].getAvailable());
        assertEquals(60 * block, found[0].getUsed());
    }
}

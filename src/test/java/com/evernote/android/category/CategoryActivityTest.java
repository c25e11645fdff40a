package com.evernote.android.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.manager.ApkManager;
import com.ralrobex.filemanager.manager.BigFileManager;
import com.ralrobex.filemanager.manager.CategoryManager;
import com.ralrobex.filemanager.manager.DocManager;
import com.ralrobex.filemanager.manager.MemoryManager;
import com.ralrobex.filemanager.manager.MusicManager;
import com.ralrobex.filemanager.manager.PictureManager;
import com.ralrobex.filemanager.manager.ProcessManager;
import com.ralrobex.filemanager.manager.VideoManager;
import com.ralrobex.filemanager.manager.ZipManager;
import com.ralrobex.filemanager.sqlite.DataManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /** Fresh managers on this test's application, as MyApplication sets them up. */
    public static void initManagers() {
        CategoryManager.instance = null;
        ApkManager.instance = null;
        BigFileManager.instance = null;
        DocManager.instance = null;
        MemoryManager.instance = null;
        MusicManager.instance = null;
        PictureManager.instance = null;
        ProcessManager.instance = null;
        VideoManager.instance = null;
        ZipManager.instance = null;
        DataManager.instance = null;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        CategoryManager.init(RuntimeEnvironment.getApplication());
    }

    /** A file on external storage with a media store row. */
    public static File place(String name, long length) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Files.getContentUri("external"), MediaStoreProvider.row(file));
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        initManagers();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private CategoryActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("CATEGOY_TYPE", type);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static String name(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(row).findViewById(R.id.top_view)).getText().toString();
    }

    /** Confirms the delete dialog the screen shows. */
    static void confirmDelete(Activity activity) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    @Test
    public void apkCategoryListsApksAndOpensOne() throws Exception {
        place("Download/game.apk", 1000);
        place("Download/notes.txt", 10);
        CategoryActivity activity = start("APK");

        assertEquals(activity.getString(R.string.apk), ((TextView) activity.findViewById(R.id.tv_title)).getText());
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("game.apk", name(list, 0));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.android.package-archive", open.getType());
    }

    @Test
    public void bigFilesAreTheOnesOver200MbLargestFirst() throws Exception {
        place("Movies/big.mkv", 210L * 1024 * 1024);
        place("Movies/bigger.iso", 300L * 1024 * 1024);
        place("Movies/small.mkv", 1024);
        CategoryActivity activity = start("BIG_FILE");

        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("bigger.iso", name(list, 0));
        assertEquals("big.mkv", name(list, 1));
    }

    @Test
    public void musicIsListedAndDeleted() throws Exception {
        File song = place("Music/song.mp3", 2048);
        CategoryActivity activity = start("MUSIC");
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("song.mp3", name(list, 0));

        list.getChildAt(0).performLongClick();
        idle();
        activity.findViewById(R.id.tv_delete).performClick();
        idle();
        confirmDelete(activity);

        assertFalse(song.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyroot).getVisibility());
    }

    @Test
    public void documentsAreSelectedAllAndDeleted() throws Exception {
        File a = place("Documents/a.pdf", 100);
        File b = place("Documents/b.docx", 100);
        place("Documents/c.mp3", 100);
        CategoryActivity activity = start("DOC");
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_select_all).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back).getVisibility());
        activity.findViewById(R.id.tv_select_all).performClick();
        idle();
        activity.findViewById(R.id.tv_delete).performClick();
        idle();
        confirmDelete(activity);

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyroot).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
    }
}

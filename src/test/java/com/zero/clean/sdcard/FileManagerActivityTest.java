package com.zero.clean.sdcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static FileManagerActivity start(String path) {
        Bundle data = new Bundle();
        data.putString("PATH", path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileManagerActivity.class).putExtra("DATA", data);
        FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The list of the folder whose tab is shown, laid out. */
    static RecyclerView shownList(FileManagerActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1800);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return list;
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.top_view)).getText().toString();
    }

    @Test
    public void browsesIntoAFolderAndBack() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "Docs");
        docs.mkdirs();
        Files.write(new File(docs, "readme.txt").toPath(), "hi".getBytes());
        FileManagerActivity activity = start(root.getPath());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        int tabs = pager.getAdapter().getCount();

        RecyclerView list = shownList(activity);
        assertEquals("Docs", name(list, 0));
        list.getChildAt(0).performClick();
        idle();
        assertEquals(tabs + 1, pager.getAdapter().getCount());
        assertEquals(tabs, pager.getCurrentItem());
        RecyclerView inDocs = shownList(activity);
        assertEquals(1, inDocs.getAdapter().getItemCount());
        assertEquals("readme.txt", name(inDocs, 0));

        inDocs.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(tabs, pager.getAdapter().getCount());
        assertEquals("Docs", name(shownList(activity), 0));
    }

    @Test
    public void tappingAnArchiveUnzipsItIntoTheChosenFolder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        File zip = new File(root, "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("inside.txt"));
            out.write("zipped".getBytes());
            out.closeEntry();
        }
        File target = new File(root, "Target");
        target.mkdirs();
        FileManagerActivity activity = start(root.getPath());
        RecyclerView list = shownList(activity);
        assertEquals("pack.zip", name(list, 1));

        list.getChildAt(1).performClick();
        idle();
        FolderChooserDialog chooser = (FolderChooserDialog) activity.getSupportFragmentManager().findFragmentByTag("UNZIP");
        activity.onFolderSelection(chooser, target);
        idle();
        assertEquals("zipped", new String(Files.readAllBytes(new File(target, "inside.txt").toPath())));
    }
}

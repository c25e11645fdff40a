package com.tencent.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.evernote.android.category.picture.Picture2Adapter;
import com.evernote.android.category.picture.section.ItemNode;
import com.evernote.android.category.picture.section.RootNode;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.common.DocListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TenCentActivityTest {

    static File write(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        return file;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static TenCentActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TenCentActivity.class).putExtra("CATEGOY_TYPE", type);
        return Robolectric.buildActivity(TenCentActivity.class, intent).setup().get();
    }

    static RecyclerView list(TenCentActivity activity, int page, int id) {
        return activity.categoryAdapter.getItem(page).getView().findViewById(id);
    }

    /** The files of a picture/video grid, each after its date section. */
    static List<String> gridPaths(RecyclerView grid) {
        List<String> paths = new ArrayList<>();
        for (BaseNode node : ((Picture2Adapter) grid.getAdapter()).getData()) {
            if (node instanceof ItemNode) {
                paths.add(((ItemNode) node).getPath());
            } else {
                assertTrue(node instanceof RootNode);
            }
        }
        return paths;
    }

    @Test
    public void wechatScanFillsPictureVideoAndDocumentTabs() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File wechat = new File(storage, "Tencent/MicroMsg");
        final File picture = write(new File(wechat, "user/image2"), "p.jpg");
        File video = write(new File(wechat, "user/video"), "v.mp4");
        File doc = write(new File(wechat, "Download"), "d.pdf");
        write(wechat, "x.dat");
        write(new File(storage, "Tencent/MobileQQ"), "qq.jpg");

        final TenCentActivity activity = start(1);
        final RecyclerView pictures = list(activity, 0, R.id.egv);
        final RecyclerView videos = list(activity, 1, R.id.egv);
        final RecyclerView docs = list(activity, 2, R.id.recyclerView);
        waitFor(() -> gridPaths(pictures).size() > 0 && gridPaths(videos).size() > 0 && docs.getAdapter().getItemCount() > 0);

        assertEquals(activity.getString(R.string.clear_wechat), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.color_19B777),
                ((ColorDrawable) activity.findViewById(R.id.color_bar).getBackground()).getColor());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.rv_tab)).getTabCount());
        assertEquals(Collections.singletonList(picture.getPath()), gridPaths(pictures));
        assertTrue(((Picture2Adapter) pictures.getAdapter()).getData().get(0) instanceof RootNode);
        GridLayoutManager grid = (GridLayoutManager) pictures.getLayoutManager();
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(Collections.singletonList(video.getPath()), gridPaths(videos));
        assertEquals(Collections.singletonList(doc.getPath()), ((DocListAdapter) docs.getAdapter()).data);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void deletingEveryDocumentEndsEditMode() throws Exception {
        final File doc = write(new File(Environment.getExternalStorageDirectory(), "Tencent/MicroMsg/Download"), "d.pdf");
        final TenCentActivity activity = start(1);
        final RecyclerView docs = list(activity, 2, R.id.recyclerView);
        waitFor(() -> docs.getAdapter().getItemCount() > 0);
        ((TabLayout) activity.findViewById(R.id.rv_tab)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_select_all).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> docs.getAdapter().getItemCount() == 0);

        assertFalse(doc.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void qqSelectAllThenDeleteRemovesPicturesFromListAndStorage() throws Exception {
        File qq = new File(Environment.getExternalStorageDirectory(), "Tencent/MobileQQ");
        final File first = write(new File(qq, "chatpic"), "a.png");
        final File second = write(qq, "b.jpg");

        final TenCentActivity activity = start(2);
        final RecyclerView pictures = list(activity, 0, R.id.egv);
        waitFor(() -> gridPaths(pictures).size() == 2);
        assertEquals(activity.getString(R.string.clear_qq), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.color_238af7),
                ((ColorDrawable) activity.findViewById(R.id.color_bar).getBackground()).getColor());

        activity.findViewById(R.id.tv_select_all).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> gridPaths(pictures).isEmpty());

        assertFalse(first.exists() || second.exists());
        assertTrue(gridPaths(pictures).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(1, pictures.getAdapter().getItemCount());

        activity.findViewById(R.id.close_icon).performClick();
        assertTrue(activity.isFinishing());
    }
}

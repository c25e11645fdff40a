package com.evernote.android.category.picture;

import static com.evernote.android.category.CategoryActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evernote.android.category.CategoryActivityTest;
import com.evernote.android.category.MediaStoreProvider;
import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.event.ScanFinishEvent;
import com.ralrobex.filemanager.widget.gridview.ExpandableGridView;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneManagerActivityTest {

    private static File photo(String name, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[64]);
        file.setLastModified(modified);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStoreProvider.row(file));
        return file;
    }

    private static void collect(View view, List<CheckBox> boxes) {
        if (view instanceof CheckBox) {
            boxes.add((CheckBox) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), boxes);
            }
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void photosAreGroupedByDayAndASelectionIsDeleted() throws Exception {
        CategoryActivityTest.initManagers();
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        File today = photo("today.jpg", now);
        File todayToo = photo("today2.png", now - 1000);
        File old = photo("old.jpg", now - 3 * day);

        PhoneManagerActivity activity = Robolectric.buildActivity(PhoneManagerActivity.class).setup().get();
        idle();
        PictureFragment fragment = (PictureFragment) activity.getSupportFragmentManager().getFragments().get(0);
        PictureAdapter adapter = fragment.expandableAdapter;
        assertEquals(2, adapter.getGroupCount());
        assertEquals(2, adapter.getItemCountForGroup(0));
        assertEquals(old.getPath(), adapter.getItemPath(1, 0));

        ExpandableGridView grid = fragment.binding.gridView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        List<CheckBox> boxes = new ArrayList<>();
        collect(grid, boxes);
        assertEquals(3, boxes.size());
        boxes.get(2).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_delete).getVisibility());

        activity.findViewById(R.id.tv_delete).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(old.exists());
        assertTrue(today.exists() && todayToo.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delete).getVisibility());

        // The media scanner reports the deleted file gone.
        RxBus.getInstance().post(new ScanFinishEvent(old.getPath(), null));
        idle();
        assertEquals(1, adapter.getGroupCount());
    }
}

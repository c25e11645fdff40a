package com.qq.e.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrobex.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private File report;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File notes = new File(Environment.getExternalStorageDirectory(), "Notes");
        notes.mkdirs();
        report = new File(notes, "Report2024.txt");
        Files.write(report.toPath(), "r".getBytes());
        Files.write(new File(notes, "other.bin").toPath(), "o".getBytes());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SearchActivity search(String keyword) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();
        EditText input = activity.binding.searchInput;
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        activity.binding.executePendingBindings();
        return activity;
    }

    @Test
    public void findsByPartOfTheNameOpensAndDeletes() {
        SearchActivity activity = search("REPORT");
        RecyclerView list = activity.findViewById(R.id.bottom_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1" + activity.getString(R.string.search_result),
                ((TextView) activity.findViewById(R.id.result_count)).getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());

        list.getChildAt(0).performLongClick();
        idle();
        activity.binding.executePendingBindings();
        assertEquals(View.VISIBLE, activity.binding.actionText2.getVisibility());
        activity.binding.actionText2.performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(report.exists());
    }

    @Test
    public void aKeywordThatMatchesNothingFindsNothing() {
        SearchActivity activity = search("nothing-like-this");
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.bottom_list)).getAdapter().getItemCount());
        assertEquals("0" + activity.getString(R.string.search_result),
                ((TextView) activity.findViewById(R.id.result_count)).getText().toString());
    }
}

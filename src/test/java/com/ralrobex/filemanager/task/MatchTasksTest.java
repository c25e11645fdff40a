package com.ralrobex.filemanager.task;

import android.os.Looper;

import com.ralrobex.filemanager.apk_path.ApkEntity;
import com.ralrobex.filemanager.apk_path.PkgsDatabase;
import com.ralrobex.filemanager.task.callback.IMatchCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchTasksTest {

    private static class Collect implements IMatchCallBack {
        List<ApkEntity> matched;

        public void onBegin() {}
        public void onMatched(List<ApkEntity> list) {
            matched = list;
        }
        public void onPathMatched(String path) {}
        public void onCancel() {}

        List<ApkEntity> await() throws InterruptedException {
            for (int i = 0; i < 100 && matched == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return matched;
        }
    }

    @Test
    public void packagesAndFoldersMatchTheSeededRows() throws Exception {
        // Wait for the seeding from assets (Room refuses main-thread queries).
        for (int i = 0; i < 100; i++) {
            int rows = Executors.newSingleThreadExecutor().submit(() -> PkgsDatabase.getInstance().apkPathDao().getAll().size()).get();
            if (rows >= 4) break;
            Thread.sleep(50);
        }
        Collect byPackage = new Collect();
        new AppMatchPathTask(byPackage).execute("com.tencent.mm", "com.sina.weibo");
        List<String> packages = new ArrayList<>();
        for (ApkEntity entity : byPackage.await()) {
            packages.add(entity.getPkgs().get(0));
        }
        assertEquals(2, packages.size());
        assertEquals(true, packages.contains("com.sina.weibo"));

        Collect byPath = new Collect();
        new PathMatchAppTask(byPath).execute("tencent/MobileQQ");
        List<ApkEntity> rows = byPath.await();
        assertEquals(1, rows.size());
        assertEquals("com.tencent.mobileqq", rows.get(0).getPkgs().get(0));
    }
}

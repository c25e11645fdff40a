package com.ralrobex.filemanager.apk_path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PkgsDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Room refuses queries on the main thread. */
    private <T> T off(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    @Test
    public void seededOnceFromAssetsAndQueriedByPackage() throws Exception {
        ApkPathDao dao = PkgsDatabase.getInstance().apkPathDao();
        List<ApkEntity> all = off(dao::getAll);
        for (int i = 0; i < 100 && all.size() < 4; i++) {
            Thread.sleep(50);
            all = off(dao::getAll);
        }
        assertEquals(4, all.size());
        Thread.sleep(300);
        assertEquals(4, off(PkgsDatabase.getInstance().apkPathDao()::getAll).size());

        List<ApkEntity> wechat = off(() -> dao.findByPkgLike("%com.tencent.mm%"));
        assertEquals(1, wechat.size());
        assertEquals("tencent/MicroMsg", wechat.get(0).getMrks().get(0).getValue());
        assertEquals("com.tencent.mm", wechat.get(0).getPkgs().get(0));
    }
}

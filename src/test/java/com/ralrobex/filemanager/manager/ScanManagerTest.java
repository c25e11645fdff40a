package com.ralrobex.filemanager.manager;

import android.app.Application;
import android.content.pm.IPackageDataObserver;
import android.os.Environment;
import android.os.Looper;
import android.os.RemoteException;

import com.ralrobex.filemanager.bean.AppProcessInfo;
import com.ralrobex.filemanager.bean.JunkGroup;
import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.bean.JunkProcessInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {

    private static File write(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static List<String> names(ArrayList<JunkProcessInfo> list) {
        List<String> names = new ArrayList<>();
        for (JunkProcessInfo info : list) {
            names.add(info.getJunk().getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void scanSortsStorageIntoItsLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        write(root, "game.apk", 300);
        write(new File(root, "Download"), "pack.zip", 200);
        write(new File(root, "logs/a/b"), "run.log", 100);
        write(root, "x.tmp", 50);
        write(new File(root, "DCIM"), "p.jpg", 10);
        write(new File(root, "Music"), "s.mp3", 10);
        write(new File(root, "Movies"), "v.mp4", 10);

        ProcessManager.init(app);
        ScanManager.init(app);
        final JunkGroup[] result = new JunkGroup[1];
        final List<String> others = new ArrayList<>();
        ScanManager.getInstance().setListener(new ScanManager.IScanListener() {
            public void onScanStarted() {}
            public void onProcessesLoaded(ArrayList<AppProcessInfo> processList) {}
            public void onOverScanItem(JunkInfo junkInfo) {
                synchronized (others) {
                    others.add(junkInfo.getName());
                }
            }
            public void onOverScanFinished(ArrayList<JunkInfo> apkList, ArrayList<JunkInfo> logList,
                                           ArrayList<JunkInfo> tempList, ArrayList<JunkInfo> residualList,
                                           ArrayList<JunkInfo> cacheList, ArrayList<JunkInfo> adList,
                                           ArrayList<JunkInfo> duplicateList, ArrayList<JunkInfo> bigList) {
                assertEquals("run.log", logList.get(0).getChildren().get(0).getName());
            }
            public void onSysCacheItem(JunkInfo junkInfo) {}
            public void onSysCacheFinished(ArrayList<JunkInfo> junkInfos) {}
            public void onScanFinished(JunkGroup junks) {
                result[0] = junks;
            }
        }).startScan();

        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JunkGroup group = result[0];
        assertNotNull(group);
        assertEquals(Collections.singletonList("game.apk"), names(group.getApkList()));
        assertEquals(Collections.singletonList("run.log"), names(group.getLogList()));
        assertEquals(Collections.singletonList("x.tmp"), names(group.getTempList()));
        assertTrue(group.getBigFileList().isEmpty());
        assertFalse(group.getLogList().get(0).isCheck());
        assertTrue(group.getApkList().get(0).isCheck());
        for (JunkProcessInfo process : group.getProcessList()) {
            assertFalse(process.getProcess().isSystem());
        }
        // Every categorised file was reported while scanning.
        Collections.sort(others);
        assertEquals(java.util.Arrays.asList("game.apk", "p.jpg", "pack.zip", "run.log", "s.mp3", "v.mp4", "x.tmp"), others);
    }

    /** The system frees storage on its own thread and then reports to the observer. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class CallingBackPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        protected void freeStorageAndNotify(long size, final IPackageDataObserver observer) {
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                    observer.onRemoveCompleted(null, true);
                } catch (InterruptedException | RemoteException e) {
                    throw new RuntimeException(e);
                }
            }).start();
        }
    }

    @Test
    @Config(shadows = CallingBackPackageManager.class)
    public void cleanRemovesFilesAndOtherAppsExternalCaches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File junk = write(Environment.getExternalStorageDirectory(), "old.tmp", 10);
        // an earlier test's Application may hold the instance; this one's package manager reports back
        org.robolectric.util.ReflectionHelpers.setStaticField(CleanManager.class, "instance", null);
        CleanManager.init(app);
        assertTrue(CleanManager.getInstance().cleanFiles(Collections.singletonList(junk.getAbsolutePath())));
        assertFalse(junk.exists());

        String own = app.getPackageName();
        File otherCache = new File(app.getExternalCacheDir().getAbsolutePath().replace(own, "com.other.app"));
        write(otherCache, "c.bin", 10);
        android.content.pm.PackageInfo other = new android.content.pm.PackageInfo();
        other.packageName = "com.other.app";
        other.applicationInfo = new android.content.pm.ApplicationInfo();
        other.applicationInfo.packageName = "com.other.app";
        shadowOf(app.getPackageManager()).installPackage(other);
        assertTrue(CleanManager.getInstance().clearPackageCaches(Collections.singletonList("com.other.app")));
        assertFalse(otherCache.exists());
    }

    @Test
    public void killingAProcessStopsItsPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProcessManager.init(app);
        final Long[] freed = new Long[1];
        ProcessManager.get().releaseProcessMemoryAsync("com.other.app:push").subscribe(bytes -> freed[0] = bytes);
        for (int i = 0; i < 100 && freed[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(freed[0]);
        android.app.ActivityManager am = (android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        assertEquals("com.other.app", shadowOf(am).getBackgroundPackage());
    }
}

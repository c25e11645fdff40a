package com.ralrobex.filemanager.app;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.filemanager.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationSetsUpContextAndRoutes() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getApplication());
        assertSame(AppContext.getApplication(), MyApplication.getInstance());
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation());
    }
}

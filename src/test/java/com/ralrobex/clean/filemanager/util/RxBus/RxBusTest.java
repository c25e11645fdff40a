package com.ralrobex.clean.filemanager.util.RxBus;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void postReachesOnlySubscribersOfItsTypeUntilUnsubscribed() throws Exception {
        final List<Object> strings = new ArrayList<>();
        final List<Object> numbers = new ArrayList<>();
        Object owner = new Object();
        RxBus bus = RxBus.getInstance();
        bus.subscribeMain(owner, new Callback<String>() {
            @Override
            public void onEvent(String s) {
                strings.add(s);
            }
        });
        bus.subscribeMain(owner, new Callback<Integer>() {
            @Override
            public void onEvent(Integer i) {
                numbers.add(i);
            }
        });
        Thread.sleep(300); // the subscriptions are made on the io scheduler
        bus.post("text");
        bus.post(7);
        waitFor(() -> strings.size() + numbers.size() == 2);
        assertEquals(1, strings.size());
        assertEquals("text", strings.get(0));
        assertEquals(7, numbers.get(0));

        bus.unsubscribe(owner);
        bus.post("again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, strings.size());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

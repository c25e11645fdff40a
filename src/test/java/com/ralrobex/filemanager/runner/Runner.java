package com.ralrobex.filemanager.runner;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the app as Android would (the Application, then the launcher activity,
 * or the component named by the argument), lets the main looper run, starts each activity that the
 * app starts, and prints every screen's title and texts (with a PNG in target/screens/).
 * Argument: "[component] [KEY=value|KEY=long:1|KEY=int:1|KEY=bool:true ...]"; a component that is
 * not an activity class is sent as a broadcast action.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Runner {
    private static final int MAX_SCREENS = 12;
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final int SECONDS_PER_SCREEN = 5;

    public static void main(String[] args) {
        System.setProperty("runner.args", String.join(" ", args).trim());
        Result result = JUnitCore.runClasses(Runner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone's memory (the host reports none).
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        String[] args = System.getProperty("runner.args", "").trim().split("\\s+");
        Intent intent;
        if (args[0].isEmpty() || args[0].contains("=")) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent();
            if (isActivity(args[0])) {
                intent.setClassName(app, args[0]);
            } else {
                intent.setAction(args[0]);
            }
        }
        for (String arg : args) {
            if (arg.contains("=")) {
                putExtra(intent, arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        if (intent.getComponent() == null && intent.getAction() != null && !Intent.ACTION_MAIN.equals(intent.getAction())) {
            startServices(app);
            System.out.println("== broadcast " + intent.getAction());
            app.sendBroadcast(intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SECONDS_PER_SCREEN));
            intent = nextStarted(app, null);
        }
        List<Activity> screens = new ArrayList<>();
        for (int i = 0; intent != null && i < MAX_SCREENS; i++) {
            Activity activity = start(intent);
            screens.add(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SECONDS_PER_SCREEN));
            show(activity, i);
            intent = nextStarted(app, activity);
        }
    }

    /** Creates the services the app started, as the system would (their receivers then hear broadcasts). */
    @SuppressWarnings("unchecked")
    private static void startServices(Application app) throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
            Robolectric.buildService(cls, next).create().startCommand(0, 1);
            System.out.println("== service " + cls.getName());
        }
    }

    private static boolean isActivity(String name) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void putExtra(Intent intent, String key, String value) {
        if (value.startsWith("long:")) {
            intent.putExtra(key, Long.parseLong(value.substring(5)));
        } else if (value.startsWith("int:")) {
            intent.putExtra(key, Integer.parseInt(value.substring(4)));
        } else if (value.startsWith("bool:")) {
            intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
        } else {
            intent.putExtra(key, value);
        }
    }

    /** The next intent the app started that names one of its own activities (others are printed). */
    private static Intent nextStarted(Application app, Activity current) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (REQUEST_PERMISSIONS.equals(next.getAction()) && current != null) {
                // The system's permission dialog: the user grants what the app asks for.
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(app).grantPermissions(names);
                current.onRequestPermissionsResult(shadowOf(current).getLastRequestedPermission().requestCode,
                        names, new int[names.length]);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                System.out.println("== the user granted " + String.join(", ", names));
                continue;
            }
            ComponentName component = next.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
                    next.setClassName(app, info.activityInfo.name);
                    component = next.getComponent();
                }
            }
            if (component != null && isActivity(component.getClassName())) {
                return next;
            }
            System.out.println("== the app started " + next);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void show(Activity activity, int index) {
        System.out.println("== screen " + index + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("title: " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        try {
            int width = Math.max(root.getWidth(), 1);
            int height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap)); // a first draw starts the layout animations; the picture shows their end
            endLayoutAnimations(root);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", index, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        } catch (Throwable e) {
            System.out.println("no picture: " + e);
        }
    }

    /** Drawing outside a frame doesn't move a view's animation on, so the ones a layout animation started end here. */
    private static void endLayoutAnimations(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getLayoutAnimation() != null) {
                    group.getChildAt(i).clearAnimation();
                }
                endLayoutAnimations(group.getChildAt(i));
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

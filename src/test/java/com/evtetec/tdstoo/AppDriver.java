package com.evtetec.tdstoo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Security;
import java.util.concurrent.TimeUnit;
import keystore.AndroidKeyStoreProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as Android does: the manifest's launcher activity first, then each activity it starts. */
public final class AppDriver {
    /** The port src/main/assets/environments.json points every base URL at. */
    public static final int SERVER_PORT = 8765;
    private static server.StoreServer storeServer;

    private AppDriver() {
    }

    /** Starts the store stand-in server the app's configuration points at, once per test run. */
    public static synchronized server.StoreServer server() throws IOException {
        if (storeServer == null) {
            try {
                storeServer = server.StoreServer.start(SERVER_PORT, null);
            } catch (java.net.BindException alreadyServed) {
                // another test sandbox of this run started it
            }
        }
        return storeServer;
    }

    /** Starts the server again, with its data file's state, after a test stopped it. */
    public static synchronized void restartServer() throws IOException {
        storeServer = null;
        server();
    }

    /** Stops the server and starts it with its data file's state, for the tests that follow one that changed it. */
    public static synchronized void freshServer() throws IOException {
        server.StoreServer running = server();
        if (running != null) {
            running.stop();
        }
        restartServer();
    }

    /** The activities started here, in order, until the user leaves the app. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> RUNNING = new java.util.ArrayList<>();

    /** The user leaves the app: every activity started here stops. */
    public static void leave() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : RUNNING) {
            controller.pause().stop();
        }
        RUNNING.clear();
        ShadowLooper.idleMainLooper();
    }

    /**
     * What Android sets up as the app's process starts: its key store provider, AndroidKeyStore, which Robolectric
     * doesn't install. Installed once; one left by a test sandbox of another configuration is of that sandbox's classes.
     */
    private static void startProcess() {
        if (!(Security.getProvider(AndroidKeyStoreProvider.NAME) instanceof AndroidKeyStoreProvider)) {
            Security.removeProvider(AndroidKeyStoreProvider.NAME);
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    /** Starts the activity the manifest declares for MAIN/LAUNCHER. */
    public static Activity launch() throws ClassNotFoundException, IOException {
        startProcess();
        server();
        RUNNING.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        if (info == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        // the launcher entries are aliases of the activity they start
        main.setClassName(app, info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name);
        return start(main);
    }

    /** Opens a link as a browser does: a VIEW intent, started in the activity the manifest routes it to. */
    public static Activity open(String link) throws ClassNotFoundException, IOException {
        startProcess();
        server();
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        if (info == null) {
            throw new IllegalStateException("the manifest routes no activity for " + link);
        }
        view.setClassName(app, info.activityInfo.name);
        return start(view);
    }

    /** Lets time pass on the main thread, then starts the activity that was asked for meanwhile, or null. */
    public static Activity next() throws ClassNotFoundException {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null || started.getComponent() == null ? null : start(started);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        RUNNING.add(controller);
        Activity activity = controller.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = root.getWidth() > 0 ? root.getWidth() : metrics.widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : metrics.heightPixels;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

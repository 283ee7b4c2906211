package com.evtetec.tdstoo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AbstractComposeView_androidKt;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.id.android.Guest;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.Profile;
import com.evtetec.id.android.Token;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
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
                storeServer = server.StoreServer.start(SERVER_PORT, System.getProperty("store")); // -Dstore: another data file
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
     * What Android sets up as the app's process starts and Robolectric leaves out: its key store provider,
     * AndroidKeyStore (installed once; one left by a test sandbox of another configuration is of that sandbox's
     * classes), and the content providers of the libraries' manifests (Picasso's gives Picasso.get() its context).
     */
    private static void startProcess() {
        if (!(Security.getProvider(AndroidKeyStoreProvider.NAME) instanceof AndroidKeyStoreProvider)) {
            Security.removeProvider(AndroidKeyStoreProvider.NAME);
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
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

    /** Finishing activities paused while the activity they asked for starts; they stop once it has. */
    private static final java.util.Set<Activity> PAUSED = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /**
     * Lets time pass on the main thread, in real time too for the server's answers; an activity that finished is closed,
     * as Android closes it: paused at once, stopped and destroyed only after the activity it asked for (if any) started.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        boolean starting = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        for (int i = RUNNING.size() - 1; i >= 0; i--) {
            Activity activity = RUNNING.get(i).get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                if (PAUSED.add(activity)) {
                    RUNNING.get(i).pause();
                }
                if (starting && i == RUNNING.size() - 1) {
                    continue; // on top: the activity it asked for starts first
                }
                PAUSED.remove(activity);
                RUNNING.remove(i).stop().destroy();
                // its result goes back to the activity below it, as Android delivers it to the one that asked
                if (i > 0) {
                    try {
                        shadowOf(RUNNING.get(i - 1).get()).receiveResult(activity.getIntent(),
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    } catch (RuntimeException notAskedFor) {
                        // started without startActivityForResult
                    }
                }
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** The activity on top of those started here, or null. */
    public static Activity top() {
        return RUNNING.isEmpty() ? null : RUNNING.get(RUNNING.size() - 1).get();
    }

    /** The app goes to the background and comes back: the top activity stops and starts again. */
    public static void backgroundAndBack() {
        RUNNING.get(RUNNING.size() - 1).pause().stop().restart().resume();
    }

    /**
     * The app's windows that show, topmost first: the drawers, dialogs and popups above the top activity's window, then
     * that window (the activities below it are covered).
     */
    public static List<View> windows() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> shown = new ArrayList<>();
        for (int i = views.size() - 1; i >= 0; i--) {
            View root = views.get(i);
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow() && root.getWidth() > 0) {
                shown.add(root);
                if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    break;
                }
            }
        }
        return shown;
    }

    /**
     * The first view with this id name in the app's windows, topmost first, that shows on the screen (of a list's rows,
     * the first; a drawer slid away does not show), else that is shown at all (laid out off the screen), or null.
     */
    public static View find(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View shown = null;
        for (View root : id == 0 ? List.<View>of() : windows()) {
            for (View view : views(root, View.class)) {
                if (view.getId() == id && view.isShown()) {
                    if (onScreen(view)) {
                        return view;
                    }
                    shown = shown == null ? view : shown;
                }
            }
        }
        return shown;
    }

    /**
     * Taps the first view shown with this id name, else a shown menu's item with that id, else the first view (or
     * Compose node) showing the text of the string resource of that name, or that very text. As a finger does, the
     * view's nearest clickable part takes the tap.
     */
    public static boolean tap(String name) {
        return scrolling(() -> tapShown(name) ? Boolean.TRUE : null) != null;
    }

    /**
     * What the search finds, else what it finds once the lists shown are scrolled to one of their rows after another,
     * as a user scrolls to look for it; or null.
     */
    private static <T> T scrolling(java.util.function.Supplier<T> search) {
        T found = search.get();
        for (View root : found == null ? windows() : List.<View>of()) {
            for (RecyclerView list : views(root, RecyclerView.class)) {
                for (int i = 0; found == null && list.isShown() && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    ShadowLooper.idleMainLooper();
                    found = search.get();
                }
            }
        }
        return found;
    }

    private static boolean tapShown(String name) {
        View view = find(name);
        if (view != null) {
            return click(view);
        }
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        int string = app.getResources().getIdentifier(name, "string", app.getPackageName());
        String text = string != 0 ? app.getString(string) : name;
        for (View root : windows()) {
            for (View v : views(root, View.class)) {
                if (!onScreen(v)) {
                    continue;
                }
                if (v instanceof ListView && id != 0 && ((ListView) v).getAdapter() != null) { // a popup menu's rows hold its items
                    ListView list = (ListView) v;
                    for (int i = 0; i < list.getAdapter().getCount(); i++) {
                        if (list.getAdapter().getItem(i) instanceof MenuItem && ((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                            list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                            return true;
                        }
                    }
                }
                if ((v instanceof TextView && ((TextView) v).getText().toString().startsWith(text))
                        || (v.getContentDescription() != null && v.getContentDescription().toString().startsWith(text))) {
                    return click(v);
                }
                for (SemanticsOwner owner : v instanceof AbstractComposeView
                        ? AbstractComposeView_androidKt.semanticsOwners((AbstractComposeView) v) : List.<SemanticsOwner>of()) {
                    SemanticsNode node = labelled(owner.getUnmergedRootSemanticsNode(), text);
                    if (node != null) {
                        bringIntoSight(v, node.getBoundsInRoot());
                    }
                    for (SemanticsNode part = node; part != null; part = part.getParent()) { // as a finger does, the nearest clickable part takes it
                        if (part.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                            part.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                            return true;
                        }
                    }
                    if (node != null) { // a text that takes no tap: it shows
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Scrolls the part of the view at these bounds, when out of sight, to the screen's top, as a user scrolls to it. */
    private static void bringIntoSight(View view, androidx.compose.ui.geometry.Rect at) {
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] in = new int[2];
        view.getGlobalVisibleRect(shown);
        view.getLocationInWindow(in);
        if (!shown.contains(in[0] + (int) at.getLeft(), in[1] + (int) at.getTop(), in[0] + (int) at.getRight(), in[1] + (int) at.getBottom())) {
            view.requestRectangleOnScreen(new android.graphics.Rect((int) at.getLeft(), (int) at.getTop(), (int) at.getRight(),
                    (int) at.getTop() + view.getRootView().getHeight()), true);
        }
    }

    /** The first node of a Compose content whose text or content description starts with the text, or null. */
    private static SemanticsNode labelled(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        for (SemanticsPropertyKey<? extends List<?>> key : List.of(SemanticsProperties.INSTANCE.getText(),
                SemanticsProperties.INSTANCE.getContentDescription())) {
            if (config.contains(key) && config.get(key).stream().anyMatch(label -> label.toString().startsWith(text))) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = labelled(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the view shows within its window (a drawer slid away does not; a view squeezed to no size where it sits does). */
    private static boolean onScreen(View view) {
        if (!view.isShown() || view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view.isShown();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return (view.getWidth() == 0 || view.getHeight() == 0) && at[0] >= 0 && at[1] >= 0
                && at[0] < view.getRootView().getWidth() && at[1] < view.getRootView().getHeight();
    }

    /** Presses the back key on the topmost window: a popup or dialog closes, an activity goes back. */
    public static boolean back() {
        List<View> windows = windows();
        for (int action : windows.isEmpty() ? new int[0] : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            windows.get(0).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        return !windows.isEmpty();
    }

    /** Presses the keyboard's action key (search, done) in the field that has the focus: its editor action, as the keyboard sends it. */
    public static boolean enter() {
        View focused = windows().isEmpty() ? null : windows().get(0).findFocus();
        if (focused instanceof TextView) {
            ((TextView) focused).onEditorAction(((TextView) focused).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        }
        return focused instanceof TextView;
    }

    /**
     * Clicks the view if it takes clicks, else its first part that does, else the nearest view around it that does (a
     * list's row: the list's item click); answers true.
     */
    private static boolean click(View view) {
        View inside = views(view, View.class).stream()
                .filter(v -> v.isShown() && (v.isClickable() || v.hasOnClickListeners())).findFirst().orElse(null);
        View target = view;
        for (View v = inside != null ? inside : view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) { // a row of a list (a drop-down's, a menu's): the list takes the tap
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return true;
            }
            if (v.isClickable() || v.hasOnClickListeners()) {
                target = v;
                break;
            }
        }
        target.performClick();
        return true;
    }

    /**
     * Types the text into the field with this id name: the view if it is an EditText, else the EditText inside it; a
     * field that picks from a list (a spinner) picks the entry showing that text. Without such a view, the Compose text
     * field whose label starts with the name takes the text, as the keyboard enters it (its set-text action).
     */
    public static boolean type(String name, String text) {
        View field = scrolling(() -> find(name));
        if (field == null) {
            return scrolling(() -> typeInCompose(name, text) ? Boolean.TRUE : null) != null;
        }
        List<AdapterView> lists = views(field, AdapterView.class);
        for (int i = 0; !lists.isEmpty() && i < lists.get(0).getAdapter().getCount(); i++) {
            Adapter entries = lists.get(0).getAdapter();
            List<TextView> shown = views(entries.getView(i, null, lists.get(0)), TextView.class);
            if (entries instanceof SpinnerAdapter) { // as its drop-down list shows the entry
                shown.addAll(views(((SpinnerAdapter) entries).getDropDownView(i, null, lists.get(0)), TextView.class));
            }
            if (text.equals(String.valueOf(entries.getItem(i))) || shown.stream().anyMatch(entry -> text.contentEquals(entry.getText()))) {
                lists.get(0).setSelection(i);
                ShadowLooper.idleMainLooper();
                return true;
            }
        }
        List<EditText> edits = views(field, EditText.class);
        if (edits.isEmpty()) {
            return false;
        }
        // of a field made of parts (a phone: its country code spinner and its number), the part that is no spinner's
        EditText edit = edits.stream().filter(e -> !ofSpinner(field, e)).findFirst().orElse(edits.get(0));
        edit.requestFocus();
        edit.setText(text);
        ShadowLooper.idleMainLooper();
        return true;
    }

    private static boolean typeInCompose(String label, String text) {
        for (View root : windows()) {
            for (View v : views(root, View.class)) {
                for (SemanticsOwner owner : v instanceof AbstractComposeView && onScreen(v)
                        ? AbstractComposeView_androidKt.semanticsOwners((AbstractComposeView) v) : List.<SemanticsOwner>of()) {
                    for (SemanticsNode node = labelled(owner.getUnmergedRootSemanticsNode(), label); node != null; node = node.getParent()) {
                        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                            node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                                    .invoke(new androidx.compose.ui.text.AnnotatedString.Builder(text).toAnnotatedString());
                            ShadowLooper.idleMainLooper();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Whether the text field, inside the field, is a spinner's own (shows its choice): a group around it holds a list. */
    private static boolean ofSpinner(View field, EditText edit) {
        for (View v = (View) edit.getParent(); v != field && v instanceof ViewGroup; v = (View) v.getParent()) {
            if (!views(v, AdapterView.class).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The views of that type in the view's tree, the view itself included, in drawing order. */
    public static <T> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The sign-in screen signs in the store's account with this email, as when its owner types their credentials there. */
    public static void signInWith(String email) throws IOException {
        server.StoreServer running = server();
        com.google.gson.JsonObject account = (running != null ? running.store() : server.Store.load(null)).accountWithEmail(email);
        if (account == null) {
            throw new IllegalArgumentException("the store has no account " + email);
        }
        String swid = account.get("swid").getAsString();
        OneID.setAccount(new Guest(new Profile(swid, account.get("email").getAsString(), account.get("firstName").getAsString(),
                account.get("lastName").getAsString(), null), new Token(account.get("accessToken").getAsString(), null, swid, 3600L)));
    }

    /** What the screen shows: the top activity and its fragments that show, and the windows above it. */
    public static String describe() {
        StringBuilder out = new StringBuilder(top() == null ? "" : top().getClass().getSimpleName());
        if (top() instanceof FragmentActivity) {
            describe(((FragmentActivity) top()).getSupportFragmentManager(), out);
        }
        for (View root : windows()) {
            if (top() == null || root != top().getWindow().getDecorView()) {
                out.append(" +").append(root.getClass().getSimpleName());
            }
        }
        return out.toString();
    }

    private static void describe(FragmentManager fragments, StringBuilder out) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment.isAdded() && fragment.getView() != null && onScreen(fragment.getView())) {
                out.append(' ').append(fragment.getClass().getSimpleName());
                describe(fragment.getChildFragmentManager(), out);
            }
        }
    }

    /** Draws the app's windows that show, each at its place from the bottom one up, into target/screens/NAME.png. */
    public static File screenshot(String name) throws IOException {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            // drawables' state transitions (a checkbox's tick) shown ended, as the device's render thread has played
            // them by now; drawn in software, an animated one would only start at this first draw
            root.jumpDrawablesToCurrentState();
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

/*
 * Loads each compiled top-level *Binding class, keeps the concrete ViewBinding types that have a
 * static inflate method, and calls that method by reflection with one shared inflater and parent.
 * Failures are collected instead of thrown, so a single run lists every broken binding, each
 * reduced by describe to one line.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Every view binding the build holds inflates its layout: each *Binding class implementing
 * ViewBinding is asked for inflate(LayoutInflater, ViewGroup, boolean) under a FrameLayout of an
 * AppCompatActivity, which fails when the layout lacks a view the binding looks up by id or holds
 * it under another type.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    /** Need their activity as host (MainActivity: AppStartTest; BagActivity's checkout steps: BagTest, CheckoutTest). */
    private static final java.util.Set<String> SKIPPED = java.util.Set.of("ActivityMainBinding", "ActivityBagBinding", "CheckoutFlowBinding");

    @Test
    public void everyBindingInflatesItsLayout() throws IOException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        // This relative path resolves against the working directory, so the classes are found only
        // when the test runs where target/classes exists.
        List<String> bindings = bindingClassNames(Paths.get("target", "classes"));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindings) {
            Method inflate;
            try {
                // Passing false skips static initializers, so merely loading a candidate class
                // cannot fail the test.
                Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                if (!ViewBinding.class.isAssignableFrom(type) || type.isInterface()
                        || Modifier.isAbstract(type.getModifiers())) {
                    continue;
                }
                inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                if (!Modifier.isStatic(inflate.getModifiers())) {
                    continue;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | LinkageError notABinding) {
                continue;
            }
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                if (binding.getRoot() == null) {
                    failures.add(name + ": no root view");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + describe(e.getCause()));
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                failures.add(name + ": " + describe(e));
            }
        }
        // If every binding fails, inflated stays 0 and this assertion fires first, with its own
        // message.
        assertTrue("no binding was found under target/classes", inflated > 0);
        // For example, 2 failures beside 40 successes read "2 of 42 bindings failed to inflate:"
        // followed by one line per failure.
        assertTrue(failures.size() + " of " + (inflated + failures.size()) + " bindings failed to inflate:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    private static List<String> bindingClassNames(Path classes) throws IOException {
        try (Stream<Path> files = Files.walk(classes)) {
            // A file target/classes/a/b/XBinding.class becomes a.b.XBinding. Names containing $
            // are nested classes and are left out, and sorting keeps failures in a stable order.
            return files.map(path -> classes.relativize(path).toString())
                    .filter(path -> path.endsWith("Binding.class") && !path.contains("$"))
                    .map(path -> path.substring(0, path.length() - ".class".length()).replace('/', '.'))
                    .filter(name -> !SKIPPED.contains(name.substring(name.lastIndexOf('.') + 1)))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    /** The innermost cause and the first frame inside a binding or the app's own classes. */
    private static String describe(Throwable error) {
        Throwable root = error;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        List<Throwable> chain = new ArrayList<>();
        // The chain is built innermost first, with each throwable inserted at index 0, and the
        // contains check stops on a cause cycle.
        for (Throwable t = error; t != null && !chain.contains(t); t = t.getCause()) {
            chain.add(0, t);
        }
        String where = "";
        for (Throwable t : chain) {
            if (!where.isEmpty()) {
                break;
            }
            for (StackTraceElement frame : t.getStackTrace()) {
                String cls = frame.getClassName();
                // A frame matches when its class is a binding or lies under the app's package
                // prefix; the first throwable in the chain with such a frame decides where the
                // error is reported.
                if (cls.endsWith("Binding") || cls.startsWith("com.evtetec")) {
                    where = " at " + frame;
                    break;
                }
            }
        }
        // For example, a NullPointerException with a null message and no matching frame reads
        // "NullPointerException: null", since where stays empty.
        return root.getClass().getSimpleName() + ": " + root.getMessage() + where;
    }
}

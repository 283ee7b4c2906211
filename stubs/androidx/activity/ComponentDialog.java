// Stand-in for androidx.activity:activity (ComponentDialog): a Dialog that is a LifecycleOwner and has an
// OnBackPressedDispatcher.
package androidx.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Unlike the library's dialog, this one does not override setContentView, so it never sets itself
 * on its decor view as the view tree's LifecycleOwner or OnBackPressedDispatcherOwner.
 */
public class ComponentDialog extends android.app.Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner {
    private LifecycleRegistry mLifecycleRegistry;
    private final OnBackPressedDispatcher mOnBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> ComponentDialog.super.onBackPressed());

    public ComponentDialog(Context context) {
        this(context, 0);
    }

    public ComponentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private LifecycleRegistry lifecycleRegistry() {
        if (mLifecycleRegistry == null) {
            mLifecycleRegistry = LifecycleRegistry.createUnsafe(this);
        }
        return mLifecycleRegistry;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onStop() {
        lifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mLifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }
}

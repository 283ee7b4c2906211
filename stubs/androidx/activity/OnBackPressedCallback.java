// Stand-in for androidx.activity:activity (OnBackPressedCallback): a back handler that can be enabled,
// disabled and removed from the dispatchers it was added to.
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OnBackPressedCallback {
    private boolean mEnabled;
    private final CopyOnWriteArrayList<Cancellable> mCancellables = new CopyOnWriteArrayList<>();
    Runnable mEnabledChangedCallback;

    public OnBackPressedCallback(boolean enabled) {
        mEnabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        mEnabled = enabled;
        if (mEnabledChangedCallback != null) {
            mEnabledChangedCallback.run();
        }
    }

    public final boolean isEnabled() {
        return mEnabled;
    }

    public final void remove() {
        for (Cancellable cancellable : mCancellables) {
            cancellable.cancel();
        }
    }

    public void handleOnBackStarted(BackEventCompat backEvent) {
    }

    public void handleOnBackProgressed(BackEventCompat backEvent) {
    }

    public abstract void handleOnBackPressed();

    public void handleOnBackCancelled() {
    }

    void addCancellable(Cancellable cancellable) {
        mCancellables.add(cancellable);
    }

    void removeCancellable(Cancellable cancellable) {
        mCancellables.remove(cancellable);
    }
}

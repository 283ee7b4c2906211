// Stand-in for androidx.activity:activity (ActivityResultRegistry): keeps the registered callbacks by request
// code, launches through onLaunch (the activity starts the intent or asks for permissions) and delivers the
// parsed result when the activity gets it back.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike the library class, there is no onSaveInstanceState or onRestoreInstanceState, so request
 * codes and pending results live only in memory and are not kept when the activity is recreated.
 */
public abstract class ActivityResultRegistry {
    private static final int INITIAL_REQUEST_CODE_VALUE = 0x10000;
    private final AtomicInteger mNextRequestCode = new AtomicInteger(INITIAL_REQUEST_CODE_VALUE);

    private final Map<Integer, String> mRcToKey = new HashMap<>();
    final Map<String, Integer> mKeyToRc = new HashMap<>();
    final Map<String, CallbackAndContract<?>> mKeyToCallback = new HashMap<>();
    final Map<String, Object> mParsedPendingResults = new HashMap<>();
    final Map<String, ActivityResult> mPendingResults = new HashMap<>();

    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input,
            ActivityOptionsCompat options);

    public final <I, O> ActivityResultLauncher<I> register(final String key, LifecycleOwner lifecycleOwner,
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<O> callback) {
        // Registers at any lifecycle state; the library throws IllegalStateException once the
        // owner is STARTED or later.
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        registerKey(key);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (Lifecycle.Event.ON_START == event) {
                mKeyToCallback.put(key, new CallbackAndContract<>(callback, contract));
                deliverPending(key, callback, contract);
            } else if (Lifecycle.Event.ON_STOP == event) {
                mKeyToCallback.remove(key);
            } else if (Lifecycle.Event.ON_DESTROY == event) {
                unregister(key);
            }
        });
        return launcher(key, contract);
    }

    public final <I, O> ActivityResultLauncher<I> register(final String key,
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<O> callback) {
        registerKey(key);
        mKeyToCallback.put(key, new CallbackAndContract<>(callback, contract));
        deliverPending(key, callback, contract);
        return launcher(key, contract);
    }

    @SuppressWarnings("unchecked")
    private <I, O> void deliverPending(String key, ActivityResultCallback<O> callback,
            ActivityResultContract<I, O> contract) {
        if (mParsedPendingResults.containsKey(key)) {
            O parsed = (O) mParsedPendingResults.remove(key);
            callback.onActivityResult(parsed);
        }
        ActivityResult pending = mPendingResults.remove(key);
        if (pending != null) {
            callback.onActivityResult(contract.parseResult(pending.getResultCode(), pending.getData()));
        }
    }

    private <I, O> ActivityResultLauncher<I> launcher(final String key, final ActivityResultContract<I, O> contract) {
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, ActivityOptionsCompat options) {
                Integer innerCode = mKeyToRc.get(key);
                if (innerCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher "
                            + "with contract " + contract + " and input " + input);
                }
                onLaunch(innerCode, contract, input, options);
            }

            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    /**
     * Leaves pending results and the lifecycle observer in place, where the library drops both on
     * unregister.
     */
    final void unregister(String key) {
        Integer rc = mKeyToRc.remove(key);
        if (rc != null) {
            mRcToKey.remove(rc);
        }
        mKeyToCallback.remove(key);
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = mRcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        doDispatch(key, resultCode, data, mKeyToCallback.get(key));
        return true;
    }

    @SuppressWarnings("unchecked")
    public final <O> boolean dispatchResult(int requestCode, O result) {
        String key = mRcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract<?> callbackAndContract = mKeyToCallback.get(key);
        if (callbackAndContract == null || callbackAndContract.mCallback == null) {
            mPendingResults.remove(key);
            mParsedPendingResults.put(key, result);
        } else {
            ((ActivityResultCallback<O>) callbackAndContract.mCallback).onActivityResult(result);
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void doDispatch(String key, int resultCode, Intent data, CallbackAndContract callbackAndContract) {
        // Delivers to any current callback; the library also requires that this key was launched,
        // and otherwise keeps the result pending.
        if (callbackAndContract != null && callbackAndContract.mCallback != null) {
            callbackAndContract.mCallback.onActivityResult(callbackAndContract.mContract.parseResult(resultCode, data));
        } else {
            mParsedPendingResults.remove(key);
            mPendingResults.put(key, new ActivityResult(resultCode, data));
        }
    }

    private void registerKey(String key) {
        if (mKeyToRc.get(key) != null) {
            return;
        }
        int rc = mNextRequestCode.getAndIncrement();
        mRcToKey.put(rc, key);
        mKeyToRc.put(key, rc);
    }

    static final class CallbackAndContract<O> {
        final ActivityResultCallback<O> mCallback;
        final ActivityResultContract<?, O> mContract;

        CallbackAndContract(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            mCallback = callback;
            mContract = contract;
        }
    }
}

// Stand-in for androidx.fragment:fragment (FragmentActivity): a ComponentActivity whose FragmentManager
// (getSupportFragmentManager) follows the activity's lifecycle, inflates <fragment> tags and
// FragmentContainerViews, and routes results, permissions and options menus to fragments.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends ComponentActivity {
    private static final int FRAGMENT_REQUEST_FLAG = 0x40000000;

    final FragmentManager mFragments = new FragmentManager();
    boolean mCreated;
    boolean mResumed;
    boolean mStopped = true;
    private int mNextFragmentRequestIndex;
    private final Map<Integer, String> mPendingFragmentRequests = new HashMap<>();

    public FragmentActivity() {
        super();
        mFragments.attachController(this, null);
    }

    public FragmentActivity(int contentLayoutId) {
        super(contentLayoutId);
        mFragments.attachController(this, null);
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatchCreate();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View v = mFragments.getLayoutInflaterFactory().onCreateView(parent, name, context, attrs);
        if (v == null) {
            return super.onCreateView(parent, name, context, attrs);
        }
        return v;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View v = mFragments.getLayoutInflaterFactory().onCreateView(null, name, context, attrs);
        if (v == null) {
            return super.onCreateView(name, context, attrs);
        }
        return v;
    }

    @Override
    protected void onStart() {
        mFragments.noteStateNotSaved();
        super.onStart();
        mStopped = false;
        if (!mCreated) {
            mCreated = true;
            mFragments.dispatchActivityCreated();
        }
        mFragments.execPendingActions();
        mFragments.dispatchStart();
    }

    @Override
    protected void onResume() {
        mFragments.noteStateNotSaved();
        super.onResume();
        mResumed = true;
        mFragments.execPendingActions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onResumeFragments();
    }

    protected void onResumeFragments() {
        mFragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        mFragments.dispatchPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStopped = true;
        mFragments.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.dispatchSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mFragments.dispatchConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            show |= mFragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            return mFragments.dispatchOptionsItemSelected(item);
        }
        return false;
    }

    @Deprecated
    public void onAttachFragment(Fragment fragment) {
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    public void supportFinishAfterTransition() {
        finishAfterTransition();
    }

    public void supportPostponeEnterTransition() {
        postponeEnterTransition();
    }

    public void supportStartPostponedEnterTransition() {
        startPostponedEnterTransition();
    }

    // ---- results for fragments ----

    private int allocFragmentRequest(Fragment fragment, int requestCode) {
        int index = mNextFragmentRequestIndex++ & 0x3fff;
        mPendingFragmentRequests.put(index, fragment.mWho);
        // A request code that uses bits above the low 16 is silently truncated here by the mask,
        // so the fragment later receives a different code; AndroidX's FragmentActivity instead
        // rejects such a code with an IllegalArgumentException before starting the activity or
        // permission request.
        return FRAGMENT_REQUEST_FLAG | (index << 16) | (requestCode & 0xffff);
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startActivityFromFragment(fragment, intent, requestCode, null);
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        startActivityForResult(intent, allocFragmentRequest(fragment, requestCode), options);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, allocFragmentRequest(fragment, requestCode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode & FRAGMENT_REQUEST_FLAG) != 0) {
            String who = mPendingFragmentRequests.remove((requestCode >> 16) & 0x3fff);
            if (who != null) {
                Fragment f = mFragments.findFragmentByWho(who);
                if (f != null) {
                    f.onActivityResult(requestCode & 0xffff, resultCode, data);
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode & FRAGMENT_REQUEST_FLAG) != 0) {
            String who = mPendingFragmentRequests.remove((requestCode >> 16) & 0x3fff);
            if (who != null) {
                Fragment f = mFragments.findFragmentByWho(who);
                if (f != null) {
                    f.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
                }
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

// Stand-in for androidx.appcompat:appcompat (AppCompatActivity): a FragmentActivity with the support
// action bar (a Toolbar set as the window's action bar), Up navigation, and AppCompat widgets in place of
// the plain ones when layouts are inflated.
package androidx.appcompat.app;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;
    private AppCompatDelegate mDelegate;
    private int mLocalNightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;

    public AppCompatActivity() {
        super();
    }

    public AppCompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ActionBar getSupportActionBar() {
        if (mActionBar == null) {
            android.app.ActionBar bar = getActionBar();
            if (bar != null) {
                mActionBar = new ActionBar.FrameworkActionBar(bar);
            }
        }
        return mActionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        mActionBar = null;
        invalidateOptionsMenu();
    }

    public AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = new AppCompatDelegate() {
                @Override
                public ActionBar getSupportActionBar() {
                    return AppCompatActivity.this.getSupportActionBar();
                }

                @Override
                public void setLocalNightMode(int mode) {
                    // Only MODE_NIGHT_YES and MODE_NIGHT_NO do anything here, through
                    // UiModeManager.setNightMode. Appcompat instead applies the local mode to this
                    // activity's own configuration.
                    mLocalNightMode = mode;
                    applyNightMode(AppCompatActivity.this, mode);
                }

                @Override
                public int getLocalNightMode() {
                    return mLocalNightMode;
                }

                @Override
                public boolean applyDayNight() {
                    int mode = mLocalNightMode != MODE_NIGHT_UNSPECIFIED ? mLocalNightMode : getDefaultNightMode();
                    applyNightMode(AppCompatActivity.this, mode);
                    return true;
                }

                @Override
                public <T extends View> T findViewById(int id) {
                    return AppCompatActivity.this.findViewById(id);
                }

                @Override
                public void setContentView(int resId) {
                    windowSetContentView(resId);
                }

                @Override
                public void setContentView(View view) {
                    windowSetContentView(view);
                }

                @Override
                public void setContentView(View view, ViewGroup.LayoutParams params) {
                    windowSetContentView(view, params);
                }

                @Override
                public void addContentView(View view, ViewGroup.LayoutParams params) {
                    windowAddContentView(view, params);
                }
            };
        }
        return mDelegate;
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    private void windowSetContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    private void windowSetContentView(View view) {
        super.setContentView(view);
    }

    private void windowSetContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    private void windowAddContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
    }

    /**
     * As in appcompat, the result carries no nullability annotation (Activity's is @Nullable).
     */
    @Override
    @androidx.annotation.NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR
                ? Window.FEATURE_ACTION_BAR : featureId);
    }

    @Override
    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    public boolean onSupportNavigateUp() {
        Intent upIntent = getSupportParentActivityIntent();
        if (upIntent != null) {
            // Both branches here only call navigateUpTo. In appcompat, when shouldUpRecreateTask
            // is true, it builds the parent stack with TaskStackBuilder, starts it and ends this
            // task with finishAffinity.
            if (shouldUpRecreateTask(upIntent)) {
                navigateUpTo(upIntent);
            } else {
                navigateUpTo(upIntent);
            }
            return true;
        }
        return false;
    }

    public Intent getSupportParentActivityIntent() {
        return getParentActivityIntent();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        ActionBar ab = getSupportActionBar();
        if (item.getItemId() == android.R.id.home && ab != null
                && (ab.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            return onSupportNavigateUp();
        }
        return false;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(parent, name, context, attrs);
        if (view != null) {
            return view;
        }
        // Only these six tags are swapped, and only after the framework returned null. Appcompat's
        // view inflater also swaps CheckBox, RadioButton, Spinner and other widgets for their
        // AppCompat classes.
        switch (name) {
            case "TextView":
                return new AppCompatTextView(context, attrs);
            case "ImageView":
                return new AppCompatImageView(context, attrs);
            case "Button":
                return new AppCompatButton(context, attrs);
            case "EditText":
                return new AppCompatEditText(context, attrs);
            case "ImageButton":
                return new AppCompatImageButton(context, attrs);
            case "SeekBar":
                return new AppCompatSeekBar(context, attrs);
            default:
                return null;
        }
    }
}

// Stand-in for androidx.appcompat:appcompat (AppCompatDialog): a ComponentDialog without a title bar by
// default.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import androidx.activity.ComponentDialog;

public class AppCompatDialog extends ComponentDialog {
    public AppCompatDialog(Context context) {
        this(context, 0);
    }

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected AppCompatDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        this(context, 0);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    /**
     * The id goes to the framework unmapped, whereas appcompat's delegate handles
     * FEATURE_SUPPORT_ACTION_BAR itself.
     */
    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }

    public ActionBar getSupportActionBar() {
        return null;
    }
}

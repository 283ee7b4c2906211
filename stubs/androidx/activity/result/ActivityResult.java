// Stand-in for androidx.activity:activity (ActivityResult): a result code and data intent.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

/**
 * Unlike the library class, this stub does not implement Parcelable.
 */
public final class ActivityResult {
    private final int mResultCode;
    private final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        mResultCode = resultCode;
        mData = data;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }

    public static String resultCodeToString(int resultCode) {
        return resultCode == Activity.RESULT_OK ? "RESULT_OK"
                : resultCode == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : String.valueOf(resultCode);
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + resultCodeToString(mResultCode) + ", data=" + mData + '}';
    }
}

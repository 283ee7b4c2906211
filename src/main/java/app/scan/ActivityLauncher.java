package app.scan;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts the activity described by an {@link ActivityTarget} from a fragment
 * and waits for its result.
 */
public abstract class ActivityLauncher {

    public static void launchForResult(Fragment fragment, int requestCode, ActivityTarget target) {
        Intent intent = new Intent(fragment.getActivity(), target.getTargetActivity());
        target.saveToIntent(intent);
        // The result returns to this fragment's onActivityResult under the same requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }
}

// Stand-in for the card-scanning SDK's UI settings contract (its obfuscated copy lives in app.scan):
// the activity a scan runs in and how its settings travel in the launching intent.
package app.scan;

import android.content.Intent;

public interface ActivityTarget {
    Class<?> getTargetActivity();

    void saveToIntent(Intent intent);
}

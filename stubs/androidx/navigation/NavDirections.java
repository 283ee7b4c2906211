// Stand-in for androidx.navigation:navigation-common (NavDirections): an action id with its arguments.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}

// Stand-in for the third-party SDK the app initialises at start: initialisation records the context
// and does nothing else.
package thirdparty;

import android.content.Context;

public final class ThirdPartySdk {
    private static Context context;

    private ThirdPartySdk() {}

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}

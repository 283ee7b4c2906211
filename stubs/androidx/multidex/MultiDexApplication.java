// Stand-in for androidx.multidex:multidex's MultiDexApplication: on the JVM every class is on one
// class path, so there is nothing to install.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}

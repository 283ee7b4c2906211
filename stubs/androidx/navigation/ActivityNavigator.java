// Stand-in for androidx.navigation:navigation-runtime (ActivityNavigator): starts the activity a destination
// names (class, action, data), passing the arguments as extras.
package androidx.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ActivityNavigator extends Navigator<ActivityNavigator.Destination> {
    private final Context context;

    public ActivityNavigator(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "activity";
    }

    @Override
    public Destination createDestination() {
        return new Destination(this);
    }

    @Override
    public boolean navigate(NavBackStackEntry entry, NavOptions navOptions, Navigator.Extras navigatorExtras,
            boolean singleTop, boolean firstOfNavigator) {
        Destination destination = (Destination) entry.getDestination();
        // A destination with no class name, action or data still starts an empty intent here; the
        // library throws IllegalStateException when a destination has no intent set.
        Intent intent = new Intent();
        if (destination.getClassName() != null) {
            String className = destination.getClassName();
            if (className.startsWith(".")) {
                className = context.getPackageName() + className;
            }
            intent.setComponent(new ComponentName(destination.targetPackage != null ? destination.targetPackage
                    : context.getPackageName(), className));
        }
        if (destination.action != null) {
            intent.setAction(destination.action);
        }
        if (destination.data != null) {
            intent.setData(destination.data);
        }
        Bundle args = entry.getArguments();
        if (args != null) {
            intent.putExtras(args);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (navOptions != null && navOptions.shouldLaunchSingleTop()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
        return false;
    }

    @Override
    public void popBackStack(NavBackStackEntry entry, boolean lastOfNavigator) {
    }

    public static class Destination extends NavDestination {
        String action;
        Uri data;
        String targetPackage;

        public Destination(Navigator<? extends Destination> activityNavigator) {
            super("activity");
        }

        public final Destination setAction(String action) {
            this.action = action;
            return this;
        }

        public final Destination setData(Uri data) {
            this.data = data;
            return this;
        }

        public final Destination setTargetPackage(String packageName) {
            this.targetPackage = packageName;
            return this;
        }

        public final String getAction() {
            return action;
        }

        public final Uri getData() {
            return data;
        }
    }
}

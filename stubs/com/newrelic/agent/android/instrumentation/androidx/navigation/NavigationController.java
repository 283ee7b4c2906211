// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController:
// the agent's wrapper around NavController calls; it records nothing here and makes the call.
package com.newrelic.agent.android.instrumentation.androidx.navigation;

import androidx.navigation.NavController;

public final class NavigationController {
    private NavigationController() {
    }

    public static boolean navigateUp(NavController navController) {
        return navController.navigateUp();
    }

    public static boolean popBackStack(NavController navController) {
        return navController.popBackStack();
    }
}

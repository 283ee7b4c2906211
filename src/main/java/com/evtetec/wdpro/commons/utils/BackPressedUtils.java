package com.evtetec.wdpro.commons.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evtetec.wdpro.commons.navigation.BackPressHandler;

import java.util.List;

/**
 * Util methods for backpress handling
 */
public final class BackPressedUtils {

    private BackPressedUtils() {
    }

    /**
     * Sends back press event to fragments attached to activity
     * @param activity app compat activity that will host fragments and pass onBackPressed event to each of those 
     * @return true if back press event was handled
     */
    public static boolean isFragmentBackKeyHandled(AppCompatActivity activity) {
        boolean isHandled = false;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // With no fragment list, or an empty one, the result stays false.
        if (fragments != null) {
            // Only resumed BackPressHandler fragments are asked. The loop does not stop early, so
            // each of them receives onBackPressed.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof BackPressHandler && fragment.isResumed()) {
                    isHandled = ((BackPressHandler) fragment).onBackPressed() || isHandled;
                }
            }
        }
        return isHandled;
    }
}

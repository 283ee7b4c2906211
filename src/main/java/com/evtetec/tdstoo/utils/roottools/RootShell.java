package com.evtetec.tdstoo.utils.roottools;

import java.io.File;

/**
 * Tells whether the device offers root: an "su" binary on one of the PATH directories.
 */
public abstract class RootShell extends RootCheckBase {

    public static boolean isRootAvailable() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(":")) {
            if (!dir.isEmpty() && new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Exposes an enabled state and an icon, both as a resource id and as a drawable.
 */
package app.ui.indicator;

import android.graphics.drawable.Drawable;

public interface StatusIndicator {

    boolean isEnabled();

    int getIconRes();

    Drawable getIcon();

}

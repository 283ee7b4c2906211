// Stand-in for com.google.android.material's TabItem: declares one tab (text, icon, custom layout) of a TabLayout in
// XML; the TabLayout turns it into a Tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {
    public final CharSequence text;
    public final Drawable icon;
    public final int customLayout;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        String ns = "http://schemas.android.com/apk/res/android";
        CharSequence t = null;
        Drawable d = null;
        int layout = 0;
        // Only the tag's own attributes are read, so text, icon or layout set through a style or
        // theme stay unset here, unlike Material's TabItem, which reads them as styled attributes.
        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue(ns, "text", 0);
            t = textRes != 0 ? context.getText(textRes) : attrs.getAttributeValue(ns, "text");
            int iconRes = attrs.getAttributeResourceValue(ns, "icon", 0);
            d = iconRes != 0 ? context.getDrawable(iconRes) : null;
            layout = attrs.getAttributeResourceValue(ns, "layout", 0);
        }
        text = t;
        icon = d;
        customLayout = layout;
    }
}

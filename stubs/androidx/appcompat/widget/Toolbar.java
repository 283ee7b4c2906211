// Stand-in for androidx.appcompat:appcompat (Toolbar): the framework Toolbar, also reading the app-namespace
// attributes layouts give it (title, subtitle, navigationIcon, logo, menu, title/subtitle colours).
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * Extends the framework Toolbar; appcompat's Toolbar extends ViewGroup directly, so it is not an
 * android.widget.Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
        @Override
        boolean onMenuItemClick(MenuItem item);
    }

    public static class LayoutParams extends android.widget.Toolbar.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public LayoutParams(int gravity) {
            super(gravity);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.toolbarStyle);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            applyAppAttributes(context, attrs);
        }
    }

    private void applyAppAttributes(Context context, AttributeSet attrs) {
        // Only app attributes written on the tag are read; ones set in a style or theme are not,
        // while appcompat resolves those too.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null) {
                continue;
            }
            String namespace = attrs instanceof android.content.res.XmlResourceParser
                    ? ((android.content.res.XmlResourceParser) attrs).getAttributeNamespace(i) : RES_AUTO;
            if (namespace != null && !namespace.isEmpty() && !RES_AUTO.equals(namespace)) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(i, 0);
            String value = attrs.getAttributeValue(i);
            try {
                switch (name) {
                    case "title":
                        setTitle(resId != 0 ? context.getText(resId) : value);
                        break;
                    case "subtitle":
                        setSubtitle(resId != 0 ? context.getText(resId) : value);
                        break;
                    case "navigationIcon":
                        if (resId != 0) {
                            setNavigationIcon(resId);
                        }
                        break;
                    case "navigationContentDescription":
                        setNavigationContentDescription(resId != 0 ? context.getText(resId) : value);
                        break;
                    case "logo":
                        if (resId != 0) {
                            setLogo(resId);
                        }
                        break;
                    case "menu":
                        if (resId != 0) {
                            inflateMenu(resId);
                        }
                        break;
                    case "titleTextColor":
                        setTitleTextColor(colorOf(context, resId, value));
                        break;
                    case "subtitleTextColor":
                        setSubtitleTextColor(colorOf(context, resId, value));
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException ignored) {
                // an attribute value this stand-in cannot read keeps the framework default
            }
        }
    }

    private static int colorOf(Context context, int resId, String value) {
        if (resId != 0) {
            return context.getColor(resId);
        }
        return android.graphics.Color.parseColor(value);
    }

    /**
     * Keeps only the default colour, so state-dependent title colours are lost; appcompat's
     * Toolbar applies the whole ColorStateList.
     */
    public void setTitleTextColor(ColorStateList color) {
        setTitleTextColor(color.getDefaultColor());
    }

    /**
     * As for the title, only the default colour is kept, unlike appcompat.
     */
    public void setSubtitleTextColor(ColorStateList color) {
        setSubtitleTextColor(color.getDefaultColor());
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
    }
}

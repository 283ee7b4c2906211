// Stand-in for androidx.navigation:navigation-runtime (NavInflater): reads a res/navigation graph with the
// framework XmlResourceParser: navigation, fragment, dialog, activity, include, action, argument.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.Serializable;

public final class NavInflater {
    private final Context context;
    private final NavController controller;

    public NavInflater(Context context, NavController controller) {
        this.context = context;
        this.controller = controller;
    }

    public NavGraph inflate(int graphResId) {
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(graphResId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // find the root element
            }
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            NavDestination destination = inflate(res, parser, attrs);
            if (!(destination instanceof NavGraph)) {
                throw new IllegalArgumentException("Root element <" + parser.getName() + "> did not inflate into a "
                        + "NavGraph");
            }
            return (NavGraph) destination;
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Exception inflating " + res.getResourceName(graphResId) + " line "
                    + parser.getLineNumber(), e);
        } finally {
            parser.close();
        }
    }

    private NavDestination inflate(Resources res, XmlResourceParser parser, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        String name = parser.getName();
        NavDestination dest;
        switch (name) {
            case "navigation":
                dest = new NavGraph("navigation");
                ((NavGraph) dest).setStartDestination(resAttr(attrs, "startDestination"));
                break;
            case "fragment":
                dest = new NavDestination("fragment");
                break;
            case "dialog":
                dest = new NavDestination("dialog");
                break;
            case "activity": {
                ActivityNavigator.Destination a = new ActivityNavigator.Destination(null);
                String action = stringAttr(attrs, "action");
                if (action != null) {
                    a.setAction(action);
                }
                String data = stringAttr(attrs, "data");
                if (data != null) {
                    a.setData(Uri.parse(data));
                }
                a.setTargetPackage(stringAttr(attrs, "targetPackage"));
                dest = a;
                break;
            }
            default:
                // Unlike the library, which asks its navigator provider to create each destination
                // and fails on a tag no navigator knows, this stub turns fragment, dialog and any
                // unknown tag into a plain NavDestination named after the tag.
                dest = new NavDestination(name);
                break;
        }
        dest.setId(resAttr(attrs, "id"));
        String className = stringAttr(attrs, "name");
        if (className != null) {
            dest.setDestinationClassName(className);
        }
        CharSequence label = textAttr(attrs, "label");
        if (label != null) {
            dest.setLabel(label);
        }
        int innerDepth = parser.getDepth() + 1;
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth) {
                continue;
            }
            String tag = parser.getName();
            switch (tag) {
                case "argument":
                    inflateArgumentForDestination(dest, attrs);
                    break;
                case "deepLink":
                    // Deep links are skipped in this stub, while the library parses them and adds
                    // them to the destination.
                    break;
                case "action":
                    inflateAction(res, dest, attrs, parser);
                    break;
                case "include":
                    if (dest instanceof NavGraph) {
                        int graphId = resAttr(attrs, "graph");
                        if (graphId != 0) {
                            ((NavGraph) dest).addDestination(inflate(graphId));
                        }
                    }
                    break;
                default:
                    if (dest instanceof NavGraph) {
                        ((NavGraph) dest).addDestination(inflate(res, parser, attrs));
                    }
                    break;
            }
        }
        return dest;
    }

    private void inflateArgumentForDestination(NavDestination dest, AttributeSet attrs) {
        String name = stringAttr(attrs, "name");
        if (name == null) {
            throw new XmlPullParserRuntime("Arguments must have a name");
        }
        Object value = argumentDefault(attrs);
        if (value != NO_DEFAULT) {
            dest.addArgumentDefault(name, value);
        }
    }

    private void inflateArgumentForBundle(Bundle bundle, AttributeSet attrs) {
        String name = stringAttr(attrs, "name");
        Object value = argumentDefault(attrs);
        // A nameless action argument is dropped silently here, whereas the library throws for an
        // argument without a name.
        if (name != null && value != NO_DEFAULT) {
            putInBundle(bundle, name, value);
        }
    }

    private static final Object NO_DEFAULT = new Object();

    private Object argumentDefault(AttributeSet attrs) {
        int index = indexOf(attrs, "defaultValue");
        if (index < 0) {
            return NO_DEFAULT;
        }
        String argType = stringAttr(attrs, "argType");
        String raw = attrs.getAttributeValue(index);
        int resId = attrs.getAttributeResourceValue(index, 0);
        if ("@null".equals(raw) || raw == null) {
            return null;
        }
        // With no argType this stub tries only a resource reference, then true or false, then int,
        // before falling back to the raw string, so 1.5 or 10L stays a string, while the library
        // also tries long and float.
        if (argType == null) {
            if (resId != 0) {
                return resId;
            }
            if ("true".equals(raw) || "false".equals(raw)) {
                return Boolean.parseBoolean(raw);
            }
            try {
                return Integer.parseInt(raw);
            } catch (NumberFormatException ignored) {
                // not an int
            }
            return raw;
        }
        switch (argType) {
            case "integer":
            case "reference":
                if (resId != 0) {
                    return resId;
                }
                return raw.startsWith("0x") ? Integer.parseInt(raw.substring(2), 16) : Integer.parseInt(raw);
            case "long":
                return Long.parseLong(raw.endsWith("L") ? raw.substring(0, raw.length() - 1) : raw);
            case "float":
                return Float.parseFloat(raw);
            case "boolean":
                return Boolean.parseBoolean(raw);
            case "string":
                return resId != 0 ? context.getString(resId) : raw;
            default:
                return raw;
        }
    }

    private void inflateAction(Resources res, NavDestination dest, AttributeSet attrs, XmlResourceParser parser)
            throws IOException, XmlPullParserException {
        int id = resAttr(attrs, "id");
        int destId = resAttr(attrs, "destination");
        NavAction action = new NavAction(destId);
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setLaunchSingleTop(boolAttr(attrs, "launchSingleTop"));
        int popUpTo = resAttr(attrs, "popUpTo");
        if (popUpTo != 0 || indexOf(attrs, "popUpTo") >= 0) {
            builder.setPopUpTo(popUpTo == 0 ? -1 : popUpTo, boolAttr(attrs, "popUpToInclusive"));
        }
        builder.setEnterAnim(resAttr(attrs, "enterAnim", -1));
        builder.setExitAnim(resAttr(attrs, "exitAnim", -1));
        builder.setPopEnterAnim(resAttr(attrs, "popEnterAnim", -1));
        builder.setPopExitAnim(resAttr(attrs, "popExitAnim", -1));
        action.setNavOptions(builder.build());
        Bundle args = new Bundle();
        int innerDepth = parser.getDepth() + 1;
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth) {
                continue;
            }
            if ("argument".equals(parser.getName())) {
                inflateArgumentForBundle(args, attrs);
            }
        }
        if (!args.isEmpty()) {
            action.setDefaultArguments(args);
        }
        dest.putAction(id, action);
    }

    // ---- attributes are found by name, whatever their namespace ----

    private static int indexOf(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    private static int resAttr(AttributeSet attrs, String name) {
        return resAttr(attrs, name, 0);
    }

    private static int resAttr(AttributeSet attrs, String name, int def) {
        int i = indexOf(attrs, name);
        return i < 0 ? def : attrs.getAttributeResourceValue(i, def);
    }

    private static String stringAttr(AttributeSet attrs, String name) {
        int i = indexOf(attrs, name);
        return i < 0 ? null : attrs.getAttributeValue(i);
    }

    private CharSequence textAttr(AttributeSet attrs, String name) {
        int i = indexOf(attrs, name);
        if (i < 0) {
            return null;
        }
        int resId = attrs.getAttributeResourceValue(i, 0);
        return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i);
    }

    private static boolean boolAttr(AttributeSet attrs, String name) {
        int i = indexOf(attrs, name);
        return i >= 0 && attrs.getAttributeBooleanValue(i, false);
    }

    static void putInBundle(Bundle bundle, String name, Object value) {
        if (value == null) {
            bundle.putString(name, null);
        } else if (value instanceof Integer) {
            bundle.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(name, (Float) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(name, (Boolean) value);
        } else if (value instanceof String) {
            bundle.putString(name, (String) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(name, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(name, (Serializable) value);
        }
    }

    static final class XmlPullParserRuntime extends RuntimeException {
        XmlPullParserRuntime(String message) {
            super(message);
        }
    }
}

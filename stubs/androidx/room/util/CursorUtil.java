// Stand-in for androidx.room:room-runtime (CursorUtil): column lookup that also finds `quoted` names.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndex(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        // Room also matches names ending in "." plus the name on API 25 and lower; this stub does
        // not.
        return c.getColumnIndex("`" + name + "`");
    }

    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = getColumnIndex(c, name);
        if (index >= 0) {
            return index;
        }
        String availableColumns;
        try {
            availableColumns = String.join(", ", c.getColumnNames());
        } catch (RuntimeException e) {
            availableColumns = "unknown";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: ["
                + availableColumns + "]");
    }
}

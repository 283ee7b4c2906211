package app.util;

import android.net.Uri;

import java.util.Map;

/**
 * Expands URI template strings of the form {@code "/path/{key}/suffix"}
 * by replacing each {@code {key}} placeholder with the caller-supplied
 * substitution value, then parses the result as a {@link android.net.Uri}.
 * Returns the unexpanded parse when the {@code props} map is absent or empty.
 */
public abstract class UriTemplate {

    /**
     * Example: "/a/{id}/b" with id=7 parses "/a/7/b".
     */
    public static Uri buildUri(String uri, Map<String, String> props) {
        if (props == null || props.isEmpty()) {
            return Uri.parse(uri);
        }
        // Every {key} occurrence is replaced; placeholders without a map entry stay in the string
        // literally.
        for (Map.Entry<String, String> entry : props.entrySet()) {
            uri = uri.replace("{" + entry.getKey() + "}", entry.getValue());
        }
        return Uri.parse(uri);
    }
}

package app.ui.interaction;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

public class ProductImageUrl {

    private Uri imageUri;
    private Uri queryUri;

    public ProductImageUrl(String url) {
        resolveUri(url);
    }

    /**
     * Four outcomes: a full URL is parsed as is, and a bare non-empty name is appended as a path
     * to the image server base. Null or empty input leaves both URIs null, so both getters then
     * return "".
     */
    private void resolveUri(String url) {
        if (URLUtil.isValidUrl(url)) {
            imageUri = Uri.parse(url);
        } else if (!TextUtils.isEmpty(url)) {
            // A bare image name is resolved against the image server
            Uri.Builder builder =
                    Uri.parse("https://images.cdn.example/is/image/Store/").buildUpon();
            builder.appendPath(url);
            imageUri = builder.build();
        }
        if (imageUri != null) {
            // The device query string follows "?" after the image URI, or "&" when it already has a
            // query, and the getters append fit and fmt after it.
            queryUri = Uri.parse(String.format("%1$s%2$s%3$s", imageUri.toString(),
                    imageUri.getQuery() == null ? "?" : "&", DeviceUtils2.getImageQuery()));
        }
    }

    public String getJpegUrl() {
        String result = "";
        if (queryUri != null) {
            Uri.Builder builder = queryUri.buildUpon();
            builder.appendQueryParameter("fit", "constrain");
            builder.appendQueryParameter("fmt", "jpeg");
            result = builder.toString();
        }
        return result;
    }

    public String getPngAlphaUrl() {
        String result = "";
        if (queryUri != null) {
            Uri.Builder builder = queryUri.buildUpon();
            builder.appendQueryParameter("fit", "constrain");
            builder.appendQueryParameter("fmt", "png-alpha");
            result = builder.toString();
        }
        return result;
    }

    /** The image with a transparent background: the PNG-with-alpha form. */
    public String getTransparentImageUrl() {
        return getPngAlphaUrl();
    }
}

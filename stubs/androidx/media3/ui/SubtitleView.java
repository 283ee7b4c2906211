// Stand-in for androidx.media3:media3-ui's SubtitleView: the view a PlayerView draws captions in, with its text size.
package androidx.media3.ui;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public final class SubtitleView extends TextView {
    private float textSizePx;

    public SubtitleView(Context context) {
        super(context);
    }

    /** Sets a fixed text size in the given unit (TypedValue.COMPLEX_UNIT_*), e.g. 16 sp. */
    public void setFixedTextSize(int unit, float size) {
        textSizePx = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }

    public float getFixedTextSizePx() {
        return textSizePx;
    }
}

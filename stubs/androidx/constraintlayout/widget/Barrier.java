// Stand-in for androidx.constraintlayout:constraintlayout's Barrier: a line at the outermost edge (left, top,
// right, bottom, start or end) of the children it references.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends ConstraintHelper {
    public static final int LEFT = 0;
    public static final int TOP = 2;
    public static final int RIGHT = 1;
    public static final int BOTTOM = 3;
    public static final int START = 5;
    public static final int END = 6;

    private int mIndicatedType = LEFT;
    private boolean mAllowsGoneWidget = true;
    private int mMargin;

    public Barrier(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
        // Only barrierDirection is read from XML, and an unknown value becomes LEFT; barrierMargin
        // and barrierAllowsGoneWidgets keep their defaults of 0 and true here, while
        // ConstraintLayout's Barrier reads both attributes.
        readType(attrs);
    }

    public Barrier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setVisibility(View.GONE);
        readType(attrs);
    }

    private void readType(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        String dir = attrs.getAttributeValue(ConstraintLayout.NS_APP, "barrierDirection");
        if (dir == null) {
            return;
        }
        switch (dir) {
            case "top":
            case "2":
                mIndicatedType = TOP;
                break;
            case "right":
            case "1":
                mIndicatedType = RIGHT;
                break;
            case "bottom":
            case "3":
                mIndicatedType = BOTTOM;
                break;
            case "start":
            case "5":
                mIndicatedType = START;
                break;
            case "end":
            case "6":
                mIndicatedType = END;
                break;
            default:
                mIndicatedType = LEFT;
                break;
        }
    }

    public int getType() {
        return mIndicatedType;
    }

    public void setType(int type) {
        mIndicatedType = type;
    }

    public void setAllowsGoneWidget(boolean supportGone) {
        mAllowsGoneWidget = supportGone;
    }

    public boolean getAllowsGoneWidget() {
        return mAllowsGoneWidget;
    }

    public void setMargin(int margin) {
        mMargin = margin;
    }

    public int getMargin() {
        return mMargin;
    }

    // The barrier sits on the edge of the referenced children furthest in its direction.
    void resolveBarrier(ConstraintLayout container, boolean horizontal, int content, int[] out) {
        int type = mIndicatedType;
        boolean rtl = container.getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (type == START) {
            type = rtl ? RIGHT : LEFT;
        } else if (type == END) {
            type = rtl ? LEFT : RIGHT;
        }
        boolean vertical = type == LEFT || type == RIGHT;
        if (vertical != horizontal) {
            out[0] = out[1] = 0;
            return;
        }
        boolean min = type == LEFT || type == TOP;
        int value = min ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        for (View view : getViews(container)) {
            if (view.getVisibility() == GONE && !mAllowsGoneWidget) {
                continue;
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            int size = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
            int start = view.getLeft();
            if (horizontal) {
                start = view.getLeft() - container.getPaddingLeft();
            } else {
                start = view.getTop() - container.getPaddingTop();
            }
            int edge = min ? start : start + size;
            value = min ? Math.min(value, edge) : Math.max(value, edge);
        }
        if (value == Integer.MAX_VALUE || value == Integer.MIN_VALUE) {
            value = 0;
        }
        value += min ? -mMargin : mMargin;
        out[0] = value;
        out[1] = value;
    }
}

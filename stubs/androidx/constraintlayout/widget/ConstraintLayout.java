// Stand-in for androidx.constraintlayout:constraintlayout's ConstraintLayout: a ViewGroup that places each child
// by its constraints (edges tied to the parent, to siblings or to guidelines, with bias, margins and
// match-constraint sizes); a wrap-content parent grows to hold every child, those tied to its end too; chains are
// placed from their head, each view after the one before it, and unconstrained children sit at the top-left, as in
// the library.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class ConstraintLayout extends ViewGroup {

    static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    private int mMinWidth = 0;
    private int mMinHeight = 0;
    private int mMaxWidth = Integer.MAX_VALUE;
    private int mMaxHeight = Integer.MAX_VALUE;
    private int mOptimizationLevel = 257;
    private ConstraintSet mConstraintSet;
    private final HashMap<String, Integer> mDesignIds = new HashMap<>();

    // Per-layout pass: resolved child edges.
    private final SparseArray<int[]> mResolvedH = new SparseArray<>();
    private final SparseArray<int[]> mResolvedV = new SparseArray<>();
    // While the wrap-content size is found, the parent's end edge is where the content ends: children tied to it
    // are placed from their other anchor, so they make the parent grow.
    private boolean mWrapping;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            mMinWidth = dimension(attrs, "http://schemas.android.com/apk/res/android", "minWidth", 0);
            mMinHeight = dimension(attrs, "http://schemas.android.com/apk/res/android", "minHeight", 0);
            mMaxWidth = dimension(attrs, "http://schemas.android.com/apk/res/android", "maxWidth", Integer.MAX_VALUE);
            mMaxHeight = dimension(attrs, "http://schemas.android.com/apk/res/android", "maxHeight", Integer.MAX_VALUE);
        }
    }

    static int dimension(AttributeSet attrs, String ns, String name, int def) {
        String v = attrs.getAttributeValue(ns, name);
        if (v == null) {
            return def;
        }
        int res = attrs.getAttributeResourceValue(ns, name, 0);
        return LayoutParams.parseDimension(v, res, def);
    }

    public void setDesignInformation(int type, Object value1, Object value2) {
        if (type == 0 && value1 instanceof String && value2 instanceof Integer) {
            mDesignIds.put((String) value1, (Integer) value2);
        }
    }

    public Object getDesignInformation(int type, Object value) {
        if (type == 0 && value instanceof String) {
            return mDesignIds.get(value);
        }
        return null;
    }

    public void setMinWidth(int value) {
        mMinWidth = value;
        requestLayout();
    }

    public void setMinHeight(int value) {
        mMinHeight = value;
        requestLayout();
    }

    public int getMinWidth() {
        return mMinWidth;
    }

    public int getMinHeight() {
        return mMinHeight;
    }

    public void setMaxWidth(int value) {
        mMaxWidth = value;
        requestLayout();
    }

    public void setMaxHeight(int value) {
        mMaxHeight = value;
        requestLayout();
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    /**
     * In this stub the level is only stored and no layout step reads it. The library also passes
     * it to its solver.
     */
    public void setOptimizationLevel(int level) {
        mOptimizationLevel = level;
    }

    public int getOptimizationLevel() {
        return mOptimizationLevel;
    }

    public void setConstraintSet(ConstraintSet set) {
        mConstraintSet = set;
        if (set != null) {
            set.applyToLayoutParams(this);
        }
        requestLayout();
    }

    public View getViewById(int id) {
        // findViewById can also return this layout itself or a view nested inside one of its
        // children. The library looks the id up only among its direct children.
        return findViewById(id);
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        if (view instanceof ConstraintHelper) {
            ((ConstraintHelper) view).onAttachedToConstraintLayout(this);
        }
    }

    // ------------------------------------------------------------------ measure

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ConstraintHelper) {
                ((ConstraintHelper) child).updatePreLayout(this);
            }
        }
        // First pass: measure each child on its own, with the room it may take.
        int avW = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : widthSize - padH;
        int avH = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : heightSize - padV;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof Guideline) {
                continue;
            }
            measureFree(child, avW, avH, widthMode, heightMode);
        }
        // In a parent of fixed width that wraps its height, a match-constraint height with a ratio follows the
        // width its anchors give, as the solver sizes it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && child.getVisibility() != GONE
                    && lp.height == LayoutParams.MATCH_CONSTRAINT && lp.ratio() > 0 && !(child instanceof Guideline)) {
                remeasureConstrained(child, avW, avH);
            }
        }
        // Resolve positions with the wrap-content size of the parent.
        int contentW = resolveContentSize(true, avW);
        int contentH = resolveContentSize(false, avH);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.max(mMinWidth, Math.min(mMaxWidth, contentW + padH));
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : Math.max(mMinHeight, Math.min(mMaxHeight, contentH + padV));
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        // Second pass: match-constraint and match-parent children take the space between their anchors.
        resolveAll(width - padH, height - padV, true);
        setMeasuredDimension(width, height);
    }

    private void measureFree(View child, int avW, int avH, int widthMode, int heightMode) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int wSpec = childSpec(lp.width, avW - lp.leftMargin - lp.rightMargin, widthMode, lp.constrainedWidth);
        int hSpec = childSpec(lp.height, avH - lp.topMargin - lp.bottomMargin, heightMode, lp.constrainedHeight);
        child.measure(wSpec, hSpec);
    }

    private static int childSpec(int dim, int available, int parentMode, boolean constrained) {
        available = Math.max(0, available);
        // A match-constraint child of a parent of fixed size gets the room it may take, as the
        // solver would give a child constrained to both sides; the second pass narrows it.
        if (dim == 0 && parentMode == MeasureSpec.EXACTLY) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        }
        if (dim >= 0) {
            return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        }
        if (dim == LayoutParams.MATCH_PARENT && parentMode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        }
        if (parentMode == MeasureSpec.UNSPECIFIED && !constrained) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
    }

    // Size the content needs along one axis: the furthest end of a child placed from the start.
    private int resolveContentSize(boolean horizontal, int available) {
        int max = 0;
        SparseArray<int[]> cache = horizontal ? mResolvedH : mResolvedV;
        cache.clear();
        mWrapping = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof ConstraintHelper) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int size = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
            int startMargin = horizontal ? lp.leftMargin : lp.topMargin;
            int endMargin = horizontal ? lp.rightMargin : lp.bottomMargin;
            int need = size + startMargin + endMargin;
            int[] pos = resolve(child, horizontal, 0, cache, 0);
            max = Math.max(max, Math.max(need, pos[1] + endMargin));
        }
        mWrapping = false;
        return Math.min(max, available);
    }

    private void resolveAll(int contentW, int contentH, boolean remeasure) {
        mResolvedH.clear();
        mResolvedV.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Guideline) {
                ((Guideline) child).resolve(contentW, contentH);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (remeasure && !(child instanceof Guideline)) {
                remeasureConstrained(child, contentW, contentH);
            }
            resolve(child, true, contentW, mResolvedH, 0);
            resolve(child, false, contentH, mResolvedV, 0);
        }
    }

    private void remeasureConstrained(View child, int contentW, int contentH) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        boolean w = lp.width == LayoutParams.MATCH_CONSTRAINT || lp.width == LayoutParams.MATCH_PARENT;
        boolean h = lp.height == LayoutParams.MATCH_CONSTRAINT || lp.height == LayoutParams.MATCH_PARENT;
        if (!w && !h && lp.dimensionRatio == null) {
            return;
        }
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        if (w) {
            width = spanBetweenAnchors(child, true, contentW);
            if (lp.width == LayoutParams.MATCH_CONSTRAINT && lp.matchConstraintPercentWidth != 1f) {
                width = (int) (contentW * lp.matchConstraintPercentWidth);
            }
            width = Math.max(lp.matchConstraintMinWidth, width);
            if (lp.matchConstraintMaxWidth > 0) {
                width = Math.min(lp.matchConstraintMaxWidth, width);
            }
        }
        if (h) {
            height = spanBetweenAnchors(child, false, contentH);
            if (lp.height == LayoutParams.MATCH_CONSTRAINT && lp.matchConstraintPercentHeight != 1f) {
                height = (int) (contentH * lp.matchConstraintPercentHeight);
            }
            height = Math.max(lp.matchConstraintMinHeight, height);
            if (lp.matchConstraintMaxHeight > 0) {
                height = Math.min(lp.matchConstraintMaxHeight, height);
            }
        }
        float ratio = lp.ratio();
        if (ratio > 0) {
            if (lp.width == LayoutParams.MATCH_CONSTRAINT && lp.height != LayoutParams.MATCH_CONSTRAINT) {
                width = (int) (height * ratio);
            } else if (lp.height == LayoutParams.MATCH_CONSTRAINT) {
                height = (int) (width / ratio);
            }
        }
        int wSpec = w || ratio > 0 ? MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY)
                : childSpec(lp.width, contentW - lp.leftMargin - lp.rightMargin, MeasureSpec.AT_MOST, lp.constrainedWidth);
        int hSpec = h || ratio > 0 ? MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY)
                : childSpec(lp.height, contentH - lp.topMargin - lp.bottomMargin, MeasureSpec.AT_MOST, lp.constrainedHeight);
        child.measure(wSpec, hSpec);
    }

    // Room between the two anchors of a match-constraint child (or the parent when it has none).
    private int spanBetweenAnchors(View child, boolean horizontal, int content) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int startAnchor = anchorCoordinate(child, horizontal, true, content);
        int endAnchor = anchorCoordinate(child, horizontal, false, content);
        if (startAnchor == Integer.MIN_VALUE) {
            startAnchor = 0;
        }
        if (endAnchor == Integer.MIN_VALUE) {
            endAnchor = content;
        }
        int margins = horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
        return Math.max(0, endAnchor - startAnchor - margins);
    }

    // Coordinate (relative to the content box) of the start or end anchor, or MIN_VALUE if unconstrained.
    private int anchorCoordinate(View child, boolean horizontal, boolean start, int content) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int toStart;
        int toEnd;
        if (horizontal) {
            if (start) {
                toStart = first(rtl ? lp.endToEnd : lp.startToStart, lp.leftToLeft);
                toEnd = first(rtl ? lp.endToStart : lp.startToEnd, lp.leftToRight);
            } else {
                toStart = first(rtl ? lp.startToEnd : lp.endToStart, lp.rightToLeft);
                toEnd = first(rtl ? lp.startToStart : lp.endToEnd, lp.rightToRight);
            }
        } else {
            if (start) {
                toStart = lp.topToTop;
                toEnd = lp.topToBottom;
            } else {
                toStart = lp.bottomToTop;
                toEnd = lp.bottomToBottom;
            }
            if (!start && lp.baselineToBaseline != LayoutParams.UNSET && toStart == LayoutParams.UNSET
                    && toEnd == LayoutParams.UNSET) {
                toStart = lp.baselineToBaseline;
                toEnd = LayoutParams.UNSET;
            }
        }
        if (toStart != LayoutParams.UNSET) {
            return edgeOf(toStart, horizontal, true, content);
        }
        if (toEnd != LayoutParams.UNSET) {
            return edgeOf(toEnd, horizontal, false, content);
        }
        return Integer.MIN_VALUE;
    }

    // Whether the view this child's end is tied to ties its start back to this child's end: a chain, placed from its
    // head, each view after the one before it.
    private boolean linkedBack(View child, boolean horizontal) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int next = horizontal ? first(rtl ? lp.startToEnd : lp.endToStart, lp.rightToLeft) : lp.bottomToTop;
        View target = next == LayoutParams.UNSET || next == LayoutParams.PARENT_ID ? null : findDirectChild(next);
        if (target == null) {
            return false;
        }
        LayoutParams t = (LayoutParams) target.getLayoutParams();
        int back = horizontal ? first(rtl ? t.endToStart : t.startToEnd, t.leftToRight) : t.topToBottom;
        return back == child.getId();
    }

    private static int first(int a, int b) {
        return a != LayoutParams.UNSET ? a : b;
    }

    private int edgeOf(int id, boolean horizontal, boolean start, int content) {
        if (id == LayoutParams.PARENT_ID) {
            return start ? 0 : mWrapping ? Integer.MIN_VALUE : content;
        }
        View target = findDirectChild(id);
        if (target == null) {
            return start ? 0 : content;
        }
        SparseArray<int[]> cache = horizontal ? mResolvedH : mResolvedV;
        int[] pos = resolve(target, horizontal, content, cache, 1);
        // A gone target counts as a point at its start, but the child keeps its ordinary margin.
        // This stub never reads the gone margins, while the library uses them in place of the
        // normal margin when the target is gone.
        if (target.getVisibility() == GONE) {
            return pos[0];
        }
        return start ? pos[0] : pos[1];
    }

    private View findDirectChild(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }

    // Start and end (content coordinates, without margins) of a child along one axis.
    private int[] resolve(View child, boolean horizontal, int content, SparseArray<int[]> cache, int depth) {
        int key = System.identityHashCode(child);
        int[] known = cache.get(key);
        if (known != null) {
            return known;
        }
        int[] result = new int[2];
        cache.put(key, result);
        if (depth > 50) {
            return result;
        }
        if (child instanceof Guideline) {
            Guideline g = (Guideline) child;
            int p = g.position(horizontal, content);
            result[0] = p;
            result[1] = p;
            return result;
        }
        if (child instanceof Barrier) {
            ((Barrier) child).resolveBarrier(this, horizontal, content, result);
            return result;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int size = child.getVisibility() == GONE ? 0 : horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
        int startMargin = horizontal ? (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? lp.rightMargin : lp.leftMargin)
                : lp.topMargin;
        int endMargin = horizontal ? (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? lp.leftMargin : lp.rightMargin)
                : lp.bottomMargin;
        int a = anchorCoordinate(child, horizontal, true, content);
        int b = a != Integer.MIN_VALUE && linkedBack(child, horizontal) ? Integer.MIN_VALUE
                : anchorCoordinate(child, horizontal, false, content);
        int s;
        if (a != Integer.MIN_VALUE && b != Integer.MIN_VALUE) {
            float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
            int room = (b - endMargin) - (a + startMargin) - size;
            s = a + startMargin + Math.round(room * bias);
        } else if (a != Integer.MIN_VALUE) {
            s = a + startMargin;
        } else if (b != Integer.MIN_VALUE) {
            s = b - endMargin - size;
        } else {
            s = startMargin;
        }
        if (horizontal && getLayoutDirection() == LAYOUT_DIRECTION_RTL && a == Integer.MIN_VALUE
                && b == Integer.MIN_VALUE) {
            s = content - endMargin - size;
        }
        result[0] = s;
        result[1] = s + size;
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int contentW = right - left - getPaddingLeft() - getPaddingRight();
        int contentH = bottom - top - getPaddingTop() - getPaddingBottom();
        resolveAll(contentW, contentH, false);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int[] h = mResolvedH.get(System.identityHashCode(child));
            int[] v = mResolvedV.get(System.identityHashCode(child));
            if (h == null || v == null) {
                continue;
            }
            int l = getPaddingLeft() + h[0];
            int t = getPaddingTop() + v[0];
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ConstraintHelper) {
                ((ConstraintHelper) child).updatePostLayout(this);
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    // ------------------------------------------------------------------ layout params

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int GONE_UNSET = Integer.MIN_VALUE;
        public static final int HORIZONTAL = ConstraintSet.HORIZONTAL;
        public static final int VERTICAL = ConstraintSet.VERTICAL;
        public static final int LEFT = ConstraintSet.LEFT;
        public static final int RIGHT = ConstraintSet.RIGHT;
        public static final int TOP = ConstraintSet.TOP;
        public static final int BOTTOM = ConstraintSet.BOTTOM;
        public static final int BASELINE = ConstraintSet.BASELINE;
        public static final int START = ConstraintSet.START;
        public static final int END = ConstraintSet.END;
        public static final int MATCH_CONSTRAINT_WRAP = 1;
        public static final int MATCH_CONSTRAINT_SPREAD = 0;
        public static final int MATCH_CONSTRAINT_PERCENT = 2;
        public static final int CHAIN_SPREAD = 0;
        public static final int CHAIN_SPREAD_INSIDE = 1;
        public static final int CHAIN_PACKED = 2;

        public int guideBegin = UNSET;
        public int guideEnd = UNSET;
        public float guidePercent = UNSET;
        public boolean guidelineUseRtl = true;
        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int baselineToTop = UNSET;
        public int baselineToBottom = UNSET;
        public int circleConstraint = UNSET;
        public int circleRadius = 0;
        public float circleAngle = 0;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public int goneLeftMargin = GONE_UNSET;
        public int goneTopMargin = GONE_UNSET;
        public int goneRightMargin = GONE_UNSET;
        public int goneBottomMargin = GONE_UNSET;
        public int goneStartMargin = GONE_UNSET;
        public int goneEndMargin = GONE_UNSET;
        public int goneBaselineMargin = GONE_UNSET;
        public int baselineMargin = 0;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio = null;
        public float horizontalWeight = UNSET;
        public float verticalWeight = UNSET;
        /**
         * Chain styles and weights are stored but no layout step in this stub reads them. The
         * library uses them to spread, spread-inside or pack a chain's views and to share space by
         * weight.
         */
        public int horizontalChainStyle = CHAIN_SPREAD;
        public int verticalChainStyle = CHAIN_SPREAD;
        public int matchConstraintDefaultWidth = MATCH_CONSTRAINT_SPREAD;
        public int matchConstraintDefaultHeight = MATCH_CONSTRAINT_SPREAD;
        public int matchConstraintMinWidth = 0;
        public int matchConstraintMinHeight = 0;
        public int matchConstraintMaxWidth = 0;
        public int matchConstraintMaxHeight = 0;
        public float matchConstraintPercentWidth = 1;
        public float matchConstraintPercentHeight = 1;
        public int editorAbsoluteX = UNSET;
        public int editorAbsoluteY = UNSET;
        public int orientation = UNSET;
        public boolean constrainedWidth = false;
        public boolean constrainedHeight = false;
        public String constraintTag = null;
        public int wrapBehaviorInParent = 0;

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
                leftMargin = m.leftMargin;
                topMargin = m.topMargin;
                rightMargin = m.rightMargin;
                bottomMargin = m.bottomMargin;
                setMarginStart(m.getMarginStart());
                setMarginEnd(m.getMarginEnd());
            }
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            this((ViewGroup.LayoutParams) source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
            copyFrom(source);
        }

        /**
         * This stub never reads chain styles, circle constraints, the default match-constraint
         * behaviour or the left and right gone margins from XML, so they keep their defaults. The
         * library reads all of them.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            leftToLeft = ref(attrs, "layout_constraintLeft_toLeftOf");
            leftToRight = ref(attrs, "layout_constraintLeft_toRightOf");
            rightToLeft = ref(attrs, "layout_constraintRight_toLeftOf");
            rightToRight = ref(attrs, "layout_constraintRight_toRightOf");
            topToTop = ref(attrs, "layout_constraintTop_toTopOf");
            topToBottom = ref(attrs, "layout_constraintTop_toBottomOf");
            bottomToTop = ref(attrs, "layout_constraintBottom_toTopOf");
            bottomToBottom = ref(attrs, "layout_constraintBottom_toBottomOf");
            baselineToBaseline = ref(attrs, "layout_constraintBaseline_toBaselineOf");
            startToEnd = ref(attrs, "layout_constraintStart_toEndOf");
            startToStart = ref(attrs, "layout_constraintStart_toStartOf");
            endToStart = ref(attrs, "layout_constraintEnd_toStartOf");
            endToEnd = ref(attrs, "layout_constraintEnd_toEndOf");
            horizontalBias = attrs.getAttributeFloatValue(NS_APP, "layout_constraintHorizontal_bias", horizontalBias);
            verticalBias = attrs.getAttributeFloatValue(NS_APP, "layout_constraintVertical_bias", verticalBias);
            dimensionRatio = attrs.getAttributeValue(NS_APP, "layout_constraintDimensionRatio");
            horizontalWeight = attrs.getAttributeFloatValue(NS_APP, "layout_constraintHorizontal_weight", horizontalWeight);
            verticalWeight = attrs.getAttributeFloatValue(NS_APP, "layout_constraintVertical_weight", verticalWeight);
            matchConstraintPercentWidth = attrs.getAttributeFloatValue(NS_APP, "layout_constraintWidth_percent", 1f);
            matchConstraintPercentHeight = attrs.getAttributeFloatValue(NS_APP, "layout_constraintHeight_percent", 1f);
            constrainedWidth = attrs.getAttributeBooleanValue(NS_APP, "layout_constrainedWidth", false);
            constrainedHeight = attrs.getAttributeBooleanValue(NS_APP, "layout_constrainedHeight", false);
            guidePercent = attrs.getAttributeFloatValue(NS_APP, "layout_constraintGuide_percent", UNSET);
            guideBegin = dimension(attrs, NS_APP, "layout_constraintGuide_begin", UNSET);
            guideEnd = dimension(attrs, NS_APP, "layout_constraintGuide_end", UNSET);
            matchConstraintMinWidth = dimension(attrs, NS_APP, "layout_constraintWidth_min", 0);
            matchConstraintMaxWidth = dimension(attrs, NS_APP, "layout_constraintWidth_max", 0);
            matchConstraintMinHeight = dimension(attrs, NS_APP, "layout_constraintHeight_min", 0);
            matchConstraintMaxHeight = dimension(attrs, NS_APP, "layout_constraintHeight_max", 0);
            goneTopMargin = dimension(attrs, NS_APP, "layout_goneMarginTop", GONE_UNSET);
            goneBottomMargin = dimension(attrs, NS_APP, "layout_goneMarginBottom", GONE_UNSET);
            goneStartMargin = dimension(attrs, NS_APP, "layout_goneMarginStart", GONE_UNSET);
            goneEndMargin = dimension(attrs, NS_APP, "layout_goneMarginEnd", GONE_UNSET);
            String tag = attrs.getAttributeValue(NS_APP, "layout_constraintTag");
            if (tag != null) {
                constraintTag = tag;
            }
            if (Math.abs(horizontalBias - 0.5f) > 1 || Float.isNaN(horizontalBias)) {
                horizontalBias = 0.5f;
            }
            int start = getMarginStart();
            int end = getMarginEnd();
            if (start != Integer.MIN_VALUE && start != 0) {
                leftMargin = start;
            }
            if (end != Integer.MIN_VALUE && end != 0) {
                rightMargin = end;
            }
        }

        private static int ref(AttributeSet attrs, String name) {
            String value = attrs.getAttributeValue(NS_APP, name);
            if (value == null) {
                return UNSET;
            }
            int res = attrs.getAttributeResourceValue(NS_APP, name, 0);
            if (res != 0) {
                return res;
            }
            if (value.startsWith("@")) {
                try {
                    return Integer.parseInt(value.substring(1));
                } catch (NumberFormatException e) {
                    return UNSET;
                }
            }
            return PARENT_ID;
        }

        static int parseDimension(String value, int resId, int def) {
            if (value == null) {
                return def;
            }
            try {
                if (value.endsWith("px")) {
                    return (int) Float.parseFloat(value.substring(0, value.length() - 2));
                }
                android.util.DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
                if (value.endsWith("dip")) {
                    return (int) (Float.parseFloat(value.substring(0, value.length() - 3)) * dm.density + 0.5f);
                }
                // This stub scales sp by the display density alone, as it does dp, while Android
                // also applies the user's font scale to sp. With density 2, "10sp" gives 20 here
                // whatever the font size setting is.
                if (value.endsWith("dp") || value.endsWith("sp")) {
                    return (int) (Float.parseFloat(value.substring(0, value.length() - 2)) * dm.density + 0.5f);
                }
                if (value.startsWith("@") && resId != 0) {
                    return def;
                }
                return (int) Float.parseFloat(value);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        float ratio() {
            if (dimensionRatio == null || dimensionRatio.isEmpty()) {
                return 0;
            }
            String r = dimensionRatio;
            int comma = r.indexOf(',');
            // The W or H before the comma is dropped, so here it never chooses which side follows
            // the ratio, unlike in the library. "H,16:9" gives 16/9, about 1.78, and
            // remeasureConstrained picks the side from which dimension is match-constraint.
            if (comma >= 0) {
                r = r.substring(comma + 1);
            }
            try {
                int colon = r.indexOf(':');
                if (colon >= 0) {
                    float a = Float.parseFloat(r.substring(0, colon));
                    float b = Float.parseFloat(r.substring(colon + 1));
                    return a > 0 && b > 0 ? a / b : 0;
                }
                return Float.parseFloat(r);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * Circle constraints and editor positions are not copied here, so a copy keeps their
         * defaults. The library's copy carries them over too.
         */
        public void copyFrom(LayoutParams source) {
            guideBegin = source.guideBegin;
            guideEnd = source.guideEnd;
            guidePercent = source.guidePercent;
            leftToLeft = source.leftToLeft;
            leftToRight = source.leftToRight;
            rightToLeft = source.rightToLeft;
            rightToRight = source.rightToRight;
            topToTop = source.topToTop;
            topToBottom = source.topToBottom;
            bottomToTop = source.bottomToTop;
            bottomToBottom = source.bottomToBottom;
            baselineToBaseline = source.baselineToBaseline;
            startToEnd = source.startToEnd;
            startToStart = source.startToStart;
            endToStart = source.endToStart;
            endToEnd = source.endToEnd;
            goneLeftMargin = source.goneLeftMargin;
            goneTopMargin = source.goneTopMargin;
            goneRightMargin = source.goneRightMargin;
            goneBottomMargin = source.goneBottomMargin;
            goneStartMargin = source.goneStartMargin;
            goneEndMargin = source.goneEndMargin;
            horizontalBias = source.horizontalBias;
            verticalBias = source.verticalBias;
            dimensionRatio = source.dimensionRatio;
            horizontalWeight = source.horizontalWeight;
            verticalWeight = source.verticalWeight;
            horizontalChainStyle = source.horizontalChainStyle;
            verticalChainStyle = source.verticalChainStyle;
            constrainedWidth = source.constrainedWidth;
            constrainedHeight = source.constrainedHeight;
            matchConstraintDefaultWidth = source.matchConstraintDefaultWidth;
            matchConstraintDefaultHeight = source.matchConstraintDefaultHeight;
            matchConstraintMinWidth = source.matchConstraintMinWidth;
            matchConstraintMaxWidth = source.matchConstraintMaxWidth;
            matchConstraintMinHeight = source.matchConstraintMinHeight;
            matchConstraintMaxHeight = source.matchConstraintMaxHeight;
            matchConstraintPercentWidth = source.matchConstraintPercentWidth;
            matchConstraintPercentHeight = source.matchConstraintPercentHeight;
            orientation = source.orientation;
            constraintTag = source.constraintTag;
        }

        /**
         * Empty in this stub. In the library, it derives flags from the fields above, such as
         * whether the view is a guideline or has match-constraint sizes.
         */
        public void validate() {
        }

        public String getConstraintTag() {
            return constraintTag;
        }
    }
}

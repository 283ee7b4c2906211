// Stand-in for androidx.gridlayout:gridlayout's GridLayout: places children in the cells of a grid (given by their
// row and column specs, or in order), sizing columns and rows to their contents and sharing spare room by weight.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class GridLayout extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int UNDEFINED = Integer.MIN_VALUE;
    public static final int ALIGN_BOUNDS = 0;
    public static final int ALIGN_MARGINS = 1;

    public abstract static class Alignment {
        final int gravity;

        Alignment(int gravity) {
            this.gravity = gravity;
        }
    }

    public static final Alignment UNDEFINED_ALIGNMENT = new Alignment(0) { };
    public static final Alignment LEADING = new Alignment(Gravity.START) { };
    public static final Alignment TRAILING = new Alignment(Gravity.END) { };
    public static final Alignment TOP = LEADING;
    public static final Alignment BOTTOM = TRAILING;
    public static final Alignment START = LEADING;
    public static final Alignment END = TRAILING;
    public static final Alignment LEFT = LEADING;
    public static final Alignment RIGHT = TRAILING;
    public static final Alignment CENTER = new Alignment(Gravity.CENTER) { };
    /**
     * BASELINE is LEADING here, so it puts a child at the start of its cell; the library's
     * BASELINE lines children up on their text baselines.
     */
    public static final Alignment BASELINE = LEADING;
    public static final Alignment FILL = new Alignment(Gravity.FILL) { };

    public static class Spec {
        static final Spec UNDEFINED_SPEC = spec(GridLayout.UNDEFINED);
        final boolean startDefined;
        final int start;
        final int size;
        final Alignment alignment;
        final float weight;

        Spec(boolean startDefined, int start, int size, Alignment alignment, float weight) {
            this.startDefined = startDefined;
            this.start = start;
            this.size = Math.max(1, size);
            this.alignment = alignment;
            this.weight = weight;
        }

        @Override
        public boolean equals(Object that) {
            if (!(that instanceof Spec)) {
                return false;
            }
            Spec s = (Spec) that;
            return s.start == start && s.size == size && s.alignment == alignment && s.weight == weight;
        }

        @Override
        public int hashCode() {
            return start * 31 + size;
        }
    }

    public static Spec spec(int start, int size, Alignment alignment, float weight) {
        return new Spec(start != UNDEFINED, start, size, alignment, weight);
    }

    public static Spec spec(int start, Alignment alignment, float weight) {
        return spec(start, 1, alignment, weight);
    }

    public static Spec spec(int start, int size, float weight) {
        return spec(start, size, UNDEFINED_ALIGNMENT, weight);
    }

    public static Spec spec(int start, float weight) {
        return spec(start, 1, weight);
    }

    public static Spec spec(int start, int size, Alignment alignment) {
        return spec(start, size, alignment, 0f);
    }

    public static Spec spec(int start, Alignment alignment) {
        return spec(start, 1, alignment);
    }

    public static Spec spec(int start, int size) {
        return spec(start, size, UNDEFINED_ALIGNMENT);
    }

    public static Spec spec(int start) {
        return spec(start, 1);
    }

    private int mOrientation = HORIZONTAL;
    private int mColumnCount = UNDEFINED;
    private int mRowCount = UNDEFINED;
    private boolean mUseDefaultMargins;
    private int mAlignmentMode = ALIGN_MARGINS;
    private boolean mRowOrderPreserved = true;
    private boolean mColumnOrderPreserved = true;

    // Per layout pass.
    private int[] mCellRow = new int[0];
    private int[] mCellCol = new int[0];
    private int[] mColX = new int[0];
    private int[] mRowY = new int[0];

    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only columnCount, rowCount, orientation and useDefaultMargins are read from XML here;
        // the library also reads alignmentMode, rowOrderPreserved and columnOrderPreserved.
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            mColumnCount = attrs.getAttributeIntValue(ns, "columnCount", UNDEFINED);
            mRowCount = attrs.getAttributeIntValue(ns, "rowCount", UNDEFINED);
            String o = attrs.getAttributeValue(ns, "orientation");
            if ("vertical".equals(o) || "1".equals(o)) {
                mOrientation = VERTICAL;
            }
            mUseDefaultMargins = attrs.getAttributeBooleanValue(ns, "useDefaultMargins", false);
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        requestLayout();
    }

    public int getRowCount() {
        return mRowCount;
    }

    public void setRowCount(int rowCount) {
        mRowCount = rowCount;
        requestLayout();
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * This stub accepts any count, and placeCells treats zero or less on the orientation's axis as
     * undefined; the library throws IllegalArgumentException for a count below a child's index
     * plus span.
     */
    public void setColumnCount(int columnCount) {
        mColumnCount = columnCount;
        requestLayout();
    }

    public boolean getUseDefaultMargins() {
        return mUseDefaultMargins;
    }

    public void setUseDefaultMargins(boolean useDefaultMargins) {
        // Stored only: measuring and layout here never add default margins, while the library
        // gives children with undefined margins a default spacing.
        mUseDefaultMargins = useDefaultMargins;
        requestLayout();
    }

    public int getAlignmentMode() {
        return mAlignmentMode;
    }

    public void setAlignmentMode(int alignmentMode) {
        // Stored only: nothing here reads the mode, while the library uses it to align children by
        // their bounds or by their margins.
        mAlignmentMode = alignmentMode;
        requestLayout();
    }

    public boolean isRowOrderPreserved() {
        return mRowOrderPreserved;
    }

    public void setRowOrderPreserved(boolean rowOrderPreserved) {
        // Stored only and without requestLayout: placement here never reads either order flag,
        // whereas the library uses them when it solves the grid and lays out again.
        mRowOrderPreserved = rowOrderPreserved;
    }

    public boolean isColumnOrderPreserved() {
        return mColumnOrderPreserved;
    }

    public void setColumnOrderPreserved(boolean columnOrderPreserved) {
        mColumnOrderPreserved = columnOrderPreserved;
    }

    // Gives every child a cell: its specs' starts when defined, else the next free cell in order.
    private int[] placeCells() {
        int n = getChildCount();
        mCellRow = new int[n];
        mCellCol = new int[n];
        boolean horizontal = mOrientation == HORIZONTAL;
        int axisCount = horizontal ? mColumnCount : mRowCount;
        if (axisCount == UNDEFINED || axisCount <= 0) {
            axisCount = 0;
            for (int i = 0; i < n; i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                Spec s = horizontal ? lp.columnSpec : lp.rowSpec;
                if (s.startDefined) {
                    axisCount = Math.max(axisCount, s.start + s.size);
                }
            }
            if (axisCount == 0) {
                axisCount = Integer.MAX_VALUE;
            }
        }
        int major = 0;
        int minor = 0;
        java.util.HashSet<Long> used = new java.util.HashSet<>();
        int rows = 0;
        int cols = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Spec majorSpec = horizontal ? lp.rowSpec : lp.columnSpec;
            Spec minorSpec = horizontal ? lp.columnSpec : lp.rowSpec;
            int minorSize = Math.min(minorSpec.size, axisCount);
            if (majorSpec.startDefined) {
                if (majorSpec.start != major) {
                    minor = 0;
                }
                major = majorSpec.start;
            }
            if (minorSpec.startDefined) {
                minor = minorSpec.start;
            } else {
                while (minor + minorSize > axisCount || used.contains(((long) major << 32) | minor)) {
                    minor++;
                    if (minor + minorSize > axisCount) {
                        minor = 0;
                        major++;
                    }
                }
            }
            for (int k = 0; k < minorSize; k++) {
                used.add(((long) major << 32) | (minor + k));
            }
            int row = horizontal ? major : minor;
            int col = horizontal ? minor : major;
            mCellRow[i] = row;
            mCellCol[i] = col;
            rows = Math.max(rows, row + lp.rowSpec.size);
            cols = Math.max(cols, col + lp.columnSpec.size);
            minor += minorSize;
        }
        return new int[] {rows, cols};
    }

    private int[] sizes(boolean columns, int count, int available, boolean exact) {
        int[] size = new int[count];
        float[] weight = new float[count];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Spec spec = columns ? lp.columnSpec : lp.rowSpec;
            int index = columns ? mCellCol[i] : mCellRow[i];
            if (index >= count) {
                continue;
            }
            int extent = columns ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Only children spanning one cell set a column or row size here, so a spanning child
            // never widens the cells it covers; the library solves spans as constraints.
            if (spec.size == 1) {
                size[index] = Math.max(size[index], extent);
            }
            weight[index] = Math.max(weight[index], spec.weight);
        }
        int used = 0;
        float totalWeight = 0;
        for (int i = 0; i < count; i++) {
            used += size[i];
            totalWeight += weight[i];
        }
        if (exact && totalWeight > 0 && available > used) {
            int extra = available - used;
            for (int i = 0; i < count; i++) {
                if (weight[i] > 0) {
                    size[i] += (int) (extra * weight[i] / totalWeight);
                }
            }
        }
        return size;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int[] grid = placeCells();
        int rows = grid[0];
        int cols = grid[1];
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int availW = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int availH = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = lp.width == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : lp.width;
            int h = lp.height == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : lp.height;
            int cw = lp.columnSpec.weight > 0 && cols > 0 && widthMode == MeasureSpec.EXACTLY ? availW / cols : -1;
            child.measure(cw >= 0 && w == 0 ? MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY)
                            : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, availW),
                                    widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                            lp.leftMargin + lp.rightMargin, w),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, availH),
                                    heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                            lp.topMargin + lp.bottomMargin, h));
        }
        int[] colSizes = sizes(true, cols, availW, widthMode == MeasureSpec.EXACTLY);
        int[] rowSizes = sizes(false, rows, availH, heightMode == MeasureSpec.EXACTLY);
        mColX = new int[cols + 1];
        for (int i = 0; i < cols; i++) {
            mColX[i + 1] = mColX[i] + colSizes[i];
        }
        mRowY = new int[rows + 1];
        for (int i = 0; i < rows; i++) {
            mRowY[i + 1] = mRowY[i] + rowSizes[i];
        }
        // Children that fill or stretch take their cell's size.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cellW = cellExtent(mColX, mCellCol[i], lp.columnSpec.size) - lp.leftMargin - lp.rightMargin;
            int cellH = cellExtent(mRowY, mCellRow[i], lp.rowSpec.size) - lp.topMargin - lp.bottomMargin;
            boolean fillW = lp.columnSpec.alignment == FILL || lp.width == LayoutParams.MATCH_PARENT
                    || (lp.width == 0 && lp.columnSpec.weight > 0);
            boolean fillH = lp.rowSpec.alignment == FILL || lp.height == LayoutParams.MATCH_PARENT
                    || (lp.height == 0 && lp.rowSpec.weight > 0);
            if (fillW || fillH) {
                child.measure(fillW ? MeasureSpec.makeMeasureSpec(Math.max(0, cellW), MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        fillH ? MeasureSpec.makeMeasureSpec(Math.max(0, cellH), MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
        int width = mColX[cols] + getPaddingLeft() + getPaddingRight();
        int height = mRowY[rows] + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    private static int cellExtent(int[] edges, int start, int size) {
        int end = Math.min(edges.length - 1, start + size);
        if (start >= edges.length) {
            return 0;
        }
        return edges[end] - edges[start];
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mCellRow.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || mCellCol[i] >= mColX.length || mCellRow[i] >= mRowY.length) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Columns always run left to right from the left padding here; the library mirrors
            // them for a right-to-left layout direction.
            int cellLeft = getPaddingLeft() + mColX[mCellCol[i]];
            int cellTop = getPaddingTop() + mRowY[mCellRow[i]];
            int cellW = cellExtent(mColX, mCellCol[i], lp.columnSpec.size);
            int cellH = cellExtent(mRowY, mCellRow[i], lp.rowSpec.size);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = cellLeft + lp.leftMargin;
            int y = cellTop + lp.topMargin;
            int hGravity = lp.columnSpec.alignment.gravity != 0 ? lp.columnSpec.alignment.gravity : lp.gravityH();
            int vGravity = lp.rowSpec.alignment.gravity != 0 ? lp.rowSpec.alignment.gravity : lp.gravityV();
            if (hGravity == Gravity.CENTER || hGravity == Gravity.CENTER_HORIZONTAL) {
                x = cellLeft + (cellW - w) / 2;
            } else if (hGravity == Gravity.END || hGravity == Gravity.RIGHT) {
                x = cellLeft + cellW - w - lp.rightMargin;
            }
            if (vGravity == Gravity.CENTER || vGravity == Gravity.CENTER_VERTICAL) {
                y = cellTop + (cellH - h) / 2;
            } else if (vGravity == Gravity.END || vGravity == Gravity.BOTTOM) {
                y = cellTop + cellH - h - lp.bottomMargin;
            }
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) lp);
        } else if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public Spec rowSpec = Spec.UNDEFINED_SPEC;
        public Spec columnSpec = Spec.UNDEFINED_SPEC;
        private int mGravity = Gravity.NO_GRAVITY;

        public LayoutParams(Spec rowSpec, Spec columnSpec) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.rowSpec = rowSpec;
            this.columnSpec = columnSpec;
        }

        public LayoutParams() {
            this(Spec.UNDEFINED_SPEC, Spec.UNDEFINED_SPEC);
        }

        public LayoutParams(ViewGroup.LayoutParams params) {
            super(params);
        }

        public LayoutParams(MarginLayoutParams params) {
            super(params);
        }

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
            rowSpec = source.rowSpec;
            columnSpec = source.columnSpec;
            mGravity = source.mGravity;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs != null) {
                String ns = "http://schemas.android.com/apk/res-auto";
                int row = attrs.getAttributeIntValue(ns, "layout_row", UNDEFINED);
                int rowSpan = attrs.getAttributeIntValue(ns, "layout_rowSpan", 1);
                float rowWeight = attrs.getAttributeFloatValue(ns, "layout_rowWeight", 0f);
                int col = attrs.getAttributeIntValue(ns, "layout_column", UNDEFINED);
                int colSpan = attrs.getAttributeIntValue(ns, "layout_columnSpan", 1);
                float colWeight = attrs.getAttributeFloatValue(ns, "layout_columnWeight", 0f);
                // layout_gravity is kept apart from the specs here and used only in onLayout for
                // center and end placement, so fill gravities are ignored; the library folds
                // gravity into the specs' alignments, where fill stretches the child, and its
                // setGravity updates them.
                mGravity = attrs.getAttributeIntValue(ns, "layout_gravity", Gravity.NO_GRAVITY);
                rowSpec = spec(row, rowSpan, UNDEFINED_ALIGNMENT, rowWeight);
                columnSpec = spec(col, colSpan, UNDEFINED_ALIGNMENT, colWeight);
            }
        }

        public void setGravity(int gravity) {
            mGravity = gravity;
        }

        int gravityH() {
            return mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        }

        int gravityV() {
            return mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        }
    }
}

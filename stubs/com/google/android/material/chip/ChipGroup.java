// Stand-in for com.google.android.material's ChipGroup: lays its Chips out in wrapping rows (or one line), chipSpacing
// apart, and, in single-selection mode, keeps at most one checked, telling its checked-state listeners.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

public class ChipGroup extends ViewGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ChipGroup group, int checkedId);
    }

    public interface OnCheckedStateChangeListener {
        void onCheckedChanged(ChipGroup group, List<Integer> checkedIds);
    }

    private int mChipSpacingHorizontal;
    private int mChipSpacingVertical;
    private boolean mSingleLine;
    private boolean mSingleSelection;
    private boolean mSelectionRequired;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private OnCheckedStateChangeListener mOnCheckedStateChangeListener;
    private final CompoundButton.OnCheckedChangeListener mChildListener = this::onChildCheckedChanged;

    public ChipGroup(Context context) {
        this(context, null);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            mSingleLine = attrs.getAttributeBooleanValue(ns, "singleLine", false);
            mSingleSelection = attrs.getAttributeBooleanValue(ns, "singleSelection", false);
            mSelectionRequired = attrs.getAttributeBooleanValue(ns, "selectionRequired", false);
            // Only chipSpacing is read here, and it is applied to both axes. The library also
            // reads chipSpacingHorizontal, chipSpacingVertical and checkedChip.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[] {getResources().getIdentifier("chipSpacing", "attr", context.getPackageName())});
            setChipSpacing(a.getDimensionPixelOffset(0, 0));
            a.recycle();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // This stub takes the chip's public checked-change listener, so it replaces any listener
        // the app set on that chip. The listener is set to null again on removal. The library
        // hooks an internal listener and leaves the app's own one in place.
        if (child instanceof Chip) {
            ((Chip) child).setOnCheckedChangeListener(mChildListener);
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            if (((Chip) child).isChecked() && mSingleSelection) {
                onChildCheckedChanged((Chip) child, true);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof Chip) {
            ((Chip) child).setOnCheckedChangeListener(null);
        }
    }

    private void onChildCheckedChanged(CompoundButton button, boolean isChecked) {
        if (mProtectFromCheckedChange) {
            return;
        }
        if (mSingleSelection && isChecked) {
            mProtectFromCheckedChange = true;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Chip && child != button && ((Chip) child).isChecked()) {
                    ((Chip) child).setChecked(false);
                }
            }
            mProtectFromCheckedChange = false;
        } else if (mSingleSelection && mSelectionRequired && !isChecked && getCheckedChipIds().isEmpty()) {
            mProtectFromCheckedChange = true;
            button.setChecked(true);
            mProtectFromCheckedChange = false;
            return;
        }
        if (mOnCheckedChangeListener != null && mSingleSelection) {
            mOnCheckedChangeListener.onCheckedChanged(this, getCheckedChipId());
        }
        if (mOnCheckedStateChangeListener != null) {
            mOnCheckedStateChangeListener.onCheckedChanged(this, getCheckedChipIds());
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public void setOnCheckedStateChangeListener(OnCheckedStateChangeListener listener) {
        mOnCheckedStateChangeListener = listener;
    }

    public int getCheckedChipId() {
        if (!mSingleSelection) {
            return View.NO_ID;
        }
        List<Integer> ids = getCheckedChipIds();
        return ids.isEmpty() ? View.NO_ID : ids.get(0);
    }

    public List<Integer> getCheckedChipIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip && ((Chip) child).isChecked()) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    public void check(int id) {
        View child = findViewById(id);
        if (child instanceof Chip) {
            ((Chip) child).setChecked(true);
        }
    }

    public void clearCheck() {
        mProtectFromCheckedChange = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip) {
                ((Chip) child).setChecked(false);
            }
        }
        mProtectFromCheckedChange = false;
        if (mOnCheckedStateChangeListener != null) {
            mOnCheckedStateChangeListener.onCheckedChanged(this, getCheckedChipIds());
        }
    }

    public void setSingleSelection(boolean singleSelection) {
        if (mSingleSelection != singleSelection) {
            mSingleSelection = singleSelection;
            clearCheck();
        }
    }

    public void setSingleSelection(int id) {
        setSingleSelection(getResources().getBoolean(id));
    }

    public boolean isSingleSelection() {
        return mSingleSelection;
    }

    public void setSelectionRequired(boolean selectionRequired) {
        mSelectionRequired = selectionRequired;
    }

    public boolean isSelectionRequired() {
        return mSelectionRequired;
    }

    public void setSingleLine(boolean singleLine) {
        mSingleLine = singleLine;
        requestLayout();
    }

    public boolean isSingleLine() {
        return mSingleLine;
    }

    public void setChipSpacing(int chipSpacing) {
        setChipSpacingHorizontal(chipSpacing);
        setChipSpacingVertical(chipSpacing);
    }

    public void setChipSpacingResource(int id) {
        setChipSpacing(getResources().getDimensionPixelOffset(id));
    }

    public void setChipSpacingHorizontal(int chipSpacingHorizontal) {
        mChipSpacingHorizontal = chipSpacingHorizontal;
        requestLayout();
    }

    public void setChipSpacingVertical(int chipSpacingVertical) {
        mChipSpacingVertical = chipSpacingVertical;
        requestLayout();
    }

    public int getChipSpacingHorizontal() {
        return mChipSpacingHorizontal;
    }

    public int getChipSpacingVertical() {
        return mChipSpacingVertical;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED || mSingleLine ? Integer.MAX_VALUE
                : widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + mChipSpacingVertical;
                rowHeight = 0;
            }
            x += w + mChipSpacingHorizontal;
            rowHeight = Math.max(rowHeight, h);
            maxWidth = Math.max(maxWidth, x - mChipSpacingHorizontal);
        }
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(maxWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are always filled from the left in this stub. The library mirrors them, starting at
        // the right, in right-to-left layouts.
        int maxRight = mSingleLine ? Integer.MAX_VALUE : r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + mChipSpacingVertical;
                rowHeight = 0;
            }
            int cl = x + lp.leftMargin;
            int ct = y + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            x += w + mChipSpacingHorizontal;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}

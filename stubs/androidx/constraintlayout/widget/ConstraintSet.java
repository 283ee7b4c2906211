// Stand-in for androidx.constraintlayout:constraintlayout's ConstraintSet: a copy of the constraints of a
// ConstraintLayout's children that can be edited (connect, clear, sizes, bias, visibility) and applied back.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ConstraintSet {
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int MATCH_CONSTRAINT = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
    public static final int WRAP_CONTENT = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    public static final int MATCH_CONSTRAINT_WRAP = 1;
    public static final int MATCH_CONSTRAINT_SPREAD = 0;
    public static final int MATCH_CONSTRAINT_PERCENT = 2;
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL_GUIDELINE = 0;
    public static final int VERTICAL_GUIDELINE = 1;
    public static final int VISIBLE = View.VISIBLE;
    public static final int INVISIBLE = View.INVISIBLE;
    public static final int GONE = View.GONE;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;
    public static final int CIRCLE_REFERENCE = 8;
    public static final int CHAIN_SPREAD = 0;
    public static final int CHAIN_SPREAD_INSIDE = 1;
    public static final int CHAIN_PACKED = 2;

    private final HashMap<Integer, Constraint> mConstraints = new HashMap<>();

    public static class Constraint {
        int mViewId;
        public final ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        public int visibility = View.VISIBLE;
        public float alpha = 1f;
        public float elevation = 0f;
        public float rotation = 0f;
        public float translationX = 0f;
        public float translationY = 0f;
        boolean mApplyVisibility;

        void fillFrom(int viewId, View view, ConstraintLayout.LayoutParams params) {
            mViewId = viewId;
            layout.width = params.width;
            layout.height = params.height;
            layout.leftMargin = params.leftMargin;
            layout.rightMargin = params.rightMargin;
            layout.topMargin = params.topMargin;
            layout.bottomMargin = params.bottomMargin;
            layout.setMarginStart(params.getMarginStart());
            layout.setMarginEnd(params.getMarginEnd());
            layout.copyFrom(params);
            visibility = view.getVisibility();
            alpha = view.getAlpha();
            elevation = view.getElevation();
            rotation = view.getRotation();
            translationX = view.getTranslationX();
            translationY = view.getTranslationY();
        }

        void applyTo(ConstraintLayout.LayoutParams params) {
            params.width = layout.width;
            params.height = layout.height;
            params.leftMargin = layout.leftMargin;
            params.rightMargin = layout.rightMargin;
            params.topMargin = layout.topMargin;
            params.bottomMargin = layout.bottomMargin;
            params.setMarginStart(layout.getMarginStart());
            params.setMarginEnd(layout.getMarginEnd());
            params.copyFrom(layout);
        }

        @Override
        public Constraint clone() {
            Constraint c = new Constraint();
            c.mViewId = mViewId;
            c.layout.width = layout.width;
            c.layout.height = layout.height;
            c.layout.leftMargin = layout.leftMargin;
            c.layout.rightMargin = layout.rightMargin;
            c.layout.topMargin = layout.topMargin;
            c.layout.bottomMargin = layout.bottomMargin;
            c.layout.copyFrom(layout);
            c.visibility = visibility;
            c.alpha = alpha;
            c.elevation = elevation;
            c.rotation = rotation;
            c.translationX = translationX;
            c.translationY = translationY;
            c.mApplyVisibility = mApplyVisibility;
            return c;
        }
    }

    private Constraint get(int id) {
        Constraint c = mConstraints.get(id);
        if (c == null) {
            c = new Constraint();
            c.mViewId = id;
            mConstraints.put(id, c);
        }
        return c;
    }

    public Constraint getConstraint(int id) {
        return mConstraints.get(id);
    }

    public int[] getKnownIds() {
        int[] ids = new int[mConstraints.size()];
        int i = 0;
        for (Integer id : mConstraints.keySet()) {
            ids[i++] = id;
        }
        return ids;
    }

    public void clone(Context context, int constraintLayoutId) {
        View view = LayoutInflater.from(context).inflate(constraintLayoutId, null);
        if (view instanceof ConstraintLayout) {
            clone((ConstraintLayout) view);
        }
    }

    public void clone(ConstraintSet set) {
        mConstraints.clear();
        for (Map.Entry<Integer, Constraint> e : set.mConstraints.entrySet()) {
            mConstraints.put(e.getKey(), e.getValue().clone());
        }
    }

    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = constraintLayout.getChildAt(i);
            int id = view.getId();
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            get(id).fillFrom(id, view, param);
        }
    }

    public void applyTo(ConstraintLayout constraintLayout) {
        applyToLayoutParams(constraintLayout);
        constraintLayout.requestLayout();
    }

    void applyToLayoutParams(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = constraintLayout.getChildAt(i);
            Constraint c = mConstraints.get(view.getId());
            // Only children already in the layout are updated, and ids in the set with no matching
            // child are skipped. ConstraintSet also creates Guideline views for guideline ids set
            // up with create.
            if (c == null) {
                continue;
            }
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            c.applyTo(param);
            view.setLayoutParams(param);
            // Visibility is written only once setVisibility has been called on this set, so a
            // visibility captured by clone is not applied again. ConstraintSet applies the stored
            // visibility whenever it is in normal visibility mode.
            if (c.mApplyVisibility) {
                view.setVisibility(c.visibility);
            }
            view.setAlpha(c.alpha);
            view.setElevation(c.elevation);
            view.setRotation(c.rotation);
            view.setTranslationX(c.translationX);
            view.setTranslationY(c.translationY);
        }
    }

    public void applyToWithoutCustom(ConstraintLayout constraintLayout) {
        applyTo(constraintLayout);
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        connect(startID, startSide, endID, endSide);
        setMargin(startID, startSide, margin);
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        ConstraintLayout.LayoutParams l = get(startID).layout;
        switch (startSide) {
            case LEFT:
                if (endSide == LEFT) {
                    l.leftToLeft = endID;
                    l.leftToRight = UNSET;
                } else {
                    l.leftToRight = endID;
                    l.leftToLeft = UNSET;
                }
                break;
            case RIGHT:
                if (endSide == LEFT) {
                    l.rightToLeft = endID;
                    l.rightToRight = UNSET;
                } else {
                    l.rightToRight = endID;
                    l.rightToLeft = UNSET;
                }
                break;
            case TOP:
                if (endSide == TOP) {
                    l.topToTop = endID;
                    l.topToBottom = UNSET;
                } else {
                    l.topToBottom = endID;
                    l.topToTop = UNSET;
                }
                l.baselineToBaseline = UNSET;
                break;
            case BOTTOM:
                if (endSide == BOTTOM) {
                    l.bottomToBottom = endID;
                    l.bottomToTop = UNSET;
                } else {
                    l.bottomToTop = endID;
                    l.bottomToBottom = UNSET;
                }
                l.baselineToBaseline = UNSET;
                break;
            case BASELINE:
                l.baselineToBaseline = endID;
                l.bottomToBottom = UNSET;
                l.bottomToTop = UNSET;
                l.topToTop = UNSET;
                l.topToBottom = UNSET;
                break;
            case START:
                if (endSide == START) {
                    l.startToStart = endID;
                    l.startToEnd = UNSET;
                } else {
                    l.startToEnd = endID;
                    l.startToStart = UNSET;
                }
                break;
            case END:
                if (endSide == END) {
                    l.endToEnd = endID;
                    l.endToStart = UNSET;
                } else {
                    l.endToStart = endID;
                    l.endToEnd = UNSET;
                }
                break;
            default:
                throw new IllegalArgumentException("unknown constraint side " + startSide);
        }
    }

    public void centerHorizontally(int viewId, int toView) {
        if (toView == PARENT_ID) {
            connect(viewId, LEFT, PARENT_ID, LEFT);
            connect(viewId, RIGHT, PARENT_ID, RIGHT);
        } else {
            connect(viewId, LEFT, toView, LEFT);
            connect(viewId, RIGHT, toView, RIGHT);
        }
        get(viewId).layout.horizontalBias = 0.5f;
    }

    public void centerVertically(int viewId, int toView) {
        connect(viewId, TOP, toView, TOP);
        connect(viewId, BOTTOM, toView, BOTTOM);
        get(viewId).layout.verticalBias = 0.5f;
    }

    public void clear(int viewId) {
        mConstraints.remove(viewId);
    }

    public void clear(int viewId, int anchor) {
        Constraint c = mConstraints.get(viewId);
        if (c == null) {
            return;
        }
        ConstraintLayout.LayoutParams l = c.layout;
        switch (anchor) {
            case LEFT:
                l.leftToRight = UNSET;
                l.leftToLeft = UNSET;
                l.leftMargin = 0;
                break;
            case RIGHT:
                l.rightToRight = UNSET;
                l.rightToLeft = UNSET;
                l.rightMargin = 0;
                break;
            case TOP:
                l.topToBottom = UNSET;
                l.topToTop = UNSET;
                l.topMargin = 0;
                break;
            case BOTTOM:
                l.bottomToTop = UNSET;
                l.bottomToBottom = UNSET;
                l.bottomMargin = 0;
                break;
            case BASELINE:
                l.baselineToBaseline = UNSET;
                break;
            case START:
                l.startToEnd = UNSET;
                l.startToStart = UNSET;
                l.setMarginStart(0);
                break;
            case END:
                l.endToStart = UNSET;
                l.endToEnd = UNSET;
                l.setMarginEnd(0);
                break;
            default:
                throw new IllegalArgumentException("unknown constraint");
        }
    }

    public void setMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams l = get(viewId).layout;
        switch (anchor) {
            case LEFT:
                l.leftMargin = value;
                break;
            case RIGHT:
                l.rightMargin = value;
                break;
            case TOP:
                l.topMargin = value;
                break;
            case BOTTOM:
                l.bottomMargin = value;
                break;
            case START:
                l.setMarginStart(value);
                l.leftMargin = value;
                break;
            case END:
                l.setMarginEnd(value);
                l.rightMargin = value;
                break;
            default:
                break;
        }
    }

    public void constrainWidth(int viewId, int width) {
        get(viewId).layout.width = width;
    }

    public void constrainHeight(int viewId, int height) {
        get(viewId).layout.height = height;
    }

    public void constrainPercentWidth(int viewId, float percent) {
        get(viewId).layout.matchConstraintPercentWidth = percent;
    }

    public void constrainPercentHeight(int viewId, float percent) {
        get(viewId).layout.matchConstraintPercentHeight = percent;
    }

    public void constrainedWidth(int viewId, boolean constrained) {
        get(viewId).layout.constrainedWidth = constrained;
    }

    public void constrainedHeight(int viewId, boolean constrained) {
        get(viewId).layout.constrainedHeight = constrained;
    }

    public void setHorizontalBias(int viewId, float bias) {
        get(viewId).layout.horizontalBias = bias;
    }

    public void setVerticalBias(int viewId, float bias) {
        get(viewId).layout.verticalBias = bias;
    }

    public void setDimensionRatio(int viewId, String ratio) {
        get(viewId).layout.dimensionRatio = ratio;
    }

    public void setVisibility(int viewId, int visibility) {
        Constraint c = get(viewId);
        c.visibility = visibility;
        c.mApplyVisibility = true;
    }

    public int getVisibility(int viewId) {
        return get(viewId).visibility;
    }

    public void setAlpha(int viewId, float alpha) {
        get(viewId).alpha = alpha;
    }

    public void setElevation(int viewId, float elevation) {
        get(viewId).elevation = elevation;
    }

    public void setTranslationX(int viewId, float translationX) {
        get(viewId).translationX = translationX;
    }

    public void setTranslationY(int viewId, float translationY) {
        get(viewId).translationY = translationY;
    }

    public void setGuidelineBegin(int guidelineID, int margin) {
        ConstraintLayout.LayoutParams l = get(guidelineID).layout;
        l.guideBegin = margin;
        l.guideEnd = UNSET;
        l.guidePercent = UNSET;
    }

    public void setGuidelineEnd(int guidelineID, int margin) {
        ConstraintLayout.LayoutParams l = get(guidelineID).layout;
        l.guideEnd = margin;
        l.guideBegin = UNSET;
        l.guidePercent = UNSET;
    }

    public void setGuidelinePercent(int guidelineID, float ratio) {
        ConstraintLayout.LayoutParams l = get(guidelineID).layout;
        l.guidePercent = ratio;
        l.guideEnd = UNSET;
        l.guideBegin = UNSET;
    }

    public void create(int guidelineID, int orientation) {
        Constraint c = get(guidelineID);
        // Only the orientation is recorded here, while ConstraintSet also marks the id as a
        // guideline.
        c.layout.orientation = orientation;
    }

    public void setHorizontalChainStyle(int viewId, int chainStyle) {
        get(viewId).layout.horizontalChainStyle = chainStyle;
    }

    public void setVerticalChainStyle(int viewId, int chainStyle) {
        get(viewId).layout.verticalChainStyle = chainStyle;
    }

    public void setHorizontalWeight(int viewId, float weight) {
        get(viewId).layout.horizontalWeight = weight;
    }

    public void setVerticalWeight(int viewId, float weight) {
        get(viewId).layout.verticalWeight = weight;
    }

    public void setGoneMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams l = get(viewId).layout;
        switch (anchor) {
            case LEFT:
                l.goneLeftMargin = value;
                break;
            case RIGHT:
                l.goneRightMargin = value;
                break;
            case TOP:
                l.goneTopMargin = value;
                break;
            case BOTTOM:
                l.goneBottomMargin = value;
                break;
            case START:
                l.goneStartMargin = value;
                break;
            case END:
                l.goneEndMargin = value;
                break;
            default:
                break;
        }
    }

    static ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams params) {
        return params;
    }
}

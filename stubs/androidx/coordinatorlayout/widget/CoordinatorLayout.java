// Stand-in for androidx.coordinatorlayout:coordinatorlayout's CoordinatorLayout: a FrameLayout-like container
// whose children may carry a Behavior (from code or app:layout_behavior) that measures, places and reacts to
// their dependencies.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CoordinatorLayout extends FrameLayout {

    static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = behaviorOf(child);
            if (behavior != null && child.getVisibility() != GONE) {
                // The returned flag is ignored, and FrameLayout has already measured every child.
                // CoordinatorLayout lets a behavior that returns true replace its default
                // measurement of that child.
                behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = behaviorOf(child);
            if (behavior != null && child.getVisibility() != GONE) {
                // Behaviors run after FrameLayout has already placed each child by gravity, and
                // their return value is ignored. CoordinatorLayout falls back to its own
                // onLayoutChild only when the behavior is absent or returns false.
                behavior.onLayoutChild(this, child, getLayoutDirection());
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = behaviorOf(child);
            if (behavior == null) {
                continue;
            }
            for (View dependency : getDependencies(child)) {
                // This fires for every dependency after each layout pass. CoordinatorLayout
                // notifies a dependent only when its dependency's position or size has changed.
                behavior.onDependentViewChanged(this, child, dependency);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Behavior behaviorOf(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mBehavior : null;
    }

    @SuppressWarnings("unchecked")
    public List<View> getDependencies(View child) {
        List<View> result = new ArrayList<>();
        Behavior behavior = behaviorOf(child);
        if (behavior == null) {
            return result;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            // Here only the behavior decides what a child depends on, while CoordinatorLayout also
            // counts the child's layout_anchor view as a dependency.
            if (other != child && behavior.layoutDependsOn(this, child, other)) {
                result.add(other);
            }
        }
        return result;
    }

    public List<View> getDependents(View child) {
        List<View> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != child && getDependencies(other).contains(child)) {
                result.add(other);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public void dispatchDependentViewsChanged(View view) {
        for (View dependent : getDependents(view)) {
            Behavior behavior = behaviorOf(dependent);
            if (behavior != null) {
                behavior.onDependentViewChanged(this, dependent, view);
            }
        }
    }

    public void onLayoutChild(View child, int layoutDirection) {
        // The child is placed at the top-left padding plus its margins, ignoring gravity, anchor
        // and keyline, all of which CoordinatorLayout honours.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int l = getPaddingLeft() + lp.leftMargin;
        int t = getPaddingTop() + lp.topMargin;
        child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
    }

    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec,
            int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    public boolean isPointInChildBounds(View child, int x, int y) {
        return x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom();
    }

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
        } else if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    public interface AttachedBehavior {
        Behavior getBehavior();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp instanceof LayoutParams && ((LayoutParams) lp).mBehavior == null && child instanceof AttachedBehavior) {
            ((LayoutParams) lp).setBehavior(((AttachedBehavior) child).getBehavior());
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior mBehavior;
        public int anchorGravity = 0;
        public int keyline = -1;
        public int insetEdge = 0;
        public int dodgeInsetEdges = 0;
        int mAnchorId = View.NO_ID;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs != null) {
                String name = attrs.getAttributeValue(NS_APP, "layout_behavior");
                if (name != null) {
                    int res = attrs.getAttributeResourceValue(NS_APP, "layout_behavior", 0);
                    if (res != 0) {
                        name = context.getString(res);
                    }
                    mBehavior = parseBehavior(context, attrs, name);
                }
                // layout_anchor is the only positioning attribute read here. anchorGravity,
                // keyline, insetEdge and dodgeInsetEdges keep their defaults, whereas
                // CoordinatorLayout reads them from XML.
                mAnchorId = attrs.getAttributeResourceValue(NS_APP, "layout_anchor", View.NO_ID);
            }
            if (mBehavior != null) {
                mBehavior.onAttachedToLayoutParams(this);
            }
        }

        public LayoutParams(LayoutParams p) {
            super((ViewGroup.MarginLayoutParams) p);
            gravity = p.gravity;
            mBehavior = p.mBehavior;
        }

        public LayoutParams(ViewGroup.MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public int getAnchorId() {
            return mAnchorId;
        }

        public void setAnchorId(int id) {
            mAnchorId = id;
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            if (mBehavior != behavior) {
                if (mBehavior != null) {
                    mBehavior.onDetachedFromLayoutParams();
                }
                mBehavior = behavior;
                if (mBehavior != null) {
                    mBehavior.onAttachedToLayoutParams(this);
                }
            }
        }
    }

    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String fullName;
        if (name.startsWith(".")) {
            fullName = context.getPackageName() + name;
        } else if (name.indexOf('.') >= 0) {
            fullName = name;
        } else {
            fullName = CoordinatorLayout.class.getPackage().getName() + '.' + name;
        }
        try {
            Class<?> clazz = Class.forName(fullName, false, context.getClassLoader());
            return (Behavior) clazz.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (Exception e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + fullName, e);
        }
    }

    public abstract static class Behavior<V extends View> {
        private Object mTag;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public void onAttachedToLayoutParams(LayoutParams params) {
        }

        public void onDetachedFromLayoutParams() {
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                View target, int axes, int type) {
            return false;
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        }

        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                int[] consumed, int type) {
        }

        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        }

        public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
            return View.BaseSavedState.EMPTY_STATE;
        }

        public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        }

        public static void setTag(View child, Object tag) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The tag is stored on the behavior object, so it is dropped when the child has no
            // behavior and is shared by views that share one behavior. CoordinatorLayout keeps the
            // tag on the child's LayoutParams instead.
            if (lp.mBehavior != null) {
                lp.mBehavior.mTag = tag;
            }
        }

        public static Object getTag(View child) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            return lp.mBehavior == null ? null : lp.mBehavior.mTag;
        }
    }
}

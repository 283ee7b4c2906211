/*
 * Lays children out left to right and wraps to a new row when the next child plus right padding
 * would pass the width, and can hide the rows past a limit until expanded. onMeasure works out the
 * row limit (notCollapsibleCalculatedLines) and isExpandable, and counts height only for the rows
 * it keeps. onLayout repeats the same wrapping, and while collapsed it stops at the first child
 * past the limit and records that child's index. toggle flips isExpanded and can animate the
 * layout-params height. During an expanding animation onLayout queues fade-ins into animations,
 * which play once the height animation ends and are followed by an accessibility focus event.
 */
package com.evtetec.wdpro.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.support.R;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * A layout that displays its children in a horizontal flow with wrapping.
 */
public class ExpandableFlowLayout extends FrameLayout {

  /**
   * Given in dp and turned into pixels in init; used when the FlowLayout styleable omits
   * item_spacing or row_spacing.
   */
  private static final float DEFAULT_SPACING = 12f;

  /**
   * Milliseconds for the combined fade-in that follows an expanding height animation.
   */
  private static final int TOGGLE_ANIMATION_DURATION = 200;

  /**
   * At or below this many visible items, the limit becomes max(count, notCollapsibleLines); 5
   * items give a limit of 5 rows, which 5 items can never pass.
   */
  private static final int NUMBER_OF_ITEMS_PER_CATEGORY = 6;

  /**
   * Pixel gaps between children in a row and between rows.
   */
  private float spacingHorizontal;
  private float spacingVertical;

  /**
   * Reset at the start of each onMeasure; set when firstCollapsibleView is reached or a child
   * falls on a row past the limit.
   */
  private boolean isExpandable;

  /**
   * Base row limit set by the caller; DEFAULT_COLLAPSED_LINES until changed.
   */
  private int notCollapsibleLines;

  /**
   * Fade-in animators queued by onLayout during an expanding animation; played together and
   * cleared when that animation ends.
   */
  private List<Animator> animations = Lists.newArrayList();

  private static final int DEFAULT_COLLAPSED_LINES = 2;

  private boolean isExpanded;
  /**
   * True from the start to the end of an expanding height animation; only then does onLayout queue
   * fades.
   */
  private boolean isAnimating;

  /**
   * When set, the row this view reaches becomes the limit in place of the count-based one.
   */
  private View firstCollapsibleView;
  /**
   * Written by onMeasure and read by onLayout; a value of 0 lets onMeasure keep adding row
   * heights.
   */
  private int notCollapsibleCalculatedLines;

  /**
   * -1 until a collapsed layout stops early; then the index of the first child left out.
   */
  private int firstCollapsedChildIndex = -1;

  public ExpandableFlowLayout(final Context context) {
    super(context);
    init(null);
  }

  public ExpandableFlowLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  /**
   * Counts only VISIBLE children, so INVISIBLE ones are left out here even though measure and
   * layout give them space.
   */
  private int countVisibleItems() {
    int numVisibleItems = 0;
    final int childCount = this.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = this.getChildAt(i);
      if (child.getVisibility() == View.VISIBLE) {
        numVisibleItems++;
      }
    }
    return numVisibleItems;
  }

  /**
   * Reads the global animator duration scale, 0 when unset; at 0 onLayout queues no fades.
   */
  private float getSystemAnimationDuration() {
    return Settings.Global.getFloat(getContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
  }

  private void init(final AttributeSet attrs) {
    final float defaultSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPACING, getResources().getDisplayMetrics());

    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlowLayout);
    spacingHorizontal = a.getDimension(R.styleable.FlowLayout_item_spacing, defaultSpacing);
    spacingVertical = a.getDimension(R.styleable.FlowLayout_row_spacing, defaultSpacing);
    a.recycle();

    isExpanded = false;
    isAnimating = false;

    notCollapsibleLines = DEFAULT_COLLAPSED_LINES;
  }

  /**
   * toggle flips isExpanded before calling this, so the remeasure reflects the new state;
   * collapsing from 300 px to 120 px animates the height from 300 to 120.
   */
  private Animator itemHeightAnimator(View animationView) {
    final int currentHeight = animationView.getMeasuredHeight();

    // The current width is the upper bound, and the height is UNSPECIFIED so that resolveSize in
    // onMeasure returns the content height.
    animationView.measure(View.MeasureSpec.makeMeasureSpec(animationView.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(currentHeight, View.MeasureSpec.UNSPECIFIED));

    final int fullHeight = animationView.getMeasuredHeight();

    final ValueAnimator animator = ValueAnimator.ofInt(currentHeight, fullHeight);
    animator.addUpdateListener(new LayoutHeightUpdateListener(animationView));
    return animator;
  }

  /**
   * Sends a TYPE_VIEW_FOCUSED accessibility event from the first child that is hidden while collapsed.
   */
  public void accessibilityFocusFirstCollapsedChild() {
    if (firstCollapsedChildIndex > 0) {
      getChildAt(firstCollapsedChildIndex).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
  }

  /**
   * When true, onMeasure keeps the limit taken from that view and skips the count-based rule.
   */
  public boolean isCollapsibleByView() {
    return firstCollapsibleView != null;
  }

  public boolean isExpandable() {
    return isExpandable;
  }

  public boolean isExpanded() {
    return isExpanded;
  }

  @Override
  protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {

    int currentWidth = getPaddingLeft();
    int currentHeight = getPaddingTop();
    int maxChildHeightInRow = 0;
    int numLines = 1;
    int width = right - left;
    for (int i = 0, n = getChildCount(); i < n; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }

      final int childWidth = child.getMeasuredWidth();
      final int childHeight = child.getMeasuredHeight();

      // Width 300, padding 10 each side, x at 200 and a child 100 wide: 200+100+10=310 > 300, so
      // the child starts a new row at x=10.
      final int totalChildWidth = currentWidth + childWidth + getPaddingRight();
      if (totalChildWidth > width) {
        currentWidth = getPaddingLeft();
        // The compound assignment truncates the float sum to int.
        currentHeight += maxChildHeightInRow + spacingVertical;
        maxChildHeightInRow = 0;

        numLines++;
      }

      // Later children get no layout call while collapsed; the index recorded here is the one that
      // receives accessibility focus after expanding.
      if (!isExpanded && numLines > notCollapsibleCalculatedLines) {
        firstCollapsedChildIndex = i;
        break;
      }

      maxChildHeightInRow = Math.max(maxChildHeightInRow, childHeight);

      // Only while expanding, with a nonzero scale: children on rows past the limit start
      // transparent and a 0-to-1 alpha animator is queued for them.
      if (getSystemAnimationDuration() > 0 && isAnimating && isExpanded && numLines > notCollapsibleCalculatedLines) {
        child.setAlpha(0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f);
        animations.add(alphaAnimator);
      }
      child.layout(currentWidth, currentHeight, currentWidth + childWidth, currentHeight + childHeight);
      currentWidth += childWidth + spacingHorizontal;
    }
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int currentWidth = getPaddingLeft();
    int currentHeight = getPaddingTop();
    int maxChildHeightInRow = 0;
    int numLines = 1;
    isExpandable = false;

    // The width from the last layout is the desired width, or the spec size before the first
    // layout. An EXACTLY spec overrides it.
    final int resolveWidth = resolveSize(getWidth() > 0 ? getWidth() : View.MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);

    // 8 visible items (more than 6) keep notCollapsibleLines, for example 2; 4 items give max(4,
    // 2) = 4.
    if (!isCollapsibleByView()) {
      notCollapsibleCalculatedLines =
              (countVisibleItems() <= NUMBER_OF_ITEMS_PER_CATEGORY) ? Math.max(countVisibleItems(), notCollapsibleLines) : notCollapsibleLines;
    }

    for (int i = 0, n = getChildCount(); i < n; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }

      // Measured against the parent's specs with 0 space used, so padding is not deducted from
      // what the child may take.
      child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
              getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));

      final int childWidth;
      final int childHeight = child.getMeasuredHeight();
      // Handle potential children with MATCH_PARENT width, which normally
      // isn't supported by FlowLayout because it has an undefined width.
      // Handling children that defined a margin is trickier than it
      // looks, because both the measure and layout pass have to take them
      // into account. Let's pretend children have a
      // specific width for short.
      if (child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
        // Pretend children have a specific width.
        childWidth = resolveWidth;
        // Log a warning about the fact that this is not supported.
        DLog.w("a child width of MATCH_PARENT not supported in FlowLayout");
      }
      else {
        // As planned.
        childWidth = child.getMeasuredWidth();
      }

      // Same wrap rule as onLayout, checked against resolveWidth.
      int totalChildWidth = currentWidth + childWidth + getPaddingRight();
      final boolean drawInNextRow = totalChildWidth > resolveWidth;

      // numLines is read before this child's own wrap; a view that starts row 3 gives a limit of
      // 2, and a view in the middle of row 2 also gives 2, with row 2 shown only in part.
      if (firstCollapsibleView != null && firstCollapsibleView == child) {
        notCollapsibleCalculatedLines = numLines;
        isExpandable = true;
      }

      // While collapsed the measure stops before this view, so it and every later child add no
      // height.
      if (!isExpanded && firstCollapsibleView == child) {
        break;
      }

      if (drawInNextRow) {
        currentWidth = getPaddingLeft();
        numLines++;
        // While collapsed, rows past the visible limit add no height
        if (isExpanded || numLines <= notCollapsibleCalculatedLines || notCollapsibleCalculatedLines == 0) {
          currentHeight += maxChildHeightInRow + spacingVertical;
          maxChildHeightInRow = 0;
        }
      }

      // A child past the limit row marks the layout expandable.
      // With a limit of 2, the first child on row 3 ends a collapsed measure.
      if (notCollapsibleCalculatedLines > 0 && numLines > notCollapsibleCalculatedLines) {
        isExpandable = true;
        if (!isExpanded) {
          break;
        }
      }

      maxChildHeightInRow = Math.max(maxChildHeightInRow, childHeight);

      currentWidth += childWidth + spacingHorizontal;
    }
    // Height is the top of the last counted row, plus the tallest child's height in that row, plus
    // bottom padding.
    setMeasuredDimension(resolveWidth, resolveSize(currentHeight + maxChildHeightInRow + getPaddingBottom(), heightMeasureSpec));
  }

  /**
   * Only sets the flag and asks for no new layout, so it shows from the next measure on.
   */
  public void setExpanded(boolean expanded) {
    isExpanded = expanded;
  }

  public void setFirstCollapsibleView(View view) {
    firstCollapsibleView = view;
  }

  /**
   * The Integer is unboxed, so null throws NullPointerException.
   */
  public void setNotCollapsibleLines(Integer integer) {
    notCollapsibleLines = integer;
  }

  /**
   * Without animation only the flag flips. Collapsing gets no listeners, so it only animates the
   * height.
   */
  public void toggle(boolean animated) {
    isExpanded = !isExpanded;
    if (animated) {
      final Animator itemHeightAnimator = itemHeightAnimator(ExpandableFlowLayout.this);
      if (isExpanded) {
        itemHeightAnimator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            isAnimating = true;
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // isAnimating is cleared first, so the layouts that follow queue no further fades.
            AnimatorSet animatorSet = new AnimatorSet();
            isAnimating = false;
            if (!animations.isEmpty()) {
              animatorSet.playTogether(animations);
              animatorSet.setDuration(TOGGLE_ANIMATION_DURATION);
              animatorSet.start();
              // Emptied so that the next expansion starts with no leftover animators.
              animations.clear();
              animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  // Runs after the fades finish, so focus goes to the first child that was hidden
                  // once it can be seen.
                  accessibilityFocusFirstCollapsedChild();
                }
              });
            }
          }
        });
      }
      itemHeightAnimator.start();
    }
  }

  /**
   * Each frame writes the animated int into the layout-params height; setLayoutParams requests a
   * layout, so measure and onLayout run on every frame.
   */
  private static class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public LayoutHeightUpdateListener(final View view) {
      this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
      final ViewGroup.LayoutParams params = view.getLayoutParams();
      params.height = (Integer) animation.getAnimatedValue();
      view.setLayoutParams(params);
    }
  }
}

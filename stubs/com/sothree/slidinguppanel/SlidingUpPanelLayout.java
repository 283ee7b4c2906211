// Stand-in for com.sothree.slidinguppanel:library (SlidingUpPanelLayout), whose only published build
// needs the old Android support library. Only the members the app calls. The first child is the
// main content, the second the sliding panel; the panel is laid out over the content, moved down by
// its state (EXPANDED at the top, ANCHORED at the anchor point, COLLAPSED leaving panelHeight
// visible, HIDDEN off screen). State changes are reported to the listeners; there is no drag
// gesture.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> panelSlideListeners = new CopyOnWriteArrayList<>();
    private PanelState slideState = PanelState.COLLAPSED;
    private int panelHeight;
    private int shadowHeight;
    private int parallaxOffset;
    private int coveredFadeColor;
    private float anchorPoint = 1f;
    private boolean touchEnabled = true;
    private View dragView;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.remove(listener);
    }

    public PanelState getPanelState() {
        return slideState;
    }

    public void setPanelState(PanelState state) {
        // Null or DRAGGING is silently ignored here, while the library throws
        // IllegalArgumentException for both; the stub also moves the panel at once instead of
        // animating the slide.
        if (state == null || state == PanelState.DRAGGING || state == slideState) {
            return;
        }
        PanelState previous = slideState;
        slideState = state;
        requestLayout();
        View panel = getChildCount() > 1 ? getChildAt(1) : null;
        float offset = slideOffsetFor(state);
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelSlide(panel, offset);
        }
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    private float slideOffsetFor(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return anchorPoint;
            case HIDDEN:
                return -1f;
            default:
                return 0f;
        }
    }

    public void setPanelHeight(int val) {
        panelHeight = val;
        requestLayout();
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    /**
     * Only stored: this stub draws no shadow, unlike the library, which draws one of this height
     * along the panel's edge.
     */
    public void setShadowHeight(int val) {
        shadowHeight = val;
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setParallaxOffset(int val) {
        parallaxOffset = val;
        requestLayout();
    }

    /**
     * Positive here for the upward panel, and onLayout negates it; the library's own getter
     * already returns it negated for an upward panel.
     */
    public int getCurrentParallaxOffset() {
        float offset = slideOffsetFor(slideState);
        return (int) (parallaxOffset * Math.max(offset, 0f));
    }

    public void setCoveredFadeColor(int color) {
        coveredFadeColor = color;
        invalidate();
    }

    public int getCoveredFadeColor() {
        return coveredFadeColor;
    }

    /**
     * Unlike the library, which requests a new layout here, the stub leaves an anchored panel
     * where it is until something else lays it out.
     */
    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) {
            this.anchorPoint = anchorPoint;
        }
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    public View getDragView() {
        return dragView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeight = i == 0 ? height - panelHeight : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int top = 0;
            if (i == 1) {
                float offset = slideOffsetFor(slideState);
                int range = height - panelHeight;
                top = offset < 0 ? height : (int) (range * (1f - offset));
            } else if (i == 0) {
                top = -getCurrentParallaxOffset();
            }
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}

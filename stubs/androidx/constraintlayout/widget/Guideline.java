// Stand-in for androidx.constraintlayout:constraintlayout's Guideline: an invisible line at a fixed distance or
// fraction of its ConstraintLayout that other children can be constrained to.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {

    public Guideline(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setVisibility(View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    private ConstraintLayout.LayoutParams params() {
        return (ConstraintLayout.LayoutParams) getLayoutParams();
    }

    public void setGuidelineBegin(int margin) {
        ConstraintLayout.LayoutParams params = params();
        params.guideBegin = margin;
        params.guideEnd = ConstraintLayout.LayoutParams.UNSET;
        params.guidePercent = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(params);
    }

    public void setGuidelineEnd(int margin) {
        ConstraintLayout.LayoutParams params = params();
        params.guideEnd = margin;
        params.guideBegin = ConstraintLayout.LayoutParams.UNSET;
        params.guidePercent = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(params);
    }

    public void setGuidelinePercent(float ratio) {
        ConstraintLayout.LayoutParams params = params();
        params.guidePercent = ratio;
        params.guideBegin = ConstraintLayout.LayoutParams.UNSET;
        params.guideEnd = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(params);
    }

    boolean isVertical() {
        return params().orientation == ConstraintLayout.LayoutParams.VERTICAL;
    }

    void resolve(int contentW, int contentH) {
    }

    // Position of the line on the given axis, or 0 when the guideline runs along the other axis.
    int position(boolean horizontalAxis, int content) {
        ConstraintLayout.LayoutParams p = params();
        if (horizontalAxis != isVertical()) {
            return 0;
        }
        if (p.guidePercent != ConstraintLayout.LayoutParams.UNSET) {
            return Math.round(content * p.guidePercent);
        }
        if (p.guideBegin != ConstraintLayout.LayoutParams.UNSET) {
            return p.guideBegin;
        }
        if (p.guideEnd != ConstraintLayout.LayoutParams.UNSET) {
            return content - p.guideEnd;
        }
        return 0;
    }
}

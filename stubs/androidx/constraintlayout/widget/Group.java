// Stand-in for androidx.constraintlayout:constraintlayout's Group: sets its visibility and elevation on the
// children it references.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends ConstraintHelper {

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    protected void applyLayoutFeatures() {
        ConstraintLayout container = getContainer();
        if (container == null) {
            return;
        }
        int visibility = getVisibility();
        for (View view : getViews(container)) {
            view.setVisibility(visibility);
            if (getElevation() > 0) {
                view.setTranslationZ(view.getTranslationZ() + getElevation());
            }
        }
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        int visibility = getVisibility();
        for (View view : getViews(container)) {
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLayoutFeatures();
    }
}

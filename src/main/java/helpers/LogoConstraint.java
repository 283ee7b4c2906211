package helpers;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * One logo placement for LogoPositionUtils: the constraint set to edit, the side or corner
 * (an android.view.Gravity value), the view to constrain, the view it is placed against (the
 * logo, or the media view the logo sits on) and the margin.
 */
public final class LogoConstraint {

    private final ConstraintSet constraintSet;
    private final int orientation;
    private final int viewId;
    private final int anchorViewId;
    private final int margin;

    private LogoConstraint(LogoConstraintBuilder builder) {
        this.constraintSet = builder.constraintSet;
        this.orientation = builder.orientation;
        this.viewId = builder.viewId;
        this.anchorViewId = builder.anchorViewId;
        this.margin = builder.margin;
    }

    public ConstraintSet getConstraintSet() {
        return constraintSet;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * ConstraintSet.PARENT_ID until withLogo or setMediaViewId names another view.
     */
    public int getAnchorViewId() {
        return anchorViewId;
    }

    public int getMargin() {
        return margin;
    }

    public static final class LogoConstraintBuilder {

        private final ConstraintSet constraintSet;
        private final int orientation;
        private final int viewId;
        private int anchorViewId = ConstraintSet.PARENT_ID;
        private int margin;

        public LogoConstraintBuilder(ConstraintSet constraintSet, int orientation, int viewId) {
            this.constraintSet = constraintSet;
            this.orientation = orientation;
            this.viewId = viewId;
        }

        public LogoConstraintBuilder withMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public LogoConstraintBuilder withLogo(int logoId) {
            this.anchorViewId = logoId;
            return this;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }

        public void setMediaViewId(int mediaViewId) {
            this.anchorViewId = mediaViewId;
        }

        public LogoConstraint build() {
            return new LogoConstraint(this);
        }
    }
}

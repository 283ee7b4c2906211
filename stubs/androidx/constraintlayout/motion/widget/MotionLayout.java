// Stand-in for androidx.constraintlayout:constraintlayout's MotionLayout: a ConstraintLayout that moves between
// constraint-set states; here each transition completes at once (no scene file is read), telling its
// TransitionListener that it started, reached progress 1 and completed.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.concurrent.CopyOnWriteArrayList;

public class MotionLayout extends ConstraintLayout {
    public static final int TOUCH_UP_COMPLETE = 0;
    public static final int VELOCITY_POST_LAYOUT = 0;
    public static final int DEBUG_SHOW_NONE = 0;

    private final SparseArray<ConstraintSet> mConstraintSets = new SparseArray<>();
    private final CopyOnWriteArrayList<TransitionListener> mListeners = new CopyOnWriteArrayList<>();
    private TransitionListener mTransitionListener;
    private int mBeginState = UNSET_STATE;
    private int mEndState = UNSET_STATE;
    private int mCurrentState = UNSET_STATE;
    private float mProgress;
    private boolean mInteractionEnabled = true;
    private static final int UNSET_STATE = -1;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TransitionListener {
        void onTransitionStarted(MotionLayout motionLayout, int startId, int endId);

        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);

        void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress);
    }

    public void setTransitionListener(TransitionListener listener) {
        mTransitionListener = listener;
    }

    public void addTransitionListener(TransitionListener listener) {
        mListeners.add(listener);
    }

    public boolean removeTransitionListener(TransitionListener listener) {
        return mListeners.remove(listener);
    }

    public void setTransition(int beginId, int endId) {
        mBeginState = beginId;
        mEndState = endId;
        mCurrentState = beginId;
        mProgress = 0;
    }

    public void setTransition(int transitionId) {
        // The id is ignored and no transition is looked up, so the start and end states stay as
        // they were; MotionLayout takes both from the scene's transition.
        mProgress = 0;
    }

    public int getStartState() {
        return mBeginState;
    }

    public int getEndState() {
        return mEndState;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float pos) {
        // Only tells listeners and, at 0 or below or at 1 or above, settles into the begin or end
        // state; no child is moved to an in-between position as MotionLayout would.
        mProgress = pos;
        dispatchChange(mBeginState, mEndState, pos);
        if (pos >= 1f) {
            settle(mEndState);
        } else if (pos <= 0f) {
            settle(mBeginState);
        }
    }

    public void setInteractionEnabled(boolean enabled) {
        mInteractionEnabled = enabled;
    }

    public boolean isInteractionEnabled() {
        return mInteractionEnabled;
    }

    public int[] getConstraintSetIds() {
        int[] ids = new int[mConstraintSets.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = mConstraintSets.keyAt(i);
        }
        return ids;
    }

    /**
     * An id with no stored set gets a new set cloned from the current layout, and that set is
     * kept, where MotionLayout returns the scene's set, or null when there is no scene.
     */
    public ConstraintSet getConstraintSet(int id) {
        ConstraintSet set = mConstraintSets.get(id);
        if (set == null) {
            set = new ConstraintSet();
            set.clone(this);
            mConstraintSets.put(id, set);
        }
        return set;
    }

    public ConstraintSet cloneConstraintSet(int id) {
        ConstraintSet set = new ConstraintSet();
        set.clone(getConstraintSet(id));
        return set;
    }

    public void updateState(int stateId, ConstraintSet set) {
        mConstraintSets.put(stateId, set);
        if (stateId == mCurrentState) {
            set.applyTo(this);
        }
    }

    public void updateState() {
        requestLayout();
    }

    public void transitionToStart() {
        runTransition(mCurrentState, mBeginState);
    }

    public void transitionToEnd() {
        runTransition(mCurrentState, mEndState);
    }

    public void transitionToState(int id) {
        runTransition(mCurrentState, id);
    }

    public void transitionToState(int id, int duration) {
        // The duration is ignored.
        runTransition(mCurrentState, id);
    }

    public void jumpToState(int id) {
        mCurrentState = id;
        ConstraintSet set = mConstraintSets.get(id);
        if (set != null) {
            set.applyTo(this);
        }
    }

    private void runTransition(int from, int to) {
        if (to == UNSET_STATE) {
            return;
        }
        dispatchStarted(from, to);
        mProgress = 1f;
        dispatchChange(from, to, 1f);
        settle(to);
    }

    private void settle(int state) {
        if (state == UNSET_STATE) {
            return;
        }
        mCurrentState = state;
        ConstraintSet set = mConstraintSets.get(state);
        if (set != null) {
            set.applyTo(this);
        }
        if (mTransitionListener != null) {
            mTransitionListener.onTransitionCompleted(this, state);
        }
        for (TransitionListener l : mListeners) {
            l.onTransitionCompleted(this, state);
        }
    }

    private void dispatchStarted(int from, int to) {
        if (mTransitionListener != null) {
            mTransitionListener.onTransitionStarted(this, from, to);
        }
        for (TransitionListener l : mListeners) {
            l.onTransitionStarted(this, from, to);
        }
    }

    private void dispatchChange(int from, int to, float progress) {
        if (mTransitionListener != null) {
            mTransitionListener.onTransitionChange(this, from, to, progress);
        }
        for (TransitionListener l : mListeners) {
            l.onTransitionChange(this, from, to, progress);
        }
    }
}

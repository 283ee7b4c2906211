// Stand-in for androidx.constraintlayout:constraintlayout's ConstraintHelper: a non-drawing child of a
// ConstraintLayout that refers to other children by id (base of Barrier, Group...).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ConstraintHelper extends View {
    protected int[] mIds = new int[32];
    protected int mCount;
    private String mReferenceIds;

    public ConstraintHelper(Context context) {
        super(context);
        init(null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        if (attrs != null) {
            mReferenceIds = attrs.getAttributeValue(ConstraintLayout.NS_APP, "constraint_referenced_ids");
        }
    }

    void onAttachedToConstraintLayout(ConstraintLayout container) {
        if (mReferenceIds != null) {
            setIds(mReferenceIds, container);
            mReferenceIds = null;
        }
    }

    private void setIds(String idList, ConstraintLayout container) {
        for (String name : idList.split(",")) {
            String n = name.trim();
            if (n.isEmpty()) {
                continue;
            }
            int id = getContext().getResources().getIdentifier(n, "id", getContext().getPackageName());
            if (id == 0) {
                Object design = container.getDesignInformation(0, n);
                if (design instanceof Integer) {
                    id = (Integer) design;
                }
            }
            if (id != 0) {
                addId(id);
            }
        }
    }

    private void addId(int id) {
        if (id == getId()) {
            return;
        }
        if (mCount + 1 > mIds.length) {
            mIds = Arrays.copyOf(mIds, mIds.length * 2);
        }
        mIds[mCount++] = id;
    }

    public void addView(View view) {
        if (view == this) {
            return;
        }
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        addId(view.getId());
        requestLayout();
    }

    public int removeView(View view) {
        int id = view.getId();
        for (int i = 0; i < mCount; i++) {
            if (mIds[i] == id) {
                System.arraycopy(mIds, i + 1, mIds, i, mCount - i - 1);
                mCount--;
                requestLayout();
                return i;
            }
        }
        return -1;
    }

    public int[] getReferencedIds() {
        return Arrays.copyOf(mIds, mCount);
    }

    public void setReferencedIds(int[] ids) {
        mCount = 0;
        for (int id : ids) {
            addId(id);
        }
        requestLayout();
    }

    public boolean containsId(int id) {
        for (int i = 0; i < mCount; i++) {
            if (mIds[i] == id) {
                return true;
            }
        }
        return false;
    }

    protected View[] getViews(ConstraintLayout layout) {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            View v = layout.getViewById(mIds[i]);
            if (v != null) {
                views.add(v);
            }
        }
        return views.toArray(new View[0]);
    }

    protected ConstraintLayout getContainer() {
        ViewParent parent = getParent();
        return parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
    }

    /**
     * Empty in this stub. In the library, this step rebuilds the helper's solver widget from the
     * referenced ids before each layout, and that is how a Barrier or Group picks up its views.
     */
    public void updatePreLayout(ConstraintLayout container) {
    }

    public void updatePostLayout(ConstraintLayout container) {
    }
}

// Stand-in for androidx.fragment:fragment (FragmentContainerView): a FrameLayout meant to hold fragment
// views; with android:name it makes and adds that fragment when inflated by a FragmentManager's inflater.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class FragmentContainerView extends FrameLayout {
    private static final int[] ATTRS = {android.R.attr.name, android.R.attr.tag};

    public FragmentContainerView(Context context) {
        super(context);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    FragmentContainerView(Context context, AttributeSet attrs, FragmentManager fm) {
        super(context, attrs);
        String name = null;
        String tag = null;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            name = a.getString(0);
            tag = a.getString(1);
        } finally {
            a.recycle();
        }
        if (name == null && attrs != null) {
            name = attrs.getAttributeValue(null, "class");
        }
        int id = getId();
        Fragment existingFragment = fm.findFragmentById(id);
        if (name != null && existingFragment == null) {
            if (id == NO_ID) {
                throw new IllegalStateException("FragmentContainerView must have an android:id to add Fragment "
                        + name + (tag != null ? " with tag " + tag : ""));
            }
            Fragment containerFragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), name);
            containerFragment.mHost = fm.getHost();
            containerFragment.onInflate(context, attrs, null);
            containerFragment.mHost = null;
            fm.beginTransaction().setReorderingAllowed(true).add(this, containerFragment, tag)
                    .commitNowAllowingStateLoss();
        }
    }

    @SuppressWarnings("unchecked")
    public <F extends Fragment> F getFragment() {
        Fragment f = findFragmentForView(this);
        return (F) f;
    }

    private Fragment findFragmentForView(FragmentContainerView view) {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        return find(((FragmentActivity) context).getSupportFragmentManager(), view);
    }

    private static Fragment find(FragmentManager fm, FragmentContainerView view) {
        for (Fragment f : fm.mActive.values()) {
            if (f.mContainer == view || (f.mView != null && f.mView.getParent() == view)) {
                return f;
            }
            Fragment child = find(f.mChildFragmentManager, view);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}

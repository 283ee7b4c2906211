// Stand-in for androidx.fragment:fragment (BackStackRecord): a committed FragmentTransaction; runs its
// operations forward, and backward when popped from the back stack.
package androidx.fragment.app;

import java.util.ArrayList;

final class BackStackRecord extends FragmentTransaction implements FragmentManager.BackStackEntry {
    final FragmentManager mManager;
    boolean mCommitted;
    int mIndex = -1;

    BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public int getId() {
        return mIndex;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        super.doAddOp(containerViewId, fragment, tag, opcmd);
        fragment.mFragmentManager = mManager;
    }

    @Override
    public int commit() {
        return commitInternal(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    @Override
    public void commitNow() {
        disallowAddToBackStack();
        mManager.execSingleAction(this);
    }

    @Override
    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    /**
     * allowStateLoss is never passed on, so commit and commitAllowingStateLoss act the same here;
     * in the library, commit throws IllegalStateException once the manager's state is saved.
     */
    int commitInternal(boolean allowStateLoss) {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        if (mAddToBackStack) {
            mIndex = mManager.allocBackStackIndex();
        }
        mManager.enqueueAction(this);
        return mIndex;
    }

    void bumpBackStackNesting(int amt) {
        if (!mAddToBackStack) {
            return;
        }
        for (Op op : mOps) {
            if (op.mFragment != null) {
                op.mFragment.mBackStackNesting += amt;
            }
            if (op.mRemoved != null) {
                for (Fragment f : op.mRemoved) {
                    f.mBackStackNesting += amt;
                }
            }
        }
    }

    /** Runs the operations forward. */
    void executeOps() {
        FragmentManager fm = mManager;
        Fragment primary = fm.getPrimaryNavigationFragment(); // before the ops run (a replace may remove it)
        for (Op op : mOps) {
            Fragment f = op.mFragment;
            switch (op.mCmd) {
                case OP_ADD:
                    fm.addFragment(f);
                    break;
                case OP_REPLACE: {
                    op.mRemoved = new ArrayList<>();
                    for (Fragment old : new ArrayList<>(fm.mAdded)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            op.mRemoved.add(old);
                            fm.removeFragment(old);
                        }
                    }
                    if (!fm.mAdded.contains(f)) {
                        fm.addFragment(f);
                    }
                    break;
                }
                case OP_REMOVE:
                    fm.removeFragment(f);
                    break;
                case OP_HIDE:
                    fm.hideFragment(f);
                    break;
                case OP_SHOW:
                    fm.showFragment(f);
                    break;
                case OP_DETACH:
                    fm.detachFragment(f);
                    break;
                case OP_ATTACH:
                    fm.attachFragment(f);
                    break;
                case OP_SET_PRIMARY_NAV:
                    op.mOldPrimary = primary;
                    primary = f;
                    fm.setPrimaryNavigationFragment(f);
                    break;
                case OP_UNSET_PRIMARY_NAV:
                    fm.setPrimaryNavigationFragment(null);
                    break;
                default:
                    break;
            }
        }
    }

    /** Undoes the operations, last first. */
    void executePopOps() {
        FragmentManager fm = mManager;
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            Fragment f = op.mFragment;
            switch (op.mCmd) {
                case OP_ADD:
                    fm.removeFragment(f);
                    break;
                case OP_REPLACE:
                    fm.removeFragment(f);
                    if (op.mRemoved != null) {
                        for (Fragment old : op.mRemoved) {
                            fm.addFragment(old);
                        }
                    }
                    break;
                case OP_REMOVE:
                    fm.addFragment(f);
                    break;
                case OP_HIDE:
                    fm.showFragment(f);
                    break;
                case OP_SHOW:
                    fm.hideFragment(f);
                    break;
                case OP_DETACH:
                    fm.attachFragment(f);
                    break;
                case OP_ATTACH:
                    fm.detachFragment(f);
                    break;
                case OP_SET_PRIMARY_NAV:
                    fm.setPrimaryNavigationFragment(op.mOldPrimary);
                    break;
                case OP_UNSET_PRIMARY_NAV:
                    fm.setPrimaryNavigationFragment(f);
                    break;
                default:
                    break;
            }
        }
    }

    void runOnCommitRunnables() {
        if (mCommitRunnables != null) {
            for (Runnable r : mCommitRunnables) {
                r.run();
            }
            mCommitRunnables = null;
        }
    }

    @Override
    public String toString() {
        return "BackStackEntry{" + Integer.toHexString(System.identityHashCode(this))
                + (mIndex >= 0 ? " #" + mIndex : "") + (mName != null ? " " + mName : "") + "}";
    }
}

// Stand-in for androidx.recyclerview:recyclerview's DiffUtil: works out the inserts, removals and changes that
// turn one list into another (longest common subsequence) and dispatches them.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public class DiffUtil {
    private DiffUtil() {
    }

    public static DiffResult calculateDiff(Callback cb) {
        return calculateDiff(cb, true);
    }

    /**
     * detectMoves is ignored, so a moved item comes out as a removal plus an insertion. The
     * library's Myers-based diff reports moves when detectMoves is true.
     */
    public static DiffResult calculateDiff(Callback cb, boolean detectMoves) {
        int oldSize = cb.getOldListSize();
        int newSize = cb.getNewListSize();
        // ops holds, from the end of the lists backwards: 0 = same item (oldIndex,newIndex), 1 = removal of
        // oldIndex, 2 = insertion of newIndex.
        List<int[]> ops = new ArrayList<>();
        // Lists whose sizes multiply to more than four million are reported as a full removal and
        // reinsertion. The library diffs lists of any size.
        if ((long) oldSize * newSize <= 4_000_000L) {
            int[][] lcs = new int[oldSize + 1][newSize + 1];
            for (int i = oldSize - 1; i >= 0; i--) {
                for (int j = newSize - 1; j >= 0; j--) {
                    if (cb.areItemsTheSame(i, j)) {
                        lcs[i][j] = lcs[i + 1][j + 1] + 1;
                    } else {
                        lcs[i][j] = Math.max(lcs[i + 1][j], lcs[i][j + 1]);
                    }
                }
            }
            int i = 0, j = 0;
            List<int[]> forward = new ArrayList<>();
            while (i < oldSize || j < newSize) {
                if (i < oldSize && j < newSize && lcs[i][j] == lcs[i + 1][j + 1] + 1 && cb.areItemsTheSame(i, j)) {
                    forward.add(new int[] {0, i, j});
                    i++;
                    j++;
                } else if (j >= newSize || (i < oldSize && lcs[i + 1][j] >= lcs[i][j + 1])) {
                    forward.add(new int[] {1, i, j});
                    i++;
                } else {
                    forward.add(new int[] {2, i, j});
                    j++;
                }
            }
            for (int k = forward.size() - 1; k >= 0; k--) {
                ops.add(forward.get(k));
            }
        } else {
            for (int j = newSize - 1; j >= 0; j--) {
                ops.add(new int[] {2, oldSize, j});
            }
            for (int i = oldSize - 1; i >= 0; i--) {
                ops.add(new int[] {1, i, 0});
            }
        }
        return new DiffResult(cb, ops, oldSize, newSize);
    }

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    public static class DiffResult {
        public static final int NO_POSITION = -1;

        private final Callback mCallback;
        private final List<int[]> mOps;
        private final int[] mOldToNew;
        private final int[] mNewToOld;

        DiffResult(Callback callback, List<int[]> ops, int oldSize, int newSize) {
            mCallback = callback;
            mOps = ops;
            mOldToNew = new int[oldSize];
            mNewToOld = new int[newSize];
            java.util.Arrays.fill(mOldToNew, NO_POSITION);
            java.util.Arrays.fill(mNewToOld, NO_POSITION);
            for (int[] op : ops) {
                if (op[0] == 0) {
                    mOldToNew[op[1]] = op[2];
                    mNewToOld[op[2]] = op[1];
                }
            }
        }

        public int convertOldPositionToNew(int oldListPosition) {
            if (oldListPosition < 0 || oldListPosition >= mOldToNew.length) {
                throw new IndexOutOfBoundsException("Index out of bounds - passed position = "
                        + oldListPosition + ", old list size = " + mOldToNew.length);
            }
            return mOldToNew[oldListPosition];
        }

        public int convertNewPositionToOld(int newListPosition) {
            if (newListPosition < 0 || newListPosition >= mNewToOld.length) {
                throw new IndexOutOfBoundsException("Index out of bounds - passed position = "
                        + newListPosition + ", new list size = " + mNewToOld.length);
            }
            return mNewToOld[newListPosition];
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        }

        // Walks from the end so that each position is still valid when it is reported.
        public void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
            // Each change is reported one item at a time. The library batches neighbouring
            // operations of the same kind into ranges before calling the callback.
            for (int[] op : mOps) {
                switch (op[0]) {
                    case 0:
                        if (!mCallback.areContentsTheSame(op[1], op[2])) {
                            updateCallback.onChanged(op[1], 1, mCallback.getChangePayload(op[1], op[2]));
                        }
                        break;
                    case 1:
                        updateCallback.onRemoved(op[1], 1);
                        break;
                    default:
                        updateCallback.onInserted(op[1], 1);
                        break;
                }
            }
        }
    }
}

package app.ui.interaction;

import kotlin.collections.ArrayDeque;

/**
 An int stack that never pops its first value and ignores a push equal to the top
 */
public final class IntHistory {

    private final ArrayDeque stack;

    // Add an initial value
    public IntHistory(int value) {
        stack = new ArrayDeque<Integer>();
        stack.addLast(value);
    }

    /**
     * Removes the top and returns the new top. When only the initial value remains, returns null
     * and removes nothing.
     */
    public final Integer pop() {
        if (stack.size() > 1) {
            stack.removeLast();
            return (Integer) stack.last();
        } else {
            return null;
        }
    }

    /**
     * Repeats collapse: pushing 3 onto [1, 3] leaves [1, 3], but pushing 1 then gives [1, 3, 1].
     */
    public final void push(int value) {
        Integer item = (Integer) stack.lastOrNull();
        boolean shouldAddToStack = item == null || item != value;
        if (shouldAddToStack) {
            stack.addLast(value);
        }
    }
}

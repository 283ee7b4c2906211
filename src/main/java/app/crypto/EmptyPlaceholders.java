/*
 * Holds one shared, read-only empty list behind a singleton. getItems returns that same list on
 * every call, after parity tests on the shared static counters that may rewrite them.
 */
package app.crypto;

import java.util.List;

import kotlin.collections.CollectionsKt;

// CHECKSTYLE:SKIP file

public final class EmptyPlaceholders {
    public static int one;
    public static int two;
    public static final EmptyPlaceholders INSTANCE;
    public static int state;
    public static int check;
    /**
     * Kotlin's emptyList gives a read-only list, so callers cannot add items to the shared
     * instance.
     */
    private static final List EMPTY_LIST;

    static {
        state = 65;
        one = 1;
        two = 2;
        INSTANCE = new EmptyPlaceholders();
        int current = state;
        int stepOne = one;
        int stepTwo = two;
        // State 65 gives 66 * 65 = 4290, which is even, so the remainder 0 matches check 0 and the
        // counters keep their values.
        if ((current + stepOne) * current % stepTwo != check) {
            if (current * (stepOne + current) % stepTwo != 0) {
                state = constantThirtySix();
                check = constantThirtySix();
            }
            state = 84;
            check = constantThirtySix();
        }
        EMPTY_LIST = CollectionsKt.emptyList();
    }

    private EmptyPlaceholders() {}

    public static int constantThirtySix() {
        return 36;
    }

    public final List getItems() {
        int current = state;
        int stepOne = one;
        int stepTwo = two;
        // With state 65 and one 1 the product 66 * 65 is even, so the branch is skipped and the
        // list is returned straight away.
        if ((current + stepOne) * current % stepTwo != 0) {
            if ((stepOne + current) * current % stepTwo != check) {
                state = constantThirtySix();
                check = constantThirtySix();
            }
            state = constantThirtySix();
            // one is shared with every other test in this class, so writing it here changes the
            // step that later calls use.
            one = constantThirtySix();
        }
        return EMPTY_LIST;
    }
}

/*
 * Wraps one arbitrary object as a DatumResult. getValue hands the object back unchanged, and
 * toString describes it by its Kotlin qualified class name followed by its own string form. Both
 * methods may also update the shared seed and check counters.
 */
package app.crypto;

import apistats.DatumResult;

import kotlin.jvm.internal.Reflection;

// CHECKSTYLE:SKIP file

/**
 * Holder for a collected value allowing type retrieval.
 */
public final class CollectedValue implements DatumResult {
    public static int seed = 17;
    public static int check;
    public static int one = 1;
    public static int two = 2;
    /**
     * The constructor stores whatever it is given, so this field may be null.
     */
    private final Object value;

    public CollectedValue(Object value) {
        this.value = value;
    }

    public static int constantSixteen() {
        return 16;
    }

    public final Object getValue() {
        // The field is read before the counter updates, so the object returned does not depend on
        // them.
        Object current = this.value;
        int currentSeed = seed;
        int stepOne = one;
        int stepTwo = two;
        // Seed 17 gives 18 * 17 = 306, which is even, so with check at 0 the counters are
        // unchanged.
        if ((currentSeed + stepOne) * currentSeed % stepTwo != check) {
            seed = 59;
            check = 53;
            if (59 * (stepOne + 59) % stepTwo != 0) {
                seed = constantSixteen();
                check = 37;
            }
        }
        return current;
    }

    @Override
    public String toString() {
        Object current = this.value;
        String qualifiedName;
        // For a null value qualifiedName stays null, and the concatenation produces "Collected
        // value of type null: null".
        if (current != null) {
            // Kotlin's qualifiedName is null for local or anonymous classes, so the type part can
            // read null even when a value is present.
            qualifiedName = Reflection.getOrCreateKotlinClass(current.getClass()).getQualifiedName();
            int currentSeed = seed;
            if (currentSeed * (one + currentSeed) % two != 0) {
                seed = constantSixteen();
                check = 35;
            }
        } else {
            qualifiedName = null;
        }
        return "Collected value of type " + qualifiedName + ": " + this.value;
    }
}

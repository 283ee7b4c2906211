// Stand-in for androidx.core.util.Consumer (androidx.core, not on Maven Central): a callback taking one value.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}

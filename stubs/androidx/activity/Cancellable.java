// Stand-in for androidx.activity:activity (Cancellable): a handle that undoes a registration.
package androidx.activity;

public interface Cancellable {
    void cancel();
}

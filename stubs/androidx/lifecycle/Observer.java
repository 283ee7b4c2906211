// Stand-in for androidx.lifecycle:lifecycle-livedata-core (Observer): callback LiveData delivers values to.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}

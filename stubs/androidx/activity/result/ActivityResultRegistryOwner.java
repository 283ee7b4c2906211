// Stand-in for androidx.activity:activity (ActivityResultRegistryOwner).
package androidx.activity.result;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}

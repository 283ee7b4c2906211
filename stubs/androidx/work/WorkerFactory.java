// Stand-in for androidx.work:work-runtime's WorkerFactory: makes the worker named by its class name.
package androidx.work;

import android.content.Context;

public abstract class WorkerFactory {
    public abstract ListenableWorker createWorker(Context appContext, String workerClassName,
            WorkerParameters workerParameters);
}

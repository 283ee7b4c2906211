// Stand-in for androidx.work:work-runtime (WorkManager): runs enqueued requests on its own thread (after their
// initial delay, counted on the main looper's clock), making workers through the app's WorkerFactory
// (Configuration.Provider) or by reflection; retry runs them again after a back-off; cancelled work stops.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManager {
    static final long DEFAULT_BACKOFF_DELAY_MILLIS = 30_000L;

    private static volatile WorkManager sInstance;

    private final Context context;
    private final Configuration configuration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });
    /**
     * Held only in memory, so pending work is lost with the process, unlike the library, which
     * keeps requests in a database that survives a restart.
     */
    private final Map<java.util.UUID, Scheduled> scheduled = new ConcurrentHashMap<>();

    private WorkManager(Context context, Configuration configuration) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configuration = configuration;
    }

    public static WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        WorkManager instance = sInstance;
        // one instance per application, as in a process; a new Application (a new test) gets its own
        if (instance == null || instance.context != app) {
            synchronized (WorkManager.class) {
                instance = sInstance;
                if (instance == null || instance.context != app) {
                    // Without a Configuration.Provider, a default configuration is made here; the
                    // library instead relies on its startup initializer and throws
                    // IllegalStateException when that initializer is turned off.
                    Configuration configuration = app instanceof Configuration.Provider
                            ? ((Configuration.Provider) app).getWorkManagerConfiguration()
                            : new Configuration.Builder().build();
                    instance = new WorkManager(app, configuration);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    public static void initialize(Context context, Configuration configuration) {
        synchronized (WorkManager.class) {
            if (sInstance != null) {
                throw new IllegalStateException("WorkManager is already initialized.");
            }
            sInstance = new WorkManager(context, configuration);
        }
    }

    public void enqueue(WorkRequest request) {
        schedule(request, request.getInitialDelayMillis(), 0);
    }

    public void enqueue(java.util.List<? extends WorkRequest> requests) {
        for (WorkRequest request : requests) {
            enqueue(request);
        }
    }

    private void schedule(WorkRequest request, long delayMillis, int runAttemptCount) {
        Scheduled s = new Scheduled(request, runAttemptCount);
        scheduled.put(request.getId(), s);
        if (delayMillis > 0) {
            handler.postDelayed(s, delayMillis);
        } else {
            s.run();
        }
    }

    public void cancelWorkById(java.util.UUID id) {
        Scheduled s = scheduled.remove(id);
        if (s != null) {
            s.cancel();
        }
    }

    public void cancelAllWorkByTag(String tag) {
        for (Scheduled s : scheduled.values()) {
            if (s.request.getTags().contains(tag)) {
                cancelWorkById(s.request.getId());
            }
        }
    }

    public void cancelAllWork() {
        for (java.util.UUID id : scheduled.keySet()) {
            cancelWorkById(id);
        }
    }

    private ListenableWorker createWorker(WorkRequest request, WorkerParameters params) {
        WorkerFactory factory = configuration.getWorkerFactory();
        ListenableWorker worker = null;
        if (factory != null) {
            worker = factory.createWorker(context, request.getWorkerClassName(), params);
        }
        if (worker == null) {
            try {
                Class<? extends ListenableWorker> clazz = Class.forName(request.getWorkerClassName())
                        .asSubclass(ListenableWorker.class);
                worker = clazz.getDeclaredConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, params);
            } catch (ReflectiveOperationException e) {
                android.util.Log.e("WM-WorkerFactory", "Could not instantiate " + request.getWorkerClassName(), e);
                return null;
            }
        }
        return worker;
    }

    private final class Scheduled implements Runnable {
        final WorkRequest request;
        final int runAttemptCount;
        volatile boolean cancelled;
        volatile ListenableWorker worker;

        Scheduled(WorkRequest request, int runAttemptCount) {
            this.request = request;
            this.runAttemptCount = runAttemptCount;
        }

        void cancel() {
            cancelled = true;
            handler.removeCallbacks(this);
            ListenableWorker w = worker;
            if (w != null) {
                w.stop();
            }
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            executor.execute(this::execute);
        }

        private void execute() {
            if (cancelled) {
                return;
            }
            Set<String> tags = request.getTags();
            WorkerParameters params = new WorkerParameters(request.getId(), tags);
            ListenableWorker w = createWorker(request, params);
            if (w == null) {
                scheduled.remove(request.getId(), this);
                return;
            }
            worker = w;
            ListenableWorker.Result result;
            try {
                // Blocks this single thread until the future ends, so this instance's runs never
                // overlap; the library calls startWork on the main thread and listens for the
                // result instead.
                result = w.startWork().get();
            } catch (Exception e) {
                android.util.Log.e("WM-WorkerWrapper", "Work " + request.getId() + " failed", e);
                result = ListenableWorker.Result.failure();
            }
            if (cancelled) {
                return;
            }
            if (result instanceof ListenableWorker.Result.Retry) {
                // Doubles per attempt up to a shift of 10: attempt 0 waits 30 s, attempt 4 waits
                // 480,000 ms, and attempt 10 on waits 30,720,000 ms (about 8.5 h), past the
                // library's 5-hour back-off cap.
                long delay = DEFAULT_BACKOFF_DELAY_MILLIS << Math.min(runAttemptCount, 10);
                handler.post(() -> {
                    if (!cancelled && scheduled.get(request.getId()) == Scheduled.this) {
                        schedule(request, delay, runAttemptCount + 1);
                    }
                });
            } else {
                scheduled.remove(request.getId(), this);
            }
        }
    }
}

// Stand-in for androidx.work:work-runtime's Configuration: carries the WorkerFactory the app gives
// WorkManager.
package androidx.work

class Configuration private constructor(val workerFactory: WorkerFactory?) {

    /** Implemented by the Application to give WorkManager its configuration on demand. */
    interface Provider {
        val workManagerConfiguration: Configuration
    }

    class Builder {
        private var workerFactory: WorkerFactory? = null

        fun setWorkerFactory(workerFactory: WorkerFactory): Builder {
            this.workerFactory = workerFactory
            return this
        }

        fun build(): Configuration = Configuration(workerFactory)
    }
}

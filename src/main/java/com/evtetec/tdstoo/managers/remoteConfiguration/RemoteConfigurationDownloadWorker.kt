/*
 * Runs under WorkManager as a coroutine worker that asks RemoteConfigurationManager to force a
 * configuration refresh and then to start its configuration worker again; a Hilt assisted factory
 * builds the worker.
 */
package com.evtetec.tdstoo.managers.remoteConfiguration

import android.content.Context

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

/**
 * A Worker that refreshes cached config for the app remotely.
 */
class RemoteConfigurationDownloadWorker(
    appContext: Context,
    params: WorkerParameters,
    private val remoteConfigurationManager: RemoteConfigurationManager
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        remoteConfigurationManager.forceRemoteConfigurationsUpdate()
        // Runs only after the forced update returns, passing true; if either call throws, the
        // exception leaves doWork and success is not reported.
        remoteConfigurationManager.startRemoteConfigurationWorker(true)
        return Result.success()
    }


    class Factory @Inject constructor(
        private val remoteConfigurationManagerProvider: Provider<RemoteConfigurationManager>
    ) : WorkerAssistedFactory<RemoteConfigurationDownloadWorker> {
        override fun create(appContext: Context, params: WorkerParameters): RemoteConfigurationDownloadWorker {
            // The manager is fetched from the Provider on each create call, not when the factory
            // itself is constructed.
            val remoteConfigurationManager = remoteConfigurationManagerProvider.get()
            return RemoteConfigurationDownloadWorker(appContext, params, remoteConfigurationManager)
        }
    }
}

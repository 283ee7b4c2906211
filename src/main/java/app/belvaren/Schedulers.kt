package app.belvaren

import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

/**
 * The schedulers the app's streams run on: work on the io pool, results on the main thread.
 */
object Schedulers {

    @JvmStatic
    fun io(): Scheduler = rx.schedulers.Schedulers.io()

    /** The io scheduler, under the name some loaders use. */
    @JvmStatic
    fun scheduler(): Scheduler = io()

    @JvmStatic
    fun getScheduler(): Scheduler = io()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun main(): Scheduler = mainThread()

    /** Subscribes on io and delivers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(): Observable.Transformer<T, T> =
        Observable.Transformer { source -> source.subscribeOn(io()).observeOn(mainThread()) }
}

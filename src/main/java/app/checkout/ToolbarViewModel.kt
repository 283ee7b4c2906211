/*
 * Watches the app-wide EventBus and turns each BasketCountEvent into a Success state saying
 * whether the basket has items. Until subscribeToBus is called, state holds its initial Loading
 * value. The subscription runs on the provider's scheduler and delivers on the main thread, where
 * the LiveData value is set. Bus errors are only logged.
 */
package app.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.state.DataState
import app.queue.BasketCountEvent
import app.queue.EventBus
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.belvaren.Schedulers as DispatchSchedulers
import app.belvaren.Schedulers as SchedulerProvider
import rx.subscriptions.CompositeSubscription as SubscriptionBag

class ToolbarViewModel : ViewModel() {
    private val subscriptions = SubscriptionBag()

    private val toolbarState = MutableLiveData<DataState<*>>(DataState.Loading())

    val state: LiveData<DataState<*>>
        get() = toolbarState

    /**
     * Each call adds another subscription, so calling it twice handles every event twice.
     */
    fun subscribeToBus() {
        subscriptions.add(EventBus.getInstance()
            .toObservable()
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(DispatchSchedulers.mainThread())
            .subscribe({ handleBusEvent(it) },
                { throwable -> logBusError(throwable) }))
    }

    override fun onCleared() {
        subscriptions.unsubscribe()
        super.onCleared()
    }

    /**
     * Other event types on the shared bus leave the state unchanged.
     */
    private fun handleBusEvent(event: Any?) {
        if (event is BasketCountEvent) {
            toolbarState.value = DataState.Success(event.hasItems())
        }
    }

    private fun logBusError(throwable: Throwable) {
        LogInstrumentation.e(TAG, "RxBus observable exception - $throwable")
    }

    class ToolbarViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Builds a view model with no dependencies, whatever modelClass is requested.
            return ToolbarViewModel() as T
        }
    }

    companion object {
        private const val TAG : String = "ToolbarViewModel"
    }
}

/*
 * Requests in-app review information from the ReviewManager and exposes the outcome as a DataState
 * in a StateFlow that starts as Loading. requestReview starts the request, and the completion
 * listener emits Success or Error from viewModelScope.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.checkout.state.DataState
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReviewViewModel(private val reviewManager: ReviewManager) : ViewModel() {

    private val state: MutableStateFlow<DataState<*>> = MutableStateFlow(DataState.Loading())

    fun getReviewManager(): ReviewManager = reviewManager

    fun getState(): MutableStateFlow<DataState<*>> = state

    fun requestReview() {
        val reviewInfo = reviewManager.requestReviewFlow()
        // The listener runs once the task finishes, whether it succeeded or failed.
        reviewInfo.addOnCompleteListener { onReviewFlowComplete(it) }
    }

    private fun onReviewFlowComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            viewModelScope.launch {
                getState().emit(DataState.Success(task.result))
            }
        } else {
            viewModelScope.launch {
                // If a failed task has no exception, nothing is emitted and the state keeps its
                // previous value.
                task.exception?.fillInStackTrace()?.let {
                    getState().emit(DataState.Error(it))
                }
            }
        }
    }

    class ReviewViewModelFactory(private val reviewManager: ReviewManager) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReviewViewModel(reviewManager) as T
    }
}

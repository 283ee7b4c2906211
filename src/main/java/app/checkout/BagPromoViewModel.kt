/*
 * Loads bag promotions from the content adapter and exposes the outcome as a LiveData of
 * BagPromoState. Each call to getBagPromos starts a new subscription and returns the same
 * LiveData, so observers see the results of every load. Callbacks run on the io scheduler, and
 * each state is posted to the main looper through setOnMain before it is written. A nested Factory
 * builds the ViewModel around a given adapter.
 */
package app.checkout

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.resources.ConnectErrorIgnoringSubscriber
import app.belvaren.Schedulers
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import com.evtetec.tdstoo.network.models.BagPromoResponse

class BagPromoViewModel(private val featureAdapter: ContentCustomControllerAdapter)
    : ViewModel() {

    private val bagPromoLiveData: MutableLiveData<BagPromoState> = MutableLiveData()

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun setOnMain(state: BagPromoState) {
        // Posting instead of assigning lets the io-thread callbacks update the LiveData, and
        // states are applied in the order they were posted.
        mainHandler.post { bagPromoLiveData.value = state }
    }


    private fun loadBagPromos() {
        featureAdapter.getBagPromos()
                .observeOn(Schedulers.io())
                .subscribe(object : ConnectErrorIgnoringSubscriber<BagPromoResponse>() {
                    // Per-subscription flag set when onNext receives a non-null response, read by
                    // onCompleted to decide whether Empty is emitted.
                    private var gotPromo = false

                    override fun onNext(bagPromoResponse: BagPromoResponse?) {
                        bagPromoResponse?.let {
                            gotPromo = true
                            setOnMain(BagPromoState.PromoResponse(bagPromoResponse))
                        }
                    }

                    // Completion sets Empty only when no promo arrived, so the promo stays the
                    // state for observers that are inactive or come later.
                    override fun onCompleted() {
                        if (!gotPromo) setOnMain(BagPromoState.Empty)
                    }

                    // Only a non-null throwable becomes an ErrorResponse; a null one leaves the
                    // state unchanged.
                    override fun onError(e: Throwable?) {
                        e?.let {
                            setOnMain(BagPromoState.ErrorResponse(it))
                        }
                    }
                })
    }

    fun getBagPromos(): MutableLiveData<BagPromoState> {
        loadBagPromos()
        return bagPromoLiveData
    }

    class Factory(
            private val featureAdapter: ContentCustomControllerAdapter) :
            ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BagPromoViewModel(featureAdapter) as T
        }
    }
}

/*
 * Fetches a contact page as raw HTML and exposes it, or the failure, through LiveData, then turns
 * that HTML into styled text for display. loadContactUsHtml starts an asynchronous request whose
 * callbacks post to one of three LiveData streams. convertToSpanned is a separate, synchronous
 * step that a caller applies to a posted page.
 */
package app.checkout

import android.text.Html
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtetec.tdstoo.network.CdnDisneyAdapter
import app.resources.ConnectErrorIgnoringSubscriber
import app.belvaren.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import retrofit2.Response

class ContactUsViewModel(private val cdnDisneyAdapter: CdnDisneyAdapter) : ViewModel() {

    private val htmlMutableData = MutableLiveData<String>()
    val html: LiveData<String> = htmlMutableData

    private val errorMutableData = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorMutableData

    private val ioErrorMutableData = MutableLiveData<Throwable>()
    val ioError: LiveData<Throwable> = ioErrorMutableData

    fun loadContactUsHtml(url: String) {
        val htmlResponse = cdnDisneyAdapter.getContactUsHtml(url)

        // Only subscribeOn is set, so the callbacks run on an IO scheduler thread; that is why
        // each update here uses postValue rather than setValue.
        htmlResponse.subscribeOn(Schedulers.io()).subscribe(object : ConnectErrorIgnoringSubscriber<Response<ResponseBody>?>() {

            override fun onNext(htmlPage: Response<ResponseBody>?) {
                try {
                    // string() reads the whole body and can throw IOException, which is routed to
                    // ioError; a null response or null body posts nothing at all.
                    val htmlDoc = htmlPage?.body()?.string()
                    htmlDoc?.let {
                        htmlMutableData.postValue(htmlDoc)
                    }
                } catch (e: IOException) {
                    ioErrorMutableData.postValue(e)
                }
            }

            override fun onError(e: Throwable) {
                errorMutableData.postValue(e)
            }
        })
    }

    /**
     * Keeps only element children of each element with class mainText nested in a div, drops
     * images anywhere inside it and any direct h1 child, and ignores text placed directly in
     * mainText. For example, a mainText holding <h1>Title</h1><p>Hi</p> yields just <p>Hi</p>, and
     * with no match the result is empty.
     */
    fun convertToSpanned(source: String): Spanned {
        val document = Jsoup.parse(source)

        val stringBuilder = StringBuilder()
        for (mainText in document.select("div .mainText")) {
            val imgList = mainText.select("img")
            imgList?.forEach {
                it.remove()
            }

            for (childElement in mainText.children()) {
                if (childElement.tagName() == "h1") {
                    childElement.remove()
                } else {
                    val htmlValue = childElement.outerHtml()
                    // Lists become bullet lines, e.g. "<ul><li>A</li></ul>" turns into "&#8226;
                    // A<br/><br/><br/>". Only bare tags without attributes are matched.
                    val convertedHtml = htmlValue
                            .replace("<ul>", "")
                            .replace("</ul>", "<br/>")
                            .replace("<li>", "&#8226; ")
                            .replace("</li>", "<br/><br/>")

                    stringBuilder.append(convertedHtml)
                }
            }
        }

        return Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_LEGACY)
    }

    class ContactUsViewModelFactory(private val cdnDisneyAdapter: CdnDisneyAdapter) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ContactUsViewModel(cdnDisneyAdapter) as T
        }
    }
}

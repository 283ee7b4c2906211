/*
 * Fetches three Adobe Target locations in one batch and keeps each returned content string in its
 * own field. loadTargetContent builds one parameter set from the at_property map and makes one
 * request per location. It passes the list and the parameters to retrieveLocationContent, and each
 * request's callback stores and logs its content. The nested factory builds instances for
 * ViewModelProvider.
 */
package app.target

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.target.TargetParameters
import com.adobe.marketing.mobile.target.TargetRequest
import com.newrelic.agent.android.instrumentation.LogInstrumentation

internal class TargetViewModel : ViewModel() {

    private var bannerContent = ""
    private var allAContent = ""
    private var newTestContent = ""

    /**
     * This is a getter, so a new map is built on each access.
     */
    private val targetProperties: HashMap<String, String>
        get() {
            val mboxParameterList: HashMap<String, String> = hashMapOf(
                "at_property" to "YOUR_AT_PROPERTY_TOKEN"
            )
            return mboxParameterList
        }

    private fun buildParameters(mboxParameterList: HashMap<String, String>): TargetParameters {

        return TargetParameters.Builder()
            .parameters(mboxParameterList)
            .build()
    }

    fun loadTargetContent() {
        val parameters = buildParameters(targetProperties)
        val list: ArrayList<TargetRequest> = ArrayList()
        list.add(createBannerRequest(parameters))
        list.add(createAllARequest(parameters))
        list.add(createNewTestRequest(parameters))
        // The same parameters are attached to every request and also to the batch call.
        Target.retrieveLocationContent(list, parameters)
    }

    private fun createBannerRequest(targetParmaters: TargetParameters): TargetRequest {
        // The third argument is the default content. The callback writes bannerContent and logs it
        // under the Target tag.
        return TargetRequest("wl_banner_app", targetParmaters, "") { content ->
            bannerContent = content!!
            LogInstrumentation.i("Target", "wl_banner_app: $content")
        }
    }

    private fun createAllARequest(targetParameters: TargetParameters): TargetRequest {
        return TargetRequest("AllA Test", targetParameters, "") { content ->
            allAContent = content!!
            LogInstrumentation.i("Target", "AllA Test: $content")
        }
    }

    private fun createNewTestRequest(targetParameters: TargetParameters): TargetRequest {
        return TargetRequest("Newtest", targetParameters, "") { content ->
            newTestContent = content!!
            LogInstrumentation.i("Target", "Newtest: $content")
        }
    }

    internal class TargetViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns a new TargetViewModel cast to T.
            return TargetViewModel() as T
        }
    }
}

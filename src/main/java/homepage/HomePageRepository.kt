/*
 * Connects remote home-page data with local storage. A deserializer turns a network response into
 * Homepage models, and saved entities replace everything held by the local repository. The UI
 * observes the stored entities, which are mapped back to Homepage lists.
 */
package homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evtetec.tdstoo.managers.FeatureTabDeserializer
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import homepage2.HomePageEntity
import okhttp3.ResponseBody

class HomePageRepository(
  private val contentCustomControllerAdapter: ContentCustomControllerAdapter,
  private val homePageLocalRepository: HomePageLocalRepository,
  private val featureTabDeserializer: FeatureTabDeserializer,
) {

  fun parseHomePages(responseBody: ResponseBody): List<Homepage> {
    return featureTabDeserializer.parseResponse(responseBody)
  }

  /**
   * Each emission of stored entities becomes a new list that drops entities whose homePage is
   * null, so three rows with one null give two pages.
   */
  fun getHomePagesLiveData(): LiveData<List<Homepage>> {
    return homePageLocalRepository.getAllHomePages()
      .switchMap { allList: List<HomePageEntity> ->
        val homePages = allList.mapNotNull { homePageEntity ->
          homePageEntity.homePage
        }
        // switchMap needs a LiveData back, so the already-built list is wrapped in a fresh
        // MutableLiveData that holds it as its value.
        MutableLiveData(homePages)
      }
  }


  fun getFeatures() = contentCustomControllerAdapter.getFeatures()

  fun saveHomePages(homePageEntities: List<HomePageEntity>) {
    homePageLocalRepository.replaceAll(homePageEntities)
  }
}

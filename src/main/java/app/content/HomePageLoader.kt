/*
 * Fetches the home page feed and parses it into Homepage models. Before subscribers see the list,
 * it saves entity copies of the usable entries. Subscribers still receive the full parsed list,
 * including entries the save step dropped.
 */
package app.content

import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import homepage.HomePageRepository
import homepage2.HomePageEntity
import javax.inject.Inject
import okhttp3.ResponseBody
import rx.Observable

class HomePageLoader @Inject constructor(
    private val homePageRepository: HomePageRepository
) {

    /**
     * Keeps only homepages that have moduleJSON, numbering the models from 1 but passing 0-based
     * positions to the entities. For example, three homepages where the middle one lacks
     * moduleJSON give indexes 1 and 2, with entity arguments 0 and 1.
     */
    private fun convertToHomepageEntityList(homepages: List<Homepage>) {
        val homepageList = homepages.filter { it.moduleJSON != null }
        val homepageEntityList: MutableList<HomePageEntity> = ArrayList(homepageList.size)
        for (i in homepageList.indices) {
            homepageList[i].index = i + 1
            homepageEntityList.add(HomePageEntity(i, homepageList[i]))
        }
        saveHomepages(homepageEntityList)
    }

    private fun parseHomepages(body: ResponseBody): List<Homepage> {
        return homePageRepository.parseHomePages(body) //Parse to Homepage entity
    }

    private fun saveHomepages(homePageEntities: List<HomePageEntity>) {
        homePageRepository.saveHomePages(homePageEntities)
    }

    /**
     * doOnNext runs the save inline on each emission, so an exception there becomes an error on
     * the stream.
     */
    fun getHomepages(): Observable<List<Homepage>> {
        return homePageRepository.getFeatures()
            .map { body -> parseHomepages(body) }
            .doOnNext { homepages: List<Homepage> -> convertToHomepageEntityList(homepages) }
    }
}

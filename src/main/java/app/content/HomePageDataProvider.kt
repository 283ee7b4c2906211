/*
 * Passes the repository's home page LiveData straight through, so callers must cast its value
 * type.
 */
package app.content

import androidx.lifecycle.LiveData
import homepage.HomePageRepository
import javax.inject.Inject

class HomePageDataProvider @Inject constructor(
    private val homePageRepository: HomePageRepository
) {

    fun getHomePageData(): LiveData<*> {
        return homePageRepository.getHomePagesLiveData()
    }
}

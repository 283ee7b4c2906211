/*
 * Wraps the home-page DAO, exposing stored entities as observable LiveData and offering writes
 * only as a whole-list replacement.
 */
package homepage

import androidx.lifecycle.LiveData
import dao.HomePageDao
import homepage2.HomePageEntity

class HomePageLocalRepository(private val homePageDao: HomePageDao) {

  private fun clearAll() {
    homePageDao.clearAll()
  }

  private fun insertAll(homePageEntities: List<HomePageEntity>) {
    homePageDao.insertAll(homePageEntities)
  }

  fun getAllHomePages(): LiveData<List<HomePageEntity>> {
    return homePageDao.getAll()
  }

  /**
   * The clear runs before the insert, so the store ends up holding just the given entities instead
   * of a merge with earlier rows.
   */
  fun replaceAll(homePageEntities: List<HomePageEntity>) {
    clearAll()
    insertAll(homePageEntities)
  }
}

/*
 * HomePageDao_Impl carries out these declarations. getAll returns LiveData that follows the
 * table's changes, insertAll replaces rows whose ids clash, and clearAll empties the table.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import homepage2.HomePageEntity

/**
 * Room access to the stored home pages (home_page_table of SectionContentDatabase).
 */
@Dao
interface HomePageDao {

    @Query("SELECT * FROM home_page_table")
    fun getAll(): LiveData<List<HomePageEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homePageEntities: List<HomePageEntity>)

    @Query("DELETE FROM home_page_table")
    fun clearAll()
}

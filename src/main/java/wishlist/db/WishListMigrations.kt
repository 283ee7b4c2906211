package wishlist.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from schema version 1 to 2 that creates the wish list detail table.
 */
val migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Product_detail_id is the primary key, so each product detail is stored at most once.
        database.execSQL("CREATE TABLE `wish_list_detail` (`product_detail_id` TEXT NOT NULL, " +
                "`product_detail_info` TEXT, `product_personalized_values` TEXT, PRIMARY KEY(`product_detail_id`))")
    }
}

/*
 * Declares storage access for wish list headers and details, as LiveData streams and as direct
 * reads and writes. Two default methods compose the inserts and the clears.
 */
package app.model

import androidx.lifecycle.LiveData

interface WishListDao {
    fun getAll(): LiveData<List<WishListItem>>

    fun getItemLive(productId: String): LiveData<WishListItemHeader>

    fun getHeader(productId: String): WishListItemHeader

    fun getHeaders(): List<WishListItemHeader>

    fun getHeadersLive(): LiveData<List<WishListItemHeader>>

    fun getDetail(productId: String): WishListItemDetail

    fun insertHeaders(headers: List<WishListItemHeader>)

    fun insertDetails(details: List<WishListItemDetail>)

    fun clearHeaders()

    fun clearDetails()

    fun deleteHeader(header: WishListItemHeader)

    /**
     * Inserts headers, then details; it removes no rows itself.
     */
    fun replaceAll(headers: List<WishListItemHeader>, details: List<WishListItemDetail>){
        insertHeaders(headers)
        insertDetails(details)
    }

    fun clearAll(){
        // Clears details before headers, the reverse of the insert order in replaceAll.
        clearDetails()
        clearHeaders()
    }
}

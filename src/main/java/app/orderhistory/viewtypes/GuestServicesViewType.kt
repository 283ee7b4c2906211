/*
 * Flat recycler row of view type 1202 that carries a refresh listener.
 */
package app.orderhistory.viewtypes

import app.ui.callback.RefreshListener
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

class GuestServicesViewType(val guestServicesListener: RefreshListener) : FlatRecyclerViewType(1202)

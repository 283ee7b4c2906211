/*
 * Profile menu header row that carries no data and passes code 1902.
 */
package com.evtetec.tdstoo.network.models.viewtypes.profile

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

class MoreMenuHeaderItem :
    FlatRecyclerViewType(1902)

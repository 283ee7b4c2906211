/*
 * Acts as a callback that forwards a fetched remote configuration response to the view model's
 * remote config result.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.models.RemoteConfigurationResponse

class RemoteConfigHandler(private val viewModel: MyBagViewModel) :
    (RemoteConfigurationResponse) -> Unit {

    override fun invoke(response: RemoteConfigurationResponse) {
        viewModel.setRemoteConfigResult(response)
    }
}

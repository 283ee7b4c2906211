/*
 * Sealed set of contact info states: loaded ContactInfoData, loading with a hide-content flag, an
 * error, or Idle.
 */
package app.checkout.state

import com.evtetec.tdstoo.ui.models.ContactInfoData

sealed class ContactInfoState {
    data class ContactData(val contactInfoData: ContactInfoData) : ContactInfoState()
    data class LoadingState(val hideContent: Boolean) : ContactInfoState()
    data class GlobalError(val error: Throwable) : ContactInfoState()
    object Idle : ContactInfoState()
}

package apistats

import android.content.Context
import app.crypto.Entitlement
import com.belnevio.SDKLicenseException
import com.belnevio.SdkNotRegisteredException
import com.belnevio.uba.Uba
import kotlinx.coroutines.runBlocking

/** Verifies SDK registration and UBA provisioning. */
internal object UbaSdkChecker {

    /**
     * @throws SdkNotRegisteredException if the device is not registered.
     * @throws SDKLicenseException if UBA is not provisioned for this app.
     */
    fun verifyRegistration(context: Context) {
        if (!SdkCore.getInstance().getEventBus().isDeviceRegistered()) {
            throw SdkNotRegisteredException(
                "INMOBILE_SDK_NOT_REGISTERED",
                "Device is not registered. Please ensure InMobile is registered before using Uba."
            )
        }
        val entitlementPresent = runBlocking {
            SdkCore.getInstance().getConfigService().hasEntitlement(Entitlement.UBA_NAME, false)
        }
        if (!entitlementPresent) {
            throw SDKLicenseException(
                "SDK_LICENSE: UBA_NOT_PROVISIONED",
                "Uba is not provisioned for the SDK"
            )
        }
    }

    /**
     * Always returns `null`.
     */
    @JvmStatic
    fun getUba(): Uba? {
        return null
    }
}

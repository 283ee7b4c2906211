/*
 * Adapts an EnvironmentConfiguration to the payments, commons, auth and analytics environment
 * interfaces. The auth URL and client id are read from the configuration on each call. The payment
 * service environment is mapped from a configuration string. The other getters return fixed values
 * or null.
 */
package app.environment

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.evtetec.wdpro.payments.models.PaymentsEnvironment

class PaymentsEnvironmentConfig(private val environment: EnvironmentConfiguration) : PaymentsEnvironment,
    CommonsEnvironment, AuthEnvironment, AnalyticsEnvironment {

    override fun getAuthzServiceUrl(): String = environment.authzServiceUrl()

    override fun getAuthzClientId(): String = environment.authzClientId()

    /**
     * Declaring Nothing? lets this override return only null.
     */
    override fun getSwid(): Nothing? = null

    override fun getServiceBaseUrl(): Nothing? = null

    override fun getProfileServiceBaseUrl(): String = "dummy_non_used_but_mandatory_url"

    /**
     * Only the exact strings "stage" and "prod" are matched, so any other value, including "Prod"
     * or an empty string, falls back to STAGE.
     */
    override fun getPaymentServiceEnvironment(): PaymentsEnvironment.PaymentServiceEnv = when (environment.paymentEnvironment()) {
        "stage" -> PaymentsEnvironment.PaymentServiceEnv.STAGE
        "prod" -> PaymentsEnvironment.PaymentServiceEnv.PROD
        else -> PaymentsEnvironment.PaymentServiceEnv.STAGE
    }

    override fun getPaymentSheetChannelType(): PaymentsEnvironment.PaymentSheetChannelType = PaymentsEnvironment.PaymentSheetChannelType.ENT

    override fun getAppName(): Nothing? = null

    override fun getVersionName(): Nothing? = null

    override fun getUniqueAppId(): Nothing? = null

    override fun getBuildVersion(): Nothing? = null

    companion object
}

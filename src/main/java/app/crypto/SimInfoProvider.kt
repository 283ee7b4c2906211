/*
 * Answers SIM and carrier questions through the TelephonyManager obtained once at construction.
 * Each scan call matches one identifier from providers and returns a String or null. On a GSM
 * phone with a ready SIM, the country and network codes come from the SIM operator string. On a
 * CDMA phone they come from a system property read through reflection. Phone type and SIM state
 * are mapped to fixed labels.
 */
package app.crypto

import android.content.Context
import android.telephony.TelephonyManager
import apistats.DeviceDataFields

class SimInfoProvider(appContext: Context) : DeviceScanner {
    /**
     * Null when the service is missing or is not a TelephonyManager. Every later use goes through
     * safe calls, so the codes, the ISO value and the network name then come back null, while
     * phone type and SIM state give "Unknown".
     */
    private val telephony = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    private val providers = listOf<DataIdentifier>(
        DeviceDataFields.isoCountryCode,
        DeviceDataFields.mobileCountryCode,
        DeviceDataFields.mobileNetworkCode,
        DeviceDataFields.networkName,
        DeviceDataFields.phoneType,
        DeviceDataFields.simState
    )


    override fun getScanResults(): List<DataIdentifier> = providers

    override suspend fun scan(identifier: DataIdentifier): Any? {
        var out: Any? = null

        // The operator string is the MCC followed by the MNC, and the first three characters are
        // the MCC; for example "310260" gives "310". A string of three characters or fewer yields
        // null.
        if (identifier == DeviceDataFields.mobileCountryCode) {
            val phoneType = telephony?.getPhoneType()
            val simState = telephony?.getSimState()

            // A GSM phone whose SIM is not ready matches neither branch, so the result stays null.
            if (phoneType == TelephonyManager.PHONE_TYPE_GSM &&
                simState == TelephonyManager.SIM_STATE_READY
            ) {
                telephony?.simOperator?.let { OPERATOR: String ->
                    val MCC_LENGTH = 3
                    if (OPERATOR.length > MCC_LENGTH) {
                        out = OPERATOR.substring(0, MCC_LENGTH)
                    }
                }
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                // This property is read without a try, so a reflection failure propagates out of
                // scan.
                getSystemProperty("ro.cdma.home.operator.numeric")?.let { OPERATOR: String ->
                    val MCC_LENGTH = 3
                    if (OPERATOR.length > MCC_LENGTH) {
                        out = OPERATOR.substring(0, MCC_LENGTH)
                    }
                }
            }
        } else if (identifier == DeviceDataFields.mobileNetworkCode) {
            val phoneType = telephony?.getPhoneType()
            val simState = telephony?.getSimState()

            if (phoneType == TelephonyManager.PHONE_TYPE_GSM &&
                simState == TelephonyManager.SIM_STATE_READY
            ) {
                telephony?.simOperator?.let { OPERATOR: String ->
                    val MCC_LENGTH = 3
                    if (OPERATOR.length > MCC_LENGTH) {
                        // The MNC is everything after the first three characters, so "310260"
                        // gives "260", whether it has two or three digits.
                        out = OPERATOR.substring(MCC_LENGTH)
                    }
                }
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                getSystemProperty("ro.cdma.home.operator.numeric")?.let { OPERATOR: String ->
                    val MCC_LENGTH = 3
                    if (OPERATOR.length > MCC_LENGTH) {
                        out = OPERATOR.substring(MCC_LENGTH)
                    }
                }
            }
        } else if (identifier == DeviceDataFields.isoCountryCode) {
            val phoneType = telephony?.getPhoneType()
            val simState = telephony?.getSimState()

            if (phoneType == TelephonyManager.PHONE_TYPE_GSM &&
                simState == TelephonyManager.SIM_STATE_READY
            ) {
                out = telephony?.simCountryIso
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                // On CDMA phones the country ISO is read from the system properties
                out = getSystemProperty("gsm.operator.iso-country")
            }
        } else if (identifier == DeviceDataFields.phoneType) {
            val phoneType = telephony?.getPhoneType()
            if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                out = "GSM"
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                out = "CDMA"
            } else if (phoneType == TelephonyManager.PHONE_TYPE_SIP) {
                out = "SIP"
            } else {
                out = "Unknown"
            }
        } else if (identifier == DeviceDataFields.networkName) {
            // Comes from the registered network, not the SIM, and has no phone-type or SIM-state
            // check.
            out = telephony?.networkOperatorName
        } else if (identifier == DeviceDataFields.simState) {
            val simState = telephony?.getSimState()
            if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                out = "Absent"
            } else if (simState == TelephonyManager.SIM_STATE_PIN_REQUIRED) {
                out = "Pin Required"
            } else if (simState == TelephonyManager.SIM_STATE_PUK_REQUIRED) {
                out = "Puk Required"
            } else if (simState == TelephonyManager.SIM_STATE_NETWORK_LOCKED) {
                out = "Network Locked"
            } else if (simState == TelephonyManager.SIM_STATE_READY) {
                out = "Ready"
            } else {
                out = "Unknown"
            }
        }

        return out
    }

    /**
     * Calls android.os.SystemProperties.get by reflection, passing the class object as the
     * receiver because the method is static. A result that is not a String becomes null.
     */
    private fun getSystemProperty(propertyName: String): String? {
        val systemProperties = Class.forName("android.os.SystemProperties")
        val get =
            systemProperties.getMethod("get", String::class.java)
        return get.invoke(systemProperties, propertyName) as? String
    }
}

/*
 * Builds a fixed machine-learning scoring log for one event type. The event enum is mapped to a
 * camel-case name. Three MLScoringResults entries are then created with the same current timestamp
 * and that name; they differ in their numeric fields, version text and error message. Any
 * exception raised while building is replaced by an InMobileFailedException.
 */
package app.crypto

import com.belnevio.InMobileFailedException
import com.belnevio.MLScoring
import com.belnevio.MLScoringLog
import com.belnevio.MLScoringResults
import com.belnevio.MMEConstants
import com.belnevio.MMEUtilities

object MlScoringLogger {
    fun buildScoringLog(mlEventType: MMEConstants.MLEventType): MLScoringLog {
        try {
            // The timestamp is taken once and shared by all three results, so they always carry
            // identical times.
            val lastUpdated = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
            var errorStr: String? = null

            // With no else branch, this when must cover every MLEventType constant, so a new
            // constant needs its own branch here.
            val mlEventTypeStr = when (mlEventType) {
                MMEConstants.MLEventType.ACCOUNT_CREATE -> "accountCreate"
                MMEConstants.MLEventType.ACCOUNT_UPDATE -> "accountUpdate"
                MMEConstants.MLEventType.CHARGEBACK -> "chargeback"
                MMEConstants.MLEventType.GIFT_CARD_BALANCE -> "giftCardBalance"
                MMEConstants.MLEventType.LISTING_CREATE -> "listingCreate"
                MMEConstants.MLEventType.LISTING_UPDATE -> "listingUpdate"
                MMEConstants.MLEventType.LOGIN -> "login"
                MMEConstants.MLEventType.LOGOUT -> "logout"
                MMEConstants.MLEventType.PASSWORD_FORGOT -> "passwordForgot"
                MMEConstants.MLEventType.PASSWORD_UPDATE -> "passwordUpdate"
                MMEConstants.MLEventType.PAYMENT -> "payment"
                MMEConstants.MLEventType.TRANSFER -> "transfer"
                MMEConstants.MLEventType.USERNAME_FORGOT -> "usernameForgot"
                MMEConstants.MLEventType.VERIFICATION -> "verification"
                MMEConstants.MLEventType.WITHDRAWAL -> "withdrawal"
            }

            // The first result passes errorStr, which is null at this point, while the second and
            // third carry fixed failure messages.
            return MLScoringLog(
                "type",
                MLScoring(
                    listOf(
                        MLScoringResults(
                            lastUpdated,
                            "prediction_value",
                            50,
                            1,
                            "1.0",
                            mlEventTypeStr,
                            errorStr
                        ),
                        MLScoringResults(
                            lastUpdated,
                            "prediction_value",
                            125,
                            2,
                            "model_version",
                            mlEventTypeStr,
                            "Failed to get model"
                        ),
                        MLScoringResults(
                            lastUpdated,
                            "prediction_value",
                            150,
                            3,
                            "model_version",
                            mlEventTypeStr,
                            "Unable to execute model, out of memory."
                        )
                    )
                )
            )
        } catch (ex: Exception) {
            // The caught exception is not passed on, so callers only see this fixed code and
            // message.
            throw InMobileFailedException(
                "MISSING_LOCAL_MODEL_SIGNATURES",
                "Local model signature file(s) are corrupt"
            )
        }
    }
}

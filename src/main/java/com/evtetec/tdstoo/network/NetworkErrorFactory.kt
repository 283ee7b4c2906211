/*
 * Turns failures from network calls into error text for the user. processError picks an ErrorInfo
 * by exception type; for server errors it parses the JSON fault body through parseStoreError. That
 * parse keeps the first listed error, a verified status message, or the fault message, in that
 * order. createMessage then prefers a string resource named after the error key and code.
 * getCheckOutErrorMessage builds checkout text from every fault error, merging repeated stock
 * errors and filling {param} placeholders in resource templates.
 */
package com.evtetec.tdstoo.network

import android.content.Context
import android.content.res.Resources
import app.queue.EventBus
import app.queue.SslFailureEvent
import app.queue2.ApiException
import app.resources.ErrorResourceMaps
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.StoreError
import com.evtetec.tdstoo.utils.GsonHelper
import com.evtetec.tdstoo.utils.LoginOperationException
import com.evtetec.tdstoo.utils.OperationRetryFailedException
import com.evtetec.tdstoo.utils.Util
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.http2.StreamResetException
import retrofit2.adapter.rxjava.HttpException

/**
 * HTTP status that, together with an address-provider connectivity error in the body, marks an
 * address failure as ignorable.
 */
const val SERVER_ERROR = 500
private const val TAG = "Network Error Factory"
private const val LOG_MESSAGE = "error on createMessage: "
private const val AVS_IGNORE_ERROR =
        "_ERROR_ADDRESS_PROVIDER_HOST_CONNECTIVITY"
private const val PRODUCT_NAME = "productName"
private const val CONNECTION_ERROR = "Unable to Connect"
private const val SPECIFIC_MSG_ERROR_KEY = "specificMsg"
private const val AND = "and "

class NetworkErrorFactory {

  companion object {
    @JvmStatic
    fun createMessage(exception: Throwable?, context: Context?): String? {
      // A missing exception or context gives null rather than text, so callers must handle null.
      if (exception == null || context == null) {
        return null
      }
      return try {
        // Logs the raw message before mapping, so the original server text stays visible in logs.
        exception.localizedMessage
          ?.let { LogInstrumentation.e("Network Error Factory", it) }

        val errorInfo = processError(exception, context)
        // A string resource named after the error key, and code when present, overrides the
        // message carried in ErrorInfo.
        val localMapping = getLocalErrorMapping(errorInfo, context)
        return if (localMapping.isNotEmpty()) {
          localMapping.toString()
        } else {
          errorInfo.errorMessage
        }
      } catch (exception: Exception) {
        // Any exception while building the message, such as a failed resource lookup, falls back
        // to the generic no-response string.
        LogInstrumentation.i("Network Error Factory", "error on createMessage: ")
        exception.printStackTrace()
        context.getString(StringResources.server_no_response)
      }
    }

    fun getCheckOutErrorMessage(
      resources: Resources,
      fault: StoreError.Fault?
    ): String {
      // Starts from the unknown-error text, which is returned when the fault is null or has no
      // errors.
      var finalMessage = resources.getString(StringResources.error_unknown)

      fault?.errors?.let { errors ->
        val errorMessages = mutableListOf<String>()
        // Repeated stock errors are merged into one sentence. For example, two VB_11 entries give
        // one low-stock sentence that lists every productName found across all errors' parameters.
        val multipleLowStock = hasMultipleLowStockErrors(errors)
        val multipleOutOfStock = hasMultipleOutOfStockErrors(errors)

        if (multipleLowStock || multipleOutOfStock) {
          errorMessages.add(
            getMultipleLowStockErrorMessage(resources, errors, multipleLowStock)
          )
          // Removes every VB_11 and VB_6 entry from the fault's own list, so the caller's fault
          // object changes and the loop below does not add them again. This also removes a lone
          // entry of the kind that did not repeat.
          errors.removeIf { it.errorKey == "VB_11" || it.errorKey == "VB_6" }
        }

        // Each remaining error adds its own message, and all messages are joined with single
        // spaces.
        errors.forEach {
          errorMessages.add(getCheckOutErrorMessage(resources, it))
        }
        if (errorMessages.isNotEmpty()) {
          finalMessage = errorMessages.joinToString(" ")
        }
      }
      return finalMessage
    }

    /**
     * Resolves one error. A key listed in singleErrorMessageIds gives a fixed string. Otherwise
     * each parameter map is tagged with an errorCode and passed to the placeholder builder.
     */
    private fun getCheckOutErrorMessage(
      resources: Resources,
      error: ErrorInfo?
    ): String {
      var errorMessage = resources.getString(StringResources.error_unknown)
      val errorCode = error?.errorKey
      val errors = error?.errorParameters

      if (ErrorResourceMaps.singleErrorMessageIds.containsKey(errorCode)) {
        // A null resource id for a listed key gives an empty string, not the unknown-error text.
        return ErrorResourceMaps.singleErrorMessageIds[errorCode]?.let { resources.getString(it) } ?: ""
      }

      // Maps lacking their own errorCode take the error's key. For example, key VB_11 with
      // {productName=Mug} becomes {productName=Mug, errorCode=VB_11}.
      val listErrorWType = errors?.filter { it.containsKey("errorCode") }

      val listErrorWOType = errors?.filter {
        it.containsKey("errorCode").not()
      }?.map { errorMap ->
        errorMap.toMutableMap().also { mutableMap ->
          mutableMap["errorCode"] = errorCode
        }
      }

      // Maps that carried their own errorCode come first, which affects which map the
      // single-message path picks.
      val listError = mutableListOf<Map<String, String?>>().apply {
        listErrorWType?.let { addAll(it) }
        listErrorWOType?.let { addAll(it) }
      }
      val message = createMessageParameterizable(resources, listError)
      // When no message can be built, this falls back to the unknown-error text.
      return message ?: errorMessage
    }

    /**
     * Treats the exception message as a JSON fault body and returns the resource string named by
     * its key, or null when that lookup gives nothing.
     */
    private fun findLocallyMappedError(e: Throwable, context: Context): String? {
      val errorInfo = parseStoreError(e.message)
      val builder = getLocalErrorMapping(errorInfo, context)
      return if (builder.isNotEmpty()) builder.toString() else null
    }

    private fun evaluateError(fault: StoreError.Fault): ErrorInfo {

      // Converts the chosen state to an ErrorInfo; with nothing usable in the fault, the message
      // is the literal connection-failure text.
      return when(val state = getErrorState(fault)) {
        is ErrorState.ErrorInfoPresent -> {
          state.errorInfo
        }
        is ErrorState.StatusMessagePresent -> {
          ErrorInfo(state.message)
        }
        is ErrorState.DefaultMessagePresent -> {
          ErrorInfo(state.message)
        }
        is ErrorState.UnknownErrorCase -> {
          ErrorInfo("Unable to Connect")
        }
      }
    }

    private fun getErrorState(fault: StoreError.Fault): ErrorState {
      // The order of branches sets priority: a non-empty errors list wins even when a status or
      // fault message is also present, and only its first entry is kept.
      return when {
        !Util.isArrayNullOrEmpty(fault.errors) -> {
          ErrorState.ErrorInfoPresent(
            errorInfo = fault.errors[0]
          )
        }
        // The status message is used only when the arguments flag the status code as verified and
        // the message is non-empty.
        fault.arguments?.isVerifiedStatusCode == true &&
          !fault.arguments?.statusMessage.isNullOrEmpty() -> {
          ErrorState.StatusMessagePresent(
            message = fault.arguments.statusMessage,
          )
        }
        !fault.message.isNullOrEmpty() -> {
          ErrorState.DefaultMessagePresent(
            message = fault.message
          )
        }
        else -> {
          ErrorState.UnknownErrorCase
        }
      }
    }

    @JvmStatic
    fun processError(e: Throwable, context: Context?): ErrorInfo {
      return if (context != null) {
        // IOException is checked first, so its subclasses, such as SocketTimeoutException, are
        // handled there and never reach the later branches.
        when (e) {
          is IOException -> getIOExceptionErrorInfo(e, context)
          is ApiException -> getApiExceptionErrorInfo(e, context)
          is HttpException -> getHttpExceptionErrorInfo(context)
          is LoginOperationException -> getLoginOperationExceptionErrorInfo(e, context)
          is OperationRetryFailedException -> getOperationRetryFailedExceptionErrorInfo(context)
          else -> getErrorInfoWithMessage(e, context)
        }
      } else {
        // Without a context no string resources can be read, so this returns an ErrorInfo with an
        // empty message.
        ErrorInfo("")
      }
    }

    /**
     * A timeout and a reset HTTP/2 stream get their own strings; SSL failures and every other
     * IOException get the generic no-response text.
     */
    private fun getIOExceptionErrorInfo(e: Throwable, context: Context) = when (e) {
      is SocketTimeoutException -> ErrorInfo(context.getString(StringResources.time_out_login_try_again))
      is SSLHandshakeException, is SSLPeerUnverifiedException -> {
        // Posts an SslFailureEvent on the shared bus before returning the generic message, so
        // subscribers can react to handshake and peer verification failures.
        EventBus.getInstance().post(SslFailureEvent())
        getHttpExceptionErrorInfo(context)
      }
      is StreamResetException -> ErrorInfo(context.getString(StringResources._ERR_CREATE_EXCEPTION))
      else -> getHttpExceptionErrorInfo(context)
    }

    /**
     * Fallback for other exception types: a locally mapped string if the message parses as a fault
     * with a known key, otherwise the raw exception message.
     */
    private fun getErrorInfoWithMessage(e: Throwable, context: Context): ErrorInfo {
      val localMappingError = findLocallyMappedError(e, context)

      return if (localMappingError != null) {
        ErrorInfo(
          localMappingError
        )
      } else {
        ErrorInfo(e.message)
      }
    }

    private fun getLoginOperationExceptionErrorInfo(
      e: LoginOperationException,
      context: Context
    ): ErrorInfo {
      // Keys in retryErrorKeys are reported as a failed request. Other keys give forced-logout
      // text if the user was logged in, and session-expired text if not.
      return if (ErrorResourceMaps.retryErrorKeys.contains(e.errorKey)) {
        getOperationRetryFailedExceptionErrorInfo(context)
      } else {
        if (e.wasUserLoggedIn()) {
          ErrorInfo(
            context.getString(StringResources.forced_logout_msg)
          )
        } else {
          ErrorInfo(
            context.getString(StringResources.session_expired_msg)
          )
        }
      }
    }

    private fun getOperationRetryFailedExceptionErrorInfo(context: Context): ErrorInfo =
      ErrorInfo(
        context.getString(StringResources.request_failed)
      )

    private fun getHttpExceptionErrorInfo(context: Context): ErrorInfo {
      return ErrorInfo(context.getString(StringResources.server_no_response))
    }

    private fun getApiExceptionErrorInfo(e: Throwable, context: Context): ErrorInfo {
      // Two markers in the raw message pick fixed strings before any parsing: personalization
      // validation and a generic checkout error. Any other message is parsed as a JSON fault.
      var errInfo = e.message?.let {
        when {
          it.contains("PZValidationFailed") -> ErrorInfo(
            context.getString(StringResources.invalid_personalization_entered)
          )
          it.contains("_ERROR_GENERIC") -> ErrorInfo(
            context.getString(StringResources.generic_checkout_error_message)
          )
          else -> null
        }
      }

      if (errInfo == null) {
        errInfo = parseStoreError(e.message)

        if (context.getString(StringResources.unable_to_connect) == errInfo.errorMessage) {
          errInfo = parseStoreError(e.message)
        }
      }

      return errInfo
    }

    /**
     * Wider stock check that includes the low-stock key VB_11, used to separate stock errors from
     * all others. isOutOfStockErrorKey below leaves out VB_11 so that it can split out-of-stock
     * from low-stock.
     */
    private fun findOutOfStockErrorKey(errorKey: String):Boolean {
        return (errorKey == "IR_3" || errorKey == "VB_11" || errorKey == "VB_6")
    }

    /**
     * Parses the exception message as a StoreError with the shared Gson instance; malformed JSON
     * throws, and the caller catches it.
     */
    private fun getErrorResponse(error: Throwable): StoreError? {
      val gson = GsonHelper.getGson()
      return gson.fromJson(error.message, StoreError::class.java)
    }

    private fun getApiExceptionIgnorableFlag(error: Throwable): Boolean {
      val apiException = (error as ApiException)
      // The cast has no check, so only ApiException may be passed in, and only status 500 is
      // examined for the ignorable address error.
      if (apiException.statusCode == SERVER_ERROR) {
        if (validateAddressErrorIgnoreFlag(error)) {
          return true
        }
      }
      return false
    }

    private fun validateAddressErrorIgnoreFlag(error: Throwable): Boolean {
      try {
        // Returns true as soon as any fault error has the provider-connectivity value as its key
        // or its code; parse failures are printed and give false.
        getErrorResponse(error)?.fault?.errors?.forEach {
          if (it.errorKey == "_ERROR_ADDRESS_PROVIDER_HOST_CONNECTIVITY" ||
            it.errorCode == "_ERROR_ADDRESS_PROVIDER_HOST_CONNECTIVITY"
          ) {
            return true
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }

      return false
    }

    /**
     * Looks up a string resource by name. It tries "errorKey,errorCode" first when a code exists,
     * then the bare key if the builder is still empty. A null key gives an empty builder, which
     * callers read as no mapping.
     */
    private fun getLocalErrorMapping(errorInfo: ErrorInfo, context: Context): StringBuilder {
      val errorKey = errorInfo.errorKey
      val errorMessageBuilder = StringBuilder()

      errorKey?.let {
        if (!errorInfo.errorCode.isNullOrEmpty()) {
          errorMessageBuilder.append(
            Util.getStringByName(
              errorKey + "," + errorInfo.errorCode,
              context
            )
          )
        }
        if (errorMessageBuilder.isEmpty()) {
          errorMessageBuilder.append(Util.getStringByName(errorKey, context))
        }
      }

      return errorMessageBuilder
    }

    private fun isOutOfStockErrorKey(errorKey: String): Boolean {
      return errorKey == "IR_3" || errorKey == "VB_6"
    }

    private fun outOfStockMessageParameterizable(
      resources: Resources,
      outStockLowStockList: List<Map<String, String?>>
    ): String? {
      // Splits stock errors into out-of-stock (IR_3, VB_6) and the rest (VB_11), and formats each
      // group on its own.
      val listErrorWOutOfStock =
        outStockLowStockList.filter { isOutOfStockErrorKey(it["errorCode"] ?: "") }
      val listErrorWODefaultOutOfStock =
        outStockLowStockList.filter { isOutOfStockErrorKey(it["errorCode"] ?: "").not() }

      return getFormatErrorMessage(getErrorMessage(resources, listErrorWOutOfStock), getErrorMessage(resources, listErrorWODefaultOutOfStock))
    }

    /**
     * When both messages are present, they are separated by a blank line; otherwise this returns
     * whichever one is non-null, or null.
     */
    private fun getFormatErrorMessage(outStockMessage: String?, lowStockMessage: String?): String? {
      return if (outStockMessage != null && lowStockMessage != null) {
        "$outStockMessage\n\n$lowStockMessage"
      } else {
        outStockMessage ?: lowStockMessage
      }
    }

    private fun getErrorMessage(
      resources: Resources,
      errorList: List<Map<String, String?>>
    ): String?  {
      // A group with more than one entry uses the multiple-item template. Zero or one entry uses
      // the single template, and an empty list yields null there.
      return if (errorList.size > 1) {
        createMultipleMessage(resources, errorList)
      } else {
        singleErrorMessage(resources, errorList)
      }
    }

    private fun createMultipleMessage(
      resources: Resources,
      listError: List<Map<String, String?>>
    ): String? {
      // The template comes from the first entry's errorCode; if there is no code or no
      // multiple-item template for it, this returns null.
      val firstElement = listError.firstOrNull() ?: return null
      val errorCode = firstElement["errorCode"] ?: return null
      if (ErrorResourceMaps.multipleErrorResIds.containsKey(errorCode).not()) return null
      var messageWithParams = ErrorResourceMaps.multipleErrorResIds[errorCode]?.let { resources.getString(it) } ?: ""

      // Each key of the first map fills its {key} placeholder with the values from all entries,
      // joined by ", ". For example, productName values Mug and Hat give "Mug, Hat". Keys found
      // only in later maps are not substituted.
      listError.first().keys.forEach { keyToFind ->
        val keyParamToFind =  getKeyParamBraced(keyToFind)
        val listParamFind =  listError.map { it[keyToFind] }
        val valueWithCommas = listParamFind.joinToString(", ")
        if (messageWithParams.contains(keyParamToFind)) {
          messageWithParams = messageWithParams.replace(keyParamToFind, valueWithCommas)
        }
      }
      return messageWithParams
    }

    @JvmStatic
    fun isAnAddressIgnorableError(error: Throwable): Boolean {
      return when (error) {
        is SocketTimeoutException -> {
          true
        }
        is ApiException -> {
          getApiExceptionIgnorableFlag(error)
        }
        else -> false
      }
    }

    private fun singleErrorMessage(
      resources: Resources,
      checkoutErrorList: List<Map<String, String?>>
    ):String? {
      // Uses the first map that has an errorCode. VB_3 returns its specificMsg as-is when
      // non-empty, and other codes go through errorCodeResIds.
      val errorInfo = checkoutErrorList.firstOrNull {
        it.containsKey("errorCode")
      } ?: return null
      return if (errorInfo["errorCode"] == "VB_3") {
        buildErrorVB3Message(errorInfo)
      } else {
        buildSingleErrorMessage(resources, errorInfo)
      }
    }

    private fun buildSingleErrorMessage(
      resources: Resources,
      errorInfo: Map<String, String?>
    ): String? {
      val errorCode = errorInfo["errorCode"]
      // An unmapped code yields null, so callers fall back to their default text.
      val resString = ErrorResourceMaps.errorCodeResIds[errorCode]
      return resString?.let { id ->
        val resourceString = resources.getString(id)
        buildErrorMessage(errorInfo, resourceString)
      }
    }

    /**
     * Returns null rather than an empty string when specificMsg is missing or empty, so callers
     * can fall back.
     */
    private fun buildErrorVB3Message(errorInfo: Map<String, String?>): String? {
      val specificMsg = errorInfo["specificMsg"]
      return if (specificMsg.isNullOrEmpty().not()) specificMsg else null
    }

    private fun buildErrorMessage(
      errorInfo: Map<String, String?>,
      resourceString: String
    ): String {
      // Only keys whose {key} placeholder appears in the template are replaced, and a null value
      // becomes empty. For example, the template "{productName} is low" with productName=Mug gives
      // "Mug is low".
      val keysToFind = errorInfo.keys.filter {
        (resourceString.contains(getKeyParamBraced(it)))
      }
      var messageWithParams = resourceString
      keysToFind.forEach { keyToFind ->
        val keyParamToFind = getKeyParamBraced(keyToFind)
        val paramValueFind = errorInfo[keyToFind] ?: ""
        resourceString.replace(keyParamToFind, paramValueFind)
        messageWithParams = messageWithParams.replace(keyParamToFind, paramValueFind)
      }
      return messageWithParams
    }

    /**
     * Builds the placeholder form used in resource templates, so productName becomes
     * {productName}.
     */
    private fun getKeyParamBraced(key: String) = "{$key}"

    /**
     * Prepares errorMessage for parametrizable errors errorcode.
     * @param resources - resources.
     * @param listErrors - list of errors
     */
    private fun createMessageParameterizable(
      resources: Resources,
      listErrors: MutableList<Map<String, String?>>
    ): String? {
      // Any stock-related entry sends the whole list to the stock formatter, and non-stock entries
      // are then dropped. The other entries are formatted only when there are no stock entries.
      val listErrorWOutOfStock =
        listErrors.filter { findOutOfStockErrorKey(it["errorCode"]?: "") }
      val listErrorWODefaultOutOfStock =
        listErrors.filter { findOutOfStockErrorKey(it["errorCode"]?:"").not() }

      return when {
        listErrorWOutOfStock.isNotEmpty() -> outOfStockMessageParameterizable(
          resources,
          listErrorWOutOfStock
        )
        listErrorWODefaultOutOfStock.isNotEmpty() -> singleErrorMessage(
          resources,
          listErrorWODefaultOutOfStock
        )
        else -> null
      }
    }

    /**
     * Public entry for parsing a raw error body. It returns "Unable to Connect" when the body is
     * null, holds no fault, or fails to parse.
     */
    fun parseStoreError(errorBody: String?): ErrorInfo {
      return try {
        var body = errorBody
        // A body not framed by braces is cut from the first "{" to the last "}", so "HTTP 400
        // {"fault":{}}" becomes "{"fault":{}}". A body with no braces makes substring throw, which
        // ends in the catch.
        if (needPurgeErrorBody(body)) {
          body = body?.let { purgeErrorBody(it) }
        }
        GsonHelper.getGson().fromJson(body, StoreError::class.java)
          ?.let { resp ->
            resp.fault?.let { fault ->
              evaluateError(fault)
            }
          }?: ErrorInfo("Unable to Connect")

      } catch (e: Exception) {
        e.printStackTrace()
        ErrorInfo("Unable to Connect")
      }
    }

    private fun needPurgeErrorBody(errorBody: String?): Boolean {
      // A null body needs no trimming; Gson then returns null, which leads to the fallback.
      val isValidFormat = errorBody?.startsWith("{") == true && errorBody.endsWith("}")
      return (errorBody != null && isValidFormat.not())
    }

    /**
     * The end index is one past the last "}", so the closing brace is kept.
     */
    private fun purgeErrorBody(error: String): String {
      return error.substring(
        error.indexOf("{"),
        error.lastIndexOf("}") + 1
      )
    }

    /**
     * More than one VB_11 entry counts as multiple; a single entry is handled with the other
     * errors.
     */
    private fun hasMultipleLowStockErrors(errors: List<ErrorInfo>): Boolean {
      return errors.count { it.errorKey == "VB_11" } > 1
    }

    /**
     * Same rule for VB_6: the merged out-of-stock sentence needs at least two entries.
     */
    private fun hasMultipleOutOfStockErrors(errors: List<ErrorInfo>): Boolean {
      return errors.count { it.errorKey == "VB_6" } > 1
    }

    private fun getMultipleLowStockErrorMessage(
      resources: Resources,
      errors: List<ErrorInfo>,
      isLowStockError: Boolean
    ): String {
      val productsNames = arrayListOf<String>()
      // Product names come from every error's parameter maps, not only the stock errors, and maps
      // without productName are skipped.
      errors.mapNotNull { it?.errorParameters }
        .forEach { productsNames.addAll(it.mapNotNull { it["productName"] }) }
      // When both kinds repeat, the caller passes true, so the low-stock template is used.
      val stockKey = if (isLowStockError) {
        StringResources.error_multiple_low_stock
      } else {
        StringResources.error_multiple_out_stock
      }
      return resources.getString(stockKey, getProductsNamesString(productsNames))
    }

    /**
     * Prefixes the last name with "and" and joins with ", ", so ["Mug", "Hat"] becomes "Mug, and
     * Hat". The list is modified in place; an empty list gives an empty string.
     */
    private fun getProductsNamesString(productsNames: ArrayList<String>): String =
      productsNames.apply {
        lastOrNull()?.let { lastProduct -> set(size - 1, "and  $lastProduct") }
      }.joinToString()
  }

}

/*
 * Wraps the Medallia SDK for in-app surveys. Construction starts SDK init and then sets the prod
 * and non-prod custom parameters straight away, without waiting for the init result. The init
 * callback sets a private ready flag to true only on success; errors are just logged, which leaves
 * isReady false. Showing the survey form and turning intercept on or off are passed straight to
 * the SDK's static methods, and the outcome of showing the form is logged.
 */
package com.evtetec.tdstoo.utils.medallia

import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.BuildConfig
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class MedalliaHelperImp(application: AndroidApplication, medalliaApiToken: String) :
    MedalliaHelper {

    /**
     * Starts false; only the init success callback sets it, through setMedalliaReady.
     */
    private var medalliaReady = false

    companion object {
        private const val TAG = "MedalliaHelperImp"
        private const val MEDALLIA_FORM_ID = "16458"
        private const val PROD = "prod"
        private const val NON_PROD = "non-prod"
        private const val RELEASE = "release"
    }

    init {
        MedalliaDigital.init(application, medalliaApiToken, MedalliaCallback())
        // Runs right after init is requested rather than in onSuccess, so the parameters are set
        // whatever the init outcome.
        setCustomParameters()
    }

    override val isReady : Boolean
        get() = medalliaReady

    /**
     * Handles the result of the SDK init
     *
     * @return MDResultCallback
     */
    private fun MedalliaCallback() = object : MDResultCallback {
        // A null error is logged as the text null because of the safe calls; the ready flag is
        // left unchanged.
        override fun onError(error: MDExternalError?) {
            LogInstrumentation.d(TAG, "Medallia error code : ${error?.errorCode}")
            LogInstrumentation.d(TAG, "Medallia error message : ${error?.message}")
        }

        override fun onSuccess() {
            LogInstrumentation.d(TAG, "Medallia init success")
            setMedalliaReady(true)
        }
    }

    /**
     * Stops surveys
     */
    override fun disableSurvey() {
        MedalliaDigital.disableIntercept()
    }

    /**
     * Allows surveys to be triggered
     */
    override fun enableSurveys() {
        MedalliaDigital.enableIntercept()
    }

    /**
     * Displays appropriate survey
     */
    override fun loadForm() {
        MedalliaDigital.showForm(MEDALLIA_FORM_ID, object : MDResultCallback {
            override fun onError(error: MDExternalError?) {
                LogInstrumentation.d(TAG, "Medallia error code : ${error?.errorCode}")
                LogInstrumentation.d(TAG, "Medallia error message : ${error?.message}")
            }

            override fun onSuccess() {
                LogInstrumentation.i(TAG, "Medallia form shown")
            }
        })
    }

    override fun setCustomParameters() {
        // Matches any build type containing the lowercase text release. For example, release gives
        // prod true and non-prod false, and debug gives the reverse.
        val isProd = BuildConfig.BUILD_TYPE.contains(RELEASE)
        MedalliaDigital.setCustomParameter(PROD, isProd)
        MedalliaDigital.setCustomParameter(NON_PROD, !isProd)
    }

    override fun setMedalliaReady(isReady: Boolean) {
        medalliaReady = isReady
    }
}

package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.ftue.full_stack.multi.FullStackMultiFragment
import com.evtetec.wdpro.support.ftue.full_stack.single.FullStackSingleFragment
import com.evtetec.wdpro.support.ftue.half_stack.HalfStackFragment
import com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfFragment
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleFragment
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper
import javax.inject.Inject
import javax.inject.Named

/**
 * Single FTUE entry for every LOB flow. Shows the fragment that matches the type of the
 * requested LOB.
 */
class FtueActivity : BaseActivity() {

    @Inject
    @Named("locationSettingsDefault")
    lateinit var locationSettings: LocationSettingsHelper

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var viewModel: FtueActivityViewModel

    private fun observeLiveData() {
        // The when is an expression, so it must cover every FtueType; a new type won't compile
        // until it is mapped here.
        viewModel.lob.observe(this, {
            val fragment = when (it.type) {
                FtueType.FULL_SINGLE ->
                    FullStackSingleFragment.newInstance(it.lob, it.successUrl)
                FtueType.HALF_STACK -> {
                    // Only the two half-height types set the fullscreen flag; the other types
                    // leave the system UI as it is.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    HalfStackFragment.newInstance(it.lob, it.successUrl)
                }
                FtueType.FULL_MULTIPLE ->
                    FullStackMultiFragment.newInstance(it.lob, it.successUrl, it.ignoreOptionals)
                FtueType.STEP_BY_STEP_SINGLE ->
                    StepByStepSingleFragment.newInstance(it.lob, it.successUrl, it.permissionId)
                FtueType.STEP_BY_STEP_HALF -> {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    StepByStepHalfFragment.newInstance(it.lob, it.successUrl)
                }
            }

            showFragment(fragment)
        })
    }

    /**
     * Replaces the content of the container with the given fragment
     */
    private fun showFragment(fragment: Fragment) {
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replacing keeps one fragment in the container, tagged with its simple class name for
        // lookup by tag.
        fragmentTransaction.replace(R.id.container, fragment, fragment::class.simpleName)
        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ftue_activity)

        viewModel = ViewModelProvider(this, viewModelProviderFactory)
            .get(FtueActivityViewModel::class.java)

        // An intent with no action is treated as a plain LOB start.
        val action = intent.action ?: ACTION_START_LOB

        val feature = intent.getStringExtra(EXTRA_LOB_ID)
        val permissionId = intent.getStringExtra(EXTRA_PERMISSION_ID)
        val success = intent.getStringExtra(EXTRA_SUCCESS_URL)
        // Defaults to true, matching getFtueIntent, so a missing extra and an explicit default
        // behave alike.
        val ignoreOptionals = intent.getBooleanExtra(EXTRA_IGNORE_OPTIONAL_PERMISSIONS, true)

        // A missing LOB id, an unknown LOB, an unknown action or an unhandled model class all
        // throw here. Any of them closes the activity without showing a fragment.
        try {
            checkNotNull(feature) { "no LOB, expecting $EXTRA_LOB_ID parameter" }
            viewModel.onInit(action, feature, success, permissionId, ignoreOptionals)
        } catch (e: Exception) {
            DLog.e(e, "FTUE_DEBUG: unable to proceed, dropping the ball")
            finish()
            // Returning skips the observer and the transition override, since nothing will be
            // shown.
            return
        }

        // LiveData sends its latest value to a new observer, so the value set by onInit above is
        // still delivered.
        observeLiveData()

        // keep this at the end of onCreate
        overridePendingTransition(0, 0)
    }

    companion object {

        /** Always requires [EXTRA_LOB_ID] parameter */
        const val ACTION_START_LOB = "ftue_start_lob"

        /**
         * Requires [EXTRA_LOB_ID] parameter, [EXTRA_PERMISSION_ID] is passed along
         */
        const val ACTION_START_STEP_BY_STEP = "ftue_step_by_step"

        /** LOB's id FTUE must start */
        const val EXTRA_LOB_ID = "feature"

        /** Permission's id, used by [ACTION_START_STEP_BY_STEP] */
        const val EXTRA_PERMISSION_ID = "ftue_permission_id"

        /** Optional "success" url for when the flow is completed */
        const val EXTRA_SUCCESS_URL = "success"

        /** Whether optional permissions may be ignored (true by default) */
        const val EXTRA_IGNORE_OPTIONAL_PERMISSIONS = "ignoreOptionals"

        /**
         * Gets the FTUE intent for LOB
         *
         * @param context context
         * @param lobId lob id
         * @param successUrl optional success url
         * @param ignoreOptionals whether optional permissions may be ignored (true by default)
         * @return ftue intent
         */
        fun getFtueIntent(
            context: Context,
            lobId: String,
            successUrl: String? = null,
            ignoreOptionals: Boolean = true
        ): Intent {
            val intent = Intent(context, FtueActivity::class.java)
            intent.action = ACTION_START_LOB
            intent.putExtra(EXTRA_LOB_ID, lobId)
            // The success extra is left out when null, so the activity reads null instead of an
            // empty value.
            successUrl?.let { intent.putExtra(EXTRA_SUCCESS_URL, it) }
            intent.putExtra(EXTRA_IGNORE_OPTIONAL_PERMISSIONS, ignoreOptionals)
            return intent
        }
    }
}

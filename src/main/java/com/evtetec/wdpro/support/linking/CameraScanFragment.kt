/*
 * Hosts a barcode-scanning child fragment and hands the decoded text back to the host activity. On
 * first creation it builds the child with arguments that enable Data Matrix, QR, PDF417 and 1D
 * industrial decoding with the front light off. On recreation it fetches the restored child from
 * its container instead. The scan callback is attached only in onResume, together with showing the
 * scanner views and resuming the child, and it is cleared when the view is created and when the
 * fragment is destroyed. A valid scan shows a confirmation panel, vibrates, puts the text in the
 * activity result and finishes the activity.
 */
package com.evtetec.wdpro.support.linking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.scanner.zxing.client.CaptureFragment
import com.evtetec.wdpro.scanner.zxing.client.camera.FrontLightMode
import com.evtetec.wdpro.scanner.zxing.client.interfaces.ScanCallback
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.barcode.NoOverlayScanManager
import com.evtetec.wdpro.support.databinding.FragmentScanLinkingHubBinding
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.evtetec.wdpro.support.permissions.PermissionsListener
import com.evtetec.wdpro.support.util.toIcon
import com.google.zxing.Result

open class CameraScanFragment : BaseFragment(), ScanCallback, PermissionsListener {

    private var scanViewVisible: Boolean = false
    /**
     * Child scanner; null until onCreateView runs, then either newly added or looked up after
     * state restore.
     */
    private var captureFragment: CaptureFragment? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * outside that window leave the views untouched.
     */
    private var binding: FragmentScanLinkingHubBinding? = null
    private lateinit var bannerHelper: ErrorBannerFragment

    override fun getAnalyticsPageName(): String = "page.detailname"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentScanLinkingHubBinding.inflate(inflater, container, false)

        // A null state means first creation; otherwise the child fragment manager has already
        // restored the child, and adding another would put a second scanner in the container.
        if (savedInstanceState == null) {
            captureFragment = CaptureFragment.newInstance()
            captureFragment?.setScanAreaManager(NoOverlayScanManager())

            captureFragment?.let { fragment ->
                val bundle = fragment.arguments ?: Bundle()
                bundle.run {
                    putBoolean("preferences_decode_Data_Matrix", true)
                    putBoolean("preferences_decode_QR", true)
                    putBoolean("preferences_decode_PDF417", true)
                    putBoolean("preferences_decode_1D_industrial", true)
                    // The light mode is passed as its name string, not as the enum value.
                    putSerializable(
                        "preferences_front_light_mode",
                        FrontLightMode.OFF.toString()
                    )
                }
                fragment.arguments = bundle
                childFragmentManager.beginTransaction()
                    .add(R.id.scannerFragmentContainer, fragment).commit()
            }
        } else {
            // Relies on the restored child being in the container; the non-null cast throws if it
            // is absent or of another type.
            this.captureFragment =
                childFragmentManager.findFragmentById(R.id.scannerFragmentContainer) as CaptureFragment
        }
        // Results are ignored until onResume attaches this fragment as the callback.
        captureFragment?.setScanCallback(null)

        return binding?.root ?: inflater.inflate(R.layout.fragment_scan_linking_hub, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback so later scan events no longer reach this destroyed fragment.
        captureFragment?.setScanCallback(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the scanner child so decoding stops with this fragment.
        captureFragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Shows the scanner views, attaches the callback and resumes the child, in that order, on
        // every resume.
        updateUIPermissionsGranted()
        trackAnalyticsState()
    }

    override fun onScanError(e: Throwable?) {
        DLog.e("scan failed because of error:", e)
        showScanErrorMessageAndRestartScan(R.string.camera_link_error)
    }

    private fun showScanErrorMessageAndRestartScan(message: Int) {
        showScanErrorMessageAndRestartScan(getString(message))
    }

    private fun showScanErrorMessageAndRestartScan(message: String) {
        val activity = activity ?: return
    }

    override fun onScanSuccess(scanResult: Result?, barcode: Bitmap?) {
        // Either value being null counts as a failure; the log message prints both, e.g. "Invalid
        // scanResult [null] or barcode [android.graphics.Bitmap@…]".
        if (barcode == null || scanResult == null) {
            val errorMessage = String.format("Invalid scanResult [%s] or barcode [%s]", scanResult, barcode)
            DLog.e(errorMessage)
            showScanErrorMessageAndRestartScan(R.string.camera_link_error)
        } else {
            // The confirmation panel and vibration come before the activity is finished.
            displayConfirmationUI()
            activity?.setResult(Activity.RESULT_CANCELED,
                Intent().putExtra("CODE_RESULT",
                    scanResult.text))
            activity?.finish()
        }
    }

    // consider that there is not match
    override fun onScanTimeOut() {
        // A timeout restarts decoding on the same child instead of ending the scan.
        captureFragment?.resumeDecoding()
    }

    private fun displayConfirmationUI() {
        binding?.grayConfirmationContainer?.setVisibility(View.VISIBLE)
        binding?.lookingTextView?.setVisibility(View.GONE)
        binding?.grayRectangle?.setVisibility(View.GONE)
        // vibrating
        ContextCompat.getSystemService(requireContext(), Vibrator::class.java)?.vibrate(
            VibrationEffect.createOneShot(VIBRATION_DURATION_MILLISECONDS, VIBRATION_STRENGHT))
    }

    /**
     * true shows the scanner container and looking text; false hides both and pauses the child. In
     * this file it is only called with true.
     */
    private fun setupScanConfig(visibleToUser: Boolean) {
        if (visibleToUser) {
            binding?.scannerFragmentContainer?.setVisibility(View.VISIBLE)
            binding?.lookingTextView?.setVisibility(View.VISIBLE)
        } else {
            binding?.scannerFragmentContainer?.setVisibility(View.GONE)
            binding?.lookingTextView?.setVisibility(View.GONE)
            captureFragment?.onPause()
        }
    }

    private fun startScan() {
        captureFragment?.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument is optional; a missing key leaves that view as the layout defines it.
        arguments?.getString(LOOKING_MESSAGE_KEY)?.let {
            binding?.lookingTextView?.text = it
        }

        arguments?.getString(CONFIRMATION_MESSAGE_KEY)?.let {
            binding?.confirmationLabel?.text = it
        }

        arguments?.getString(CONFIRMATION_ICON_KEY)?.let {
            binding?.iconConfirmation?.text = it.toIcon()
        }
    }

    private fun trackAnalyticsState() {
        // The simple class name is reported, so a subclass reports its own name.
        analyticsHelper.trackStateWithSTEM("Linking", this.javaClass.simpleName, emptyMap())
    }

    private fun updateUIPermissionsGranted() {
        setupScanConfig(true)
        captureFragment?.setScanCallback(this)
        startScan()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        scanViewVisible = isVisibleToUser
    }

    companion object {
        private const val VIBRATION_DURATION_MILLISECONDS: Long = 1000
        private const val VIBRATION_STRENGHT = 50
        const val LOOKING_MESSAGE_KEY = "lookingMessageKey"
        const val CONFIRMATION_MESSAGE_KEY = "confirmationMessageKey"
        const val CONFIRMATION_ICON_KEY = "confirmationIconKey"

        /**
         * Null parameters are left out of the bundle, so onViewCreated keeps the layout's text for
         * those views.
         */
        fun newInstance(lookingMessage: String?,
                        confirmationMessage: String?,
                        confirmationIcon: String?): CameraScanFragment {
            val args = Bundle()
            lookingMessage?.let { args.putString(LOOKING_MESSAGE_KEY, it) }
            confirmationMessage?.let { args.putString(CONFIRMATION_MESSAGE_KEY, it) }
            confirmationIcon?.let { args.putString(CONFIRMATION_ICON_KEY, it) }
            val fragment = CameraScanFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

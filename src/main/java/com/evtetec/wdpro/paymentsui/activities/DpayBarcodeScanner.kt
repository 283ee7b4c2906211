/*
 * Runs a barcode-scanning screen in which a CaptureManager drives the DecoratedBarcodeView camera
 * preview and decoding, and the activity forwards its pause, resume, save-state, destroy and key
 * events to it. When the launching intent carries a "clientInterface" service class, the activity
 * binds that analytics service, reports the scan state once it connects, and reports each torch
 * toggle after that. The flashlight button asks the view to switch the torch, and the view calls
 * back through TorchListener to swap the icon and update accessibility text taken from
 * CardValidator content. A timer started in onCreate closes the screen with result code 86.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.databinding.ActivityDpayBarcodeScannerBinding
import com.evtetec.wdpro.paymentsui.barcodescanner.CaptureManager
import com.evtetec.wdpro.paymentsui.barcodescanner.DecoratedBarcodeView
import com.evtetec.wdpro.paymentsui.barcodescanner.ViewfinderView
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.getMobileContentByKey
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsBarcodeFlashLightToggle
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsBarcodeScanState
import java.util.Timer
import java.util.TimerTask

/**
 * Implements TorchListener so the scanner view reports torch changes back here; icon and
 * accessibility updates happen only in those callbacks, not in switchFlashlight.
 */
class DpayBarcodeScanner : BaseActivity(), DecoratedBarcodeView.TorchListener {
    private lateinit var capture: CaptureManager
    private lateinit var binding: ActivityDpayBarcodeScannerBinding
    private lateinit var barcodeScannerView: DecoratedBarcodeView
    private var switchFlashlightButton: Button? = null
    private var viewfinderView: ViewfinderView? = null
    /**
     * Holds the state this activity last requested; switchFlashlight flips it, and onTorchOn and
     * onTorchOff never update it.
     */
    private var isFlashActive: Boolean = false
    private var analyticsContextMap = mutableMapOf<String, String>()
    /**
     * Set only when the intent supplies a service class; onDestroy checks it to decide whether
     * unbindService is needed, so it stays null when no bind was attempted.
     */
    private var analyticsService: Class<DpayAnalyticsService>? = null
    /**
     * Null until onServiceConnected runs, so analytics calls made before the connection completes
     * are skipped.
     */
    private var aService: DpayAnalyticsService? = null
    private var mBound: Boolean? = false
    private lateinit var timer: Timer

    /**
     * Yields false when the application context or package manager is null, which also hides the
     * flashlight button.
     */
    private fun hasFlash(): Boolean {
        return applicationContext?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ?: false
    }

    private val dpayAnalyticsConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the bound service returns a DpayAnalyticsBinder; any other binder
            // type throws ClassCastException here.
            val serviceBinder: DpayAnalyticsService.DpayAnalyticsBinder = service as DpayAnalyticsService.DpayAnalyticsBinder
            aService = serviceBinder.service
            mBound = true
            // The scan-state event is sent here rather than in onCreate because the service
            // reference only exists once binding completes.
            aService?.let {
                trackAnalyticsBarcodeScanState(analyticsContextMap, it)
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running; the connection result
     * arrives later on dpayAnalyticsConnection.
     */
    private fun startAnalyticsService(analyticsService: Class<DpayAnalyticsService>) {
        val analyticsServiceIntent = Intent(this, analyticsService)
        bindService(analyticsServiceIntent, dpayAnalyticsConnection, BIND_AUTO_CREATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // keep the scanner screen out of screenshots and recent-apps previews
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        (intent.getSerializableExtra("clientInterface") as? Class<DpayAnalyticsService>)?.let {
            // Recorded before binding so that onDestroy unbinds only when a bind was requested.
            analyticsService = it
            startAnalyticsService(it)
        }
        binding = ActivityDpayBarcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)
        barcodeScannerView.setTorchListener(this)
        switchFlashlightButton = findViewById(R.id.switch_flashlight)
        viewfinderView = findViewById(R.id.zxing_viewfinder_view)

        // hide the flashlight button when the camera has no flash
        if (!hasFlash()) {
            switchFlashlightButton?.visibility = View.GONE
        }
        // initializeFromIntent runs before decode so that settings from the launching intent and
        // any saved bundle are applied before scanning starts.
        capture = CaptureManager(this, barcodeScannerView)

        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()

        // Each lookup is skipped when contentCopyData is null or the key has no entry, which
        // leaves the layout's default text or description in place.
        CardValidator.contentCopyData?.run {
            getMobileContentByKey("a11yScannerGuidelines")?.apply {
                binding.paymentScanFrame.contentDescription = this
            }
        }

        CardValidator.contentCopyData?.run {
            getMobileContentByKey("giftScanInstructions")?.apply {
                binding.paymentScanInstructions.text = this
            }
        }

        CardValidator.contentCopyData?.run {
            getMobileContentByKey("a11ygiftScanBarInfo")?.apply {
                binding.dpayBarcodeInstrLayout.contentDescription = this
            }
        }

        CardValidator.contentCopyData?.run {
            getMobileContentByKey("allyFlashOnHint")?.apply {
                binding.switchFlashlight.contentDescription = this
            }
        }

        // close the scanner with result 86 once the configured barcode timeout passes
        timer = Timer()
        // The timer starts at creation and is not reset by scanning, resuming or toggling the
        // torch; it is cancelled when the screen is destroyed.
        var timeOutInMillis = CardValidator.financialSettingsHelper.barcodeTimeOut
        // barcodeTimeOut is treated as milliseconds, so a value of 30000 closes the screen 30
        // seconds after creation; run executes on the Timer's own background thread.
        timer.schedule(object : TimerTask() {
                override fun run() {
                    setResult(86)
                    finish()
                }
            },
            timeOutInMillis.toLong()
        )
    }

    /**
     * Takes the clicked view but does not use it; does nothing when the flashlight button was not
     * found, and otherwise asks the scanner view for the opposite of isFlashActive.
     */
    fun switchFlashlight(view: View) {
        switchFlashlightButton?.run {
            if (!isFlashActive) {
                isFlashActive = true
                barcodeScannerView.setTorchOn()
            } else {
                isFlashActive = false
                barcodeScannerView.setTorchOff()
            }
        }
    }

    /**
     * Cancelling the timer keeps a pending timeout from calling setResult and finish after the
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
        timer.cancel()
        analyticsService?.let { unbindService(dpayAnalyticsConnection) }
    }

    /**
     * The scanner view gets the first chance at each key; only keys it does not consume reach the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Forwarded so CaptureManager follows the activity's pause, and onResume below does the same
     * for resume.
     */
    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    /**
     * CaptureManager writes its own state into the same bundle that onCreate later passes to
     * initializeFromIntent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    /**
     * Runs after the torch turns off: it logs the toggle if the service is connected, sets the
     * "allyFlashOffHint" description, announces "a11yFlashOff" and shows the off icon.
     */
    override fun onTorchOff() {
        switchFlashlightButton?.run {
            aService?.let {
                trackAnalyticsBarcodeFlashLightToggle(analyticsContextMap, it, true)
            }
            val drawable:Drawable? = getDrawable(R.drawable.payments_flash_off)
            CardValidator.contentCopyData?.run {
                getMobileContentByKey("allyFlashOffHint")?.apply {
                    binding.switchFlashlight.contentDescription = this
                }
            }
            CardValidator.contentCopyData?.run {
                getMobileContentByKey("a11yFlashOff")?.apply {
                    binding.switchFlashlight.announceForAccessibility(this)
                }
            }

            // MULTIPLY with white leaves the icon's colours unchanged, because each channel is
            // multiplied by full intensity.
            drawable?.setColorFilter(PorterDuffColorFilter(getColor(R.color.white),PorterDuff.Mode.MULTIPLY))
            this?.setBackground(drawable)
        }
    }

    /**
     * Mirrors onTorchOff for the on state, using the on icon and the "allyFlashOnHint" and
     * "a11yFlashOn" texts; the description matches the one onCreate sets at start.
     */
    override fun onTorchOn() {
        switchFlashlightButton?.run {
            aService?.let {
                trackAnalyticsBarcodeFlashLightToggle(analyticsContextMap, it, false)
            }
            val drawable:Drawable? = getDrawable(R.drawable.payments_flash_on)
            CardValidator.contentCopyData?.run {
                getMobileContentByKey("allyFlashOnHint")?.apply {
                    binding.switchFlashlight.contentDescription = this
                }
            }
            CardValidator.contentCopyData?.run {
                getMobileContentByKey("a11yFlashOn")?.apply {
                    binding.switchFlashlight.announceForAccessibility(this)
                }
            }
            drawable?.setColorFilter(PorterDuffColorFilter(getColor(R.color.white),PorterDuff.Mode.MULTIPLY))
            this?.setBackground(drawable)
        }
    }
}

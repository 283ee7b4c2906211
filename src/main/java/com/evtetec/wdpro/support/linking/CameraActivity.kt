/*
 * Hosts the camera scan screen. It reads the three message extras and a title that createIntent
 * puts into the intent. On first creation it shows the scan fragment without adding to the back
 * stack. It applies the title to the toolbar whenever one is present.
 */
package com.evtetec.wdpro.support.linking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.wdpro.support.activities.FoundationStackActivity

open class CameraActivity : FoundationStackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation, because after recreation the restored fragment is already
        // on screen and would be added twice.
        if (savedInstanceState == null) {
            navigator.to(
                CameraScanFragment.newInstance(
                    intent.getStringExtra("lookingMessageKey"),
                    intent.getStringExtra("confirmationMessageKey"),
                    intent.getStringExtra("confirmationIconKey")
                )
            ).noPush().navigate()
        }

        // Runs on every creation, recreation included. A missing extra leaves the toolbar title
        // unchanged.
        intent.getStringExtra(CAMERA_TITLE_KEY)?.let {
            stackComponent.setToolbarTitle(it)
        }
    }

    override fun useThirdLevelAnimation() = false

    companion object {
        const val CAMERA_TITLE_KEY = "cameraTitleKey"
        val CAMERA_ACTIVITY_CODE = 999
        const val CAMERA_ACTIVITY_RESULT_CODE_OK = 0
        const val CAMERA_ACTIVITY_RESULT = "CODE_RESULT"

        fun createIntent(
            cameraTitle: String,
            lookingMessage: String,
            confirmationMessage: String,
            confirmationIcon: String,
            context: Context
        ): Intent {
            // These keys must match the literal keys read in onCreate, because the three message
            // keys are repeated there as plain strings.
            return Intent(context, CameraActivity::class.java).apply {
                putExtra(CAMERA_TITLE_KEY, cameraTitle)
                putExtra("lookingMessageKey", lookingMessage)
                putExtra("confirmationMessageKey", confirmationMessage)
                putExtra("confirmationIconKey", confirmationIcon)
            }
        }
    }
}

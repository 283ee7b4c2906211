/*
 * Connects a WebView's file chooser requests to the fragment's activity result launcher and hands
 * the picked URIs back to the web page. The chrome client stores the page's callback and launches
 * the chooser intent. The result handler turns the returned Intent into URIs, delivers them and
 * clears the stored callback, so each request is answered once. The launcher is registered in the
 * constructor, so the handler must be created early in the fragment's lifecycle, as onCreate does.
 */
package app.writereview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class FileChooserHandler(fragment: Fragment) {
    private val launcher: ActivityResultLauncher<Intent> = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleResult(it)
    }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // Cancel any existing callback.
            this@FileChooserHandler.filePathCallback?.onReceiveValue(null)
            this@FileChooserHandler.filePathCallback = filePathCallback

            val intent = fileChooserParams?.createIntent()
            // Returning false, with the stored callback cleared, tells the WebView that the
            // request was not handled.
            return if (intent != null) {
                launcher.launch(intent)
                true
            } else {
                this@FileChooserHandler.filePathCallback = null
                false
            }
        }
    }

    private fun handleResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        val results: Array<Uri>? =
            if (resultCode == Activity.RESULT_OK && data != null) {
                when {
                    // Multiple selections arrive in clipData, which is checked first; a single
                    // pick arrives as data.
                    data.clipData != null -> {
                        data.clipData?.let { clipData ->
                            Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                        }
                    }
                    data.data != null -> {
                        data.data?.let { arrayOf(it) }
                    }
                    else -> {
                        null
                    }
                }
            } else {
                null
            }

        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }
}

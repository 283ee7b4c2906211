package app.ui.interaction

import android.app.Activity
import android.app.ActivityThread
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.text.Spannable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.resources.FeatureResources

/**
 * Device, screen, keyboard and link helpers. The calls that take no context read the running
 * application's resources.
 */
object DeviceUtils2 {

    private const val TABLET_MIN_WIDTH_DP = 600
    private const val LARGE_SCREEN_MIN_WIDTH_DP = 720

    private val resources: Resources
        get() = ActivityThread.currentApplication()?.resources ?: Resources.getSystem()

    /** The tablet flag comes from the bool resource, which the sw600dp configuration sets. */
    @JvmStatic
    fun isTablet(): Boolean {
        val res = resources
        return runCatching { res.getBoolean(FeatureResources.isTablet) }.getOrDefault(false) ||
            res.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
    }

    /** Used to pick the tablet or mobile aspect ratio of a home page module. */
    @JvmStatic
    fun currentDevice(): Boolean = isTablet()

    @JvmStatic
    fun isCompactDevice(): Boolean = !isTablet()

    @JvmStatic
    fun isLargeScreen(): Boolean = resources.configuration.smallestScreenWidthDp >= LARGE_SCREEN_MIN_WIDTH_DP

    @JvmStatic
    fun isPortrait(): Boolean = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    /** Partner builds are not made from this project, so this device is never one. */
    @JvmStatic
    fun isPartner(): Boolean = false

    /** Tablets show the promotion title and subtitle in one styled line. */
    @JvmStatic
    fun isCombinedPromoTitleEnabled(): Boolean = isTablet()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int {
        val metrics = (context?.resources ?: resources).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
    }

    @JvmStatic
    fun dimenPx(dimenId: Int): Int = resources.getDimensionPixelSize(dimenId)

    @JvmStatic
    fun getDimenPixelSize(dimenId: Int): Int = resources.getDimensionPixelSize(dimenId)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = (context?.resources ?: resources).displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context?.resources ?: resources).displayMetrics.widthPixels

    /** The screen width in pixels, or null without a context. */
    @JvmStatic
    fun screenWidth(context: Context?): Float? = context?.resources?.displayMetrics?.widthPixels?.toFloat()

    /** A configured padding in dp as pixels; -1 (not set) stays -1. */
    @JvmStatic
    fun parsePadding(paddingDp: Int): Int = if (paddingDp < 0) -1 else dpToPx(null, paddingDp)

    /** Tablets show form labels in the larger text size. */
    @JvmStatic
    fun shouldUseLargeText(): Boolean = isTablet()

    /** A full URL or a bare image name, as a sized image URL that keeps transparency (logos). */
    @JvmStatic
    fun buildImageUrl(imageUrl: String?): String = ProductImageUrl(imageUrl).pngAlphaUrl

    @JvmStatic
    fun percentHeightPx(context: Context?, percent: Int): Int = getScreenHeight(context) * percent / 100

    @JvmStatic
    fun percentWidthPx(context: Context?, percent: Int): Int = getScreenWidth(context) * percent / 100

    @JvmStatic
    fun getScreenHeightForPercentage(context: Context?, percent: Int): Int = percentHeightPx(context, percent)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** The status bar plus the action bar. */
    @JvmStatic
    fun getTopBarHeight(context: Context?): Int {
        var actionBar = 0
        val value = TypedValue()
        if (context != null && context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBar = TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        }
        return getStatusBarHeight(context) + actionBar
    }

    /** The image server query asking for an image as wide as the screen. */
    @JvmStatic
    fun getImageQuery(): String = "wid=" + resources.displayMetrics.widthPixels

    /** A full URL or a bare image name, as a sized JPEG URL; "" when there is none. */
    @JvmStatic
    fun getValidImageUrl(imageUrl: String?): String = ProductImageUrl(imageUrl).jpegUrl

    @JvmStatic
    fun formatImageUrl(imageUrl: String?): String = getValidImageUrl(imageUrl)

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        hideKeyboard(view)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Puts [newSpan] where [oldSpan] stood, over the same text and with the same flags. */
    @JvmStatic
    fun replaceSpan(spannable: Spannable, oldSpan: Any, newSpan: Any) {
        val start = spannable.getSpanStart(oldSpan)
        val end = spannable.getSpanEnd(oldSpan)
        val flags = spannable.getSpanFlags(oldSpan)
        spannable.removeSpan(oldSpan)
        spannable.setSpan(newSpan, start, end, flags)
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (context == null || TextUtils.isEmpty(url)) return
        startView(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the URL, then runs [action] (the caller's tracking) once it was handed on. */
    @JvmStatic
    fun openUrlWithAction(activity: Activity?, url: String?, action: () -> Unit) {
        if (activity == null || TextUtils.isEmpty(url)) return
        if (startView(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))) action()
    }

    @JvmStatic
    fun openLink(context: Context?, url: String?) = openUrl(context, url)

    /** Opens the URL outside the app, in a new task. */
    @JvmStatic
    fun openExternalUrl(context: Context?, url: String?) {
        if (context == null || TextUtils.isEmpty(url)) return
        startView(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the URL outside the app from an activity, keeping the activity's task. */
    @JvmStatic
    fun openExternalUrlInActivity(activity: Activity?, url: String?) {
        if (activity == null || TextUtils.isEmpty(url)) return
        startView(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Asks before leaving the app for the URL. */
    @JvmStatic
    fun showExternalLinkDialog(activity: Activity?, url: String?) {
        if (activity == null || TextUtils.isEmpty(url)) return
        AlertDialog.Builder(activity)
            .setMessage(url)
            .setPositiveButton(android.R.string.ok) { _, _ -> openExternalUrlInActivity(activity, url) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Asks whether to drop the unsaved changes; [onDiscard] runs when the user agrees. */
    @JvmStatic
    fun showDiscardDialog(context: Context?, onDiscard: DialogInterface.OnClickListener) {
        context ?: return
        AlertDialog.Builder(context)
            .setTitle(com.evtetec.tdstoo.R.string.e_discard_changes_title)
            .setMessage(com.evtetec.tdstoo.R.string.e_discard_changes_message)
            .setPositiveButton(com.evtetec.tdstoo.R.string.e_discard_changes_discard, onDiscard)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Hands a mailto: URL to the mail app. */
    @JvmStatic
    fun sendEmail(activity: Activity?, url: String?) {
        if (activity == null || TextUtils.isEmpty(url)) return
        startView(activity, Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
    }

    /** Opens the dialer with the tel: URL (or bare number), without placing the call. */
    @JvmStatic
    fun openDialer(activity: Activity?, url: String?) {
        if (activity == null || TextUtils.isEmpty(url)) return
        val uri = if (url!!.startsWith("tel:")) Uri.parse(url) else Uri.parse("tel:$url")
        startView(activity, Intent(Intent.ACTION_DIAL, uri))
    }

    private fun startView(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}

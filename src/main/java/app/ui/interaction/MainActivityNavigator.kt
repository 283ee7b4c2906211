/*
 * Gathers the intents that move between the main screen, bag, search, promo and dialer. Each
 * method builds its intent and starts it from the given context, and openBag also reports the
 * click to analytics. The bag and search screens return results to the starting activity under
 * MainActivity request codes, and finishWithResult is the matching way to send such a result back.
 */
package app.ui.interaction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import app.resources.AnimationResources
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager
import com.evtetec.tdstoo.ui.activities.TeldeZoActivity
import com.evtetec.tdstoo.ui.activities.BaseActivity
import com.evtetec.tdstoo.ui.activities.MainActivity
import com.evtetec.tdstoo.ui.activities.SearchActivity
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity
import javax.inject.Inject

class MainActivityNavigator @Inject constructor(
  private val adobeAnalyticsManager: AdobeAnalyticsManager
) {

  fun openMainTab(context: Context, tab: String? = null) {
    val intent = Intent(context, MainActivity::class.java).apply {
      // A null or "" tab sends no SELECTED_TAB extra at all.
      if (!tab.isNullOrEmpty()) {
        putExtra("SELECTED_TAB", tab)
      }
      // NEW_TASK lets a non-activity context start the activity. CLEAR_TOP brings an existing
      // MainActivity forward instead of stacking a second one.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }
    context.startActivity(intent)
  }

  fun openMainAfterPurchase(context: BaseActivity) {
    val intent = Intent(context, MainActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      putExtra("madePurchase", true)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }
    context.startActivity(intent)
  }

  fun openBag(activity: BaseActivity?) {
    if (activity != null) {
      val intent = Intent(activity, BagActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      }
      activity.startActivityForResult(intent, MainActivity.BAG_REQUEST)
      activity.overridePendingTransition(AnimationResources.bag_enter_anim, 0)
    }
    // This runs even when activity is null, so the click is reported although no screen opens.
    adobeAnalyticsManager.myBagClicked()
  }

  fun finishWithResult(
    context: BaseActivity,
    isFromBag: Boolean,
    productId: String?,
    isSaveForLaterProduct: Boolean
  ) {
    val data = Intent().apply {
      putExtra("is_from_bag", isFromBag)
      putExtra("product_id", productId)
      putExtra("is_save_for_later_product", isSaveForLaterProduct)
    }
    // RESULT_OK and these extras go back to the activity that started this one for a result.
    context.setResult(Activity.RESULT_OK, data)
    context.finish()
  }

  fun openBagPromo(context: Context) {
    val intent = Intent(context, TeldeZoActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }

  fun openSearch(
    context: BaseActivity,
    fromBag: Boolean?,
    searchText: String?
  ) = context.startActivityForResult(
    SearchActivity.createIntent(context, fromBag, searchText),
    MainActivity.SEARCH_REQUEST
  )

  companion object {
    fun dialPhone(context: Context, phone: String?) {
      val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      // Devices without a phone radio get nothing. DIAL only fills in the dialer and does not
      // place the call, and the phone string is parsed as given, with no tel: scheme added.
      if (manager.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
        val intent = Intent("android.intent.action.DIAL")
        intent.data = Uri.parse(phone)
        context.startActivity(intent)
      }
    }
  }

}

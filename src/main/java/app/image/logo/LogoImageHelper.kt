/*
 * Shows a logo in an ImageView, either from a file path through Picasso or from a bundled
 * drawable. It tags the view with the kind of source it used, so that matchesLogoSource can later
 * tell whether the view already reflects a given url.
 */
package app.image.logo

import android.widget.ImageView
import app.resources.DrawableResources
import com.evtetec.tdstoo.utils.PicassoHelper
import androidx.core.content.ContextCompat as DrawableLoader
import java.io.File

object LogoImageHelper {

    // True when the url is unchanged and the view's tag still matches the kind of logo it shows
    fun matchesLogoSource(logo: ImageView, oldIconUrl: String?, newIconUrl: String?) =
        if (newIconUrl == oldIconUrl) when (logo.tag) {
            "remote_file" -> !newIconUrl.isNullOrEmpty()
            "local_file" -> newIconUrl.isNullOrEmpty()
            else -> false
        }
        else false

    fun showLogo(logo: ImageView, url: String?) {
        if (url != null) {
            PicassoHelper.getPicasso().load(File(url)).into(logo)
            // The tag marks the view as file-backed, and matchesLogoSource reads it on the next
            // call.
            logo.tag = "remote_file"
        } else {
            logo.setImageDrawable(DrawableLoader.getDrawable(logo.context, DrawableResources.disneystorelogo_topnav))
            logo.tag = "local_file"
        }
    }

}

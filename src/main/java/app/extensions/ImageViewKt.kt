/*
 * Loads the URL into this view through the Picasso instance PicassoHelper returns.
 */
package app.extensions

import android.widget.ImageView
import com.evtetec.tdstoo.utils.PicassoHelper

fun ImageView.loadImage(imageUrl: String)
{
    PicassoHelper.getPicasso().load(imageUrl).into(this)
}

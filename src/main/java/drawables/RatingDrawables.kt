package drawables

import androidx.annotation.DrawableRes
import app.resources.DrawableResources

/** The bundled rating icons a rating bar falls back to when its XML names none. */
object RatingDrawables {
    @DrawableRes
    fun filledStar(): Int = DrawableResources.ratings_mickey_blue

    @DrawableRes
    fun unfilledStar(): Int = DrawableResources.ratings_mickey_gray
}

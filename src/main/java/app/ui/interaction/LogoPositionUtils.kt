package app.ui.interaction

import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintSet
import helpers.LogoConstraint
import java.util.Locale

/**
 * Logo positions of the home modules. The content service names them "p1".."p9" (a 3x3 grid read
 * row by row, top-left first) or by their two-letter codes ("tl", "tc", "tr", "ml", "mc", "mr",
 * "bl", "bc", "br"); "p0" and an empty value mean the logo follows the text. Orientations are
 * android.view.Gravity values.
 */
object LogoPositionUtils {

  private val GRID = listOf("tl", "tc", "tr", "ml", "mc", "mr", "bl", "bc", "br")
  private const val CENTER = "mc"

  /**
   * The two-letter code of a position, or null when the logo follows the text (null, empty, "p0"
   * or an unknown value).
   */
  @JvmStatic
  fun parseLogoPosition(position: String?): String? {
    val value = position?.trim()?.lowercase(Locale.ROOT)
    if (value.isNullOrEmpty()) return null
    if (value in GRID) return value
    if (value.length == 2 && value[0] == 'p' && value[1] in '1'..'9') return GRID[value[1] - '1']
    return null
  }

  /**
   * True when the logo shares the text's place, so the text module lays it out. Clickable and
   * dimmed tiles keep their text in the centre.
   */
  @JvmStatic
  fun isLogoWithText(
    logoPosition: String?,
    textPosition: String?,
    isClickable: Boolean,
    isDimmed: Boolean,
  ): Boolean {
    if (logoPosition == null) return false
    val text = if (isClickable || isDimmed) CENTER else parseLogoPosition(textPosition)
    return text != null && parseLogoPosition(logoPosition) == text
  }

  /**
   * Where the logo sits on the media. On clickable and dimmed tiles the centre holds the text,
   * so a centred logo moves to the top.
   */
  @JvmStatic
  fun getOrientation(isClickable: Boolean, isDimmed: Boolean, position: String): Int {
    val code = parseLogoPosition(position) ?: CENTER
    if ((isClickable || isDimmed) && code == CENTER) return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    return gravityOf(code)
  }

  /** The text gravity that lines the text up with the logo's column. */
  @JvmStatic
  fun gravityFor(logoPosition: String?): Int {
    return when (parseLogoPosition(logoPosition)?.get(1)) {
      'l' -> Gravity.START
      'r' -> Gravity.END
      else -> Gravity.CENTER_HORIZONTAL
    }
  }

  /** The side of the text the logo stands on: top, left, or the logo position's row. */
  @JvmStatic
  fun anchorFor(isLogoTop: Boolean, isLogoLeft: Boolean, logoPosition: String?): Int {
    return when {
      isLogoTop -> Gravity.TOP
      isLogoLeft -> Gravity.START
      parseLogoPosition(logoPosition)?.get(0) == 'b' -> Gravity.BOTTOM
      else -> Gravity.TOP
    }
  }

  /** Places the view (the text) next to the logo, on the side the orientation names. */
  @JvmStatic
  fun apply(constraint: LogoConstraint) {
    val cs = constraint.constraintSet
    val view = constraint.viewId
    val logo = constraint.anchorViewId
    val margin = constraint.margin
    when (constraint.orientation) {
      Gravity.BOTTOM -> {
        cs.clear(view, ConstraintSet.BOTTOM)
        cs.connect(view, ConstraintSet.BOTTOM, logo, ConstraintSet.TOP, margin)
      }
      Gravity.START -> {
        cs.clear(view, ConstraintSet.START)
        cs.connect(view, ConstraintSet.START, logo, ConstraintSet.END, margin)
        cs.connect(view, ConstraintSet.TOP, logo, ConstraintSet.TOP)
      }
      else -> {
        cs.clear(view, ConstraintSet.TOP)
        cs.connect(view, ConstraintSet.TOP, logo, ConstraintSet.BOTTOM, margin)
      }
    }
  }

  /** Places the view (the logo) on the media view, in the corner or side the orientation names. */
  @JvmStatic
  fun applyConstraints(constraint: LogoConstraint) {
    val cs = constraint.constraintSet
    val logo = constraint.viewId
    val media = constraint.anchorViewId
    val margin = constraint.margin
    val orientation = constraint.orientation
    cs.clear(logo)
    cs.constrainWidth(logo, ConstraintSet.WRAP_CONTENT)
    cs.constrainHeight(logo, ConstraintSet.WRAP_CONTENT)
    when (orientation and Gravity.VERTICAL_GRAVITY_MASK) {
      Gravity.TOP -> cs.connect(logo, ConstraintSet.TOP, media, ConstraintSet.TOP, margin)
      Gravity.BOTTOM -> cs.connect(logo, ConstraintSet.BOTTOM, media, ConstraintSet.BOTTOM, margin)
      else -> cs.centerVertically(logo, media)
    }
    when (orientation and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
      Gravity.START -> cs.connect(logo, ConstraintSet.START, media, ConstraintSet.START, margin)
      Gravity.END -> cs.connect(logo, ConstraintSet.END, media, ConstraintSet.END, margin)
      else -> cs.centerHorizontally(logo, media)
    }
  }

  private fun gravityOf(code: String): Int {
    val vertical = when (code[0]) {
      't' -> Gravity.TOP
      'b' -> Gravity.BOTTOM
      else -> Gravity.CENTER_VERTICAL
    }
    val horizontal = when (code[1]) {
      'l' -> Gravity.START
      'r' -> Gravity.END
      else -> Gravity.CENTER_HORIZONTAL
    }
    return vertical or horizontal
  }
}

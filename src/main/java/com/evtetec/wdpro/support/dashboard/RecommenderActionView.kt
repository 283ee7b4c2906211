package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evtetec.wdpro.support.R

/**
 * The actions row of a recommender card's footer. When the footer holds only a secondary action,
 * the whole footer section takes the click, so the secondary text is shown flush left without
 * padding and without a click of its own.
 */
class RecommenderActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ActionsView(context, attrs) {

    override fun layoutResId(): Int {
        return R.layout.template_recommendar_actions
    }

    fun removePaddingFromSecondaryAction() {
        tmpsubactsSecondary.setPadding(0, 0, 0, 0)
    }

    fun disableSecondaryButtonClick() {
        tmpsubactsSecondary.setOnClickListener(null)
        tmpsubactsSecondary.isClickable = false
    }

    fun makeSecondaryActionLeftAligned() {
        val root = findViewById<ConstraintLayout>(R.id.tmpsubacts_root)
        ConstraintSet().apply {
            clone(root)
            clear(tmpsubactsSecondary.id, ConstraintSet.RIGHT)
            clear(tmpsubactsSecondary.id, ConstraintSet.END)
            connect(tmpsubactsSecondary.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            applyTo(root)
        }
    }
}

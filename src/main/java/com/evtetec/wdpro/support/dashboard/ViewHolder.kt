/*
 * Serves as the base view holder for dashboard cards. Subclasses implement bind and may override
 * the attach, detach and recycle hooks, and this class gives them shared helpers. The helpers turn
 * nullable hex color strings into background drawables and show or hide text views depending on
 * whether a Text is present. Others wire call-to-action views to an ActionHandler through a
 * debounced click listener, or load images, Lottie animations and GIFs into views. itemIndex
 * starts at NO_ITEM_INDEX_VALUE until a caller assigns it.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.loadImage
import com.evtetec.wdpro.support.util.loadImageAsync
import com.evtetec.wdpro.support.views.DebouncedOnClickListener
import com.evtetec.wdpro.support.views.HyperionButton

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

abstract class ViewHolder<in T : CardViewItem<*>>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds NO_ITEM_INDEX_VALUE (-1) until a caller stores a real position.
     */
    var itemIndex: Int = NO_ITEM_INDEX_VALUE

    abstract fun bind(cardViewItem: T)

    open fun onViewAttached(cardViewItem: CardViewItem<*>) {
        // do nothing. Let descendents define behavior.
    }

    open fun onViewDetached() {
        // do nothing. Let descendents define behavior.
    }

    open fun clearLottieAnimationOnViewRecycled() {
        // do nothing. Let descendents define behavior.
    }

    /**
     * Cancelling first stops playback before the composition is cleared, and only a LottieDrawable
     * has its composition cleared.
     */
    protected fun clearLottieAnimationOnViewRecycled(animationView: LottieAnimationView) {
        animationView.cancelAnimation()
        val drawable = animationView.drawable
        if (drawable is LottieDrawable) {
            drawable.clearComposition()
        }
    }

    /**
     * The played flag lives on the CardViewItem, not on the holder, so when a recycled holder
     * rebinds an item that already played, the view jumps to the last frame (progress 1F) instead
     * of replaying. A null imageView still marks the item as played.
     */
    protected fun playAnimation(cardViewItem: CardViewItem<*>, imageView: LottieAnimationView?) {
        if (cardViewItem.isAnimationPlayed) {
            imageView?.progress = 1F
        } else {
            imageView?.playAnimation()
            cardViewItem.isAnimationPlayed = true
        }
    }

    fun computeBackground(
        gradientStartColor: String?,
        gradientEndColor: String?,
        backgroundColor: String?,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR,
        defaultColor: Int = R.color.white,
    ): Drawable {
        // A gradient needs both ends; if either is null, only backgroundColor is used. If both
        // ends resolve to the same int, for example "#FF0000" and "FF0000", a plain ColorDrawable
        // is returned.
        return if (gradientStartColor != null && gradientEndColor != null) {
            val gradientStartColor = computeEffectiveColor(hexColor = gradientStartColor, defaultColor = defaultColor)
            val gradientEndColor = computeEffectiveColor(hexColor = gradientEndColor, defaultColor = defaultColor)
            if (gradientStartColor != gradientEndColor) {
                GradientDrawable(gradientOrientation, intArrayOf(gradientStartColor, gradientEndColor))
            } else {
                ColorDrawable(gradientStartColor)
            }
        } else {
            val defaultColor = computeEffectiveColor(hexColor = backgroundColor, defaultColor = defaultColor)
            ColorDrawable(defaultColor)
        }
    }

    /**
     * Precedence is the resColor resource, then hexColor, then the defaultColor resource, which is
     * a resource id, not a color int. A hex string that fails to parse yields null from the catch
     * and so falls through to defaultColor.
     */
    fun computeEffectiveColor(resColor: Int? = null, hexColor: String? = null, defaultColor: Int): Int =
        resColor?.let {
            ContextCompat.getColor(itemView.context, it)
        } ?: hexColor?.let {
            try {
                // A missing '#' is prepended, so "1A2B3C" becomes "#1A2B3C". The check looks
                // anywhere in the string, so "AB#12" is passed as is, fails to parse and ends at
                // the default.
                Color.parseColor(if (it.contains("#")) it else "#$it")
            } catch (ignored: Exception) {
                null
            }
        } ?: run {
            ContextCompat.getColor(itemView.context, defaultColor)
        }

    protected fun setHyperionButtonProperties(ctaVw: HyperionButton, cta: CTA, actionHandler: ActionHandler) {
        ctaVw.setButtonProperties(cta)
        // The cast picks the View overload, so the TextView overload does not overwrite the
        // button's text.
        setupAction(ctaVw as View, cta, actionHandler)
    }

    /**
     * The JVM name avoids a signature clash with the member above, since both take
     * (HyperionButton, CTA, ActionHandler).
     */
    @JvmName("setHyperionButtonPropertiesOn")
    protected fun HyperionButton.setHyperionButtonProperties(cta: CTA, actionHandler: ActionHandler) =
        setHyperionButtonProperties(this, cta, actionHandler)

    /**
     * A null Text hides the view with GONE. A non-null one sets the text and shows the view again,
     * which restores views hidden by an earlier bind.
     */
    fun TextView.setText(text: Text?) {
        text
            ?.also {
                this.text = it.text
                visibility = View.VISIBLE
            }
            ?: run {
                visibility = View.GONE
            }
    }

    /**
     * The JVM name keeps this from clashing with the TextView.setText extension, which has the
     * same parameters.
     */
    @JvmName("setTextOf")
    fun setText(view: TextView, text: Text?) = view.setText(text)

    fun setupAction(vw: TextView, cta: CTA, actionHandler: ActionHandler) {
        vw.text = cta.text.text
        vw.visibility = View.VISIBLE
        setupAction(vw as View, cta, actionHandler)
    }

    private fun loadAnimation(animationUrl: String?, imgvw: LottieAnimationView) {
        // A null or empty value hides the view. A WEB_URL match is fetched from the network, and
        // anything else goes to setAnimation.
        imgvw.visibility = if (animationUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (Patterns.WEB_URL.matcher(animationUrl).matches()) {
            imgvw.setAnimationFromUrl(animationUrl)
        } else {
            imgvw.setAnimation(animationUrl)
        }
    }

    open fun loadImage(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int? = null,
        drawablePlaceHolder: Drawable? = null
    ) {
        context.loadImage(imageUrl, imgvw, placeholder, drawablePlaceHolder)
    }

    // Plays the GIF the given number of times, then shows the still image in its place.
    private fun loadGif(
        context: Context,
        animationUrl: String?,
        imageUrl: String?,
        imgvw: ImageView,
        placeholder: Int? = null,
        loops: Int = 0
    ) {
        Glide.with(context).load(animationUrl).apply {
            placeholder?.let {
                placeholder(it)
            }
        }.listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Only a GifDrawable gets the loop count and end callback; other drawables are
                // shown unchanged.
                if (resource is GifDrawable) {
                    resource.setLoopCount(loops)
                    resource.start()
                    resource.registerAnimationCallback(object :
                        Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            // When the GIF ends, the still image at imageUrl replaces it; a null
                            // imageUrl leaves the GIF's last frame showing.
                            imageUrl?.let { url -> context.loadImageAsync(url, imgvw, placeholder) }
                        }
                    })
                }
                // Returning false lets Glide itself put the resource into imgvw. onLoadFailed
                // likewise leaves failure handling to Glide.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ) = false

        }).into(imgvw)
    }

    fun setupAction(vw: View, cta: CTA, actionHandler: ActionHandler) {
        // This replaces any earlier click listener. Each click the debounced listener lets through
        // passes cta.action and cta.analytics to actionHandler.
        vw.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                actionHandler.handleAction(cta.action, cta.analytics)
            }
        })
    }
}

/**
 * Sentinel for itemIndex meaning no position has been assigned.
 */
internal const val NO_ITEM_INDEX_VALUE = -1

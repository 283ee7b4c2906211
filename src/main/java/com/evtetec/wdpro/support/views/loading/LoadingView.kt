/*
 * A loading overlay shows a spinner while a caller-supplied loader runs, switches to an error
 * message with an optional retry link after a timeout, and fades itself out in favor of content
 * views. One of the configure overloads must be called first: it fills the lateinit owner,
 * configuration and loader fields and applies colors, gradient, animation and texts. loadData sets
 * LOADING, makes the view visible, runs the loader and starts a countdown in the owner's
 * lifecycleScope that turns a still-LOADING state into ERROR. Assigning contentState drives
 * updateDisplay, and fadeInContentView moves LOADING to LOADED with a cross-fade.
 */
package com.evtetec.wdpro.support.views.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.LoadingViewBinding
import com.evtetec.wdpro.support.util.ViewUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * LOADED causes no display change in updateDisplay; only fadeInContentView assigns it.
     */
    enum class ContentState {
        LOADING, LOADED, ERROR
    }

    companion object {
        const val ERROR_ICON_OPACITY = 0.6f
        /**
         * Seconds: startCountdownForTimeout multiplies by 1000, so 5 waits 5000 ms.
         */
        const val DEFAULT_TIMEOUT = 5
        /**
         * Asset name without extension; configure appends ".json", giving "lottie_loader.json".
         */
        const val DEFAULT_LOADING_ICON = "lottie_loader"
    }

    private val binding: LoadingViewBinding =
        LoadingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These three are set only by configure, so loadData, or setting contentState to LOADING or
     * ERROR, before configure throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var viewConfiguration: LoadingViewConfiguration
    private lateinit var dataLoader: () -> Unit
    /**
     * Kept so a new countdown can cancel the pending one when loadData runs again.
     */
    private var timeoutJob: Job? = null

    var contentState: ContentState? = null
        set(value) {
            // The display is updated before the field is stored; null skips updateDisplay but
            // still clears the field, and reassigning the same state redraws again.
            value?.let {
                updateDisplay(value)
            }
            field = value
        }

    init {
        binding.errorIcon.alpha = ERROR_ICON_OPACITY
        TextViewCompat.setLineHeight(
            binding.message,
            resources.getDimensionPixelSize(R.dimen.loading_fragment_text_height)
        )
        TextViewCompat.setLineHeight(
            binding.tryAgainButton,
            resources.getDimensionPixelSize(R.dimen.loading_fragment_text_height)
        )
        // Stays hidden until an ERROR state with withRetry set.
        binding.tryAgainButton.visibility = View.GONE
    }

    @Deprecated(
        "Use the configure() method with no withRetry parameter",
        level = DeprecationLevel.WARNING
    )
    fun configure(
        lifecycleOwner: LifecycleOwner,
        viewConfiguration: LoadingViewConfiguration,
        withRetry: Boolean = true,
        dataLoader: () -> Unit
    ) {
        // The copy overrides withRetry, and the three-argument overload then stores this same copy
        // again.
        this.viewConfiguration = viewConfiguration.copy(withRetry = withRetry)
        configure(lifecycleOwner, this.viewConfiguration, dataLoader)
    }

    fun configure(
        lifecycleOwner: LifecycleOwner,
        viewConfiguration: LoadingViewConfiguration,
        dataLoader: () -> Unit
    ) {
        this.lifecycleOwner = lifecycleOwner

        this.viewConfiguration = viewConfiguration

        this.dataLoader = dataLoader

        // A retry reruns the whole cycle, including a fresh timeout.
        binding.tryAgainButton.setOnClickListener {
            loadData()
        }

        val effectiveContentColor: Int = ViewUtil.computeEffectiveColor(
            context,
            viewConfiguration.contentColor,
            R.color.loading_screen_default_content_color
        )

        val effectiveTopGradientColor: Int = ViewUtil.computeEffectiveColor(
            context,
            viewConfiguration.gradientColor1,
            R.color.loading_screen_default_top_gradient_color
        )

        val effectiveBottomGradientColor: Int = ViewUtil.computeEffectiveColor(
            context,
            viewConfiguration.gradientColor2,
            R.color.loading_screen_default_bottom_gradient_color
        )

        // Two-stop vertical gradient, first color at the top.
        binding.container.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                effectiveTopGradientColor, effectiveBottomGradientColor
            )
        )

        binding.spinner.setAnimation("${viewConfiguration.loadingIcon ?: DEFAULT_LOADING_ICON}.json")

        binding.message.setTextColor(effectiveContentColor)

        binding.errorIcon.text = ViewUtil.peptasiaIconFromHex(
            context,
            viewConfiguration.errorIcon,
            R.string.icon_alert
        )

        binding.errorIcon.setTextColor(effectiveContentColor)

        // The retry text is underlined from index 0 to its full length.
        val retryText = viewConfiguration.retryText
            ?: context.getString(R.string.loading_screen_default_retry_message)
        val spanText =
            SpannableString(retryText)
        spanText.setSpan(UnderlineSpan(), 0, retryText.length, 0)

        binding.tryAgainButton.text = spanText

        binding.tryAgainButton.setTextColor(effectiveContentColor)
    }

    fun configure(
        lifecycleOwner: LifecycleOwner,
        liveConfigurations: LiveConfigurations,
        withRetry: Boolean = true,
        dataLoader: () -> Unit
    ) {
        val config = liveConfigurations.getLoadingScreenConfig()
        val text = liveConfigurations.getLoadingScreenStrings()
        // Arguments are positional, so their order must match the LoadingViewConfiguration
        // constructor; timeout falls back to 5 and the loading icon is always the default.
        val viewConfig = LoadingViewConfiguration(
            config?.timeout ?: DEFAULT_TIMEOUT,
            config?.errorIcon,
            config?.contentColor,
            config?.gradientColor1,
            config?.gradientColor2,
            text?.loadingText,
            DEFAULT_LOADING_ICON,
            text?.errorText,
            text?.retryText
        )
        // Passing withRetry by name selects the deprecated overload, which copies it into the
        // configuration.
        configure(
            lifecycleOwner = lifecycleOwner,
            viewConfiguration = viewConfig,
            withRetry = withRetry,
            dataLoader = dataLoader
        )
    }

    private fun startCountdownForTimeout() {
        timeoutJob?.cancel()
        // Being in lifecycleScope, the countdown is cancelled when the owner is destroyed.
        timeoutJob = lifecycleOwner.lifecycleScope.launch {
            delay(viewConfiguration.timeout * 1000L)
            // Only a load still pending is turned into an error; a LOADED or ERROR state is left
            // alone.
            if (contentState == ContentState.LOADING) {
                contentState = ContentState.ERROR
            }
        }
    }

    private fun updateDisplay(contentState: ContentState) {
        when (contentState) {
            ContentState.LOADING -> {
                binding.spinner.visibility = View.VISIBLE
                binding.errorIcon.visibility = View.GONE
                // Texts are read from viewConfiguration at each state change, so
                // updateViewConfiguration takes effect here on the next change.
                binding.message.text = viewConfiguration.loadingText
                    ?: context.getString(R.string.loading_screen_default_loading_message)
                binding.tryAgainButton.visibility = View.GONE
            }
            ContentState.ERROR -> {
                binding.spinner.visibility = View.GONE
                binding.errorIcon.visibility = View.VISIBLE
                binding.message.text = viewConfiguration.errorText
                    ?: context.getString(R.string.loading_screen_default_error_message)
                // The retry link shows only when the configuration allows retries.
                binding.tryAgainButton.visibility =
                    if (viewConfiguration.withRetry) View.VISIBLE else View.GONE
            }
            else -> {
                //Do nothing
            }
        }

    }

    fun fadeInContentView(
        contentViews: Array<View>,
        animationDuration: Long = 500L,
        contentViewDisplayed: (() -> Unit)? = null
    ) {
        // Only a pending load fades; after a timeout has set ERROR this call does nothing, and the
        // content views stay as they were.
        if (contentState == ContentState.LOADING) {
            contentState = ContentState.LOADED
            val animatorList = mutableListOf<Animator>()
            contentViews.forEach {
                // Alpha is zeroed before the animator is built, so each content view animates from
                // 0 to 1.
                it.alpha = 0f
                it.visibility = View.VISIBLE
                //Fade in content
                animatorList.add(ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 1f))
            }

            //Fade out the loading view
            animatorList.add(ObjectAnimator.ofFloat(this@LoadingView, View.ALPHA, this@LoadingView.alpha, 0f))
            // Content fade-ins and the overlay fade-out run together for the same duration; when
            // they end the callback runs, then the overlay is set to GONE.
            AnimatorSet().apply {
                playTogether(animatorList)
                duration = animationDuration
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        contentViewDisplayed?.invoke()
                        this@LoadingView.visibility = View.GONE
                    }
                })
                start()
            }
        }
    }

    fun hideTitle() {
        binding.header.visibility = View.GONE
    }

    fun loadData() {
        contentState = ContentState.LOADING
        // Undoes the zero alpha and GONE left by a previous fadeInContentView.
        alpha = 1f
        visibility = VISIBLE
        // The loader runs before the countdown starts; if it calls fadeInContentView
        // synchronously, the state is already LOADED and the timeout later changes nothing.
        dataLoader()
        startCountdownForTimeout()
    }

    fun setTitle(title: String) {
        binding.header.setHeaderTitle(title)
        binding.header.visibility = View.VISIBLE
    }

    /**
     * Only replaces the stored configuration: colors, gradient, icons and retry text applied in
     * configure are not reapplied, and visible text changes at the next state change.
     */
    fun updateViewConfiguration(viewConfiguration: LoadingViewConfiguration) {
        this.viewConfiguration = viewConfiguration
    }
}

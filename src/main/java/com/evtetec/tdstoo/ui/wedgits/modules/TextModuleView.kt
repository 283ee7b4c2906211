/*
 * Renders one configurable text module (title, subtitle, urgency label, and a Compose link or
 * category row) inside a LinearLayout. bind stores the config, optional view model and listener,
 * then refreshViews runs four steps in order: inflate the layout once, set gravity and
 * constraints, bind the texts, and set the container's visibility. Link and category clicks are
 * turned into a navigation Bundle by NavigationBundleFactory and passed to the listener together
 * with the bound view model. bind must be called before shouldDisplay or any refresh, because
 * builder and the view references are lateinit.
 */
package com.evtetec.tdstoo.ui.wedgits.modules

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel
import com.evtetec.tdstoo.utils.Util
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.LayoutResources as Layout
import app.resources.ViewIds
import app.ui.interaction.DeviceUtils2
import app.ui.interaction.LogoPositionUtils
import app.ui.interaction.NavigationBundleFactory
import helpers.LogoConstraint.LogoConstraintBuilder
import app.home.HomeLinkCta
import app.ui.binding.GlobalModuleHeaderBinding
import app.ui.binding.TextBannerModuleBinding
import app.ui.binding.TextModuleBinding
import app.ui.binding.TextSquareStackedModuleBinding
import app.ui.binding.TextThreeUpModuleBinding
import app.ui.binding.TextTwoUpShortModuleBinding
import validation.DateValidator

class TextModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Guards inflateLayout so views are added to this layout only once, however many times bind is
     * called.
     */
    private var layoutInflated = false
    private lateinit var builder: ModuleConfig
    private var itemViewModel: ModuleItemViewModel? = null
    private lateinit var onTextModuleEvent: ItemListener
    private lateinit var linearLayoutContainer: LinearLayout
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var linkView: ComposeView
    private lateinit var urgencyLabelTextView: TextView

    companion object {
        /**
         * Tag put on each category span by getExtraTargetsAnnotatedString.
         */
        private const val CATEGORY_ANNOTATION_TAG = "Category"
    }

    /**
     * Declared as a fun interface so callers can pass a Kotlin lambda; the view model argument is
     * whatever bind received and may be null.
     */
    fun interface ItemListener {
        fun onEvent(navigationBundle: Bundle, viewModel: ModuleItemViewModel?)
    }

    fun bind(
        builder: ModuleConfig,
        itemViewModel: ModuleItemViewModel?,
        onTextModuleEvent: ItemListener
    ) {
        this.itemViewModel = itemViewModel
        this.builder = builder
        this.onTextModuleEvent = onTextModuleEvent
        // Fields are assigned before refreshViews because every later step reads builder and the
        // listener.
        refreshViews()
    }

    private fun refreshViews() {
        ensureLayoutInflated()
        applyConstraints()
        bindTexts()
        updateContainerVisibility()
    }

    private fun ensureLayoutInflated() {
        if (!layoutInflated) {
            // Inflation runs only on the first bind; later binds reuse the views from the first
            // layoutResId even if the new config names another layout.
            inflateLayout(builder.layoutResId)
            layoutInflated = true
        }
    }

    private fun inflateLayout(layout: Int) {
        // Each binding inflates with attachToParent true, so the root is added to this view
        // directly.
        val binding = when (layout) {
            Layout.layout_global_module_header_view -> GlobalModuleHeaderBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

            Layout.layout_text_module_view -> TextModuleBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

            Layout.layout_text_banner_module_view -> TextBannerModuleBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

            Layout.layout_text_two_up_short_module_view -> TextTwoUpShortModuleBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

            Layout.layout_text_three_up_rectangular_module_view -> TextThreeUpModuleBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

            Layout.layout_text_square_stacked_module_view -> TextSquareStackedModuleBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

            else -> null
        }

        // requireViewById throws when an id is absent, so every layout listed above must contain
        // all five ids.
        binding?.root?.let { root ->
            linearLayoutContainer = root.requireViewById(ViewIds.linearLayoutContainer)
            titleTextView = root.requireViewById(ViewIds.titleTextView)
            subtitleTextView = root.requireViewById(ViewIds.subtitleTextView)
            linkView = root.requireViewById(ViewIds.linkView)
            urgencyLabelTextView = root.requireViewById(ViewIds.urgencyLabelView)
        }
    }

    private fun applyConstraints() {
        // Resets to centered first so a reused view does not keep the gravity from a previous
        // bind; this also holds when there is no parent constraint layout.
        applyGravity(Gravity.CENTER_HORIZONTAL)
        val lay = builder.constraintLayout ?: return
        // Starts from the parent's current constraints, so constraints for other children are
        // carried through applyTo unchanged.
        val cs = ConstraintSet().apply { clone(lay) }

        // Fixed modules take gravity and anchoring from the logo position; flexible modules only
        // get connections, and only when both spacings are positive.
        if (!builder.isFlexible) {
            applyGravity(
                if (builder.isLogoLeft)
                    Gravity.CENTER_HORIZONTAL
                else
                    LogoPositionUtils.gravityFor(builder.logoPosition)
            )

            val anchor = LogoPositionUtils.anchorFor(
                builder.isLogoTop,
                builder.isLogoLeft,
                builder.logoPosition
            )

            LogoPositionUtils.apply(
                LogoConstraintBuilder(cs, anchor, id)
                    .withMargin(builder.logoMargin)
                    .withLogo(builder.logoId)
                    .build()
            )
        } else if (!hasNoSpacing()) {
            cs.run {
                setVisibility(id, ConstraintSet.VISIBLE)
                connect(id, builder.topSpacing, builder.sideSpacing, builder.bottomSpacing, builder.logoId)
                connect(builder.sideSpacing, builder.topSpacing, ConstraintSet.PARENT_ID, builder.topSpacing)
                connect(id, builder.bottomSpacing, ConstraintSet.PARENT_ID, builder.bottomSpacing)
            }
        }

        // Both dimensions wrap content in every branch once a constraint layout is present.
        cs.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
        cs.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
        cs.applyTo(lay)
    }

    private fun applyGravity(gravity: Int) {
        linearLayoutContainer.gravity = gravity
        titleTextView.gravity = gravity
        subtitleTextView.gravity = gravity
    }

    private fun bindTexts() {
        val title = Util.getEllipsizeEndText(builder.title, builder.maxTitleLength)
        val subtitle = Util.getEllipsizeEndText(builder.subtitle, builder.maxSubtitleLength)
        // An empty urgency string counts as absent, so the label is hidden rather than shown
        // blank.
        val urgency = builder.urgencyText?.takeIf { it.isNotEmpty() }

        // A color of 0 keeps the TextView's existing text color (see setTextOrHide).
        setTextOrHide(titleTextView, title, builder.titleColor)
        setTextOrHide(subtitleTextView, subtitle, builder.subtitleColor)

        bindLinkView()

        urgency?.let {
            urgencyLabelTextView.visibility = VISIBLE
            urgencyLabelTextView.text = formatHtml(it)
        } ?: run {
            urgencyLabelTextView.visibility = GONE
        }

        // Styling runs even when the label is hidden; a null color becomes "white-ui", which
        // matches neither case in applyUrgencyStyle and so gets the default background with light
        // text.
        applyUrgencyStyle(urgencyLabelTextView, builder.urgencyColor ?: "white-ui")
    }

    private fun setTextOrHide(textView: TextView, text: String, color: Int) {
        // Text failing DateValidator.isValid hides the view instead of showing empty text.
        if (DateValidator.isValid(text)) {
            textView.visibility = VISIBLE
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (color != 0) {
                textView.setTextColor(color)
            }
        } else {
            textView.visibility = GONE
        }
    }

    private fun bindLinkView() {
        // Without a link style the method returns early, so linkView keeps whatever visibility it
        // had before.
        val linkStyle = builder.linkStyle ?: return

        val hasContent = hasVisibleContent()
        linkView.visibility = if (hasContent) VISIBLE else GONE

        if (hasContent) {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than
            // when this view is detached.
            linkView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            linkView.setContent {
                // These values are read from builder when the content composes.
                val linkText = getLinkText()
                val extraTargetsString = getExtraTargetsAnnotatedString()
                val onCategoryClicked = createCategoryClickListener()
                val linkDescription = builder.linkDescription
                val linkTextSize = composeLinkTextSize()
                val onLinkClickedAction = createLinkClickAction()

                HomeLinkCta(
                    onAnnotatedStringClick = onCategoryClicked,
                    linkStyle = linkStyle,
                    fontSize = linkTextSize,
                    onClick = onLinkClickedAction,
                    text = linkText,
                    annotatedText = extraTargetsString,
                    textColor = linkDescription
                )
            }
        }
    }

    private fun hasVisibleContent(): Boolean {
        // The link row shows if there is at least one category, or if link target type, id and
        // text all pass isValid.
        val hasNoCategories = builder.categories.isNullOrEmpty()
        val hasLinkInfo = listOf(
            builder.linkTargetType,
            builder.linkId,
            builder.linkText
        ).all { DateValidator.isValid(it) }

        return !hasNoCategories || hasLinkInfo
    }

    @Composable
    private fun composeLinkTextSize(): TextUnit {
        val isTablet = DeviceUtils2.isTablet()

        val layoutIds = setOf(
            Layout.layout_text_three_up_rectangular_module_view,
            Layout.layout_text_square_stacked_module_view
        )

        // Only the three-up and square-stacked layouts shrink the link to textSize14 on phones;
        // tablets and all other layouts use textSize16.
        return if (builder.layoutResId in layoutIds) {
            if (isTablet) AppTheme.dimensions.textSize16 else AppTheme.dimensions.textSize14
        } else {
            AppTheme.dimensions.textSize16
        }
    }

    /**
     * Returns null unless both linkId and linkTargetType are non-empty, so the text is not shown
     * for a link that cannot navigate.
     */
    private fun getLinkText(): String? =
        builder.linkText.takeUnless {
            builder.linkId.isNullOrEmpty() ||
                    builder.linkTargetType.isNullOrEmpty()
        }


    /**
     * Joins labels with " | ", underlines each one and tags it "id:label". For [(7, "Shoes"), (9,
     * "Bags")] the text is "Shoes | Bags", with spans 0–5 tagged "7:Shoes" and 8–12 tagged
     * "9:Bags".
     */
    private fun getExtraTargetsAnnotatedString(): AnnotatedString? {
        val categories = builder.categories?.takeIf { it.isNotEmpty() } ?: return null

        return buildAnnotatedString {
            var firstTime = true
            for ((id, label) in categories) {
                // The separator goes before every label except the first, so there is no leading
                // or trailing bar.
                if (!firstTime) append(" | ")
                val start = length
                append(label)
                val end = length

                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                addStringAnnotation(
                    CATEGORY_ANNOTATION_TAG,
                    "$id:$label",
                    start,
                    end
                )

                firstTime = false
            }
        }

    }

    /**
     * A null linkId yields a no-op. Otherwise emptiness is checked at click time, and the bundle
     * title comes from the module title, falling back to "" when it is null.
     */
    private fun createLinkClickAction(): (() -> Unit) {
        val linkId =
            builder.linkId ?: return { }
        val linkType = builder.linkTargetType
        val linkTitle = builder.title ?: ""

        return {
            if (linkId.isNotEmpty() && linkType?.isNotEmpty() == true) {
                val bundle = NavigationBundleFactory.createBundle(
                    linkType,
                    linkId,
                    linkTitle
                )
                onTextModuleEvent.onEvent(bundle, itemViewModel)
            }
            Unit
        }
    }

    /**
     * Every category click navigates with type "category", using the clicked id and name.
     */
    private fun createCategoryClickListener(): (String, String) -> Unit {
        return { categoryId, categoryName ->
            onTextModuleEvent.onEvent(
                NavigationBundleFactory.createBundle("category", categoryId, categoryName),
                itemViewModel
            )
        }
    }

    private fun applyUrgencyStyle(urgencyLabelTextView: TextView, urgencyLabelColor: String) {

        // "light-bg" and the fallback both use light text; only "dark-bg" switches to dark text.
        val (bgRes, txtColorRes) = when (urgencyLabelColor) {
            "light-bg" -> DrawableResources.urgency_labels_light_bg to ColorResources.light_text_color
            "dark-bg" -> DrawableResources.urgency_labels_dark_bg to ColorResources.dark_text_color
            else -> DrawableResources.urgency_labels_default_bg to ColorResources.light_text_color
        }
        urgencyLabelTextView.background = AppCompatResources.getDrawable(
            urgencyLabelTextView.context,
            bgRes
        )
        urgencyLabelTextView.setTextColor(
            ContextCompat.getColor(
                urgencyLabelTextView.context,
                txtColorRes
            )
        )

    }

    /**
     * True when either spacing is zero or negative; applyConstraints then skips the flexible
     * connections.
     */
    private fun hasNoSpacing(): Boolean =
        builder.topSpacing <= 0 || builder.bottomSpacing <= 0

    /**
     * Urgency text keeps only basic emphasis and line breaks. For example, "<span>Ends
     * <b>today</b></span>" becomes "Ends <b>today</b>" before parsing, and the match ignores case.
     */
    private fun formatHtml(html: String): Spanned {
        // Strips every tag except b, strong, em, i and br
        val processedHtml = html.replace(
            Regex("(?i)<(?!/?(b|strong|em|i|br)\\b)[^>]+>"),
            ""
        )

        return Html.fromHtml(
            processedHtml,
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    private fun updateContainerVisibility() {
        linearLayoutContainer.visibility = if (shouldDisplay()) VISIBLE else GONE
    }

    /**
     * The module shows with a valid title or subtitle, or with valid link text only when
     * categories are null or empty. Categories alone never make it visible.
     */
    fun shouldDisplay(): Boolean =
        DateValidator.isValid(builder.title) ||
                DateValidator.isValid(builder.subtitle) ||
                (DateValidator.isValid(builder.linkText) && builder.categories?.isEmpty() != false)
}
